package io.bidmachine.ads.networks.gam;

public final class BuildConfig {
    public final static String PACKAGE_NAME = "io.bidmachine.ads.networks.gam";
    public final static int VERSION_CODE = 16;
    public final static String ADAPTER_VERSION = "3.4.0.3";
    public final static String FLAVOR = "null";
    public final static String NETWORK_NAME = "gam";

    public final static boolean DEBUG = false;
    public final static String BUILD_TYPE = "release";
}
