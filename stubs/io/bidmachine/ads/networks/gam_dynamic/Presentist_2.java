package io.bidmachine.ads.networks.gam_dynamic;

import android.app.Activity;

import io.bidmachine.ContextProvider;
import io.bidmachine.RendererConfiguration;
import io.bidmachine.utils.BMError;
import unified.UnifiedFullscreenAdapter;
import unified.UnifiedFullscreenCallback;

/**
 * Stands in for the dynamic GAM adapter's fullscreen adapter base (mangled Presentist_2; not in the
 * tree): it holds the network (Nordelin) and the loaded ad (Achakzai); render shows the loaded ad
 * on the provider's Activity to the subclass's show listener (Plaisance), and Zenvirio forgets it.
 */
public abstract class Presentist_2 extends UnifiedFullscreenAdapter {
    protected final GamNetwork Nordelin;
    AbstractInternalAd Achakzai;

    protected Presentist_2(GamNetwork network) {
        this.Nordelin = network;
    }

    protected abstract ShowListener Plaisance();

    public void Zenvirio() {
        Achakzai = null;
    }

    @Override
    public void render(ContextProvider context, UnifiedFullscreenCallback callback, RendererConfiguration config) {
        Activity activity = context.getActivity();
        ShowListener listener = Plaisance();
        if (Achakzai == null || activity == null || listener == null) {
            callback.onAdShowFailed(BMError.internal("No loaded ad or Activity to show it"));
            return;
        }
        Achakzai.show(activity, listener);
    }
}
