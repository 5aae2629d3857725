/*
 * Forwards load errors and results unchanged to the wrapped callback. clone relies on
 * Object.clone, so a copy shares the same delegate rather than a new one.
 */
package mediation;

import com.ads.core.CachedAd;

public final class LoadCallbackWrapper implements CachedAd.LoadCallback, Cloneable {

    public final CachedAd.LoadCallback delegate;

    public LoadCallbackWrapper(CachedAd.LoadCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final LoadCallbackWrapper clone() {
        try {
            return (LoadCallbackWrapper) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError("Clone not supported", e);
        }
    }

    @Override
    public final void onError(int what, String error) {
        // The delegate is not checked for null, so the wrapper must be built with a real callback.
        delegate.onError(what, error);
    }


    @Override
    public final void onLoaded(CachedAd ad) {
        delegate.onLoaded(ad);

    }


}
