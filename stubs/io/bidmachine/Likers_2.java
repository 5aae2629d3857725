package io.bidmachine;

import java.util.List;

/**
 * Stands in for the BidMachine SDK core's SDK-wide privacy values (mangled Likers_2; the core is
 * not in the tree): what the publisher set for the whole SDK (GDPR, consent string, US privacy,
 * GPP and its sections) and what a consent platform gave (GDPR applies, TC string), as package
 * fields the SDK's settings write; null when unset.
 */
class Likers_2 {
    Boolean subjectToGdpr;
    Boolean iabGdprApplies;
    String consentString;
    String iabConsentString;
    String usPrivacyString;
    String gppString;
    List<Integer> gppSids;

    Boolean Freakpot() {
        return subjectToGdpr;
    }

    Boolean Atacameno() {
        return iabGdprApplies;
    }

    String Ralbetec() {
        return consentString;
    }

    String Flatuosity() {
        return iabConsentString;
    }

    String Synenia() {
        return usPrivacyString;
    }

    String Achakzai() {
        return gppString;
    }

    List<Integer> Zenvirio() {
        return gppSids;
    }
}
