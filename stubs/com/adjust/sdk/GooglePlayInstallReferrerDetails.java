// Stand-in for the Adjust SDK's install-referrer details (com.adjust.sdk:adjust-android v5, not
// served): the fields that AdjustHelper reads.
package com.adjust.sdk;

public class GooglePlayInstallReferrerDetails {
    public String installReferrer;
    public long referrerClickTimestampServerSeconds;
    public long installBeginTimestampServerSeconds;
}
