package adapter;

import report.ReportSender;
import util.Keys;

import com.kwai.network.sdk.api.KwaiInitCallback;

import java.util.HashMap;

/**
 * On success, sets KwaiSdkHelper.initialized and reports the init event with result 1. A failure
 * leaves the flag unset and reports nothing.
 */
public final class KwaiInitListener implements KwaiInitCallback {
    public final HashMap params;

    public KwaiInitListener(HashMap params) {
        this.params = params;
    }

    @Override
    public final void onFail(int code, String message) {
    }

    @Override
    public final void onSuccess() {
        adnetworks.KwaiSdkHelper.initialized = true;
        this.params.put(Keys.resultKey(), String.valueOf(1));
        ReportSender.send("AD-INITIALIZATION-START", this.params);
    }
}
