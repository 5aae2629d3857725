package com.ss.vcbkit;

public final class BuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.ss.vcbkit";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}
