// Stand-in for the Adjust SDK's attribution (com.adjust.sdk:adjust-android v5, not served): the
// fields that AdjustHelper and IdParser read.
package com.adjust.sdk;

public class AdjustAttribution {
    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String clickLabel;
    public String fbInstallReferrer;
}
