// Stand-in for SVGAPlayer's SVGAParser (not served): the shared parser and decodeFromAssets, as
// GuideDialog and CircleAnimationHelper call them. It does not read the SVGA format: an asset that opens
// completes with an entity of no frames, a missing one is an error; either is told on the main looper.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {
    public static final Companion Companion = new Companion();

    private static final SVGAParser SHARED = new SVGAParser();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;

    public static final class Companion {
        private Companion() {
        }

        public SVGAParser shareParser() {
            return SHARED;
        }
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Told of the audio files of a decoded item; the stand-in decodes none, so it is never called. */
    public interface PlayCallback {
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        boolean found = false;
        if (context != null) {
            try (InputStream in = context.getAssets().open(name)) {
                found = true;
            } catch (IOException ignored) {
            }
        }
        boolean complete = found;
        mainHandler.post(() -> {
            if (complete) {
                callback.onComplete(new SVGAVideoEntity(0));
            } else {
                callback.onError();
            }
        });
    }
}
