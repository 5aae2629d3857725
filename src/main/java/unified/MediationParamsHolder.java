/*
 * Abstract base holding one non-null MediationParams fixed at construction and exposed by a
 * getter; each subclass decides, via isCallbackValid, whether a given callback is acceptable.
 */
package unified;

import androidx.annotation.NonNull;

public abstract class MediationParamsHolder {

    @NonNull
    private final MediationParams mediationParams;

    public MediationParamsHolder(@NonNull MediationParams mediationParams) {
        this.mediationParams = mediationParams;
    }

    @NonNull
    public MediationParams getMediationParams() {
        return mediationParams;
    }

    public abstract boolean isCallbackValid(@NonNull UnifiedAdCallback callback);
}
