package io.bidmachine.nativead.tasks;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.core.CoreUtils;

import java.io.File;

/**
 * Downloads one video into the "native_video" cache directory. Results always reach the listener
 * on the main looper.
 */
public class VideoCacheTask implements Runnable {

    private final static String CACHE_DIR_NAME = "native_video";
    private static final int TIMEOUT_MS = 20000;

    private static final int MSG_FAILED = 0;
    private static final int MSG_SUCCESS = 1;

    private File cacheDir;
    private String url;
    private Listener listener;
    private boolean ready;

    private final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            // The constructor sets listener first, so each result reaches it.
            if (listener != null) {
                switch (msg.what) {
                    case MSG_FAILED:
                        listener.onFailed(VideoCacheTask.this);
                        break;
                    case MSG_SUCCESS:
                        Uri uri = ((Uri) msg.obj);
                        listener.onSuccess(VideoCacheTask.this, uri);
                        break;
                }
            }
        }
    };

    /**
     * VideoCacheTask with simple File caching
     * VideoCacheTask only exist in two states: success or failed
     *
     * @param context  - Context
     * @param listener - Listener for cached video file or failed, should not be {@code null}
     * @param url      - String uri of the video to cache
     */
    public VideoCacheTask(@NonNull Context context,
                          @NonNull Listener listener,
                          @Nullable String url) {
        // Without a url or storage, ready stays false and run() reports the failure once, after
        // the caller holds the task.
        this.listener = listener;
        if (url == null || !CoreUtils.isStorageAvailable()) {
            return;
        }
        this.url = url;
        if (CoreUtils.isStorageAvailable()) {
            this.cacheDir = CoreUtils.getOrCreateDir(context, CACHE_DIR_NAME);
            this.ready = true;
        }
    }

    private void notifySuccess(@NonNull File file) {
        if (handler != null) {
            Message message = handler.obtainMessage(MSG_SUCCESS, Uri.fromFile(file));
            handler.sendMessage(message);
        }
    }

    private void notifyFailure() {
        if (handler != null) {
            handler.sendEmptyMessage(MSG_FAILED);
        }
    }

    @Override
    public void run() {
        // ready is true only when construction got a cache directory.
        if (!ready) {
            notifyFailure();
            return;
        }
        // Returns null for any network, write or validation failure.
        File file = VideoDownloader.download(url, cacheDir, TIMEOUT_MS);
        if (file != null) {
            notifySuccess(file);
        } else {
            notifyFailure();
        }
    }

    public interface Listener {

        void onSuccess(@NonNull VideoCacheTask task, Uri uri);

        void onFailed(@NonNull VideoCacheTask task);

    }
}
