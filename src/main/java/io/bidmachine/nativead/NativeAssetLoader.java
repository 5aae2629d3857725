/*
 * Downloads the media a native ad needs before the ad is reported as loaded. For each asset type
 * the request asks for, startLoading queues a cache task for the icon, main image and video (a
 * direct URL is preferred over VAST markup). It then runs all queued tasks on the shared native
 * executor. Each task's listener writes its result into the mutable media assets and removes
 * itself from the shared task list. When the list empties, presentResult validates the assets and
 * notifies the callback exactly once.
 */
package io.bidmachine.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.ImageData;
import io.bidmachine.MediaAssetType;
import io.bidmachine.core.Logger;
import io.bidmachine.core.CoreUtils;
import io.bidmachine.iab.vast.VastRequest;
import io.bidmachine.nativead.tasks.ImageCacheTask;
import io.bidmachine.nativead.tasks.VastLoadTask;
import io.bidmachine.nativead.tasks.VideoCacheTask;
import io.bidmachine.nativead.utils.NativeExecutors;
import io.bidmachine.utils.BMError;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class NativeAssetLoader {

    private static final String CACHE_NAME = "native_cache_image";

    /**
     * Copy-on-write because tasks remove themselves from executor threads while startLoading may
     * still be iterating over the list.
     */
    private final List<Runnable> tasks = new CopyOnWriteArrayList<>();

    private final NativeAdRequestParameters adRequestParameters;
    private final AdProcessCallback callback;
    private final NativeData nativeData;
    private final MutableNativeMediaAssets nativeMediaData;

    /**
     * Guarded by the synchronized presentResult, so success or failure is delivered at most once
     * even though completion checks come from several threads.
     */
    private boolean resultPresented;

    NativeAssetLoader(@NonNull NativeAdRequestParameters adRequestParameters,
                      @NonNull AdProcessCallback callback,
                      @NonNull NativeData nativeData,
                      @NonNull MutableNativeMediaAssets nativeMediaData) {
        this.adRequestParameters = adRequestParameters;
        this.callback = callback;
        this.nativeData = nativeData;
        this.nativeMediaData = nativeMediaData;
    }

    /**
     * The extra checkCompletion after startLoading is harmless: if the result was already
     * presented, the flag in presentResult turns the repeat into a no-op.
     */
    void load(@NonNull Context context) {
        startLoading(context);
        checkCompletion();
    }

    /**
     * Tasks are only collected here; none is executed until all have been added, so the list
     * cannot empty early and report before the remaining assets start.
     */
    private void startLoading(@NonNull Context context) {
        String videoUrl = nativeData.getVideoUrl();
        String videoAdm = nativeData.getVideoAdm();
        if (adRequestParameters.hasMediaAssetType(MediaAssetType.Icon)) {
            loadIcon(context, nativeData.getIcon());
        }
        if (adRequestParameters.hasMediaAssetType(MediaAssetType.Image)) {
            loadMainImage(context, nativeData.getMainImage());
        }
        // A non-empty videoUrl wins; videoAdm is used only when there is no URL, and with neither,
        // no video task is queued.
        if (adRequestParameters.hasMediaAssetType(MediaAssetType.Video)) {
            if (!TextUtils.isEmpty(videoUrl)) {
                loadVideoUrl(context, videoUrl);
            } else if (!TextUtils.isEmpty(videoAdm)) {
                loadVastVideo(context, videoAdm);
            }
        }
        // With nothing to download, the result is presented right away instead of waiting for a
        // task callback.
        if (tasks.isEmpty()) {
            checkCompletion();
        } else {
            for (Runnable task : tasks) {
                NativeExecutors.getExecutor().execute(task);
            }
        }
    }

    private void loadIcon(@NonNull Context context, @Nullable ImageData iconData) {
        // Skips downloading when the icon is absent or already carries an image; no task is
        // queued, so completion does not wait on it.
        if (iconData == null || iconData.getImage() != null) {
            return;
        }

        String url = iconData.getRemoteUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Every outcome, including failure, removes the task, so one failed download never blocks
        // completion; a failure simply leaves the icon unset.
        ImageCacheTask.Listener callback = new ImageCacheTask.Listener() {
            @Override
            public void onBitmap(@NonNull ImageCacheTask task, Bitmap bitmap) {
                nativeMediaData.setIconBitmap(bitmap);
                removeTask(task);
            }

            @Override
            public void onFile(@NonNull ImageCacheTask task, Uri uri) {
                nativeMediaData.setIconUri(uri);
                removeTask(task);
            }

            @Override
            public void onFailed(@NonNull ImageCacheTask task) {
                removeTask(task);
            }
        };

        Runnable iconLoadTask = ImageCacheTask.builder(context, url)
                .setListener(callback)
                .build();

        tasks.add(iconLoadTask);
    }

    private void loadMainImage(@NonNull Context context, @Nullable ImageData mainImageData) {
        // Same skip rules as the icon: no data, an image already present, or an empty URL queue
        // nothing.
        if (mainImageData == null || mainImageData.getImage() != null) {
            return;
        }

        String url = mainImageData.getRemoteUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }

        ImageCacheTask.Listener callback = new ImageCacheTask.Listener() {
            @Override
            public void onBitmap(@NonNull ImageCacheTask task, Bitmap bitmap) {
                nativeMediaData.setMainImageBitmap(bitmap);
                removeTask(task);
            }

            @Override
            public void onFile(@NonNull ImageCacheTask task, Uri uri) {
                nativeMediaData.setMainImageUri(uri);
                removeTask(task);
            }

            @Override
            public void onFailed(@NonNull ImageCacheTask task) {
                removeTask(task);
            }
        };

        Runnable mainIconLoadTask = ImageCacheTask.builder(context, url)
                .setListener(callback)
                .build();

        tasks.add(mainIconLoadTask);
    }

    private void loadVideoUrl(@NonNull final Context context, @Nullable String videoUrl) {
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        VideoCacheTask.Listener callback = new VideoCacheTask.Listener() {
            @Override
            public void onFailed(@NonNull VideoCacheTask videoContentLoadTask) {
                removeTask(videoContentLoadTask);
            }

            @Override
            public void onSuccess(@NonNull final VideoCacheTask videoContentLoadTask, final Uri videoFileUri) {
                nativeMediaData.setVideoUri(videoFileUri);
                useCachedVideoAsMainImage(context, videoFileUri);
                removeTask(videoContentLoadTask);
            }

        };
        Runnable videoContentLoadTask = new VideoCacheTask(context, callback, videoUrl);
        tasks.add(videoContentLoadTask);
    }

    private void loadVastVideo(@NonNull final Context context, @Nullable String videoAdm) {
        if (TextUtils.isEmpty(videoAdm)) {
            return;
        }
        VastLoadTask.Listener callback = new VastLoadTask.Listener() {
            @Override
            public void onLoadFailed(@NonNull VastLoadTask task) {
                removeTask(task);
            }

            @Override
            public void onVastLoaded(@NonNull VastLoadTask task, Uri videoFileUri, VastRequest vastRequest) {
                nativeMediaData.setVideoUri(videoFileUri);
                nativeMediaData.setVastRequest(vastRequest);
                useCachedVideoAsMainImage(context, videoFileUri);
                removeTask(task);
            }
        };

        Runnable vastContentLoadTask = new VastLoadTask(context, callback, videoAdm);
        tasks.add(vastContentLoadTask);
    }

    // Without a main image url, an image taken from the cached video file is used as main image
    private void useCachedVideoAsMainImage(@NonNull Context context, @Nullable Uri videoUri) {
        ImageData mainImage = nativeData.getMainImage();
        String mainImageUrl = mainImage != null ? mainImage.getRemoteUrl() : null;
        // A non-empty main image URL means the main image is downloaded separately, so no frame is
        // taken from the video.
        if (!TextUtils.isEmpty(mainImageUrl)) {
            return;
        }
        // Extraction is attempted only when the cached video file actually exists on disk.
        if (videoUri == null || videoUri.getPath() == null || !(new File(videoUri.getPath())).exists()) {
            return;
        }
        String pathToCacheImage = CoreUtils.extractVideoFrame(context, videoUri, CACHE_NAME);
        nativeMediaData.setMainImageUri(Uri.parse(pathToCacheImage));
    }

    /**
     * Every task listener ends here, so the last finishing task triggers the result.
     */
    private void removeTask(@NonNull Runnable task) {
        tasks.remove(task);
        checkCompletion();
    }

    private void checkCompletion() {
        if (tasks.isEmpty()) {
            presentResult();
        }
    }

    /**
     * Synchronized because tasks finishing on different executor threads can call this
     * concurrently.
     */
    private synchronized void presentResult() {
        if (resultPresented) {
            return;
        }
        resultPresented = true;
        // Validation is skipped when the request disabled it, and the load then succeeds
        // regardless of which assets arrived.
        if (!adRequestParameters.isValidateAssets() || areAssetsValid()) {
            callback.processLoadSuccess();
        } else {
            callback.processLoadFail(BMError.internal("Native assets are invalid"));
        }
    }

    private boolean areAssetsValid() {
        try {
            // Any exception during the checks is logged and treated as invalid assets, which
            // reports a load failure instead of crashing.
            return isIconReady() && isMainImageReady() && isVideoReady();
        } catch (Exception exception) {
            Logger.log(exception);
            return false;
        }
    }

    private boolean isIconReady() {
        // An icon that was not requested counts as ready; a requested one needs either a Uri or a
        // Drawable.
        return !adRequestParameters.hasMediaAssetType(MediaAssetType.Icon) ||
                (nativeMediaData.getIconUri() != null || nativeMediaData.getIconDrawable() != null);
    }

    private boolean isMainImageReady() {
        // Same rule as the icon: either a Uri or a Drawable satisfies a requested main image.
        return !adRequestParameters.hasMediaAssetType(MediaAssetType.Image) || (
                nativeMediaData.getMainImageUri() != null || nativeMediaData.getMainImageDrawable() != null);
    }

    /**
     * Checks the hasVideo flag from the ad data, not whether a video file was actually cached.
     */
    private boolean isVideoReady() {
        return !adRequestParameters.hasMediaAssetType(MediaAssetType.Video) ||
                nativeData.hasVideo();
    }

}
