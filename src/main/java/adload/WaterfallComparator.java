/*
 * Compares two cached ads by their info price, or two bid objects by their price string parsed as
 * a double, giving descending order; any other pairing or any thrown exception counts as equal.
 */
package adload;
import model.MintegralBid;

import com.ads.core.CachedAd;

import java.util.Comparator;

/**
 * Sorts highest price first: 2.5 against 1.0 gives -1.
 */
public final class WaterfallComparator implements Comparator {

    @Override
    public final int compare(Object realdata, Object proxyBean) {
        try {
            if (realdata instanceof CachedAd && proxyBean instanceof CachedAd) {

                Double price1 = ((CachedAd) realdata).getAdInfo(CachedAd.INFO_KEY).price;
                Double price2 = ((CachedAd) proxyBean).getAdInfo(CachedAd.INFO_KEY).price;

                // Mixed types, null prices or an unparsable MintegralBid price end in 0, so those
                // pairs count as equal.
                return (price1 > price2) ? -1 : (price1 < price2) ? 1 : 0;
            } else if (realdata instanceof MintegralBid && proxyBean instanceof MintegralBid) {
                Double price1 = Double.parseDouble(((MintegralBid) realdata).price);
                Double price2 = Double.parseDouble(((MintegralBid) proxyBean).price);
                // Example: prices "1.0" against "3.0" give 1, so the 3.0 bid sorts ahead.
                return (price1 > price2) ? -1 : (price1 < price2) ? 1 : 0;
            } else {
                return 0;
            }
        } catch (Exception ignored) {
            // Catching here lets a sort continue instead of aborting on one bad entry.
            return 0;
        }

    }
}
