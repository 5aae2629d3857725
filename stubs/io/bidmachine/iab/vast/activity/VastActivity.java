package io.bidmachine.iab.vast.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import io.bidmachine.iab.vast.Nordelin_2;
import io.bidmachine.iab.vast.VastRequest;

/**
 * Stands in for the BidMachine IAB library's VAST Activity (not in the tree): shows the request
 * VastRequest.Lauter handed over in its VastView (shown), plays it for its duration (complete;
 * then closes itself when the request auto-closes), passes a tap on the video to the listener as a
 * click with the ClickThrough URL, and reports closed when it is destroyed.
 */
public class VastActivity extends Activity {

    @Nullable
    private static VastRequest pendingRequest;
    @Nullable
    private static Nordelin_2 pendingListener;
    @Nullable
    private static VastView pendingView;

    @Nullable
    private VastRequest request;
    @Nullable
    private Nordelin_2 listener;
    @Nullable
    private VastView vastView;
    private boolean finishedPlaying;

    public static void setPending(@Nullable VastRequest request, @Nullable Nordelin_2 listener, @Nullable VastView view) {
        pendingRequest = request;
        pendingListener = listener;
        pendingView = view;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = pendingRequest;
        listener = pendingListener;
        vastView = pendingView != null ? pendingView : request != null ? new VastView(this) : null;
        setPending(null, null, null);
        if (request == null || listener == null || vastView == null) {
            finish();
            return;
        }
        if (vastView.getParent() instanceof ViewGroup) {
            ((ViewGroup) vastView.getParent()).removeView(vastView);
        }
        setContentView(vastView);
        vastView.setOnClickListener(v -> listener.Achakzai(this, request, new io.bidmachine.iab.utils.Benzothiazole_2() {
            @Override
            public void Nordelin() {
            }

            @Override
            public void Zenvirio() {
            }
        }, request.getClickThroughUrl()));
        listener.Nordelin(this, request);
        vastView.play(request.getDurationMs(), () -> {
            finishedPlaying = true;
            listener.Zenvirio(this, request);
            if (request.isAutoClose()) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (vastView != null) {
            vastView.Alfurese();
        }
        if (listener != null) {
            listener.Freakpot(this, request, finishedPlaying);
            listener = null;
        }
    }
}
