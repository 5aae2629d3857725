package Belvalia;

/** Information about the ExoPlayer library. */
public final class LibraryInfo {
  /** The package name of the ExoPlayer common module. */
  public static final String PACKAGE_NAME = "com.google.android.exoplayer2.common";
  /**
   * Static final primitives and strings are inlined into the code that reads them at compile time.
   */
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}
