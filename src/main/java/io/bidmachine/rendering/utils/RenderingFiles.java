/*
 * Locates and names cache files in a "Rendering" folder under the app's external files directory,
 * and offers null-tolerant checks used by the file filters and bitmap helpers. URLs map to file
 * names through a hash, so getFileForUrl returns the same path for the same URL each time.
 */
package io.bidmachine.rendering.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.math.BigInteger;
import java.util.Date;

import io.bidmachine.core.CoreUtils;
import io.bidmachine.rendering.internal.RenderingLogger;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class RenderingFiles {

    @Nullable
    public static Uri toUri(@Nullable File file) {
        if (file == null) {
            return null;
        }
        try {
            return Uri.fromFile(file);
        } catch (Throwable e) {
            RenderingLogger.logThrowable(e);
        }
        return null;
    }

    @Nullable
    public static File getRenderingDir(@NonNull Context context) {
        // Any of three failures gives null: storage unavailable, no external files dir, or mkdirs
        // failing.
        if (!CoreUtils.isStorageAvailable()) {
            return null;
        }
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            return null;
        }
        File renderingDir = new File(dir, "Rendering");
        if (!renderingDir.exists()) {
            if (!renderingDir.mkdirs()) {
                return null;
            }
        }
        return renderingDir;
    }

    @Nullable
    public static File getFileForUrl(@NonNull Context context, @NonNull String url) {
        return getFile(context, toFileName(url));
    }

    @Nullable
    public static File getFile(@NonNull Context context, @Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        File dir = getRenderingDir(context);
        if (dir == null) {
            return null;
        }
        return new File(dir, fileName);
    }

    public static void clearTempFiles(@NonNull Context context) {
        // The directory may be null here when storage is unavailable.
        new PrefixFileFilter("temp").clean(getRenderingDir(context));
    }

    public static boolean startsWithPrefix(@NonNull File file, @NonNull String prefix) {
        return file.getName().startsWith(prefix);
    }

    public static boolean isEmptyFile(@Nullable File file) {
        return file == null || !file.exists() || file.length() <= 0;
    }

    public static boolean deleteSafely(@NonNull File file) {
        try {
            // Exceptions such as a SecurityException turn into false instead of propagating.
            return file.delete();
        } catch (Throwable e) {
            return false;
        }
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public static boolean isOlderThan(@NonNull File file, @NonNull Date date) {
        // The comparison is strict: a file modified exactly at the cutoff is not older. A missing
        // file reports time 0 and so counts as older.
        return new Date(file.lastModified()).before(date);
    }

    @Nullable
    public static String toFileName(@NonNull String url) {
        byte[] urlToBytes = CoreUtils.md5(url.getBytes());
        // Hash bytes are read as a signed big-endian number, made positive and printed in base 36;
        // bytes {0x01, 0x00} give 256, printed "74".
        return urlToBytes == null ? null : new BigInteger(urlToBytes).abs().toString(36);
    }

}
