package io.bidmachine;

/**
 * Stands in for the BidMachine SDK core's user-agent store (the core is not in the tree): the
 * platform's http.agent here, as there is no WebView to ask.
 */
public final class UserAgentManager {
    private UserAgentManager() {}

    public static String getUserAgent() {
        return System.getProperty("http.agent", "");
    }
}
