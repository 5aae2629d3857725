/*
 * Implements KwaiInitCallback with empty success and failure handlers, so initialization results
 * are discarded.
 */
package com.kwai.network.sdk.api;

public class NoOpInitCallback implements KwaiInitCallback {

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFail(int errCode, String errMsg) {

    }
}
