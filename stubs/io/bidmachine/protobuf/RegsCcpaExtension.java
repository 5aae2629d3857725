package io.bidmachine.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;

/**
 * Stands in for BidMachine's generated regs CCPA extension message (its protocol classes are not in
 * the tree): the US privacy string a Regs object carries packed in an Any.
 */
public final class RegsCcpaExtension extends DescribedMessage {
    private static final Descriptors.Descriptor TYPE = describe("RegsCcpaExtension", "us_privacy");

    private RegsCcpaExtension(DynamicMessage fields) {
        super(fields);
    }

    public static RegsCcpaExtension getDefaultInstance() {
        return new RegsCcpaExtension(DynamicMessage.getDefaultInstance(TYPE));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    protected DescribedMessage wrap(DynamicMessage fields) {
        return new RegsCcpaExtension(fields);
    }

    public String getUsPrivacy() {
        return (String) get("us_privacy");
    }

    public static final class Builder {
        private final DynamicMessage.Builder fields = DynamicMessage.newBuilder(TYPE);

        public Builder setUsPrivacy(String usPrivacy) {
            fields.setField(TYPE.findFieldByName("us_privacy"), usPrivacy);
            return this;
        }

        public RegsCcpaExtension build() {
            return new RegsCcpaExtension(fields.build());
        }
    }
}
