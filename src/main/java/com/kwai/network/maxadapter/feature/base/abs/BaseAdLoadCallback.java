/*
 * Shared base for the adapter's load listeners. It logs every load start, success and failure,
 * using a prefix supplied by the subclass, and keeps the latest result in public fields.
 * Subclasses call super first and then notify MAX, so these fields are set by the time MAX reacts.
 */
package com.kwai.network.maxadapter.feature.base.abs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.sdk.constant.KwaiError;
import com.kwai.network.maxadapter.AdapterLog;
import com.kwai.network.sdk.loader.common.interf.AdLoadCallbacks;

public abstract class BaseAdLoadCallback<T> implements AdLoadCallbacks.LoadListener<T> {

    /**
     * Set on each failure and never cleared here, so after a later success it still holds the
     * older error.
     */
    @Nullable
    public KwaiError lastError = null;
    /**
     * Overwritten on each success and left unchanged on failure; it stays null until a load
     * succeeds.
     */
    @Nullable
    public T loadedAd = null;

    @NonNull
    protected final AdapterLog.Logger logger;

    public BaseAdLoadCallback(@NonNull AdapterLog.Logger logger) {
        this.logger = logger;
    }

    @Override
    public void onAdLoadStart(@Nullable String trackId) {
        logger.logInfo(adTypeName() +" onAdLoadStart trackId = " + trackId);
    }

    @Override
    public void onAdLoadSuccess(@Nullable String trackId, @NonNull T ad) {
        logger.logInfo(adTypeName() + " onAdLoadSuccess trackId = " + trackId);
        loadedAd = ad;
    }

    @Override
    public void onAdLoadFailed(@Nullable String trackId, @NonNull KwaiError error) {
        logger.logInfo(adTypeName() +" onAdLoadFailed trackId = " + trackId + " code = " + error.getCode() + " msg = " + error.getMsg());
        lastError = error;
    }

    /**
     * Label used as the first word of every log line, such as "KwaiRewardAd".
     */
    @NonNull
    protected abstract String adTypeName();
}
