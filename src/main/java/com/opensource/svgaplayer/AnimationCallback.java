/*
 * Callbacks for animation pause, start, finish and each frame with its index and percent.
 */
package com.opensource.svgaplayer;

public interface AnimationCallback {
    
    void onPause();
    
    void onStart();
    
    void onFinished();
    
    void onFrame(int index, double percent);
    
}
