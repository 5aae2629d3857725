/*
 * Holds one process-wide registry that maps request ids to pending network requests, created
 * lazily by Synenia() with double-checked locking. Every map access goes through a private lock
 * object, so lookups, stores and removals from different threads do not interleave.
 */
package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.explorestack.protobuf.openrtb.Response;

import io.bidmachine.core.NetworkRequest;
import io.bidmachine.utils.BMError;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps network requests by their id.
 */
class Quamedex_2 {

    private static volatile Quamedex_2 Synenia;

    @NonNull
    public static Quamedex_2 Synenia() {
        // Reads the volatile field once so the already-created path returns without locking; the
        // second check inside the lock stops two threads from each creating an instance.
        Quamedex_2 localInstance = Synenia;
        if (localInstance == null) {
            synchronized (Quamedex_2.class) {
                localInstance = Synenia;
                if (localInstance == null) {
                    localInstance = new Quamedex_2();
                    Synenia = localInstance;
                }
            }
        }
        return localInstance;
    }

    private final Object Nordelin = new Object();

    @VisibleForTesting
    final Map<String, NetworkRequest<?, Response, BMError>> Achakzai = new HashMap<>();

    public boolean Achakzai(@NonNull String requestId) {
        synchronized (Nordelin) {
            return Achakzai.containsKey(requestId);
        }
    }

    public NetworkRequest<?, Response, BMError> Zenvirio(@NonNull String requestId) {
        synchronized (Nordelin) {
            return Achakzai.remove(requestId);
        }
    }

    /**
     * Storing again under an existing id replaces the earlier request.
     */
    public void Nordelin(@NonNull String requestId, @NonNull NetworkRequest<?, Response, BMError> request) {
        synchronized (Nordelin) {
            Achakzai.put(requestId, request);
        }
    }
}
