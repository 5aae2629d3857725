/*
 * Stores the minimum device API level and the BidMachine Version it was compiled for, both given
 * at construction. It returns them unchanged from the two matching NetworkAdapter getters.
 * Subclasses must still supply getVersion, createAd, initialize and isSupported.
 */
package networkadapter;
import androidx.annotation.NonNull;

public abstract class BaseNetworkAdapter implements NetworkAdapter {
    private final int minDeviceApiVersion;
    @NonNull
    private final io.bidmachine.utils.version.Version versionForWhichCompiled;

    @Override
    public int getMinDeviceApiVersion() {
        return this.minDeviceApiVersion;
    }

    @Override
    @NonNull
    public io.bidmachine.utils.version.Version getVersionForWhichCompiled() {
        return this.versionForWhichCompiled;
    }

    public BaseNetworkAdapter(int minDeviceApiVersion, @NonNull io.bidmachine.utils.version.Version versionForWhichCompiled) {
        this.minDeviceApiVersion = minDeviceApiVersion;
        this.versionForWhichCompiled = versionForWhichCompiled;
    }
}
