package com.prirovio.common;

@SuppressWarnings("all")
public final class BuildConfig {

    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.prirovio.common";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "GLOBAL";
    public static final int VERSION_CODE = 1803;
    public static final String VERSION_NAME = "1.47.200.2";
}
