// Stand-in for youth banner 1.4's Banner (not served by any registry): a ViewPager of one page per
// image, each made and filled by the image loader; start() builds the pages and starts auto play,
// which moves to the next page (wrapping round) every delay; a click on a page reports its position.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ViewPager viewPager;
    private final List<Object> images = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    private int indicatorGravity;
    private int delayTime = 2000;
    private boolean isAutoPlay = true;
    private boolean playing;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            if (!playing || count < 2) return;
            // From the last page this animates back across every page to 0, while Banner loops
            // forward through extra copies of its end pages.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            MAIN.postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Banner setImages(List<?> list) {
        images.clear();
        if (list != null) images.addAll(list);
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface loader) {
        imageLoader = loader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        // Only stored, as this stub draws no indicator, while Banner shows circle dots by default.
        indicatorGravity = gravity;
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    public Banner setDelayTime(int millis) {
        delayTime = millis;
        return this;
    }

    public Banner isAutoPlay(boolean auto) {
        isAutoPlay = auto;
        return this;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public Banner start() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, int position) {
                View page = imageLoader == null ? new View(getContext()) : imageLoader.createImageView(getContext());
                if (page == null) page = new View(getContext());
                container.addView(page);
                if (listener != null) page.setOnClickListener(v -> listener.OnBannerClick(position));
                if (imageLoader != null) imageLoader.displayImage(getContext(), images.get(position), page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (isAutoPlay) startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        MAIN.removeCallbacks(next);
        playing = true;
        MAIN.postDelayed(next, delayTime);
    }

    public void stopAutoPlay() {
        playing = false;
        MAIN.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
    }
}
