/*
 * Contract for a pluggable ad network: initialize it, check support, report API and version data,
 * and create an ad from a GamLoader, a format and a GamUnitData. initialize and getVersion may
 * throw any Throwable, and getVersion and createAd may return null.
 */
package Melsato;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.GamLoader;
import io.bidmachine.ads.networks.gam.GamUnitData;
import io.bidmachine.ads.networks.gam.InternalGamAd;

public interface NetworkAdapter {

    void initialize(@NonNull Context context) throws Throwable;

    boolean isSupported(@NonNull Context context);

    int getMinApiVersion();

    @NonNull
    io.bidmachine.utils.version.Version getCompiledVersion();

    @Nullable
    io.bidmachine.utils.version.Version getVersion() throws Throwable;

    @Nullable
    InternalGamAd createAd(@NonNull GamLoader auctionResult,
                         @NonNull AdsFormat adsFormat,
                         @NonNull GamUnitData listener);
}
