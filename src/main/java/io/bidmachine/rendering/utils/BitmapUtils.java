/*
 * Decodes encoded image bytes into bitmaps and re-encodes them as PNG, into memory, a stream or a
 * file. Every write path funnels into decodeToStream, which decodes with the given options and
 * hands the bitmap to writeBitmap for PNG compression and recycling. Default options come from
 * createOptions, which asks for RGB_565 pixels.
 */
package io.bidmachine.rendering.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

import io.bidmachine.core.CoreUtils;

public class BitmapUtils {

    @NonNull
    public static BitmapFactory.Options createOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 stores 16 bits per pixel with no alpha channel, half the memory of ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return options;
    }

    @Nullable
    public static Bitmap decodeBytes(@NonNull byte[] bytes) {
        return decodeBytes(bytes, createOptions());
    }

    @Nullable
    public static Bitmap decodeBytes(@NonNull byte[] bytes, @NonNull BitmapFactory.Options bitmapOptions) {
        // Forced false because a bounds-only decode returns no bitmap, which would leave nothing
        // to re-encode.
        bitmapOptions.inJustDecodeBounds = false;
        ByteArrayOutputStream outputStream = null;
        try {
            outputStream = new ByteArrayOutputStream(bytes.length);
            decodeToStream(bytes, outputStream, bitmapOptions);
            // The PNG is decoded a second time with no options; if the first decode failed, the
            // buffer is empty and the result is null.
            return BitmapFactory.decodeStream(new ByteArrayInputStream(outputStream.toByteArray()));
        } finally {
            CoreUtils.flushQuietly(outputStream);
            CoreUtils.closeQuietly(outputStream);
        }
    }

    @Nullable
    public static Bitmap decodeFile(@NonNull File file, @NonNull BitmapFactory.Options factoryOptions) {
        return BitmapFactory.decodeFile(file.getPath(), factoryOptions);
    }

    @Nullable
    public static Bitmap decodeFileIfExists(@NonNull File file, @NonNull BitmapFactory.Options options) {
        // Missing or zero-length files, such as one left empty by a failed writeToFile, yield null
        // without a decode attempt.
        return RenderingFiles.isEmptyFile(file) ? null : decodeFile(file, options);
    }

    public static void decodeToStream(@NonNull byte[] bytes, @NonNull OutputStream outputStream) {
        decodeToStream(bytes, outputStream, createOptions());
    }

    public static void saveToFile(@NonNull File file, @NonNull byte[] bitmapBytes) throws FileNotFoundException {
        writeToFile(file, bitmapBytes, createOptions());
    }

    public static void writeToFile(
            @NonNull File file,
            @NonNull byte[] bytes,
            @NonNull BitmapFactory.Options bitmapOptions
    ) throws FileNotFoundException {
        bitmapOptions.inJustDecodeBounds = false;
        FileOutputStream fileOutputStream = null;
        try {
            // Opening the stream creates or truncates the file, so a failed decode leaves it
            // empty.
            fileOutputStream = new FileOutputStream(file);
            BitmapUtils.decodeToStream(bytes, fileOutputStream, bitmapOptions);
        } finally {
            CoreUtils.flushQuietly(fileOutputStream);
            CoreUtils.closeQuietly(fileOutputStream);
        }
    }

    public static void decodeToStream(
            @NonNull byte[] bytes,
            @NonNull OutputStream outputStream,
            @NonNull BitmapFactory.Options factoryOptions
    ) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, factoryOptions);
        writeBitmap(bitmap, outputStream);
    }

    public static void writeBitmap(@Nullable Bitmap bitmap, @NonNull OutputStream outputStream) {
        if (bitmap == null) {
            return;
        }
        // PNG is lossless, so the quality value 85 is ignored; because the bitmap is recycled
        // afterwards, the caller must not use it again.
        bitmap.compress(Bitmap.CompressFormat.PNG, 85, outputStream);
        bitmap.recycle();
    }

}
