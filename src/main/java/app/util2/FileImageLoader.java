package app.util2;

import com.brarito.guigui.common.bean.GoodsItemBean;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.net.URL;

import app.gift.GoodsCache;

/**
 * Loads SVGA animations into an SVGAImageView, from the assets, a downloaded file, a URL, or the
 * downloaded animation of a goods item, and plays them.
 */
public class FileImageLoader {

    /**
     * One completion per view. It plays the decoded animation in that view as soon as decoding
     * finishes. A decode failure is only logged, and the caller is never told.
     */
    private static SVGAParser.ParseCompletion playInto(final SVGAImageView view) {
        return new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                // The item is set first so startAnimation plays this animation.
                view.setVideoItem(videoItem);
                view.startAnimation();
            }

            @Override
            public void onError() {
                Logger.error("FileImageLoader", "svga decode failed");
            }
        };
    }

    public static void load(SVGAImageView view, String assetName) {
        loadAsset(view, assetName);
    }

    public static void load(SVGAImageView view, File file) {
        loadFile(view, file);
    }

    public static void loadAsset(SVGAImageView view, String assetName) {
        new SVGAParser(view.getContext()).decodeFromAssets(assetName, playInto(view));
    }

    /**
     * Plays an asset; clear says whether the last frame is cleared when the animation stops.
     */
    public static void playAsset(SVGAImageView view, String assetName, boolean clear) {
        // Set before loading, because the animation may start as soon as the decode finishes.
        view.setClearsAfterStop(clear);
        loadAsset(view, assetName);
    }

    public static void loadSvga(SVGAImageView view, String assetName, boolean clear) {
        playAsset(view, assetName, clear);
    }

    /**
     * Plays a downloaded file; returns false when it is not on disk.
     */
    public static boolean loadFile(SVGAImageView view, File file) {
        // A null or missing file returns false at once, and nothing is decoded.
        if (file == null || !file.exists()) {
            return false;
        }
        try {
            // The local file goes to the parser as a file: URL. True means decoding was started; a
            // later decode failure is only logged by playInto.
            new SVGAParser(view.getContext()).decodeFromURL(file.toURI().toURL(), playInto(view));
            return true;
        } catch (Exception e) {
            Logger.error("FileImageLoader", e);
            return false;
        }
    }

    public static boolean loadFromFile(SVGAImageView view, File file) {
        return loadFile(view, file);
    }

    public static boolean loadSvgaFile(SVGAImageView view, File file) {
        return loadFile(view, file);
    }

    public static void loadUrl(SVGAImageView view, String url) {
        try {
            // A malformed URL is logged, and nothing plays.
            new SVGAParser(view.getContext()).decodeFromURL(new URL(url), playInto(view));
        } catch (Exception e) {
            Logger.error("FileImageLoader", e);
        }
    }

    public static void playUrl(SVGAImageView view, String url) {
        loadUrl(view, url);
    }

    /**
     * Plays the downloaded animation of the goods item; returns false when there is none on disk.
     */
    public static boolean loadSvga(SVGAImageView view, GoodsItemBean item) {
        // Items without an animation name return false without touching the disk.
        if (item == null || item.goodsResourceAnimation == null || item.goodsResourceAnimation.isEmpty()) {
            return false;
        }
        // Looked up in the resource directory by the last path segment of the animation URL. For
        // example, ".../gift/rose.svga?v=2" gives resource/rose.svga.
        return loadFile(view, new File(FileUtils.getResourceDir(), FileNameUtils.getFileName(item.goodsResourceAnimation)));
    }

    public static boolean loadGoods(SVGAImageView view, GoodsItemBean item) {
        return loadSvga(view, item);
    }

    /**
     * Plays the animation of the goods of this type and id.
     */
    public static boolean loadSvga(SVGAImageView view, int goodsType, int goodsId) {
        // Whatever GoodsCache returns goes through the null checks of loadSvga(view, item).
        return loadSvga(view, GoodsCache.getInstance().getGoods(goodsType, goodsId));
    }

    public static boolean loadGoodsSvga(SVGAImageView view, int goodsType, int goodsId) {
        return loadSvga(view, goodsType, goodsId);
    }

    public static boolean playGiftSvga(SVGAImageView view, int goodsType, int goodsId) {
        return loadSvga(view, goodsType, goodsId);
    }
}
