/*
 * Fullscreen adapter base that, besides load, must implement render, which receives the fullscreen
 * callback and an optional renderer configuration; onFinished and onClose are empty hooks
 * subclasses may override.
 */
package unified;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.ContextProvider;
import io.bidmachine.RendererConfiguration;

public abstract class UnifiedFullscreenAdapter extends UnifiedAdAdapter<UnifiedFullscreenCallback, FullscreenRequestParams> {

    public abstract void render(@NonNull ContextProvider context,
                                @NonNull UnifiedFullscreenCallback callback,
                                @Nullable RendererConfiguration config) throws Throwable;

    public void onFinished(boolean success) {
    }

    public void onClose() {
    }

}
