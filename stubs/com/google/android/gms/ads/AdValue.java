package com.google.android.gms.ads;

/**
 * Stands in for Google Mobile Ads' paid-event value (not served): precision type, currency and
 * value in micros, held in the minified fields b, c and d that the BidMachine GAM adapter also reads
 * by reflection. The placeholder ads of this stand-in are worth 1.0 USD, estimated.
 */
public final class AdValue {
    static final AdValue PLACEHOLDER = new AdValue(1, "USD", 1_000_000L);

    private final int b;
    private final String c;
    private final long d;

    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        b = precisionType;
        c = currencyCode;
        d = valueMicros;
    }

    public int getPrecisionType() {
        return b;
    }

    public String getCurrencyCode() {
        return c;
    }

    public long getValueMicros() {
        return d;
    }
}
