package io.bidmachine.protobuf.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for BidMachine's generated sdk.User message (its protocol classes are not in the tree):
 * the builder keeping the user's privacy values (COPPA, GDPR, consent, CCPA, GPP and its sections).
 */
public final class User {
    private User() {}

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean coppa;
        private boolean gdpr;
        private String consent = "";
        private String ccpa = "";
        private String gpp = "";
        private final List<Integer> gppSid = new ArrayList<>();

        public Builder setCoppa(boolean coppa) {
            this.coppa = coppa;
            return this;
        }

        public Builder setGdpr(boolean gdpr) {
            this.gdpr = gdpr;
            return this;
        }

        /**
         * These string setters keep null as given, while a generated builder's setters throw
         * NullPointerException on null.
         */
        public Builder setConsent(String consent) {
            this.consent = consent;
            return this;
        }

        public Builder setCcpa(String ccpa) {
            this.ccpa = ccpa;
            return this;
        }

        public Builder setGpp(String gpp) {
            this.gpp = gpp;
            return this;
        }

        public Builder addAllGppSid(Iterable<Integer> sids) {
            for (Integer sid : sids) gppSid.add(sid);
            return this;
        }

        public boolean getGdpr() {
            return gdpr;
        }

        public String getConsent() {
            return consent;
        }

        public String getCcpa() {
            return ccpa;
        }

        public List<Integer> getGppSidList() {
            // Returns the builder's own list, so adding to it changes the builder; a generated
            // builder gives an unmodifiable view.
            return gppSid;
        }
    }
}
