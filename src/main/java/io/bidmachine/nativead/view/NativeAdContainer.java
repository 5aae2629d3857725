/*
 * Wraps a FrameLayout so that app-supplied children live in an inner contentLayout, with
 * overlayView always stacked above it. setAdContainer can slide a caller-supplied ViewGroup
 * between this frame and contentLayout, and restoreContent puts contentLayout back as a direct
 * child. The addView overrides redirect every child except contentLayout itself, so only the
 * constructor and these two methods change the frame's direct children.
 */
package io.bidmachine.nativead.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import io.bidmachine.utils.ViewUtils;

/**
 * Children added to this container go into an inner content layout, so that an
 * ad container view can be placed around that content and removed again.
 */
class NativeAdContainer extends FrameLayout {

    /**
     * The ViewGroup currently wrapping contentLayout, or null when contentLayout is a direct
     * child.
     */
    @Nullable
    @VisibleForTesting
    View adContainerView;

    @NonNull
    @VisibleForTesting
    final FrameLayout contentLayout;
    @NonNull
    protected final OverlayView overlayView;

    public NativeAdContainer(@NonNull Context context) {
        this(context, null);
    }

    public NativeAdContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeAdContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public NativeAdContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.contentLayout = new FrameLayout(context);
        this.overlayView = new OverlayView(context);
        // Both calls use super to bypass the redirecting overrides; insertion order puts
        // contentLayout under overlayView, and -1 is MATCH_PARENT.
        super.addView(contentLayout, -1, new FrameLayout.LayoutParams(-1, -1));
        super.addView(overlayView, -1, new FrameLayout.LayoutParams(-1, -1));
    }

    /**
     * Does nothing unless an ad container is set; re-adding at index 0 keeps overlayView on top.
     */
    protected void restoreContent() {
        if (adContainerView != null) {
            ViewUtils.removeFromParent(contentLayout);
            removeAdContainer();
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
            super.addView(contentLayout, 0, layoutParams);
        }
    }

    protected void setAdContainer(@NonNull ViewGroup adContainer) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);

        // super.removeView covers contentLayout as a direct child, and the following calls cover
        // it, or adContainer, sitting in another parent such as a previous ad container.
        super.removeView(contentLayout);

        ViewUtils.removeFromParent(contentLayout);
        ViewUtils.removeFromParent(adContainer);

        removeAdContainer();
        // Index 0 keeps the ad container beneath overlayView, and contentLayout becomes its first
        // child.
        super.addView(adContainer, 0, layoutParams);
        adContainer.addView(contentLayout, 0, layoutParams);
        adContainerView = adContainer;
    }

    protected void removeAdContainer() {
        if (adContainerView != null) {
            super.removeView(adContainerView);
            adContainerView = null;
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // contentLayout itself passes through to the frame, since it is re-added at times as a
        // direct child.
        if (child != contentLayout) {
            contentLayout.addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    public void addView(View child, int index) {
        if (child != contentLayout) {
            contentLayout.addView(child, index);
        } else {
            super.addView(child, index);
        }
    }

    @Override
    public void addView(View child, int width, int height) {
        if (child != contentLayout) {
            contentLayout.addView(child, width, height);
        } else {
            super.addView(child, width, height);
        }
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (child != contentLayout) {
            contentLayout.addView(child, params);
        } else {
            super.addView(child, params);
        }
    }

    @Override
    public void addView(View child) {
        if (child != contentLayout) {
            contentLayout.addView(child);
        } else {
            super.addView(child);
        }
    }

    /**
     * Reorders only within contentLayout, so overlayView stays above the content.
     */
    @Override
    public void bringChildToFront(View child) {
        contentLayout.bringChildToFront(child);
    }

    /**
     * Clears only the content children; overlayView and any ad container stay attached.
     */
    @Override
    public void removeAllViews() {
        contentLayout.removeAllViews();
    }

    @Override
    public void removeView(View view) {
        // Removing the ad container this way also takes contentLayout out of the frame, since it
        // is nested inside, unlike restoreContent.
        if (view == adContainerView) {
            removeAdContainer();
        } else {
            contentLayout.removeView(view);
        }
    }
}
