/*
 * Banner callback adding a load-success event that carries a possibly null view.
 */
package unified;

import android.view.View;

import androidx.annotation.Nullable;

public interface UnifiedBannerCallback extends UnifiedAdCallback {

    void onAdLoaded(@Nullable View view);

}
