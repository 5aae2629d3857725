package io.bidmachine.ads.networks.gam.versions.v23_0_0;

/**
 * No members; the private constructor prevents creating instances.
 */
public final class GamVersionHelper {

    private GamVersionHelper() {
    }

}
