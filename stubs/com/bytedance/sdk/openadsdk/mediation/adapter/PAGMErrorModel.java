package com.bytedance.sdk.openadsdk.mediation.adapter;

/** Stand-in for the Pangle SDK's mediation internals (com.bytedance.sdk.openadsdk.mediation, not on the registries), as the in-tree RewardedAdImpl calls them: an adapter's error. */
public class PAGMErrorModel {
    private final int errorCode;
    private final String errorMessage;

    public PAGMErrorModel(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() { return errorCode; }

    public String getErrorMessage() { return errorMessage; }
}
