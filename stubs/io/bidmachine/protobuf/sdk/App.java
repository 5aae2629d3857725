package io.bidmachine.protobuf.sdk;

import com.explorestack.protobuf.adcom.Context;
import com.google.protobuf.Timestamp;

/**
 * Stands in for BidMachine's generated sdk.App message (its protocol classes are not in the tree):
 * the builder the SDK fills with the app's version, name, install and first-launch times and
 * release block.
 */
public final class App {
    private App() {}

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String appVer = "";
        private String appName = "";
        private Timestamp installTime;
        private Timestamp firstLaunchTime;
        private Context.App.Release release;

        public Builder setAppVer(String appVer) {
            this.appVer = appVer;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setInstallTime(Timestamp installTime) {
            this.installTime = installTime;
            return this;
        }

        public Builder setFirstLaunchTime(Timestamp firstLaunchTime) {
            this.firstLaunchTime = firstLaunchTime;
            return this;
        }

        public Builder setRelease(Context.App.Release release) {
            this.release = release;
            return this;
        }

        public Timestamp getInstallTime() {
            return installTime;
        }

        public Timestamp getFirstLaunchTime() {
            return firstLaunchTime;
        }

        public Context.App.Release getRelease() {
            return release;
        }
    }
}
