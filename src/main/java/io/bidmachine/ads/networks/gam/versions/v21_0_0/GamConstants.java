/*
 * Fixes the package name and build flags as compile-time constants.
 */
package io.bidmachine.ads.networks.gam.versions.v21_0_0;

public final class GamConstants {

    public static final String PACKAGE_NAME = "io.bidmachine.ads.networks.gam.versions.v21_0_0";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
