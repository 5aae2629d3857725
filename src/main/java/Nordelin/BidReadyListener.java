package Nordelin;

import Ralbetec.MintegralAdapter;

import com.meltanex.transequatorially.BidResult;

public final class BidReadyListener implements BidResult.Listener {
    public final long slotId;

    public BidReadyListener(long j) {
        this.slotId = j;
    }

    @Override // com.meltanex.transequatorially.BidResult.Listener
    public final void onError(int i, String str) {
    }

    @Override // com.meltanex.transequatorially.BidResult.Listener
    public final void onBidResult(BidResult bidResult) {
        // The result is saved before the adapter is notified, so it is already stored when
        // onBidReady runs. Errors are ignored.
        BidResultStore.save(this.slotId, bidResult);
        MintegralAdapter.onBidReady(this.slotId);
    }
}
