package com.brarito.guigui.lantaren.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LruCache;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import app.gift.GoodsCache;

import java.net.MalformedURLException;
import java.net.URL;

import app.network.AppConfig;

import app.util2.FileImageLoader;
import app.util2.ImageLoader2;
import app.util2.Logger;

/**
 * Plays a nickname pendant as a Lottie json, SVGA or static image, chosen by the url suffix.
 */
public class NickPendantView extends RelativeLayout {
    private static String TAG = "com.brarito.guigui.lantaren.view,NickPendantView";

    /**
     * 商品数据缓存
     * key = 商品ID, value = 商品数据
     */
    private static LruCache<String, GoodsItemBean> goodsCache = new LruCache<>(15);

    private ImageView        imageView;
    private SVGAImageView    svgaView;
    private LottieAnimationView lottieView;

    public NickPendantView(Context context) {
        this(context, null);
    }

    public NickPendantView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NickPendantView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        setVisibility(VISIBLE);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        imageView = new ImageView(getContext());
        imageView.setLayoutParams(layoutParams);
        addView(imageView);

        lottieView = new LottieAnimationView(getContext());
        lottieView.setLayoutParams(layoutParams);
        lottieView.setImageAssetsFolder("images");
        lottieView.loop(true);
        addView(lottieView);

        svgaView = new SVGAImageView(getContext());
        svgaView.setLayoutParams(layoutParams);
        addView(svgaView);
    }

    private void clearAnimations() {
        lottieView.setVisibility(GONE);
        svgaView.setVisibility(GONE);

        svgaView.stopAnimation();
        lottieView.cancelAnimation();

        imageView.setVisibility(VISIBLE);
        // An empty url clears any image left from an earlier resource.
        ImageLoader2.loadUrl(imageView, "");
    }

    public void setResource(int position) {
        String name = String.valueOf(position);
        GoodsItemBean goodsItemBean = goodsCache.get(name);
        if (goodsItemBean == null){
            try {
                // A lookup failure is swallowed and treated as no goods, which hides the view.
                goodsItemBean = GoodsCache.getInstance().getType7Goods(position);
                if (goodsItemBean != null){
                    goodsCache.put(name, goodsItemBean);
                }
            } catch (Throwable ignored) {
            }
        }

        // The view is hidden when there is no goods entry or its animation url is empty.
        if (goodsItemBean == null || TextUtils.isEmpty(goodsItemBean.getGoodsResourceAnimation())) {
             setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            String url = goodsItemBean.getGoodsResourceAnimation();
            setResourceUrl(url);
        }
    }

    public void setResourceUrl(String url) {
        url = AppConfig.toFullImageUrl(url);
        // 动画加载出现异常时清空显示
        try {
            if (url.endsWith("json")){
                svgaView.setVisibility(GONE);
                svgaView.stopAnimation();

                imageView.setVisibility(GONE);
                lottieView.setVisibility(VISIBLE);
                // The failure listener is set after loading starts; a failure reported before it
                // is attached would not clear the view.
                lottieView.setAnimationFromUrl(url);
                lottieView.setFailureListener(new LottieListener<Throwable>() {
                    @Override
                    public void onResult(Throwable result) {
                        clearAnimations();
                    }
                });
                lottieView.playAnimation();


            } else if (url.endsWith("svga")){
                lottieView.setVisibility(GONE);
                lottieView.cancelAnimation();

                imageView.setVisibility(GONE);

                svgaView.setVisibility(VISIBLE);
                // The SVGA is then fetched again by the parser below, and whichever load finishes
                // last sets the drawable.
                FileImageLoader.playUrl(svgaView, url);
                try {
                    SVGAParser parser = new SVGAParser(svgaView.getContext());
                    parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            Logger.log(TAG, "HTTP_SVGA_SUCCESS");
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                            svgaView.setImageDrawable(drawable);
                            svgaView.startAnimation();
                        }

                        @Override
                        public void onError() {
                            Logger.log(TAG, "HTTP_SVGA加载失败");
                            clearAnimations();
                        }
                    } );
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    clearAnimations();
                }
            } else {
                lottieView.setVisibility(GONE);
                svgaView.setVisibility(GONE);

                svgaView.stopAnimation();
                lottieView.cancelAnimation();

                imageView.setVisibility(VISIBLE);
                ImageLoader2.loadUrl(imageView, url);
            }
        } catch (Throwable ignored) {
            clearAnimations();
        }
    }
}
