// Stand-in for SVGAPlayer's SVGAVideoEntity (not served): a decoded animation as SVGAParser hands it
// over. The stand-in parser does not read the SVGA format, so an entity has no frames.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final int frames;

    SVGAVideoEntity(int frames) {
        this.frames = frames;
    }

    public int getFrames() {
        return frames;
    }
}
