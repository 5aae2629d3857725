/*
 * Holds no members, and the private constructor prevents any instance from being created.
 */
package io.bidmachine.ads.networks.gam.versions.v21_0_0;

public final class GamVersions {

    private GamVersions() {
    }

}
