/*
 * Opens an input stream for a URL, using one value as both connect and read timeout and first
 * wrapping the socket factory of HTTPS connections in SSLSocketFactoryWrapper. If that first
 * attempt throws, an https address rethrows the error. Any other address is rebuilt with the http
 * scheme and opened once more without the wrapper, and an error there reaches the caller.
 */
package io.bidmachine.nativead.tasks;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.core.Logger;
import io.bidmachine.nativead.utils.SSLSocketFactoryWrapper;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

class HttpStreamOpener {

    /**
     * Does nothing for a null or non-HTTPS connection. Any exception while wrapping is only
     * logged, so the connection goes ahead with the factory it already had.
     */
    private static void applySslSocketFactory(@Nullable URLConnection conn) {
        try {
            if (conn instanceof HttpsURLConnection) {
                HttpsURLConnection connection = (HttpsURLConnection) conn;
                SSLSocketFactory currentSocketFactory = connection.getSSLSocketFactory();
                SSLSocketFactoryWrapper socketFactory = new SSLSocketFactoryWrapper(
                        currentSocketFactory
                );
                connection.setSSLSocketFactory(socketFactory);
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    static InputStream openStream(@NonNull String path, int timeoutMs) throws Exception {
        try {
            URLConnection connection = new URL(path).openConnection();
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            applySslSocketFactory(connection);
            connection.connect();
            return connection.getInputStream();
        } catch (Exception e) {
            Uri original = Uri.parse(path);
            // A failed https address gets no second attempt, so the caller sees the original
            // exception.
            if ("https".equalsIgnoreCase(original.getScheme())) {
                throw e;
            }
            // Retry the same address over plain http
            Uri.Builder builder = original.buildUpon();
            builder.scheme("http");
            Uri uri = builder.build();
            URLConnection connection = new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.connect();
            return connection.getInputStream();
        }
    }

}
