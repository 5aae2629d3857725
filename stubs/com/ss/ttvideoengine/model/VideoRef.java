// Stand-in for TTVideoEngine's VideoRef model (not served): only the stream type the app passes to
// Resolution.toString.
package com.ss.ttvideoengine.model;

public final class VideoRef {
    public static final int TYPE_VIDEO = 0;

    private VideoRef() {
    }
}
