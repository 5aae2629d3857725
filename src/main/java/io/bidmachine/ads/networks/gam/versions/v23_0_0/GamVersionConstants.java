package io.bidmachine.ads.networks.gam.versions.v23_0_0;

/**
 * Build settings for this adapter package: its name, a debug flag and the build type.
 */
public final class GamVersionConstants {

    public static final String PACKAGE = "io.bidmachine.ads.networks.gam.versions.v23_0_0";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
