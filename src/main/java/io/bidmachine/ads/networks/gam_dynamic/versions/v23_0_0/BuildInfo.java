/*
 * Holds fixed build constants for this library package: its package name, debug flag and build
 * type.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

public final class BuildInfo {
    public static final String LIBRARY_PACKAGE = "io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
