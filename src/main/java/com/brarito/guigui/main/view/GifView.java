/*
 * Pops up an animation or image inside a rounded white content box with a triangle pointer, chosen
 * by the resource string's suffix just as in the player-stack view. The four players (ImageView,
 * Lottie, SVGA, PAG) sit inside the binding's llContent, and each branch shows one player and
 * stops the others. When the view is laid out inside a window, the triangle is shifted sideways
 * according to the window's x position. Several visibility callbacks keep a shared visible flag,
 * which gates redraw requests. setMovieResource announces each request with a GifShowEvent before
 * loading.
 */
package com.brarito.guigui.main.view;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.brarito.guigui.R;
import com.opensource.svgaplayer.SVGAImageView;

import org.greenrobot.eventbus.EventBus;

import events.GifShowEvent;

import app.binding.GifViewBinding;

import app.network.AppConfig;

import org.libpag.PAGView;

import app.util2.FileImageLoader;
import app.util2.GradientBuilder;
import app.util2.ImageLoader2;
import app.util2.PagUtils;

public class GifView extends FrameLayout {

    private ImageView imageView;
    private LottieAnimationView lottieView;
    private SVGAImageView svgaView;
    private PAGView pagView;

    /**
     * Gives access to llContent, which holds the players, and ivTriangle, the pointer moved in
     * onLayout.
     */
    private GifViewBinding binding;
    private final String className = GifView.class.getName();

    private int contentWidth;
    private int contentHeight;
    private float offsetX;
    private float offsetY;
    private float defaultOffset;
    private int playCount = 0;

    /**
     * Last known visibility. It is overwritten by onLayout and by the screen, view and window
     * visibility callbacks, whichever ran most recently.
     */
    private boolean visible = true;

    private volatile boolean paused = false;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflated with attachToRoot false and then added explicitly, so the root is added exactly
        // once.
        binding = GifViewBinding.inflate(LayoutInflater.from(context),  this, false);
        addView(binding.getRoot());
        // Gives the content box a white background with radius 8 before the players are added into
        // it.
        GradientBuilder.create().setRadius(8.0F).setSolidColor(R.color.c_ffffff).build(binding.llContent);

        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        imageView = new ImageView(getContext());
        imageView.setLayoutParams(relativeParams);
        // The players go into llContent rather than into this FrameLayout, so they are clipped to
        // the same content area as the rounded background.
        binding.llContent.addView(imageView);

        lottieView = new LottieAnimationView(getContext());
        lottieView.setLayoutParams(relativeParams);
        lottieView.loop(true);
        binding.llContent.addView(lottieView);

        svgaView = new SVGAImageView(getContext());
        svgaView.setLayoutParams(relativeParams);
        binding.llContent.addView(svgaView);

        pagView = new PAGView(getContext());
        PagUtils.initView(pagView, -1);
        binding.llContent.addView(pagView);
    }

    @SuppressLint("NewApi")
    private void invalidateIfVisible() {
        if (visible) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                postInvalidateOnAnimation();
            } else {
                invalidate();
            }
        }
    }


    /**
     * A zero-duration animator makes the last value take effect at once. For example,
     * translateX(0, -60) leaves the triangle at translationX −60.
     */
    private void translateX(float... values) {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(binding.ivTriangle, "translationX", values);
        translationX.setDuration(0);
        translationX.start();
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Centers the content offsets. For example, a width of 400 with contentWidth 300 gives
        // offsetX 50.
        offsetX = (getWidth() - contentWidth) / 2f;
        offsetY = (getHeight() - contentHeight) / 2f;
        visible = getVisibility() == VISIBLE;

        // Shift the triangle indicator when shown in a window near an edge
        translateX(0, 0);
        ViewGroup.LayoutParams params = getLayoutParams();
        // The shift is applied only when the view's params are WindowManager.LayoutParams, meaning
        // the view is the root of its own window.
        if (params instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams windowParams = (WindowManager.LayoutParams) params;
            int leftX = windowParams.x;
            int windowW = windowParams.width;
            int rightX = leftX + windowW;
            // Both tests use the window's own width. For example, with width 300 and x 50, 50 <
            // 100 moves the triangle −60. With x 700, rightX 1000 > 900 moves it +60.
            if (leftX < windowW / 3) {
                translateX(0, -windowW / 5);
            }

            if (rightX > windowW * 3) {
                translateX(0, windowW / 5);
            }
        }
    }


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
        // The URL is built outside the try block, so an exception from toFullImageUrl propagates
        // to setMovieResource's caller.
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
                FileImageLoader.loadUrl(svgaView, movieUrl);
            }else if (resourceId.endsWith("pag")) {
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


    @SuppressLint("NewApi")
    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // A screen turned off counts as not visible, which also stops redraw requests.
        visible = (screenState == SCREEN_STATE_ON);
        invalidateIfVisible();
    }

    @SuppressLint("NewApi")
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        visible = visibility == VISIBLE;
        invalidateIfVisible();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Window visibility is recorded in the same flag. The most recent callback decides whether
        // redraws are requested.
        visible = visibility == VISIBLE;
        invalidateIfVisible();
    }

    public void setMovieResource(String resourceId) {
        // The event is posted before the resource is loaded, so subscribers are notified even if
        // loading later fails or is swallowed.
        EventBus.getDefault().post(new GifShowEvent());
        boolean isLocal = resourceId.startsWith("emoj");
        if (isLocal) {
            showLocalResource(resourceId);
        } else {
            showRemoteResource(resourceId);
        }
    }
}
