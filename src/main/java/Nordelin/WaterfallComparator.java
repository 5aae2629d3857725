package Nordelin;

import Atacameno.BidEntry;

import Ralbetec.AdInfoKeys;

import com.meltanex.transequatorially.LoadedAd;

import java.util.Comparator;

/**
 * Sorts highest price first: 2.5 against 1.0 gives -1.
 */
public final class WaterfallComparator implements Comparator {

    @Override
    public final int compare(Object realdata, Object proxyBean) {
        try {
            if (realdata instanceof LoadedAd && proxyBean instanceof LoadedAd) {

                Double price1 = ((LoadedAd) realdata).getInfo(AdInfoKeys.DEFAULT).price;
                Double price2 = ((LoadedAd) proxyBean).getInfo(AdInfoKeys.DEFAULT).price;

                // Mixed types, null prices or an unparsable BidEntry price end in 0, so those
                // pairs count as equal.
                return (price1 > price2) ? -1 : (price1 < price2) ? 1 : 0;
            } else if (realdata instanceof BidEntry && proxyBean instanceof BidEntry) {
                Double price1 = Double.parseDouble(((BidEntry) realdata).price);
                Double price2 = Double.parseDouble(((BidEntry) proxyBean).price);
                return (price1 > price2) ? -1 : (price1 < price2) ? 1 : 0;
            } else {
                return 0;
            }
        } catch (Exception ignored) {
            return 0;
        }

    }
}
