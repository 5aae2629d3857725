/*
 * Build constants: this package's name, a debug flag set to false and the release build type.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

public final class VersionConfig {

    public static final String PACKAGE_NAME = "io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0";
    public static final boolean IS_DEBUG = false;
    public static final String BUILD_TYPE = "release";

}
