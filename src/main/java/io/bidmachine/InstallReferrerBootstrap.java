/*
 * Reads the install-begin time from the Play Install Referrer service in the background and keeps
 * it in a static AtomicLong for later readers. start spawns a thread that connects a
 * ReferrerFetcher. When setup finishes, the listener hands the response code to another new
 * thread. On OK, that thread stores the time in milliseconds, and it ends the connection whatever
 * the code. Until that finishes, or if it fails, getReferrerTimestamp returns 0.
 */
package io.bidmachine;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import io.bidmachine.core.Logger;

import java.util.concurrent.atomic.AtomicLong;

class InstallReferrerBootstrap {

    /**
     * Zero means unknown: not fetched yet, a non-OK response, zero from the service, or an
     * exception while reading.
     */
    @NonNull
    private static final AtomicLong referrerTimestamp = new AtomicLong(0);

    @WorkerThread
    static void start(@NonNull Context context) {
        new Thread((io.bidmachine.utils.QuietSafeRunnable) () -> fetchReferrer(context)).start();
    }

    private static void fetchReferrer(Context context) throws Throwable {
        new ReferrerFetcher(context).connect();
    }

    static long getReferrerTimestamp() {
        return referrerTimestamp.get();
    }

    private static class ReferrerFetcher {

        @NonNull
        private final InstallReferrerClient client;

        ReferrerFetcher(@NonNull Context context) {
            this.client = InstallReferrerClient.newBuilder(context).build();
        }

        // Install begin time in milliseconds, or 0 if unknown
        private long parseInstallTimestamp(@NonNull InstallReferrerClient client) {
            try {
                ReferrerDetails details = client.getInstallReferrer();
                long timestamp = details.getInstallBeginTimestampSeconds();
                // Converts seconds to milliseconds, e.g. 12 becomes 12000, while 0 stays 0.
                return timestamp != 0 ? timestamp * 1000L : 0;
            } catch (Exception e) {
                Logger.log(e);
                return 0;
            }
        }

        void connect() {
            try {
                client.startConnection(new ReferrerStateListener());
            } catch (Throwable t) {
                Logger.log(t);
            }
        }

        private class ReferrerStateListener implements InstallReferrerStateListener {

            private void dispatchResponse(int responseCode) throws Throwable {
                handleResponse(responseCode);
            }

            private void handleResponse(int responseCode) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    referrerTimestamp.set(parseInstallTimestamp(client));
                }
                // Ends the connection for every response code, not only OK.
                client.endConnection();
            }

            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // The referrer read and endConnection run on a fresh thread rather than on the
                // thread that delivers this callback.
                new Thread((io.bidmachine.utils.QuietSafeRunnable) () -> dispatchResponse(responseCode)).start();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        }

    }
}
