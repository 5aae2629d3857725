package com.unity3d.mediation;

/** Stand-in for Unity LevelPlay (ironSource mediation, not served): only the members the ad SDK calls; see adstubs.AdStubs. */
public class LevelPlayAdError {
    private final int errorCode;
    private final String errorMessage;

    public LevelPlayAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() { return errorCode; }

    public String getErrorMessage() { return errorMessage; }
}
