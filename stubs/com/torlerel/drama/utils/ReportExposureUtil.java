// TEMPORARY COMPILE SHIM, never to be merged into main: the in-tree com/torlerel/drama/utils/ReportExposureUtil
// (home issue) as the screens' pause calls it; nothing is collected in this build, so there is nothing to send.
package com.torlerel.drama.utils;

public class ReportExposureUtil {
    public static void flush() {
    }
}
