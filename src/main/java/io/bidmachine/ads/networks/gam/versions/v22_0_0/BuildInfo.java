/*
 * Holds fixed build metadata for this package: its name, a false debug flag, and the release build
 * type.
 */
package io.bidmachine.ads.networks.gam.versions.v22_0_0;

public final class BuildInfo {

    public static final String PACKAGE_NAME = "io.bidmachine.ads.networks.gam.versions.v22_0_0";
    public static final boolean IS_DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
