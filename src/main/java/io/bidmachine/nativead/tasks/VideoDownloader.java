/*
 * Downloads a URL into a file in the given directory, named by md5Base36 of the URL. It returns
 * the file only when Android can extract a thumbnail from it, and otherwise returns null after
 * logging any exception.
 */
package io.bidmachine.nativead.tasks;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.core.Logger;
import io.bidmachine.core.CoreUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

class VideoDownloader {

    private static boolean isValidVideo(@NonNull File file) {
        Bitmap bitmap = ThumbnailUtils
                .createVideoThumbnail(file.getPath(), MediaStore.Video.Thumbnails.MINI_KIND);
        return bitmap != null;
    }

    @Nullable
    static File download(@NonNull String url, @NonNull File dir, int timeOutMs) {
        InputStream inputStream = null;
        try {
            // The stream is opened before the cache check, so a failed connection returns null
            // even when a valid file is already stored.
            inputStream = HttpStreamOpener.openStream(url, timeOutMs);

            String fileName = CoreUtils.md5Base36(url);
            File out = new File(dir, fileName);

            // An existing non-empty file that yields a thumbnail is returned without reading the
            // stream; otherwise it is overwritten. A failed write deletes the file and rethrows to
            // the outer catch. A written file that fails the check stays on disk, but null is
            // returned.
            if (!out.exists() || out.length() <= 0 || !isValidVideo(out)) {
                FileOutputStream outputStream = new FileOutputStream(out);
                byte[] buffer = new byte[1024];
                int count;
                try {
                    while ((count = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, count);
                    }
                } catch (Exception e) {
                    CoreUtils.closeQuietly(outputStream);
                    out.delete();
                    throw e;
                }
                CoreUtils.closeQuietly(outputStream);

                if (isValidVideo(out)) {
                    return out;
                }

                return null;
            }
            return out;
        } catch (Exception e) {
            Logger.log(e);
        } finally {
            CoreUtils.closeQuietly(inputStream);
        }

        return null;
    }

}
