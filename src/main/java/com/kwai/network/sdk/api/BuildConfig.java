package com.kwai.network.sdk.api;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.kwai.network.sdk.api";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 10221;
  public static final String VERSION_NAME = "1.2.21";
  @Deprecated
  public static final String PACKAGE_NAME = "com.kwai.network.sdk.api";
}
