/*
 * Partial NetworkAdapter that holds the minimum device API level and the compiled-against version,
 * both fixed at construction; subclasses still supply initialization, the support check, the
 * runtime version and ad creation.
 */
package Melsato;

import androidx.annotation.NonNull;

public abstract class BaseNetworkAdapter implements NetworkAdapter {

    private final int minApiVersion;
    @NonNull
    private final io.bidmachine.utils.version.Version compiledVersion;

    public BaseNetworkAdapter(int minDeviceApiVersion, @NonNull io.bidmachine.utils.version.Version versionForWhichCompiled) {
        minApiVersion = minDeviceApiVersion;
        compiledVersion = versionForWhichCompiled;
    }

    @Override
    public int getMinApiVersion() {
        return minApiVersion;
    }

    @NonNull
    @Override
    public io.bidmachine.utils.version.Version getCompiledVersion() {
        return compiledVersion;
    }

}
