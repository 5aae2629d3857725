package io.bidmachine.protobuf;

/**
 * Stands in for BidMachine's protobuf ad extension message (its generated protocol classes are not
 * in the tree): the per-event configuration a tracking object may carry; the message itself goes
 * in an ad's packed extensions (a described message, see DescribedMessage).
 */
public final class AdExtension extends DescribedMessage {
    private static final com.google.protobuf.Descriptors.Descriptor TYPE = describe("AdExtension");

    private AdExtension(com.google.protobuf.DynamicMessage fields) {
        super(fields);
    }

    public static AdExtension getDefaultInstance() {
        return new AdExtension(com.google.protobuf.DynamicMessage.getDefaultInstance(TYPE));
    }

    @Override
    protected DescribedMessage wrap(com.google.protobuf.DynamicMessage fields) {
        return new AdExtension(fields);
    }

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
