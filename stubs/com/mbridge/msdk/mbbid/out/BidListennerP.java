package com.mbridge.msdk.mbbid.out;

/** Stand-in for the Mintegral SDK (com.mbridge.msdk, not on the registries): the bid listener. */
public interface BidListennerP {
    void onSuccessed(BidResponsed bidResponsed);

    void onFailed(String msg);
}
