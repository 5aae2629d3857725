package mediation;

import com.ads.core.CachedAd;

/**
 * 设置
 */
public final class LoadOptions implements Cloneable {
    public final boolean enabled;
    public LoadCallbackWrapper callback;
    public CachedAd.LoadCallback loader;
    /** The rest of the waterfall: a failed load asks it for the next network. */
    public playqueue.PlayQueue fallback;


    public LoadOptions(CachedAd.LoadCallback impl, boolean enabled) {
        this.callback = new LoadCallbackWrapper(impl);
        this.enabled = enabled;
    }

    @Override
    public final LoadOptions clone() {
        try {
            LoadOptions options = (LoadOptions) super.clone();
            // The wrapper is copied so each clone can swap its callback on its own. The delegate
            // and loader stay shared.
            options.callback = callback.clone();   // also clone the injected dependency
            return options;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError("Clone not supported", e);
        }
    }
}
