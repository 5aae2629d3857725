package io.bidmachine;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Stands in for the BidMachine SDK core's URL provider (the core is not in the tree): the init URLs
 * to try, in order, and the auction URL last answered. Its host follows the setting
 * freedrama.host, as the app's hosts do.
 */
final class UrlProvider {
    private static volatile String auctionUrl;

    private UrlProvider() {}

    private static String host() {
        return System.getProperty("freedrama.host", "http://127.0.0.1:9");
    }

    static Queue<String> getInitUrlQueue() {
        Queue<String> urls = new LinkedList<>();
        urls.add(host() + "/bidmachine/init");
        return urls;
    }

    static void setAuctionUrlFromSuccessRequest(String url) {
        auctionUrl = url;
    }
}
