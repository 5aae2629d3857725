package io.bidmachine.protobuf.sdk;

import com.explorestack.protobuf.adcom.Context;

/**
 * Stands in for BidMachine's generated sdk.Device message (its protocol classes are not in the
 * tree): the builder keeping the device's connection.
 */
public final class Device {
    private Device() {}

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Context.Device.Connection connection;

        public Builder setConnection(Context.Device.Connection connection) {
            this.connection = connection;
            return this;
        }
    }
}
