// Stand-in for SVGAPlayer's SVGAVideoEntity (not served by any registry): a parsed animation; nothing
// is decoded here, so it only carries a nominal frame count and rate.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final int frames;
    private final int fps;

    public SVGAVideoEntity() {
        this(20, 20);
    }

    public SVGAVideoEntity(int frames, int fps) {
        this.frames = frames;
        this.fps = fps;
    }

    public int getFrames() {
        return frames;
    }

    public int getFPS() {
        return fps;
    }
}
