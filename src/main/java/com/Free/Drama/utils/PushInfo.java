package com.Free.Drama.utils;

/**
 * The push extras of the launch intent, recorded by SplashActivity when it enters the app: the
 * drama to open, the push type ("reward..." for reward pushes, empty for a plain launch) and where
 * the launch came from.
 */
public class PushInfo {
    public static long skitId;
    public static String pushType;
    public static String from;
}
