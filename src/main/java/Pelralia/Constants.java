/*
 * Holds a logging package name, the build type and a debug flag as compile-time constants, which
 * are inlined wherever they are referenced.
 */
package Pelralia;

/**
 * global static constant
 *
 */
public final class Constants {

    //================================================================================
    // public static final constant
    //================================================================================
    public static final String LOG_PACKAGE = "com.bytedance.ttsdk.ttvolcbaselog";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
