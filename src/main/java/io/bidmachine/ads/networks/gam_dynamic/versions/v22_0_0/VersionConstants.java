/*
 * Declares no members beyond a private constructor, so it cannot be instantiated.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

public final class VersionConstants {

    private VersionConstants() {
    }
}
