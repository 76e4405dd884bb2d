/*
 * Shows one visual at a time as a single child that fills this FrameLayout: a static image, or an
 * SVGA, Lottie or PAG animation. Each show method first removes the current child. Goods items
 * come from GoodsCache and are dispatched on their resource fields and file extension, and
 * animation files are looked up under FileUtils.getResourceDir(). The AnimPlayListener gets start
 * or end callbacks only from animations created with a repeat above 0, and from showSvga when
 * loading fails. The many short public methods at the end forward to these show methods.
 */
package com.brarito.guigui.common.views;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.gift.bean.ContractInfo;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.gift.GiftInfoCache;
import app.gift.GoodsCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import app.network.AppConfig;

import org.libpag.PAGView;

import com.opensource.svgaplayer.SVGACallback;

import app.util2.FileImageLoader;
import app.util2.ImageLoader2;
import app.util2.FileNameUtils;
import app.util2.FileUtils;
import app.util2.PagUtils;

public class AppAnimView extends FrameLayout {

    public static interface AnimPlayListener{
        void onStart();
        void onEnd();
    }

    /**
     * Read when a callback fires, not when it is attached, so a listener set after playback starts
     * still receives the later callbacks.
     */
    private AnimPlayListener animListener;

    public AppAnimView(@NonNull Context context) {
        super(context);
    }

    public AppAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AppAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Returns the view without adding it; callers call addView themselves. With repeat above 0,
     * only onFinished is reported, as onEnd; SVGA never reports onStart.
     */
    private SVGAImageView createSvgaView(int repeat) {
        SVGAImageView imageView = new SVGAImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(getMatchLayoutParams());
        imageView.setLoops(repeat);
        if (repeat > 0) {
            imageView.setCallback(new SVGACallback() {
                @Override
                public void onFinished() {
                    if (animListener != null) {
                        animListener.onEnd();
                    }
                }

                @Override
                public void onStep(int frame, double percentage) {

                }

                @Override
                public void onPause() {

                }

                @Override
                public void onRepeat() {

                }
            });
        }
        return imageView;
    }

    private ViewGroup.LayoutParams getMatchLayoutParams() {
        return new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
    }

    /**
     * Unlike createSvgaView, this adds the new view to this layout, so callers must not add it
     * again. A repeat of 0 or less is passed on as -1.
     */
    private PAGView createPagView(int repeat) {
        PAGView pagView = new PAGView(getContext());
        if (repeat <= 0){
            PagUtils.setRepeat(pagView, -1);
        }else {
            PagUtils.setRepeat(pagView, repeat);
        }
        // Start and end callbacks are hooked only for a finite repeat count.
        if (repeat > 0) {
            pagView.addListener(new PAGView.PAGViewListener() {
                @Override
                public void onAnimationStart(PAGView pagView) {
                    if (animListener != null) {
                        animListener.onStart();
                    }
                }

                @Override
                public void onAnimationEnd(PAGView pagView) {
                    if (animListener != null) {
                        animListener.onEnd();
                    }
                }

                @Override
                public void onAnimationCancel(PAGView pagView) {

                }

                @Override
                public void onAnimationRepeat(PAGView pagView) {

                }
            });
        }
        pagView.setLayoutParams(getMatchLayoutParams());
        addView(pagView);
        return pagView;
    }

    /**
     * Besides removing the child, this collapses the view so it takes no layout space.
     */
    public void hide(){
        setVisibility(View.GONE);
        removeAllViews();
    }

    public void showGoodsById(int goodsType, int goodsId, int repeat){
        GoodsItemBean item = GoodsCache.getInstance().getGoods(goodsId, goodsType);
        showGoods(item, repeat);
    }

    /**
     * Prefers the animation resource. Otherwise it shows goodsResource as an image, or goodsIoc
     * when goodsResource is empty; both go through AppConfig.toFullImageUrl. A null item hides the
     * view.
     */
    public void showGoods(GoodsItemBean item, int repeat){
        removeAllViews();
        if (null == item){
            hide();
            return;
        }
        setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(item.goodsResourceAnimation)){
            showAnimation(item, repeat);
        }else{
            if (!TextUtils.isEmpty(item.goodsResource)){
                showImage(AppConfig.toFullImageUrl(item.goodsResource));
            }else {
                showImage(AppConfig.toFullImageUrl(item.goodsIoc));
            }
        }
    }

    /**
     * 加载礼物动画
     */
    public void showAnimById(int goodsType, int goodsId, int repeat){
        GoodsItemBean item = GoodsCache.getInstance().getGoods(goodsId, goodsType);
        showAnimation(item, repeat);
    }

    /**
     * 显示动画资源
     * @param item 礼物
     */
    public void showAnimation(GoodsItemBean item, int repeat){
        // A null item, or one without an animation resource, hides the view. Otherwise the view
        // becomes visible before the file lookup, so a missing local file leaves it visible with
        // no child.
        removeAllViews();
        if (null == item){
            hide();
            return;
        }
        if (item.goodsResourceAnimation == null || item.goodsResourceAnimation.isEmpty()) {
            hide();
            return;
        }
        setVisibility(View.VISIBLE);
        // The extension test is case-insensitive, so "A.PNG" and "b.gif" both go to showImage
        // instead of to an animation player.
        if (item.goodsResourceAnimation.toLowerCase().endsWith("png")
                || item.goodsResourceAnimation.toLowerCase().endsWith("jpg")
                || item.goodsResourceAnimation.toLowerCase().endsWith("gif")
                || item.goodsResourceAnimation.toLowerCase().endsWith("jpeg")) {
            showImage(AppConfig.toFullImageUrl(item.goodsResourceAnimation));
        } else {
            File targetFile = null;
            // For goodsType 112, the file name comes from the ContractInfo built for the item.
            // Every other type uses the last path segment of goodsResourceAnimation, as returned
            // by FileNameUtils.
            if (item.goodsType == 112){
                String fileName = ((ContractInfo) GiftInfoCache.getInstance().createGiftInfo(item, 0, 0, "")).getApplyResource();
                targetFile = new File(FileUtils.getResourceDir(), fileName);
            }
            if (targetFile == null) {
                String fileName = FileNameUtils.getFileName(item.goodsResourceAnimation);
                targetFile = new File(FileUtils.getResourceDir() + "/" + fileName);
            }
            if (!targetFile.exists()) {
                return;
            }
            // Dispatches on the resolved file's extension; a file ending in anything other than
            // svga, json or pag shows nothing.
            if (targetFile.getPath().toLowerCase().endsWith("svga")) {
                showSvgaFile(targetFile, repeat);
            } else if (targetFile.getPath().toLowerCase().endsWith("json")) {
                showLottie(targetFile, repeat);
            } else if (targetFile.getPath().toLowerCase().endsWith("pag")) {
                showPagFile(targetFile, repeat);
            }
        }
    }

    public void clearAll(){
        removeAllViews();
    }

    public void showImage(Object url){
        // -1122 is a sentinel that showImage(Object, int) maps to R.mipmap.ic_default_main.
        showImage(url, -1122);
    }

    /**
     * url is passed to ImageLoader2 untouched, so it may be a String or a File, as showPng passes.
     */
    public void showImage(Object url, int placeholder){
        removeAllViews();
        setVisibility(View.VISIBLE);
        ImageView animIcon = new ImageView(getContext());
        animIcon.setLayoutParams(getMatchLayoutParams());
        animIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (placeholder == -1122){
            ImageLoader2.loadImage(animIcon, url, R.mipmap.ic_default_main);
        }else{
            ImageLoader2.loadImage(animIcon, url, placeholder);
        }
        addView(animIcon);
    }

    /**
     * repeat goes straight to setRepeatCount, and callbacks are hooked only when it is above 0.
     * This method does not change this view's own visibility.
     */
    public void showLottie(File animFile, int repeat){
        removeAllViews();
        if (animFile == null || !animFile.exists()){
            return;
        }
        LottieAnimationView lottieAnimView = new LottieAnimationView(getContext());
        lottieAnimView.setLayoutParams(getMatchLayoutParams());
        lottieAnimView.setRepeatCount(repeat);
        if (repeat > 0) {
            lottieAnimView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (animListener != null) {
                        animListener.onStart();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (animListener != null) {
                        animListener.onEnd();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        // Image assets that the animation JSON refers to are resolved from the "images" folder.
        lottieAnimView.setImageAssetsFolder("images");
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(animFile);
            lottieAnimView.setVisibility(View.VISIBLE);
            lottieAnimView.setAnimation(fis, animFile.getPath());
            lottieAnimView.playAnimation();
        } catch (FileNotFoundException e) {
            lottieAnimView.setVisibility(View.INVISIBLE);
            lottieAnimView.clearAnimation();
        }
        addView(lottieAnimView);
    }

    public void showPagFile(File animFile, int repeat){
        removeAllViews();
        if (animFile == null || !animFile.exists()){
            return;
        }
        // createPagView has already added the view; this only loads the file into it.
        PAGView pagView = createPagView(repeat);
        PagUtils.loadFile(pagView, animFile.getPath());
    }

    public void showPag(String pathOrAsset, int repeat){
        removeAllViews();
        if (TextUtils.isEmpty(pathOrAsset)){
            return;
        }
        PAGView pagView = createPagView(repeat);
        // The string is passed to PagUtils as it is, either a local path or an asset name.
        PagUtils.loadFromString(pagView, pathOrAsset);
    }

    /**
     * 加载指定礼物的SVGA
     */
    public void showSvga(GoodsItemBean item, int repeat) {
        removeAllViews();
        if (item == null){
            return;
        }
        SVGAImageView imageView = createSvgaView(repeat);
        // When loading fails, onEnd fires whatever the repeat count, and the view is not added.
        boolean isOk = FileImageLoader.loadSvga(imageView, item);
        if (!isOk){
            if (animListener != null){
                animListener.onEnd();
            }
            return;
        }
        addView(imageView);
    }

    /**
     * 加载指定文件的SVGA
     */
    public void showSvgaFile(File animFile, int repeat) {
        removeAllViews();
        if (animFile == null || !animFile.exists()){
            return;
        }
        SVGAImageView imageView = createSvgaView(repeat);
        // Unlike showSvga, the result of this load is not checked, so the view is added even when
        // the load fails.
        FileImageLoader.loadSvgaFile(imageView, animFile);
        addView(imageView);
    }

    public void setAnimPlayListener(AnimPlayListener listener) {
        this.animListener = listener;
    }

    // The names other views call this one by.

    public void clear() {
        clearAll();
    }

    /**
     * The File is passed straight to showImage as its url object.
     */
    public void showPng(File file) {
        showImage(file);
    }

    public void loadImage(String url, int placeholder) {
        showImage(url, placeholder);
    }

    public void setImage(Object url, int placeholder) {
        showImage(url, placeholder);
    }

    public void playJson(File animFile, int repeat) {
        showLottie(animFile, repeat);
    }

    public void playPag(File animFile, int repeat) {
        showPagFile(animFile, repeat);
    }

    /**
     * A PAG file in the assets (or a local path).
     */
    public void playAsset(String name, int repeat) {
        showPag(name, repeat);
    }

    /**
     * An SVGA or PAG animation from the net, or else a picture.
     */
    public void playUrl(String url, int repeat) {
        // Sets the view visible before choosing a player. An empty url only clears the child and
        // leaves the visibility unchanged.
        removeAllViews();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        setVisibility(View.VISIBLE);
        String lower = url.toLowerCase();
        if (lower.endsWith("svga")) {
            SVGAImageView imageView = createSvgaView(repeat);
            FileImageLoader.playUrl(imageView, url);
            addView(imageView);
        } else if (lower.endsWith("pag")) {
            // createPagView has already added the view, so only the SVGA branch calls addView.
            PagUtils.playUrl(createPagView(repeat), url);
        } else {
            showImage(url);
        }
    }

    public void playGoods(GoodsItemBean item, int repeat) {
        showGoods(item, repeat);
    }

    public void setGarnish(GoodsItemBean item, int repeat) {
        showGoods(item, repeat);
    }

    public void setLabel(GoodsItemBean item, int repeat) {
        showGoods(item, repeat);
    }

    /**
     * The goods of this id and type (a nickname garnish or label).
     */
    public void setGarnish(int goodsId, int goodsType, int repeat) {
        // A lookup that finds nothing reaches showGoods with null, which hides the view.
        showGoods(GoodsCache.getInstance().getGoods(goodsType, goodsId), repeat);
    }

    public void showGarnish(int goodsId, int goodsType, int repeat) {
        setGarnish(goodsId, goodsType, repeat);
    }

    public void setGarnishId(int goodsId, int goodsType, int repeat) {
        setGarnish(goodsId, goodsType, repeat);
    }

    public void setLabelById(int goodsId, int goodsType, int repeat) {
        setGarnish(goodsId, goodsType, repeat);
    }
}
