package io.bidmachine.ads.networks.gam_dynamic;

/** Stands in for the dynamic GAM adapter's fullscreen show listener (mangled Jackbird_2; not in the tree): the show events and the finish (Achakzai), which a dismissal is. */
public interface Jackbird_2 extends FullScreenAdListener {
    /** The ad played to its end. */
    void Achakzai();

    @Override
    default void onAdDismissed() {
        Achakzai();
    }
}
