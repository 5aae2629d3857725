package com.google.android.gms.ads;

import java.util.UUID;

/** Stands in for Google Mobile Ads' response info (not served): a loaded ad's response id, as text. */
public final class ResponseInfo {
    private final String responseId = UUID.randomUUID().toString();

    public String getResponseId() {
        return responseId;
    }

    @Override
    public String toString() {
        return "{\"Response ID\":\"" + responseId + "\"}";
    }
}
