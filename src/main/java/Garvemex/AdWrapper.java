/*
 * Read-only view of a loaded ad that gives its identifiers, its bid controller and a non-null
 * price string. It also offers show(), which needs a host Activity; callers can test isReady()
 * first.
 */
package Garvemex;

import com.kwai.network.sdk.loader.common.interf.BidController;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface AdWrapper {
    String getLlsid();

    String getTrackId();

    @NonNull
    BidController getBidController();

    boolean isReady();

    @NonNull
    String getPrice();

    void show(@NonNull Activity activity);
}
