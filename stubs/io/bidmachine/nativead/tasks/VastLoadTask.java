package io.bidmachine.nativead.tasks;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.core.CoreUtils;
import io.bidmachine.iab.vast.Benzothiazole_2;
import io.bidmachine.iab.vast.VastRequest;
import io.bidmachine.utils.Iab;

import java.io.File;

/**
 * Stands in for the BidMachine SDK's native VAST load task (not in the tree): parses the VAST
 * markup with a VastRequest, downloads its media file into the native video cache with the tree's
 * VideoDownloader, and reports the file and the request, or the failure, on the main looper.
 */
public class VastLoadTask implements Runnable {

    private static final String CACHE_DIR_NAME = "native_video";
    private static final int TIMEOUT_MS = 20000;

    @NonNull
    private final Context context;
    @NonNull
    private final Listener listener;
    @Nullable
    private final String adm;
    @NonNull
    private final Handler handler = new Handler(Looper.getMainLooper());

    public VastLoadTask(@NonNull Context context, @NonNull Listener listener, @Nullable String adm) {
        this.context = context;
        this.listener = listener;
        this.adm = adm;
    }

    @Override
    public void run() {
        final VastRequest request = VastRequest.Mayhemming().Achakzai();
        final File[] file = new File[1];
        request.Alfurese(context, adm, new Benzothiazole_2() {
            @Override
            public void Achakzai(@NonNull VastRequest vastRequest) {
                file[0] = VideoDownloader.download(vastRequest.getMediaFileUrl(),
                        CoreUtils.getOrCreateDir(context, CACHE_DIR_NAME), TIMEOUT_MS);
            }

            @Override
            public void Nordelin(@NonNull VastRequest vastRequest, @NonNull Iab.IabError error) {
            }
        });
        if (file[0] != null) {
            handler.post(() -> listener.onVastLoaded(this, Uri.fromFile(file[0]), request));
        } else {
            handler.post(() -> listener.onLoadFailed(this));
        }
    }

    public interface Listener {
        void onLoadFailed(@NonNull VastLoadTask task);

        void onVastLoaded(@NonNull VastLoadTask task, Uri videoFileUri, VastRequest vastRequest);
    }
}
