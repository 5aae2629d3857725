// Stand-in for SVGAPlayer's SVGAImageView (SVGAPlayer is not served; the tree holds only its callbacks
// and global state): a plain ImageView that takes a video item, loop count, frame steps, start and stop,
// and tells its SVGACallback of a start and a stop. It renders nothing: no frame of the item is drawn.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGAVideoEntity videoItem;
    private SVGACallback callback;
    private int loops;
    private int frame;
    private boolean animating;

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /** Moves to the frame; with andPlay the animation runs on from there. */
    public void stepToFrame(int frame, boolean andPlay) {
        this.frame = frame;
        if (callback != null) {
            int frames = videoItem == null ? 0 : videoItem.getFrames();
            callback.onStep(frame, frames > 0 ? (frame + 1) / (double) frames : 0);
        }
        if (andPlay) {
            startAnimation();
        }
    }

    public void startAnimation() {
        animating = videoItem != null;
    }

    public void stopAnimation() {
        if (!animating) {
            return;
        }
        animating = false;
        if (callback != null) {
            callback.onFinished();
        }
    }

    /** Drops the video item; the view shows nothing more. */
    public void clear() {
        animating = false;
        videoItem = null;
    }
}
