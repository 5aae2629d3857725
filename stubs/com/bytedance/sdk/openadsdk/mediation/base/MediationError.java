package com.bytedance.sdk.openadsdk.mediation.base;

/** Stand-in for the Pangle SDK's mediation internals (com.bytedance.sdk.openadsdk.mediation, not on the registries), as the in-tree RewardedAdImpl calls them: a load or show error. */
public class MediationError {
    public final int code;
    public final String message;

    public MediationError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static String getDefaultMessage(int code) {
        return code == 40052 ? "No ad available to show" : "Mediation error " + code;
    }
}
