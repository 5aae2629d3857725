package com.bytedance.sdk.openadsdk.api.model;

/** Stand-in for the Pangle SDK (PAG and PAGM mediation; not on the registries): only the members the ad SDK calls; see adstubs.AdStubs. */
public class PAGAdEcpmInfo {
    private final String adUnit;

    public PAGAdEcpmInfo(String adUnit) {
        this.adUnit = adUnit;
    }

    public String getCpm() { return "1.0"; }

    /** Revenue of this impression in USD. */
    public String getRevenue() { return "0.001"; }

    public String getAdnName() { return "stub"; }

    public String getAdUnit() { return adUnit; }

    public String getPlacement() { return "stub-placement"; }
}
