/*
 * Native callback whose load event delivers non-null NativeAdData.
 */
package unified;

import androidx.annotation.NonNull;

public interface UnifiedNativeCallback extends UnifiedAdCallback {

    void onAdLoaded(@NonNull io.bidmachine.nativead.NativeAdData ad);
}
