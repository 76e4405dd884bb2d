/*
 * Plays an animation or image from a resource string inside a FrameLayout that stacks four
 * players: a plain ImageView, Lottie, SVGA and PAG. The player is chosen by the string's suffix,
 * and only one player is shown at a time. Each branch hides and stops the other players before
 * loading, so an earlier animation does not keep running underneath. Strings starting with "emoj"
 * are loaded from assets, and all other strings are loaded from a URL. A drawable resource id
 * always goes to the ImageView.
 */
package com.brarito.guigui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.network.AppConfig;

import org.libpag.PAGView;

import app.util2.FileImageLoader;
import app.util2.ImageLoader2;
import app.util2.PagUtils;

public class AnimationGifView extends FrameLayout {

    private ImageView imageView;
    private LottieAnimationView lottieView;
    private SVGAImageView svgaView;
    private PAGView pagView;

    public AnimationGifView(@NonNull Context context) {
        this(context, null);
    }

    public AnimationGifView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationGifView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    private void initViews(Context context) {
        // The same params object is shared by the image, Lottie and SVGA views. The PAG view gets
        // no params here and is set up by PagUtils.initView instead.
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        imageView = new ImageView(getContext());
        imageView.setLayoutParams(relativeParams);
        addView(imageView);

        lottieView = new LottieAnimationView(getContext());
        lottieView.setLayoutParams(relativeParams);
        // Lottie animations repeat without end once started.
        lottieView.loop(true);
        addView(lottieView);

        svgaView = new SVGAImageView(getContext());
        svgaView.setLayoutParams(relativeParams);
        addView(svgaView);

        pagView = new PAGView(getContext());
        PagUtils.initView(pagView, -1);
        addView(pagView);
    }


    /**
     * resourceId is an asset path, and the branches are checked in order. For example,
     * "emoj/a.json" goes to Lottie, "emoj/a.svga" to SVGA and "emoj/a.pag" to PAG. Any exception
     * is swallowed, which leaves whatever visibility changes happened before the throw.
     */
    private void showLocalResource(String resourceId) {
        try {
            if (resourceId.endsWith("json")) {
                svgaView.setVisibility(View.GONE);
                svgaView.stopAnimation();
                pagView.setVisibility(View.GONE);
                pagView.stop();
                imageView.setVisibility(View.GONE);
                lottieView.setVisibility(View.VISIBLE);
                lottieView.setAnimation(resourceId);
                lottieView.playAnimation();
            } else if (resourceId.endsWith("svga")) {
                lottieView.setVisibility(View.GONE);
                lottieView.cancelAnimation();
                pagView.setVisibility(View.GONE);
                pagView.stop();
                imageView.setVisibility(View.GONE);
                svgaView.setVisibility(View.VISIBLE);
                FileImageLoader.loadAsset(svgaView, resourceId);
            } else if (resourceId.endsWith("pag")) {
                lottieView.setVisibility(View.GONE);
                lottieView.cancelAnimation();
                imageView.setVisibility(View.GONE);
                svgaView.setVisibility(View.GONE);
                svgaView.stopAnimation();
                pagView.setVisibility(View.VISIBLE);
                PagUtils.playAsset(pagView, resourceId);
            } else {
                lottieView.setVisibility(View.GONE);
                svgaView.setVisibility(View.GONE);
                svgaView.stopAnimation();
                pagView.setVisibility(View.GONE);
                pagView.stop();
                lottieView.cancelAnimation();
                imageView.setVisibility(View.VISIBLE);
                ImageLoader2.loadObject(imageView, "file:///android_asset/" + resourceId);
            }
        } catch (Throwable e) {
        }
    }

    private void showRemoteResource(String resourceId) {
        // The URL is built outside the try block. An exception from toFullImageUrl therefore
        // reaches the caller instead of being swallowed.
        String movieUrl = AppConfig.toFullImageUrl(resourceId);
        try {
            if (movieUrl.endsWith("json")) {
                svgaView.setVisibility(View.GONE);
                svgaView.stopAnimation();
                pagView.setVisibility(View.GONE);
                pagView.stop();
                imageView.setVisibility(View.GONE);
                lottieView.setVisibility(View.VISIBLE);
                lottieView.setAnimationFromUrl(movieUrl);
                lottieView.playAnimation();
            } else if (movieUrl.endsWith("svga")) {
                lottieView.setVisibility(View.GONE);
                lottieView.cancelAnimation();
                imageView.setVisibility(View.GONE);
                pagView.setVisibility(View.GONE);
                pagView.stop();
                svgaView.setVisibility(View.VISIBLE);
                // The SVGA player is fed the full URL through FileImageLoader, and the ImageView
                // is hidden first.
                FileImageLoader.loadUrl(svgaView, movieUrl);
            } else if (resourceId.endsWith("pag")) {
                lottieView.setVisibility(View.GONE);
                lottieView.cancelAnimation();
                imageView.setVisibility(View.GONE);
                svgaView.setVisibility(View.GONE);
                svgaView.stopAnimation();
                pagView.setVisibility(View.VISIBLE);
                PagUtils.playUrl(pagView, movieUrl);
            } else {
                lottieView.setVisibility(View.GONE);
                svgaView.setVisibility(View.GONE);
                svgaView.stopAnimation();
                lottieView.cancelAnimation();
                pagView.setVisibility(View.GONE);
                pagView.stop();
                imageView.setVisibility(View.VISIBLE);
                // Any other suffix is loaded as a network image through ImageLoader2.
                ImageLoader2.loadImage(imageView, movieUrl);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * The prefix decides the source. For example, "emoj/x.json" is treated as a bundled asset,
     * while "gift/x.json" is fetched remotely. A null resourceId throws here.
     */
    public void setMovieResource(String resourceId) {
        boolean isLocal = resourceId.startsWith("emoj");
        if (isLocal) {
            showLocalResource(resourceId);
        } else {
            showRemoteResource(resourceId);
        }
    }

    /**
     * Stops every animation player and shows the drawable on the ImageView, whatever was playing
     * before.
     */
    public void setResourceId(int resId) {
        lottieView.setVisibility(View.GONE);
        svgaView.setVisibility(View.GONE);
        svgaView.stopAnimation();
        pagView.setVisibility(View.GONE);
        pagView.stop();
        lottieView.cancelAnimation();
        imageView.setVisibility(View.VISIBLE);
        ImageLoader2.loadResource(imageView, resId);
    }
}
