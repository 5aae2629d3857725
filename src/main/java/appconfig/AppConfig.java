/*
 * Fixed build constants: application identifier, debug switch off, release build type.
 */
package appconfig;

public final class AppConfig {
  public static final String APPLICATION_ID = "com.example.shortplay";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}
