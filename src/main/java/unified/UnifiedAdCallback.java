package unified;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.core.VisibilitySource;

import java.util.Map;

public interface UnifiedAdCallback {

    /**
     * Load and show failures are reported separately, each with a non-null Nordelin_2;
     * broken-creative data may be null.
     */
    void onAdLoadFailed(@NonNull io.bidmachine.utils.BMError error);

    void onAdShowFailed(@NonNull io.bidmachine.utils.BMError error);

    void onAdShown();

    void onAdClicked();

    void onAdExpired();

    void onBrokenCreativeEvent(@Nullable Map<String, Object> data);

    void setVisibilitySource(@NonNull VisibilitySource source);

}
