package io.bidmachine.ads.networks.gam_dynamic;

/** Stands in for the dynamic GAM adapter's fullscreen load-and-show listener (mangled Untactfully_2; not in the tree): what GamNetwork.loadFullscreen answers. */
public interface Untactfully_2 extends AdLoadListener<AbstractInterstitialAd>, ShowListener {
}
