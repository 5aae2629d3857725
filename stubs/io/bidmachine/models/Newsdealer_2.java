package io.bidmachine.models;

import java.util.List;

/**
 * Stands in for the BidMachine SDK core's user-restriction parameters (mangled models.Newsdealer_2;
 * the core is not in the tree): fluent setters of consent (Chickadees), US privacy (Floey), GPP
 * (Presentist), COPPA (Atacameno) and GDPR (Nordelin), and the consent string, US privacy, GPP
 * string and GPP section getters.
 */
public interface Newsdealer_2<T> {
    String Newsdealer();

    T Chickadees(boolean hasConsent, String consentString);

    T Floey(String usPrivacyString);

    T Presentist(String gppString, List<Integer> gppSidList);

    String Synenia();

    String Achakzai();

    List<Integer> Zenvirio();

    T Atacameno(Boolean coppa);

    T Nordelin(Boolean gdpr);
}
