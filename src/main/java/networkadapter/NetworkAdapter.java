/*
 * Contract for a network adapter: report the version it was compiled for, its runtime version and
 * a minimum device API level. It also initializes with a Context, says whether a Context is
 * supported, and builds an ad for a format and a waterfall ad unit.
 */
package networkadapter;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam_dynamic.TaskExecutor;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdListener;
import io.bidmachine.ads.networks.gam_dynamic.Rhomboid_2;
import io.bidmachine.ads.networks.gam_dynamic.Swure;
import io.bidmachine.protobuf.Waterfall;

public interface NetworkAdapter {

    @NonNull
    io.bidmachine.utils.version.Version getVersionForWhichCompiled();

    /**
     * May return null and may throw any Throwable, so callers must handle both.
     */
    @Nullable
    io.bidmachine.utils.version.Version getVersion() throws Throwable;

    int getMinDeviceApiVersion();

    /**
     * May return null instead of an ad; it takes an InternalAdListener along with the format and
     * the ad unit.
     */
    @Nullable
    Swure createAd(@NonNull Rhomboid_2 signParameters, @NonNull TaskExecutor callbackSignalParameters, @NonNull AdsFormat adsFormat, @NonNull Waterfall.Configuration.AdUnit network, @NonNull InternalAdListener listener);

    void initialize(@NonNull Context context) throws Throwable;

    boolean isSupported(@NonNull Context context);
}
