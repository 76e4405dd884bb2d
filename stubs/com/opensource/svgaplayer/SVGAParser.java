// Stand-in for SVGAPlayer's SVGAParser (not served by any registry): fetches and decodes nothing; every
// source that can be named is answered at once with an empty video item, so the caller goes on to play it.
package com.opensource.svgaplayer;

import android.content.Context;

import java.net.URL;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    /**
     * Answers synchronously; the real parser fetches and decodes in the background first.
     */
    public void decodeFromURL(URL url, ParseCompletion callback) {
        if (callback == null) return;
        if (url == null) callback.onError();
        else callback.onComplete(new SVGAVideoEntity());
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        if (callback == null) return;
        if (name == null || name.isEmpty()) callback.onError();
        else callback.onComplete(new SVGAVideoEntity());
    }
}
