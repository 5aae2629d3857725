/*
 * Downloads an image on whatever thread runs the task and hands the result to a Listener on the
 * main thread. A task is made with builder(...).setListener(...).build(), and build() picks a
 * cache directory when storage is available. run() checks the URL and then calls load(). With a
 * cache directory, load() reports an existing cached file, or writes a PNG re-encoding of the
 * download and reports its Uri. Without one, it reports a down-sampled Bitmap. Failures are posted
 * as MSG_FAILED.
 */
package io.bidmachine.nativead.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.core.Logger;
import io.bidmachine.core.CoreUtils;
import io.bidmachine.nativead.utils.ImageUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageCacheTask implements Runnable {

    private final static String CACHE_DIR_NAME = "native_cache_image";

    private static final int TIMEOUT_MS = 20000;

    /**
     * These are the what codes posted to handler. handleMessage maps each to one Listener callback
     * and reads msg.obj as a Uri for MSG_FILE and as a Bitmap for MSG_BITMAP.
     */
    private static final int MSG_FAILED = 0;
    private static final int MSG_FILE = 1;
    private static final int MSG_BITMAP = 2;

    private Context context;
    /**
     * Set only by build() when storage is available. While it is null, load() skips the disk cache
     * and returns a scaled Bitmap instead of a file Uri.
     */
    private File cacheDir;
    @Nullable
    private Listener listener;
    private String url;

    /**
     * Bound to the main looper, so Listener callbacks run on the main thread even when run()
     * executes elsewhere. A message that arrives while listener is null is dropped.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (listener != null) {
                switch (msg.what) {
                    case MSG_FAILED:
                        listener.onFailed(ImageCacheTask.this);
                        break;
                    case MSG_FILE:
                        Uri uri = ((Uri) msg.obj);
                        listener.onFile(ImageCacheTask.this, uri);
                        break;
                    case MSG_BITMAP:
                        Bitmap bitmap = ((Bitmap) msg.obj);
                        listener.onBitmap(ImageCacheTask.this, bitmap);
                        break;
                }
            }
        }
    };

    private ImageCacheTask() {
        // this object create by Builder
    }

    private void postUri(@NonNull Uri uri) {
        if (handler != null) {
            Message message = handler.obtainMessage(MSG_FILE, uri);
            handler.sendMessage(message);
        }
    }

    /**
     * Decodes the bytes at full size, because inSampleSize is left at its default, and writes them
     * as PNG. On any failure the partial file is deleted, so load()'s size check fails and a later
     * run downloads again.
     */
    private void writeCacheFile(
            @NonNull File file,
            byte[] decodedImage,
            @NonNull BitmapFactory.Options decodeOptions) {
        decodeOptions.inJustDecodeBounds = false;
        FileOutputStream outputStream = null;
        boolean written = false;
        try {
            outputStream = new FileOutputStream(file);
            compressBitmap(decodedImage, decodeOptions, outputStream);
            written = true;
        } catch (Exception e) {
            Logger.log(e);
        } finally {
            CoreUtils.flushQuietly(outputStream);
            CoreUtils.closeQuietly(outputStream);
            if (!written) {
                file.delete();
            }
        }
    }

    /**
     * Decodes with the sample size that load() set, PNG-encodes the result in memory, decodes
     * those bytes again and returns that second Bitmap, or null if any step throws. With
     * inSampleSize 2, a 2000x1000 image comes back as 1000x500.
     */
    @Nullable
    private Bitmap decodeScaled(byte[] decodedImage, @NonNull BitmapFactory.Options decodeOptions) {
        decodeOptions.inJustDecodeBounds = false;
        ByteArrayOutputStream outputStream = null;
        try {
            outputStream = new ByteArrayOutputStream(decodedImage.length);
            compressBitmap(decodedImage, decodeOptions, outputStream);
            ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
            return BitmapFactory.decodeStream(inputStream);
        } catch (Exception e) {
            Logger.log(e);
        } finally {
            CoreUtils.flushQuietly(outputStream);
            CoreUtils.closeQuietly(outputStream);
        }
        return null;
    }

    private void load(@NonNull Context context, @NonNull String url) {
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        // The first decode pass only fills outWidth and outHeight, which calculateInSampleSize
        // reads. Both writers reset this flag before decoding pixels.
        decodeOptions.inJustDecodeBounds = true;

        File cacheFile = null;
        if (cacheDir != null) {
            // The file name comes from the URL after run() encoded its spaces, so the same address
            // maps to the same file. A non-empty file counts as a hit and is posted without
            // network access.
            String fileName = CoreUtils.md5Base36(url);
            cacheFile = new File(cacheDir, fileName);
            if (cacheFile.exists() && cacheFile.length() > 0) {
                postUri(Uri.fromFile(cacheFile));
                return;
            }
        }

        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            inputStream = HttpStreamOpener.openStream(url, TIMEOUT_MS);
            // available() only sets the starting capacity. The loop grows the buffer until read
            // returns -1.
            outputStream = new ByteArrayOutputStream(inputStream.available());
            byte[] buffer = new byte[8192];
            int count;

            while ((count = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, count);
            }

            byte[] decodedImage = outputStream.toByteArray();
            BitmapFactory.decodeByteArray(decodedImage, 0, decodedImage.length, decodeOptions);
            if (cacheFile != null) {
                // store to cache cacheFile and get from here
                writeCacheFile(cacheFile, decodedImage, decodeOptions);
                // writeCacheFile logs its own errors and deletes the file when the write fails.
                if (cacheFile.exists() && cacheFile.length() > 0) {
                    postUri(Uri.fromFile(cacheFile));
                } else {
                    postFailure();
                }
            } else {
                // do not store but need scale
                int maxResSize = ImageUtils.getMaxImageSize(context);
                // The sample size is chosen from the bounds read above, measured against the
                // maximum size from ImageUtils and the height derived from it.
                int inSampleSize = ImageUtils.calculateInSampleSize(
                        decodeOptions,
                        maxResSize,
                        ImageUtils.getMaxImageHeight(maxResSize));

                decodeOptions.inSampleSize = inSampleSize;
                Bitmap bitmap = decodeScaled(decodedImage, decodeOptions);
                if (bitmap != null) {
                    postBitmap(bitmap);
                } else {
                    postFailure();
                }
            }
        } catch (Throwable error) {
            // Catching Throwable also turns an OutOfMemoryError from a large decode into a failure
            // callback.
            Logger.log(error);
            postFailure();
        } finally {
            CoreUtils.flushQuietly(outputStream);
            CoreUtils.closeQuietly(outputStream);
            CoreUtils.closeQuietly(inputStream);
        }
    }

    private void compressBitmap(byte[] decodedImage,
                                @NonNull BitmapFactory.Options decodeOptions,
                                @NonNull OutputStream outputStream) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedImage, 0, decodedImage.length, decodeOptions);
        // If the bytes are not a decodable image, decodeByteArray returns null and compress throws
        // a NullPointerException, which the callers catch. PNG is lossless, so the quality value
        // 85 has no effect. The bitmap is recycled before the result check, so it is freed either
        // way.
        boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 85, outputStream);
        bitmap.recycle();
        if (!compressed) {
            throw new IllegalStateException("Bitmap compression failed");
        }
    }

    private void postFailure() {
        if (handler != null) {
            handler.sendEmptyMessage(MSG_FAILED);
        }
    }

    private void postBitmap(@NonNull Bitmap bitmap) {
        if (handler != null) {
            Message message = handler.obtainMessage(MSG_BITMAP, bitmap);
            handler.sendMessage(message);
        }
    }

    @NonNull
    public static Builder builder(@NonNull Context context, @NonNull String url) {
        // Builder is an inner class, so it writes straight into the fields of the new task.
        return new ImageCacheTask().new Builder(context, url);
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(url) || !CoreUtils.isValidUrl(url)) {
            postFailure();
        } else {
            // Encoding spaces before load() means the request and the cache key both use the
            // encoded URL.
            url = url.replace(" ", "%20");
            load(context, url);
        }
    }

    public interface Listener {

        void onFile(@NonNull ImageCacheTask task, Uri uri);

        void onBitmap(@NonNull ImageCacheTask task, Bitmap bitmap);

        void onFailed(@NonNull ImageCacheTask task);

    }

    public class Builder {

        /**
         * Builder for ImageCacheTask
         *
         * @param url     - String uri by cache Bitmap
         * @param context - Context
         */
        public Builder(@NonNull Context context, String url) {
            ImageCacheTask.this.context = context;
            ImageCacheTask.this.url = url;
        }

        /**
         * Set Listener to ImageCacheTask
         *
         * @param listener - Listener for Bitmap target or failed
         */
        public Builder setListener(@Nullable Listener listener) {
            ImageCacheTask.this.listener = listener;
            return this;
        }

        /**
         * The finally block runs before the caller receives the task, so cacheDir is set before
         * run() can use it. A null context calls onFailed synchronously on the calling thread and
         * sets no cache directory.
         */
        public ImageCacheTask build() {
            try {
                return ImageCacheTask.this;
            } finally {
                if (context == null) {
                    if (listener != null) {
                        listener.onFailed(ImageCacheTask.this);
                    }
                } else if (CoreUtils.isStorageAvailable()) {
                    cacheDir = CoreUtils.getOrCreateDir(context, CACHE_DIR_NAME);
                }
            }
        }

    }

}
