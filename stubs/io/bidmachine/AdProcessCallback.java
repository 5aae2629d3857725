package io.bidmachine;

import java.util.Map;

import io.bidmachine.core.VisibilitySource;
import io.bidmachine.utils.BMError;

/** Stands in for the BidMachine SDK core's ad process callback (the core is not in the tree): the steps of an ad's life the core is told of. */
public interface AdProcessCallback {
    void processLoadSuccess();

    void processFillAd();

    void processDestroy();

    void processClicked();

    void processShown();

    void processExpired();

    void processFinished();

    void processClosed();

    void processLoadFail(BMError error);

    void processShowFail(BMError error);

    void processStartVisibilityTracker();

    boolean processVisibilityTrackerShown();

    void processVisibilityTrackerImpression();

    void onBrokenCreativeEvent(Map<String, Object> params);

    void setVisibilitySource(VisibilitySource source);
}
