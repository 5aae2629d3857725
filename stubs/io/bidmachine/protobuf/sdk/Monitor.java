package io.bidmachine.protobuf.sdk;

import com.google.protobuf.BoolValue;
import com.google.protobuf.StringValue;
import com.google.protobuf.UInt32Value;

/**
 * Stands in for BidMachine's generated sdk.Monitor messages (its protocol classes are not in the
 * tree): a monitor's configuration (name, URL, batch size, interval, report flag); an unset
 * wrapper reads as its default instance.
 */
public final class Monitor {
    private Monitor() {}

    public static final class Configuration {
        private final StringValue name;
        private final StringValue url;
        private final UInt32Value batchSize;
        private final UInt32Value interval;
        private final BoolValue shouldReport;

        public Configuration(StringValue name, StringValue url, UInt32Value batchSize, UInt32Value interval, BoolValue shouldReport) {
            this.name = name;
            this.url = url;
            this.batchSize = batchSize;
            this.interval = interval;
            this.shouldReport = shouldReport;
        }

        public StringValue getName() {
            return name != null ? name : StringValue.getDefaultInstance();
        }

        public StringValue getUrl() {
            return url != null ? url : StringValue.getDefaultInstance();
        }

        public UInt32Value getBatchSize() {
            return batchSize != null ? batchSize : UInt32Value.getDefaultInstance();
        }

        public UInt32Value getInterval() {
            return interval != null ? interval : UInt32Value.getDefaultInstance();
        }

        public boolean hasShouldReport() {
            return shouldReport != null;
        }

        public BoolValue getShouldReport() {
            return shouldReport != null ? shouldReport : BoolValue.getDefaultInstance();
        }
    }
}
