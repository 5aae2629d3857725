/*
 * Request data shared by all ad formats: general params plus non-null device info and ad request
 * parameters, which sub-interfaces narrow.
 */
package unified;

import androidx.annotation.NonNull;

import io.bidmachine.AdRequestParameters;
import io.bidmachine.GeneralParams;

public interface UnifiedAdRequestParams extends GeneralParams {

    @NonNull
    io.bidmachine.models.Freakpot_2 getDeviceInfo();

    @NonNull
    AdRequestParameters getAdRequestParameters();

}
