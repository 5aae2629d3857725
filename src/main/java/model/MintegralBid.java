package model;

import com.mbridge.msdk.mbbid.out.BidResponsed;

/**
 * A Mintegral bid waiting in the cache: the bid response, its price and the unit it was made for.
 */
public final class MintegralBid {
    public BidResponsed response;
    public String price;
    public String unitId;
    public String placementId;
}
