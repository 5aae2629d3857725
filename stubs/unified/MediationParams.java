package unified;

import androidx.annotation.Nullable;

/**
 * Stands in for BidMachine's unified mediation params (the SDK core is not in the tree): the
 * network's parameters by key, as the adapters read them.
 */
public interface MediationParams {
    @Nullable
    String getString(String key);
}
