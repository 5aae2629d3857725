/*
 * Native ad adapter base, typed to native callbacks and request parameters, without the onRender
 * hook.
 */
package unified;

public abstract class NativeAdapter extends UnifiedAdAdapter<UnifiedNativeCallback, NativeRequestParams> {

}
