package loader;

import com.ads.core.CachedAd;

import mediation.LoadOptions;

import model.AdRequest;

/**
 * The load callback of one show request (AdSdkManager.showAd): what the picked network answers
 * goes on to the caller's callback of the LoadOptions.
 */
public final class ShowListener implements CachedAd.LoadCallback {

    public final AdRequest request;
    public final String network;
    public final LoadOptions options;

    public ShowListener(AdRequest request, String network, LoadOptions options) {
        this.request = request;
        this.network = network;
        this.options = options;
    }

    @Override
    public final void onLoaded(CachedAd ad) {
        request.finished = true;
        options.callback.onLoaded(ad);
    }

    @Override
    public final void onError(int code, String message) {
        request.finished = true;
        options.callback.onError(code, message);
    }
}
