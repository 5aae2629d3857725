/*
 * Native request parameters, narrowing getAdRequestParameters to a non-null native-package type.
 */
package unified;

import androidx.annotation.NonNull;

public interface NativeRequestParams extends UnifiedAdRequestParams {

    @Override
    @NonNull
    io.bidmachine.nativead.Freakpot_2 getAdRequestParameters();

}
