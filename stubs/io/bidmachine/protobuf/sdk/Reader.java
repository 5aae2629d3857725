package io.bidmachine.protobuf.sdk;

import com.google.protobuf.BoolValue;
import com.google.protobuf.StringValue;
import com.google.protobuf.UInt32Value;

import java.util.Collections;
import java.util.List;

/**
 * Stands in for BidMachine's generated sdk.Reader messages (its protocol classes are not in the
 * tree): a reader's configuration (name, URL, update interval, unique-only flag, rules) and a rule,
 * which may hold a general rule (tag and path); an unset wrapper reads as its default instance.
 */
public final class Reader {
    private Reader() {}

    public static final class Configuration {
        private final StringValue name;
        private final StringValue url;
        private final UInt32Value updateInterval;
        private final BoolValue uniqueOnly;
        private final List<Rule> rules;

        public Configuration(StringValue name, StringValue url, UInt32Value updateInterval, BoolValue uniqueOnly, List<Rule> rules) {
            this.name = name;
            this.url = url;
            this.updateInterval = updateInterval;
            this.uniqueOnly = uniqueOnly;
            this.rules = rules != null ? rules : Collections.emptyList();
        }

        public StringValue getName() {
            return name != null ? name : StringValue.getDefaultInstance();
        }

        public StringValue getUrl() {
            return url != null ? url : StringValue.getDefaultInstance();
        }

        public UInt32Value getUpdateInterval() {
            return updateInterval != null ? updateInterval : UInt32Value.getDefaultInstance();
        }

        public boolean hasUniqueOnly() {
            return uniqueOnly != null;
        }

        public BoolValue getUniqueOnly() {
            return uniqueOnly != null ? uniqueOnly : BoolValue.getDefaultInstance();
        }

        public List<Rule> getRulesList() {
            return rules;
        }
    }

    public static final class Rule {
        private final GeneralRule generalRule;

        public Rule(GeneralRule generalRule) {
            this.generalRule = generalRule;
        }

        public boolean hasGeneralRule() {
            return generalRule != null;
        }

        public GeneralRule getGeneralRule() {
            // Gives null when no general rule was set, where a generated message returns the
            // default instance; getTag and getPath below also return null for unset values.
            return generalRule;
        }

        public static final class GeneralRule {
            private final StringValue tag;
            private final StringValue path;

            public GeneralRule(StringValue tag, StringValue path) {
                this.tag = tag;
                this.path = path;
            }

            public StringValue getTag() {
                return tag;
            }

            public StringValue getPath() {
                return path;
            }
        }
    }
}
