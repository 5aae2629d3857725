/*
 * Fullscreen request parameters, narrowing getAdRequestParameters to return a non-null
 * FullScreenAdRequestParameters instead.
 */
package unified;

import androidx.annotation.NonNull;

import io.bidmachine.FullScreenAdRequestParameters;

public interface FullscreenRequestParams extends UnifiedAdRequestParams {

    @Override
    @NonNull
    FullScreenAdRequestParameters getAdRequestParameters();

}
