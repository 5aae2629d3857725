package io.bidmachine.protobuf;

import com.google.protobuf.DoubleValue;
import com.google.protobuf.StringValue;
import com.google.protobuf.UInt32Value;

import java.util.Collections;
import java.util.Map;

/**
 * Stands in for BidMachine's protobuf waterfall messages (its generated protocol classes are not in
 * the tree): a waterfall ad unit (id, request agent, custom targeting) and the estimated price a
 * loaded ad reports (value, currency, precision).
 */
public final class Waterfall {
    private Waterfall() {}

    public static final class Configuration {
        private Configuration() {}

        public static final class AdUnit {
            private final String adUnitId;
            private final String requestAgent;
            private final Map<String, String> customTargeting;

            public AdUnit(String adUnitId, String requestAgent, Map<String, String> customTargeting) {
                this.adUnitId = adUnitId;
                this.requestAgent = requestAgent;
                // The map passed in is kept and returned as it is, so changes made through it show
                // in this object, while a generated message's map getter gives an unmodifiable
                // map.
                this.customTargeting = customTargeting != null ? customTargeting : Collections.emptyMap();
            }

            public String getAdUnitId() {
                return adUnitId;
            }

            public String getRequestAgent() {
                return requestAgent;
            }

            public Map<String, String> getCustomTargetingMap() {
                return customTargeting;
            }
        }
    }

    public static final class Result {
        private Result() {}

        public static final class EstimatedPrice {
            private final double value;
            private final StringValue currency;
            private final UInt32Value precision;

            private EstimatedPrice(Builder builder) {
                value = builder.value;
                currency = builder.currency;
                precision = builder.precision;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public double getValue() {
                return value;
            }

            public StringValue getCurrency() {
                return currency;
            }

            public UInt32Value getPrecision() {
                return precision;
            }

            public static final class Builder {
                private double value;
                private StringValue currency = StringValue.getDefaultInstance();
                private UInt32Value precision = UInt32Value.getDefaultInstance();

                public Builder setValue(double value) {
                    this.value = value;
                    return this;
                }

                public Builder setValue(DoubleValue value) {
                    return setValue(value.getValue());
                }

                /**
                 * Null is stored as given, while a generated builder's message setter throws
                 * NullPointerException on null.
                 */
                public Builder setCurrency(StringValue currency) {
                    this.currency = currency;
                    return this;
                }

                public Builder setPrecision(UInt32Value precision) {
                    this.precision = precision;
                    return this;
                }

                public EstimatedPrice build() {
                    return new EstimatedPrice(this);
                }
            }
        }
    }
}
