package io.bidmachine.protobuf;

/**
 * Stands in for BidMachine's protobuf ad extension message (its generated protocol classes are not
 * in the tree): the per-event configuration a tracking object may carry.
 */
public final class AdExtension {
    private AdExtension() {}

    /** The tracking URLs configured for one event kind. */
    public static final class EventConfiguration {
        private final java.util.List<String> urls;

        public EventConfiguration(java.util.List<String> urls) {
            this.urls = urls;
        }

        public java.util.List<String> getUrlList() {
            return urls;
        }
    }
}
