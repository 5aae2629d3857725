/*
 * Base contract for ad network adapters, generic over the callback and request-parameter types of
 * each ad format. Only load must be implemented; every lifecycle hook is an empty no-op and
 * getExtras returns null, so subclasses override just what they need.
 */
package unified;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;

import java.util.Map;

public abstract class UnifiedAdAdapter<UnifiedAdCallbackType extends UnifiedAdCallback,
        UnifiedAdRequestParamsType extends UnifiedAdRequestParams> {

    /**
     * Returns nothing, so outcomes go through the callback; any Throwable may escape to the
     * caller.
     */
    abstract public void load(@NonNull ContextProvider context,
                              @NonNull UnifiedAdCallbackType callback,
                              @NonNull UnifiedAdRequestParamsType params,
                              @NonNull MediationParams mediationParams,
                              @NonNull NetworkAdUnit network) throws Throwable;

    public void onPrepare() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onInvalidate() {
    }

    public void onStart() {
    }

    public void onShow() {
    }

    @Nullable
    public Map<String, Object> getExtras() {
        return null;
    }

}
