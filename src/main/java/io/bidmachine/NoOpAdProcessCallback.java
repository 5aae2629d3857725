/*
 * AdProcessCallback that ignores every event, for places that require a callback but need no
 * processing. Each void method has an empty body, and the only value it returns is false from the
 * visibility query.
 */
package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.core.VisibilitySource;
import io.bidmachine.utils.BMError;

import java.util.Map;

class NoOpAdProcessCallback implements AdProcessCallback {

    @Override
    public void processLoadSuccess() {

    }

    @Override
    public void processFillAd() {

    }

    @Override
    public void processDestroy() {

    }

    @Override
    public void processClicked() {

    }

    @Override
    public void processShown() {

    }

    @Override
    public void processExpired() {

    }

    @Override
    public void processFinished() {

    }

    @Override
    public void processClosed() {

    }

    /**
     * Load and show errors are discarded without logging.
     */
    @Override
    public void processLoadFail(@NonNull BMError error) {

    }

    @Override
    public void processShowFail(@NonNull BMError error) {

    }

    @Override
    public void processStartVisibilityTracker() {

    }

    @Override
    public boolean processVisibilityTrackerShown() {
        // Always reports the visibility tracker as not shown, so callers relying on this result
        // see false.
        return false;
    }

    @Override
    public void processVisibilityTrackerImpression() {

    }

    @Override
    public void onBrokenCreativeEvent(@Nullable Map<String, Object> params) {

    }

    @Override
    public void setVisibilitySource(@NonNull VisibilitySource source) {

    }

}
