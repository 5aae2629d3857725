package io.bidmachine.protobuf;

import com.google.protobuf.Struct;

import io.bidmachine.protobuf.sdk.Configuration;

/**
 * Stands in for BidMachine's generated init response message (its protocol classes are not in the
 * tree): the V2 analytics configuration, if any, and the extras with their private struct.
 */
public final class InitResponse {
    private final Configuration sdkAnalyticConfigV2;
    private final Extras extras;

    public InitResponse(Configuration sdkAnalyticConfigV2, Struct privateExtras) {
        this.sdkAnalyticConfigV2 = sdkAnalyticConfigV2;
        this.extras = new Extras(privateExtras != null ? privateExtras : Struct.getDefaultInstance());
    }

    public boolean hasSdkAnalyticConfigV2() {
        return sdkAnalyticConfigV2 != null;
    }

    public Configuration getSdkAnalyticConfigV2() {
        return sdkAnalyticConfigV2;
    }

    public Extras getExtras() {
        return extras;
    }

    public static final class Extras {
        private final Struct privateStruct;

        Extras(Struct privateStruct) {
            this.privateStruct = privateStruct;
        }

        public Struct getPrivate() {
            return privateStruct;
        }
    }
}
