/*
 * Holds no members, and the private constructor prevents instances.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

public final class GamVersionUtils {

    private GamVersionUtils() {
    }

}
