// Stand-in for the Adjust SDK's install-referrer callback (com.adjust.sdk:adjust-android v5, not
// served).
package com.adjust.sdk;

public interface OnGooglePlayInstallReferrerReadListener {
    void onInstallReferrerRead(GooglePlayInstallReferrerDetails details);

    void onFail(String message);
}
