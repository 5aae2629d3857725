/*
 * Determines the distribution channel name and caches it in a static field. getChannel returns the
 * cache when it holds a non-default, non-empty value. Otherwise it scans the installed APK for a
 * META-INF entry whose name starts with the channel key. When that scan yields the default
 * "google", it falls back to the APP_CHANNEL manifest metadata.
 */
package com.Free.Drama.common.Utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtils {
    private static final String CHANNEL_KEY = "channel";
    public static final String DEFAULT_CHANNEL = "google";
    private static boolean channelLoaded = false;

    private static String cachedChannel = DEFAULT_CHANNEL;

    private static String readChannel(Context context) {
         cachedChannel = readChannelFromApk(context, CHANNEL_KEY);
         return cachedChannel;
    }

    /**
     * Example: the entry "META-INF/channel_abc_1" splits on "_" into "META-INF/channel", "abc" and
     * "1", and the result is everything after the first underscore, "abc_1". A matching entry with
     * no underscore gives "", and a null context or no match gives "google".
     */
    private static String readChannelFromApk(Context ctx, String channelKey) {
        String channelName = "";
        if (ctx == null) return DEFAULT_CHANNEL;
        long startTime = System.currentTimeMillis();
        final String sourceDir = ctx.getApplicationInfo().sourceDir;
        String key = "META-INF/" + channelKey;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String entryName = ((ZipEntry)entries.nextElement()).getName();
                // Only the first matching entry counts, in the order the zip lists them.
                if (!entryName.startsWith(key)) continue;
                channelName = entryName;
                break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (!TextUtils.isEmpty(channelName)) {
            String[] split = channelName.split("_");
            String channel = "";
            // Taking the substring after the first segment and its underscore, rather than
            // split[1], keeps any later underscores in the result.
            if (split != null && split.length >= 2) channel = channelName.substring(split[0].length() + 1);
            return channel;
        }
        return DEFAULT_CHANNEL;
    }

    public static String getChannel(Context context) {
        // The default and the empty string are never treated as a cache hit, so in those cases the
        // APK is scanned again on every call.
        if (!DEFAULT_CHANNEL.equals(cachedChannel) && !TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }
        String channel = "";
        try {
            channel = ChannelUtils.readChannel(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // readChannel has already stored the default in the cache, which is the condition
        // handleExceptionalCircumstance checks. If readChannel threw, channel stays "", the cache
        // keeps its old value, and no fallback runs.
        if (DEFAULT_CHANNEL.equals(channel)) {
            handleExceptionalCircumstance(context);
            channel = cachedChannel;
        }

        return channel;
    }

    private static void handleExceptionalCircumstance(Context context) {
        // Acts only when the APK gave no channel, so the cache holds the default. String.valueOf
        // turns a numeric metadata value into its decimal text.
        if (TextUtils.equals(DEFAULT_CHANNEL, cachedChannel) && context != null) {
            ApplicationInfo appInfo = null;
            try {
                appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            } catch (Exception e) {
                //Not treat as exception currently
            }
            if (appInfo != null) {
                try {
                    // Without an APP_CHANNEL entry, the cache keeps "google" and that is what
                    // getChannel returns.
                    if (appInfo.metaData != null && appInfo.metaData.containsKey("APP_CHANNEL")) {
                        cachedChannel = String.valueOf(appInfo.metaData.get("APP_CHANNEL"));
                    }
                } catch (Exception e) {
                    //Not treat as exception currently
                }
            }
        }
    }
}
