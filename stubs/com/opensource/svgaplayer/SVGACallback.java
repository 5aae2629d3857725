// Stand-in for SVGAPlayer's SVGACallback (not served): the animation notices SVGAImageView's callers
// listen to (GuideDialog).
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
