package io.bidmachine.util.network;

import java.net.HttpURLConnection;
import java.net.URLConnection;

/**
 * Stands in for the BidMachine SDK's connection helper (not in the tree): disconnect that never
 * throws.
 */
public final class ConnectionUtils {
    private ConnectionUtils() {}

    public static void disconnect(URLConnection connection) {
        try {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        } catch (Throwable ignored) {
        }
    }
}
