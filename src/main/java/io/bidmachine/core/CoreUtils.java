/*
 * Static helpers for an Android SDK: thread dispatch, permission and network checks, storage and
 * file reading, video frame capture, string and number conversion, reflection and small collection
 * tasks. Work reaches the UI thread through one shared main-Looper Handler, and a single
 * background thread through another Handler whose HandlerThread is started when the class loads.
 * Every connectivity helper goes through getConnectivityManager, which returns null unless
 * ACCESS_NETWORK_STATE is granted. extractVideoFrame chains MediaMetadataRetriever, getOrCreateDir
 * and md5Base36 to save a JPEG named after a hash of its URI. The app name, version name and
 * current year are computed once and then reused.
 */
package io.bidmachine.core;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;

import io.bidmachine.Executable;
import io.bidmachine.Function;
import io.bidmachine.SimpleContextProvider;
import io.bidmachine.UserAgentManager;
import io.bidmachine.util.LocationUtils;
import io.bidmachine.util.network.ConnectionUtils;
import io.bidmachine.utils.DisplayUtils;
import io.bidmachine.utils.ThrowingRunnable;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.Flushable;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class CoreUtils {

    @NonNull
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @NonNull
    private static final Handler backgroundHandler;

    @NonNull
    private static final io.bidmachine.utils.lazy.LazyValue<Integer> currentYearLazy;

    static {
        // The thread must be started before its Looper is read, because getLooper returns null for
        // a thread that is not alive, and a Handler cannot be built on a null Looper.
        HandlerThread handlerThread = new HandlerThread("BackgroundHandlerThread");
        handlerThread.start();
        backgroundHandler = new Handler(handlerThread.getLooper());
        currentYearLazy = new io.bidmachine.utils.lazy.CachedLazyValue<>(CoreUtils::getCalendarYear);
    }

    /**
     * Filled by getAppVersionName after a successful lookup; it stays null when the package has no
     * version name, so that lookup is repeated on later calls.
     */
    private static String appVersionName;
    /**
     * Filled on the first getAppName call; later calls return it without using the Context they
     * are given.
     */
    private static String appName;


    public static void runOnUiThread(@NonNull Runnable runnable) {
        // On the main thread the runnable runs synchronously, before this method returns; from any
        // other thread it is only queued, so the caller cannot assume it has already run.
        if (isMainThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Posts a Runnable to be run on the main thread after the given delay.
     */
    public static void postMainDelayed(@NonNull Runnable runnable, long delay) {
        // The delay is in milliseconds, and removeMainCallbacks cancels the post only when it is
        // given this same Runnable instance.
        mainHandler.postDelayed(runnable, delay);
    }

    /**
     * Removes any pending posts of the Runnable that are in the main thread message queue.
     */
    public static void removeMainCallbacks(@NonNull Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    /**
     * Posts a Runnable to be run on the background thread after the given delay.
     */
    public static void postBackgroundDelayed(@NonNull Runnable runnable, long delay) {
        backgroundHandler.postDelayed(runnable, delay);
    }

    public static void removeBackgroundCallbacks(@NonNull Runnable runnable) {
        // Cancels only posts that have not started yet, matched by Runnable instance; a task that
        // is already running is not interrupted.
        backgroundHandler.removeCallbacks(runnable);
    }

    public static void runOnBackgroundThread(@NonNull Runnable runnable) {
        // Comparing Loopers detects a caller that is already on the background thread; the task
        // then runs inline rather than waiting behind queued work.
        if (Looper.myLooper() == backgroundHandler.getLooper()) {
            runnable.run();
        } else {
            backgroundHandler.post(runnable);
        }
    }

    public static Handler createHandlerForCurrentLooper() {
        // A thread without a Looper, such as an executor thread, gets a Handler on the main Looper
        // instead, so its posts run on the UI thread.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        return new Handler(looper);
    }


    public static boolean isMainThread() {
        // A thread that has no Looper gets null from myLooper and so counts as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Nullable
    public static File getOrCreateDir(@NonNull Context context, @NonNull String folderName) {
        // Builds <external files dir>/<folderName>/, so folderName "frames" gives
        // ".../files/frames/"; the result is null when no external files directory is available.
        File externalFilesDirectory = getExternalFilesDirectory(context);
        if (externalFilesDirectory != null) {
            String path = externalFilesDirectory.getPath() + "/" + folderName + "/";
            File dir = new File(path);
            // exists is tested first because mkdirs returns false for a directory that is already
            // there; null means the directory is missing and could not be created.
            return dir.exists() || dir.mkdirs() ? dir : null;
        }
        return null;
    }

    public static void runSafely(@NonNull ThrowingRunnable runnable) {
        // Every Throwable, Errors included, is dropped without logging, so a failure leaves no
        // trace.
        try {
            runnable.run();
        } catch (Throwable ignored) {
        }
    }

    // ================================================================================
    // Common routine
    // ================================================================================

    /**
     * Computes the MD5 digest of the input data.
     */
    public static byte[] md5(byte[] data) {
        byte[] hash = null;
        try {
            // Yields a 16-byte digest; if the platform has no MD5 provider, the exception is
            // logged and null is returned.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(data);
            hash = digest.digest();
        } catch (NoSuchAlgorithmException e) {
            Logger.log(e);
        }
        return hash;
    }


    /**
     * Returns <b>fallback</b> if the given value equals <b>defaultValue</b>, otherwise the value itself.
     */
    public static long valueOrDefault(long value, long defaultValue, long fallback) {
        // The sentinel is compared exactly: valueOrDefault(-1, -1, 500) gives 500, while
        // valueOrDefault(30, -1, 500) gives 30.
        return value == defaultValue ? fallback : value;
    }

    /**
     * Returns <b>fallback</b> if the given value equals <b>defaultValue</b>, otherwise the value itself.
     */
    public static float valueOrDefault(float value, float defaultValue, float fallback) {
        // With floats, == means a NaN sentinel never matches, so a NaN value is returned
        // unchanged.
        return value == defaultValue ? fallback : value;
    }

    @NonNull
    public static Context resolveContext(@NonNull Context context) {
        return resolveContext(context, null);
    }

    /**
     * Returns the Activity behind the given context if there is one, otherwise the context of the
     * given View's top view, of the View itself, or the given context when no View is passed.
     */
    @NonNull
    public static Context resolveContext(@NonNull Context context, @Nullable View view) {
        // An Activity found behind the context wins over any View that is passed.
        Activity activityContext = new SimpleContextProvider(context).getActivity();
        if (activityContext != null) {
            return activityContext;
        }
        if (view == null) {
            return context;
        }
        // getRootView climbs to the topmost ancestor in the hierarchy, and its context is the one
        // returned.
        View topView = view.getRootView();
        if (topView != null) {
            return topView.getContext();
        }
        return view.getContext();

    }

    @NonNull
    public static String capitalize(@NonNull String string) {
        // An empty string is returned as is. Case conversion uses the
        // default locale, so "hELLO" becomes "Hello".
        if (string.isEmpty()) {
            return string;
        }
        return string.substring(0, 1).toUpperCase() + string.substring(1).toLowerCase();
    }

    @VisibleForTesting
    static boolean hasWriteExternalStoragePermission(@NonNull Context context) {
        // Goes through hasPermission, so the check uses this process's pid and uid and returns
        // false on any exception.
        return hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasPermission(@NonNull Context context, @Nullable String permission) {
        // A null or empty permission name returns false before checkPermission is ever called.
        if (TextUtils.isEmpty(permission)) {
            return false;
        }
        try {
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                    == PackageManager.PERMISSION_GRANTED;
        } catch (Exception ignore) {
            return false;
        }
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(@NonNull Context context) {
        // Without ACCESS_NETWORK_STATE, getActiveNetworkInfo gets no ConnectivityManager and
        // returns null, so this reports not connected.
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    @NonNull
    public static Point getScreenSize(@NonNull Context appContext) {
        DisplayMetrics displayMetrics = DisplayUtils.getDisplayMetrics(appContext);
        return new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    public static float getDensity(@NonNull Context appContext) {
        return DisplayUtils.getDisplayMetrics(appContext).density;
    }

    public static boolean isTransparent(@NonNull View v) {
        // Only an alpha of exactly zero counts; a view at alpha 0.01 or with visibility GONE is
        // not treated as transparent by this test.
        return v.getAlpha() == 0;
    }

    @NonNull
    public static Rect getViewRect(@NonNull View view) {
        int[] result = new int[2];
        // Coordinates are relative to the window, not the screen: a 100x50 view at window position
        // (20, 40) yields Rect(20, 40, 120, 90).
        view.getLocationInWindow(result);

        int xWindow = result[0];
        int yWindow = result[1];
        return new Rect(xWindow, yWindow, xWindow + view.getWidth(), yWindow + view.getHeight());
    }

    @Nullable
    public static Integer verticalGravity(@Nullable String gravity) {
        if (TextUtils.isEmpty(gravity)) {
            return null;
        }

        // Matching is case-sensitive, so "Top" or any other unknown value gives null, just as null
        // or empty input does.
        switch (gravity) {
            case "top":
                return Gravity.TOP;
            case "center":
                return Gravity.CENTER_VERTICAL;
            case "bottom":
                return Gravity.BOTTOM;
        }

        return null;
    }

    @Nullable
    @SuppressLint("RtlHardcoded")
    public static Integer horizontalGravity(@Nullable String gravity) {
        if (TextUtils.isEmpty(gravity)) {
            return null;
        }

        // Maps to absolute LEFT and RIGHT rather than START and END, so right-to-left layouts are
        // not mirrored.
        switch (gravity) {
            case "left":
                return Gravity.LEFT;
            case "center":
                return Gravity.CENTER_HORIZONTAL;
            case "right":
                return Gravity.RIGHT;
        }

        return null;
    }

    @Nullable
    @SuppressWarnings("deprecation")
    public static File getExternalStorageAppDirectory(@NonNull Context context) {
        try {
            // Builds the legacy path <storage>/Android/data/<package>/files without creating it or
            // checking that it exists; any Throwable gives null.
            File externalStorageDir = Environment.getExternalStorageDirectory();
            return externalStorageDir == null ? null : new File(externalStorageDir,
                    "/Android/data/" + context.getPackageName() + "/files");
        } catch (Throwable ignore) {
            return null;
        }
    }

    @Nullable
    public static File getExternalFilesDirectory(@NonNull Context context) {
        // Passing null as the type asks for the root of the app-specific external files directory;
        // the platform returns null when shared storage is unavailable.
        return context.getExternalFilesDir(null);
    }

    private static final char[] HEX_LOWER = "0123456789abcdef".toCharArray();

    private static final char[] HEX_UPPER = "0123456789ABCDEF".toCharArray();

    @Nullable
    public static String bytesToHex(@Nullable byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        if (bytes.length == 0) {
            return "";
        }

        // Each byte becomes two lowercase digits, high nibble first. For byte -1, (0xFF & 0xFF)
        // >>> 4 = 15 and 0xFF & 0x0F = 15, giving "ff"; masking before the shift stops a negative
        // byte from sign-extending.
        char[] hexChars = new char[bytes.length * 2];
        for (int idx = 0; idx < bytes.length; idx++) {
            byte aByte = bytes[idx];
            hexChars[idx * 2] = HEX_LOWER[(aByte & 0xFF) >>> 4];
            hexChars[idx * 2 + 1] = HEX_LOWER[aByte & 0x0F];
        }
        return new String(hexChars);
    }

    @Nullable
    public static String bytesToHexColon(@Nullable byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        if (bytes.length == 0) {
            return "";
        }

        // Two digits per byte plus one colon between neighbours, so three bytes need 8 chars, and
        // {0x0A, 0xFF, 0x01} becomes "0A:FF:01".
        char[] hexChars = new char[bytes.length * 3 - 1];
        int pos = 0;
        for (int idx = 0; idx < bytes.length; idx++) {
            byte aByte = bytes[idx];
            hexChars[pos++] = HEX_UPPER[(aByte & 0xFF) >>> 4];
            hexChars[pos++] = HEX_UPPER[aByte & 0x0F];
            if (idx < bytes.length - 1) {
                hexChars[pos++] = ':';
            }
        }
        return new String(hexChars);
    }

    @Nullable
    public static String getAppName(@NonNull Context context) {
        if (appName == null) {
            appName = (String) context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
        }
        return appName;
    }

    @Nullable
    public static String getAppVersionName(@NonNull Context context) {
        if (appVersionName == null) {
            try {
                // If the lookup throws, the exception is logged and the method returns whatever is
                // cached, which is null until some call succeeds.
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                if (pInfo.versionName != null) {
                    appVersionName = pInfo.versionName;
                }
            } catch (Exception e) {
                Logger.log(e);
            }
        }
        return appVersionName;
    }

    @Nullable
    public static Location getBestLocation(@NonNull Context context, @Nullable Location l1, @Nullable Location l2) {
        // l1 is preferred over l2. The last location from LocationUtils replaces that choice when
        // its getTime is at least as recent, so a tie goes to it.
        Location bestLocation = firstNonNull(l1, l2);
        Location gmsLocation = LocationUtils.getLastLocation(context);
        if (gmsLocation != null) {
            if (bestLocation == null || gmsLocation.getTime() >= bestLocation.getTime()) {
                return gmsLocation;
            }
        }
        return bestLocation;
    }

    public static boolean isWindowAttached(@Nullable Activity activity) {
        // All four checks must pass; the decor view's window token stays null until the window is
        // attached, so an active window without one still counts as not attached.
        return activity != null
                && activity.getWindow() != null
                && activity.getWindow().isActive()
                && activity.getWindow().getDecorView().getWindowToken() != null;
    }

    public static boolean isStorageAvailable() {
        return isExternalStorageMounted();
    }

    @NonNull
    private static Calendar getCalendarInstance() {
        // If the default-locale instance throws, the method tries Locale.US, then GMT with
        // Locale.US.
        try {
            return Calendar.getInstance();
        } catch (Throwable ignore) {
            try {
                return Calendar.getInstance(Locale.US);
            } catch (Throwable ignore2) {
                return Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.US);
            }
        }
    }

    private static Integer getCalendarYear() {
        return getCalendarInstance().get(Calendar.YEAR);
    }

    public static boolean isValidYear(int year) {
        // Accepts 1900 through the current year inclusive, so if the current year is Y, then Y is
        // valid while Y + 1 and 1899 are not.
        return year >= 1900 && year <= currentYearLazy.get();
    }

    public static void startActivitySafely(@NonNull Context context, @NonNull Intent intent) {
        try {
            // A non-Activity context can only start an activity with FLAG_ACTIVITY_NEW_TASK, and
            // the flag is added to the caller's Intent in place. Failures such as no matching
            // activity are logged, not thrown.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Throwable throwable) {
            Logger.log(throwable);
        }
    }

    public static boolean isNullOrEmpty(@Nullable Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNullOrEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static void closeQuietly(@Nullable Closeable closeable) {
        // A null argument is a no-op; an exception from close is logged and never rethrown.
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception ignorable) {
            Logger.log(ignorable);
        }
    }

    public static void flushQuietly(@Nullable Flushable closeable) {
        // Same contract as closeQuietly: null is ignored, and a failure to flush is logged, not
        // rethrown.
        try {
            if (closeable != null) {
                closeable.flush();
            }
        } catch (Exception ignorable) {
            Logger.log(ignorable);
        }
    }

    @NonNull
    public static String defaultIfEmpty(@Nullable String string, @NonNull String defValue) {
        return TextUtils.isEmpty(string) ? defValue : string;
    }

    public static void ifNotEmpty(@Nullable String str, @NonNull Executable<String> executor) {
        if (!TextUtils.isEmpty(str)) {
            executor.execute(str);
        }
    }

    @NonNull
    public static String toIdentityString(@NonNull String name, @NonNull Object object) {
        // ("Ad", object with hashCode 255) gives "Ad @ff". Because hashCode can be overridden, two
        // distinct objects may produce the same string.
        return name + " @" + Integer.toHexString(object.hashCode());
    }

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static NetworkCapabilities getActiveNetworkCapabilities(@NonNull Context context) {
        // Null when ACCESS_NETWORK_STATE is missing or no network is active; an exception from the
        // ConnectivityManager is logged and also gives null.
        ConnectivityManager cm = getConnectivityManager(context);
        if (cm == null) {
            return null;
        }
        try {
            Network activeNetwork = cm.getActiveNetwork();
            if (activeNetwork == null) {
                return null;
            }
            return cm.getNetworkCapabilities(activeNetwork);
        } catch (Throwable t) {
            Logger.log(t);
            return null;
        }
    }

    @Nullable
    public static NetworkInfo getActiveNetworkInfo(@NonNull Context context) {
        try {
            ConnectivityManager cm = getConnectivityManager(context);
            return cm != null ? cm.getActiveNetworkInfo() : null;
        } catch (Throwable error) {
            Logger.log(error);
        }
        return null;
    }

    public static boolean isCleartextTrafficPermitted() {
        // Reads the app-wide policy for non-TLS traffic, without regard to any particular host.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
    }

    @SuppressLint("MissingPermission")
    @Nullable
    public static ConnectivityManager getConnectivityManager(@NonNull Context context) {
        // Checking the permission before getSystemService lets every connectivity helper return
        // null instead of throwing when it is absent; the log message is built only if Logger
        // evaluates the supplier.
        if (!hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            Logger.logLazy(CoreUtils::missingPermissionMessage);
            return null;
        }

        try {
            return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Throwable t) {
            Logger.log(t);
            return null;
        }
    }

    // ================================================================================
    // File routine
    // ================================================================================

    public static boolean isExternalStorageMounted() {
        // True only for MEDIA_MOUNTED, so a read-only mount returns false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @Nullable
    public static String readStreamToString(@NonNull InputStream inputStream) {
        ByteArrayOutputStream outputStream = null;
        // Reads in 1 KB chunks until read returns -1, then decodes everything as UTF-8. Any error
        // returns null, and finally closes both streams on every path, so the caller's stream is
        // always consumed and closed.
        try {
            outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int size;
            while ((size = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, size);
            }
            return outputStream.toString("UTF-8");
        } catch (Throwable ignored) {
        } finally {
            flushQuietly(outputStream);
            closeQuietly(outputStream);
            closeQuietly(inputStream);
        }
        return null;
    }

    @Nullable
    public static String readFileToString(@NonNull File file) {
        try {
            // Failing to open the file, for example because it is missing, returns null;
            // readStreamToString closes the stream it is given.
            return readStreamToString(new FileInputStream(file));
        } catch (Throwable ignored) {
        }
        return null;
    }

    @Nullable
    public static String extractVideoFrame(@NonNull Context context, @NonNull Uri videoUri, @NonNull String folderName) {

        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        Bitmap bitmap;
        try {
            // setDataSource failures propagate to the caller, while release still runs in the
            // finally block.
            mediaMetadataRetriever.setDataSource(context, videoUri);
            String durationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Without a duration there is no end position to seek to, so no frame is taken.
            if (durationStr == null) {
                return null;
            }

            // Duration metadata is in milliseconds and getFrameAtTime takes microseconds, hence
            // the multiplication by 1000: "12000" becomes 12,000,000. OPTION_CLOSEST_SYNC picks
            // the sync frame nearest the end. A non-numeric duration throws NumberFormatException
            // out of the method.
            bitmap = mediaMetadataRetriever.getFrameAtTime(Long.parseLong(durationStr) * 1000L,
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                Logger.log(e);
            }
        }
        if (bitmap == null) {
            return null;
        }

        FileOutputStream out = null;
        try {
            File fileDir = getOrCreateDir(context, folderName);
            // Naming the file by md5Base36 of the URI string means the same URI always overwrites
            // the same file. The absolute path is returned; any exception is logged and gives
            // null.
            File file = new File(fileDir, md5Base36(videoUri.toString()));
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            Logger.log(e);
            return null;
        } finally {
            flushQuietly(out);
            closeQuietly(out);
        }
    }

    // ================================================================================
    // Conversion routine
    // ================================================================================

    @Nullable
    public static <T> String join(@Nullable List<T> list, @NonNull CharSequence delimiter) {
        // Each non-null element is turned into text with toString, so [1, null, 3] joined with ",
        // " gives "1, 3".
        return joinTransformed(list, delimiter, Object::toString);
    }

    @Nullable
    public static <T> String joinWithComma(@Nullable List<T> list) {
        return join(list, ", ");
    }

    @Nullable
    public static <T> String joinTransformed(@Nullable List<T> list,
                                             @NonNull CharSequence delimiter,
                                             @NonNull Function<T, String> fun) {
        // A null or empty list gives null, not an empty string, while a list that holds only nulls
        // gives "".
        if (isNullOrEmpty(list)) {
            return null;
        }
        try {
            StringBuilder stringBuilder = new StringBuilder(list.size());
            for (T e : list) {
                if (e == null) {
                    continue;
                }
                // An element mapped to null is skipped along with its delimiter, because a
                // delimiter is added only before an appended string and only once the builder is
                // non-empty; an empty first string likewise leaves no delimiter before the next.
                // Any Throwable from fun makes the whole result null.
                String string = fun.apply(e);
                if (string != null) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(delimiter);
                    }
                    stringBuilder.append(string);
                }
            }
            return stringBuilder.toString();
        } catch (Throwable t) {
            return null;
        }
    }

    @NonNull
    public static Map<String, String> toStringMap(@NonNull JSONObject jsonObject) throws Exception {
        Map<String, String> map = new HashMap<>();
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // opt returns the JSONObject.NULL sentinel rather than null for JSON null, so such
            // keys map to the string "null"; nested objects and arrays become their JSON text.
            Object value = jsonObject.opt(key);
            if (value != null) {
                map.put(key, value.toString());
            }
        }
        return map;
    }

    @NonNull
    public static String md5Base36(@NonNull String string) {
        // getBytes uses the platform default charset. The 16 digest bytes are read as a signed
        // two's-complement number, and its absolute value is written in base 36 (digits 0-9 then
        // a-z); leading zeros vanish, so the name length varies.
        byte[] bytes = string.getBytes();
        byte[] hashBytes = md5(bytes);
        BigInteger bigInt = new BigInteger(hashBytes);
        return bigInt.abs().toString(36);
    }

    @Nullable
    public static Integer parseColor(@Nullable String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            // Color.parseColor takes #RRGGBB, #AARRGGBB and a set of colour names; anything else
            // throws IllegalArgumentException, which becomes null here.
            return Color.parseColor(value);
        } catch (Exception ignore) {
            return null;
        }
    }

    @SafeVarargs
    @Nullable
    public static Object invokeMethod(@NonNull Object target, @NonNull String methodName, @Nullable Pair<Class<?>, Object>... args) throws Exception {
        // The search starts at the runtime class of target, so methods declared in its
        // superclasses are also reachable.
        return invokeMethodInHierarchy(target, target.getClass(), methodName, args);
    }

    @SafeVarargs
    @Nullable
    public static Object invokeMethodInHierarchy(@NonNull Object target, @Nullable Class<?> targetClass, @NonNull String methodName, @Nullable Pair<Class<?>, Object>... args) throws Exception {

        // Fill method argument data
        Class<?>[] argClasses = null;
        // When args is null both arrays stay null; getDeclaredMethod treats null parameter types
        // as none, and invoke treats null arguments as an empty argument list.
        Object[] argObjects = null;
        if (args != null) {
            argClasses = new Class<?>[args.length];
            argObjects = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                argClasses[i] = args[i].first;
                argObjects[i] = args[i].second;
            }
        }

        Method method;
        // Limits the walk to at most ten classes, starting with targetClass; the loop also ends
        // once getSuperclass returns null past Object.
        int safeCounter = 10;
        while (safeCounter > 0 && targetClass != null) {
            try {
                // getDeclaredMethod needs the exact declared parameter types, so each Pair's Class
                // must match the declaration rather than a subclass; setAccessible allows private
                // methods to be called.
                method = targetClass.getDeclaredMethod(methodName, argClasses);
                method.setAccessible(true);
                return method.invoke(target, argObjects);
            } catch (NoSuchMethodException e) {
                // Look in the superclass next
            } catch (IllegalAccessException | InvocationTargetException e) {
                // An access failure or an exception thrown by the invoked method returns null,
                // just like a missing method; other exceptions, such as IllegalArgumentException
                // for mismatched arguments, reach the caller.
                return null;
            }
            targetClass = targetClass.getSuperclass();
            safeCounter--;
        }
        return null;
    }

    public static int getTimeZoneOffsetMinutes() {
        // getOffset includes daylight saving at the current instant: 19,800,000 ms becomes 330
        // minutes, and zones west of GMT give negative values.
        return (int) TimeUnit.MILLISECONDS.toMinutes(TimeZone.getDefault().getOffset(System.currentTimeMillis()));
    }

    public static boolean isValidUrl(@Nullable String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            new URL(str);
        } catch (Exception ignore) {
            return false;
        }
        return true;
    }

    public static boolean isHttpUrl(@NonNull String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }

    private static void pingUrl(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();

            // Redirects are followed and the connect timeout is 5 s; no read timeout is set.
            // getResponseCode sends the request and waits for the status, and the body is never
            // read.
            connection.setInstanceFollowRedirects(true);
            connection.setConnectTimeout(5000);
            connection.setRequestProperty("Connection", "close");
            connection.setRequestMethod("GET");
            String userAgent = UserAgentManager.getUserAgent();
            if (!TextUtils.isEmpty(userAgent)) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            connection.getResponseCode();
        } catch (Exception e) {
            Logger.log(e);
        } finally {
            try {
                if (connection != null) {
                    // getInputStream throws for error status codes, which is caught and logged
                    // here; the stream is closed before disconnect either way.
                    closeQuietly(connection.getInputStream());
                }
            } catch (Exception e) {
                Logger.log(e);
            }
            ConnectionUtils.disconnect(connection);
        }
    }

    public static void pingUrlAsync(@Nullable String url, @Nullable Executor executor) {
        // A null or empty url, or a null executor, is silently ignored; an executor that rejects
        // the task has its exception logged.
        if (TextUtils.isEmpty(url) || executor == null) {
            return;
        }
        try {
            executor.execute(() -> pingUrl(url));
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    @Nullable
    public static Integer toInteger(@Nullable Object value, @Nullable Integer defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        if (value instanceof Number) {
            // A Number is truncated, so 3.9 gives 3; any other object is parsed from its toString,
            // so "7" gives 7 and "7.5" gives defaultValue.
            return ((Number) value).intValue();
        }
        return toIntegerOrDefault(value.toString(), defaultValue);
    }

    @Nullable
    public static Float toFloat(@Nullable Object value, @Nullable Float defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        if (value instanceof Number) {
            // A Number is converted directly; any other object is parsed from its toString, so
            // "2.5" gives 2.5f and "abc" gives defaultValue.
            return ((Number) value).floatValue();
        }
        return toFloatOrDefault(value.toString(), defaultValue);
    }

    @Nullable
    public static Integer toIntegerOrDefault(@Nullable String value, @Nullable Integer defaultValue) {
        if (!TextUtils.isEmpty(value)) {
            try {
                // parseInt accepts an optional sign, but surrounding spaces or values beyond the
                // int range throw, giving defaultValue.
                return Integer.parseInt(value);
            } catch (Throwable ignore) {
            }
        }
        return defaultValue;
    }

    public static int toIntOrDefault(@Nullable String string, int defaultValue) {
        if (!TextUtils.isEmpty(string)) {
            try {
                // Same parsing as toIntegerOrDefault, but it returns a primitive, so the caller
                // must supply a non-null default.
                return Integer.parseInt(string);
            } catch (Throwable ignore) {
            }
        }
        return defaultValue;
    }

    @Nullable
    public static Float toFloatOrDefault(@Nullable String value, @Nullable Float defaultValue) {
        if (!TextUtils.isEmpty(value)) {
            try {
                // parseFloat trims whitespace and accepts forms such as "1e3", "NaN" and
                // "Infinity"; anything unparsable gives defaultValue.
                return Float.parseFloat(value);
            } catch (Throwable ignore) {
            }
        }
        return defaultValue;
    }

    // ================================================================================
    // Collection routine
    // ================================================================================

    public static <K, V> void putAllIfNotNull(@Nullable Map<K, V> target, @Nullable Map<K, V> source) {
        if (target != null && source != null) {
            // Entries from source replace target entries with the same key; a null map on either
            // side makes this a no-op.
            target.putAll(source);
        }
    }

    @Nullable
    public static <T> T firstNonNull(@Nullable T first, @Nullable T second) {
        return firstNonNull(first, second, null);
    }

    @Nullable
    public static <T> T firstNonNull(@Nullable T first, @Nullable T second, @Nullable T third) {
        // The third value is returned whenever the first two are null, even if it is null too.
        return first != null ? first : (second != null ? second : third);
    }

    public static <T> void sortCopyOnWriteList(@NonNull CopyOnWriteArrayList<T> list,
                                               @Nullable Comparator<? super T> comparator) {
        // Sorts a snapshot and writes it back index by index. The T[] cast works because generics
        // are erased at runtime; a null comparator uses natural ordering, which requires
        // Comparable elements.
        Object[] items = list.toArray();
        //noinspection unchecked
        Arrays.sort((T[]) items, comparator);
        for (int i = 0, len = items.length; i < len; i++) {
            //noinspection unchecked
            list.set(i, (T) items[i]);
        }
    }

    public static <T> void ifNotNull(@Nullable T object, @NonNull Executable<T> executor) {
        if (object != null) {
            executor.execute(object);
        }
    }

    private static String missingPermissionMessage() {
        // Called through Logger.logLazy, so the formatted string is built only when Logger invokes
        // the supplier.
        return String.format("Manifest permission not found: %s. Check the integration.", Manifest.permission.ACCESS_NETWORK_STATE);
    }
}
