/*
 * Adapter base that adds an optional onRender step to the UnifiedAdAdapter hooks.
 */
package unified;

import androidx.annotation.Nullable;

import io.bidmachine.RendererConfiguration;

public abstract class RenderableAdAdapter<UnifiedAdCallbackType extends UnifiedAdCallback,
        UnifiedAdRequestParamsType extends UnifiedAdRequestParams>
        extends UnifiedAdAdapter<UnifiedAdCallbackType, UnifiedAdRequestParamsType> {

    /**
     * Does nothing by default; the configuration may be null, and overrides may throw any
     * Throwable.
     */
    public void onRender(@Nullable RendererConfiguration config) throws Throwable {
    }

}
