/*
 * A holder class that cannot be instantiated and has no other members.
 */
package io.bidmachine.ads.networks.gam.versions.v22_0_0;

public final class VersionUtils {

    private VersionUtils() {
    }

}
