package com.brarito.guigui.lantaren.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;

import app.network.AppConfig;

import org.libpag.PAGView;

import app.util2.FileImageLoader;
import app.util2.PagUtils;

/**
 * Hosts an SVGA view and a PAG view stacked over each other; each play call shows one and hides
 * the other, picked by the url suffix.
 */
public class MicAnimPlayView extends RelativeLayout {
    private SVGAImageView svgaView;
    private PAGView       pagView;

    private Callback callback;

    private PAGView.PAGViewListener pagListener;

    private int width;
    private int height;

    public MicAnimPlayView(Context context) {
        this(context, null);
    }

    public MicAnimPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicAnimPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();

        // 读取布局中声明的宽高，用于按比例缩放
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.id,
                android.R.attr.background,
                android.R.attr.layout_width,
                android.R.attr.layout_height
        });

        // Index 2 is layout_width in the attribute array above; a wrap_content or match_parent
        // value stays negative here, so scaling in play() only yields a real size when the layout
        // gives a fixed dimension.
        width = attributes.getLayoutDimension(2, ViewGroup.LayoutParams.MATCH_PARENT);
        height = attributes.getLayoutDimension(3, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Plays a bundled asset rather than a remote file; otherwise mirrors playAnim, except the SVGA
     * loop count is left as it stands.
     */
    private void playEmojiAnim(String url, boolean isHeart, int delayTime) {
        if (url.endsWith("svga")) {
            svgaView.setVisibility(VISIBLE);
            pagView.setVisibility(GONE);
            svgaView.setCallback(new SVGACallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onStep(int i, double v) {

                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onFinished() {
                    // With a positive delay the caller gets onStart later and is never told of the
                    // finish; only delayTime of zero or less reaches onFinish.
                    if (delayTime > 0) {
                        return;
                    }

                    if (callback != null) {
                        callback.onFinish(delayTime);
                    }
                }
            });

            FileImageLoader.playAsset(svgaView, url, false);

            // onStart is never sent for a zero delay, so callers relying on it must pass a
            // positive delay.
            if (callback != null) {
                if (delayTime > 0) {
                    // The Handler binds to the calling thread's looper, so play must be called
                    // from a thread with one, normally the main thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callback.onStart();
                        }
                    }, delayTime);
                }
            }
        } else if (url.endsWith("pag")) {
            svgaView.setVisibility(GONE);
            pagView.setVisibility(VISIBLE);
            // A repeat count of -1 loops the PAG forever for the endless case; 1 plays it once.
            int value = isHeart ? -1 : 1;
            PagUtils.setRepeatCount(pagView, value);
            // A listener is added on every play, so the previous one is removed first to avoid
            // piling up callbacks across plays.
            if (pagListener != null) {
                pagView.removeListener(pagListener);
            }
            pagListener = new PAGView.PAGViewListener() {
                @Override
                public void onAnimationStart(PAGView pagView) {
                    if (callback != null) {
                        if (delayTime > 0) {
                            // For PAG the delay counts from the actual animation start, whereas
                            // for SVGA it counts from the play call.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onStart();
                                }
                            }, delayTime);
                        }
                    }
                }

                @Override
                public void onAnimationEnd(PAGView pagView) {
                    pagView.removeListener(this);
                    if (delayTime > 0) {
                        return;
                    }

                    if (callback != null) {
                        callback.onFinish(delayTime);
                    }
                }

                @Override
                public void onAnimationCancel(PAGView pagView) {

                }

                @Override
                public void onAnimationRepeat(PAGView pagView) {

                }
            };
            pagView.addListener(pagListener);

            PagUtils.playAsset(pagView, url);
        }
    }

    private void playAnim(String url, boolean isHeart, int delayTime) {
        if (url.endsWith("svga")) {
            svgaView.setVisibility(VISIBLE);
            // SVGA treats 0 loops as endless, unlike the PAG path, which uses -1.
            svgaView.setLoops(isHeart ? 0 : 1);
            pagView.setVisibility(GONE);
            svgaView.setCallback(new SVGACallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onStep(int i, double v) {

                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onFinished() {
                    if (delayTime > 0) {
                        return;
                    }

                    if (callback != null) {
                        callback.onFinish(delayTime);
                    }
                }
            });

            // Remote SVGA; the relative url is expanded to a full address first.
            FileImageLoader.playUrl(svgaView, AppConfig.toFullImageUrl(url));

            if (callback != null) {
                if (delayTime > 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callback.onStart();
                        }
                    }, delayTime);
                }
            }
        } else if (url.endsWith("pag")) {
            svgaView.setVisibility(GONE);
            int value = isHeart ? -1 : 1;
            PagUtils.setRepeatCount(pagView, value);
            pagView.setVisibility(VISIBLE);

            if (pagListener != null) {
                pagView.removeListener(pagListener);
            }
            pagListener = new PAGView.PAGViewListener() {
                @Override
                public void onAnimationStart(PAGView pagView) {
                    if (callback != null) {
                        if (delayTime > 0) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onStart();
                                }
                            }, delayTime);
                        }
                    }
                }

                @Override
                public void onAnimationEnd(PAGView pagView) {
                    pagView.removeListener(this);

                    if (delayTime > 0) {
                        return;
                    }

                    if (callback != null) {
                        callback.onFinish(delayTime);
                    }
                }

                @Override
                public void onAnimationCancel(PAGView pagView) {

                }

                @Override
                public void onAnimationRepeat(PAGView pagView) {

                }
            };
            pagView.addListener(pagListener);

            // Urls ending in neither svga nor pag are ignored; both views keep their previous
            // visibility.
            PagUtils.playUrl(pagView, AppConfig.toFullImageUrl(url));
        }
    }


    private void initViews() {
        // Disabled and not clickable, so the overlay never swallows touches meant for the mic seat
        // under it.
        setClickable(false);
        setEnabled(false);

        // One LayoutParams instance is shared by both children; play() edits each child's params
        // in place, so both always change together.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        svgaView = new SVGAImageView(getContext());
        svgaView.setLayoutParams(layoutParams);
        addView(svgaView);

        pagView = new PAGView(getContext());
        pagView.setLayoutParams(layoutParams);
        addView(pagView);

    }

    /**
     * 播放动画
     * @param url
     * @param isEndless     是否无限播放
     * @param delayTime     大于0时延迟回调onStart，且结束时不回调onFinish
     * @param scaling       缩放比例
     */
    public void play(String url, boolean isEndless, int delayTime, float scaling) {
        // The size is the declared layout size times scaling, e.g. 100px by 1.5 gives 150px; zero
        // or a negative scaling falls back to filling the parent.
        if (scaling > 0f) {
            ViewGroup.LayoutParams layoutParams = svgaView.getLayoutParams();
            layoutParams.width = (int) (width * scaling);
            layoutParams.height = (int) (height * scaling);
            svgaView.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams pagParams = pagView.getLayoutParams();
            pagParams.width = (int) (width * scaling);
            pagParams.height = (int) (height * scaling);
            pagView.setLayoutParams(pagParams);
        } else {
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            svgaView.setLayoutParams(layoutParams);
            pagView.setLayoutParams(layoutParams);
        }

        // Urls starting with "emoj" are read as local assets, all others as remote resources.
        if (url.startsWith("emoj")) {
            playEmojiAnim(url, isEndless, delayTime);
        } else {
            playAnim(url, isEndless, delayTime);
        }
    }

    public void release() {
        svgaView.stopAnimation();
        pagView.stop();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onStart();

        /**
         * The argument is the delayTime passed to play, which is always zero or less when this is
         * called.
         */
        void onFinish(int count);
    }
}
