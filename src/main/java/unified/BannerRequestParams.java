/*
 * Banner request parameters, narrowing getAdRequestParameters to a non-null banner-package type.
 */
package unified;

import androidx.annotation.NonNull;

public interface BannerRequestParams extends UnifiedAdRequestParams {

    @Override
    @NonNull
    io.bidmachine.banner.Achakzai_2 getAdRequestParameters();

}
