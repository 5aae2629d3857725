package com.torlerel.drama.utils;

/**
 * Whether this launch may show the cold-start splash ad: false until the first pass has been
 * stored (SplashActivity reads it from file_user_data/is_first_splash_ad). The SDK itself is
 * started by LocalAdLoader.
 */
public class AdInitHelper {
    public static boolean isFirstSplashAd;
}
