/*
 * Holds no members, and its private constructor blocks instantiation.
 */
package io.bidmachine.ads.networks.gam;

public final class GamUtils {

    private GamUtils() {
    }

}
