/*
 * Plain holder pairing a bid response with its unit, placement and bid token.
 */
package mediation;

import com.mbridge.msdk.mbbid.out.BidResponsed;

/**
 * 内部vo
 */
public final class BidInfo {

    public BidResponsed bidResponsed;
    public String unitId;
    public String placementId;
    public String bidToken;

}
