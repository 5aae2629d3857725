/*
 * Banner adapter base: a renderable adapter typed to banner callbacks and banner request
 * parameters.
 */
package unified;

public abstract class BannerAdapter extends RenderableAdAdapter<UnifiedBannerCallback, BannerRequestParams> {

}
