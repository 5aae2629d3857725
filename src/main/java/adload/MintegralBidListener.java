/*
 * Wraps the SDK's bid result for one slot request. A successful bid becomes a MintegralBid
 * carrying its price, unit and placement, is added to the slot's bid list, reported, and then
 * compared for that slot. A failed bid is only reported, with the SDK's message.
 */
package adload;
import adapter.MintegralBidding;
import adcache.AdCache;
import model.AdRequest;
import model.MintegralBid;
import report.AdReportHelper;

import com.mbridge.msdk.mbbid.out.BidListennerP;
import com.mbridge.msdk.mbbid.out.BidResponsed;

import java.util.ArrayList;

/** A Mintegral bid of a slot: a won bid joins the slot's bids in AdCache.mintegralBids and is compared. */
public final class MintegralBidListener implements BidListennerP {
    public final AdRequest request;

    public MintegralBidListener(AdRequest request) {
        this.request = request;
    }

    @Override
    public final void onSuccessed(BidResponsed bidResponsed) {
        MintegralBid bid = new MintegralBid();
        bid.response = bidResponsed;
        bid.price = bidResponsed.getPrice();
        bid.unitId = request.unitId;
        bid.placementId = request.placementId;
        // The list is created on a slot's first bid, so later bids for that slot accumulate, and
        // this bid is added before compareBids runs.
        AdCache.mintegralBids.computeIfAbsent(request.slotId, k -> new ArrayList<>()).add(bid);
        AdReportHelper.reportBid("AD-BID-SUCCESS-COMPLETE", request, bidResponsed, "");
        MintegralBidding.compareBids(request.slotId);
    }

    @Override
    public final void onFailed(String msg) {
        AdReportHelper.reportBid("THIRD-BID-ERROR-FAIL", request, null, msg);
    }
}
