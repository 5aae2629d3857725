// Stand-in for TTVideoEngine's Resolution (BytePlus VOD player, pulled in by the short-play SDK; not
// served): the definitions a play page offers, named through toString(VideoRef.TYPE_VIDEO) as the app
// reads them ("720p" and so on).
package com.ss.ttvideoengine;

public enum Resolution {
    P360(360), P480(480), P720(720), P1080(1080);

    private final int height;

    Resolution(int height) {
        this.height = height;
    }

    public String toString(int type) {
        return height + "p";
    }
}
