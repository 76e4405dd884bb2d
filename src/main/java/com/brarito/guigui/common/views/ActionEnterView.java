/*
 * Shows a carousel of activity entries taken from StaticResourceManager's activity config, and
 * picks the list by the enterType attribute. loadActivities keeps entries whose time window covers
 * the current time and whose showType is not 2, and drops gift-bag links to bags the user lacks.
 * It then rebuilds the banner, or hides the whole view when nothing is left. It runs once at
 * construction and again on each ActivityEvent while the view is registered with EventBus. A tap
 * on an entry calls the optional ItemClickListener first and then routes the entry's url.
 */
package com.brarito.guigui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.ActivityItemBean;
import com.brarito.guigui.lantaren.view.NickPendantView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.event2.ActivityEvent;

import app.gift.GiftBagManager;

import app.chat2.StaticResourceManager;

import app.util2.ClickDebounce;
import app.util2.EventBusUtils;
import app.util2.Router;
import app.util2.UrlParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

public class ActionEnterView extends RelativeLayout {

    public static final String HTTP_SCHEME = "http";

    public static final String YUTANG_SCHEME = "yutang://";
    public static final String ROOM_SCHEME = "room://";
    public static final String CONTRACT_DETAIL_SCHEME = "contractDetail://";
    public static final String LUCK_SCHEME = "luck://";
    public static final String TO_SCHEME = "to://";
    public static final String RECHARGE_SCHEME = "recharge://";
    /**
     * Only this scheme is checked by the filter in loadActivities; the other schemes are constants
     * only.
     */
    public static final String GIFT_BAG_SCHEME = "giftBag://";
    public static final String SHOP_SCHEME = "shop://";

    public interface ItemClickListener {
        void onItemClick(ActivityItemBean.ActivityEnterItem item);
    }

    private final Context context;

    /**
     * Optional; when null, a tap only routes the url.
     */
    private ItemClickListener consumer;

    /**
     * Pixel width read from layout_width, or -1 when the view is built without attrs; it sizes
     * both the banner and the entry icon.
     */
    private int width;

    private int height;

    /**
     * Read from the custom attribute, -1 by default; only 1, 2, 4 and 7 select a list, and any
     * other value hides the view.
     */
    private int enterType;

    private List<ActivityItemBean.ActivityEnterItem> activityList = new ArrayList<>();

    /**
     * Set on detach when the view was registered, so that onAttachedToWindow knows to register it
     * again.
     */
    private boolean unregisteredOnDetach;

    public ActionEnterView(Context context) {
        this(context, null);
    }

    public ActionEnterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionEnterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        if (null != attrs) {
            // Only views built with attrs (inflated from XML) register here, so a view created in
            // code never receives ActivityEvent.
            EventBusUtils.register(this);
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                    android.R.attr.layout_width
                    , android.R.attr.layout_height
            });
            width = typedArray.getDimensionPixelSize(0, -1);
            height = typedArray.getDimensionPixelSize(1, -1);
            TypedArray enterTypeAttrs = context.obtainStyledAttributes(attrs, R.styleable.g);
            enterType = enterTypeAttrs.getInt(R.styleable.g_aev_enterType, -1);
        }
        // Runs after width, height and enterType are read, because the banner and icon sizes
        // depend on them.
        loadActivities();
    }

    private void initBanner(Banner banner) {
        banner.setOffscreenPageLimit(10);
        // The banner pages over activityList; loadActivities fills that list before it calls
        // addBannerView.
        banner.setImages(activityList);
        banner.setImageLoader(new ImageLoaderInterface() {
            @Override
            public View createImageView(Context context) {
                return View.inflate(context, R.layout.item_view_activity_window, null);
            }

            @Override
            public void displayImage(Context context, Object path, View imageView) {
                NickPendantView niceIcon = imageView.findViewById(R.id.nice_icon);
                // The icon is a square 90% of the view width: a width of 200 px gives 180x180, and
                // a width of -1 truncates to 0.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (width * 0.9), (int) (width * 0.9));
                params.addRule(CENTER_HORIZONTAL);
                niceIcon.setLayoutParams(params);
                // Each element handed to setImages is an ActivityEnterItem, so the path argument
                // is cast back to one.
                ActivityItemBean.ActivityEnterItem item = (ActivityItemBean.ActivityEnterItem) path;
                // Clicks are throttled. The listener runs before Router.handleUrl, so it sees the
                // item before navigation starts.
                ClickDebounce.throttleClick(imageView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (consumer != null) {
                            consumer.onItemClick(item);
                        }
                        Router.handleUrl(context, item.url);
                    }
                });
                niceIcon.setResourceUrl(item.icon);
            }
        });
        banner.start();

    }

    private void loadActivities() {
        // Also runs on every ActivityEvent, so the list and its banner are rebuilt each time.
        activityList.clear();
        // Removes the container that held the previous banner, so a reload does not stack a second
        // carousel.
        View banner = findViewById(R.id.banner);
        if (banner != null) {
            removeView((View) banner.getParent());
        }
        ActivityItemBean bean = StaticResourceManager.getInstance().getActivity();
        if (bean == null) {
            // 暂无配置
            setVisibility(GONE);
            return;
        }

        List<ActivityItemBean.ActivityEnterItem> enterItems = null;
        // 根据 enterType 获取具体的 内容
        switch (enterType) {
            case 1:         // 首页
                enterItems = bean.homeEnter;
                break;
            case 2:         // 房间页
                enterItems = bean.roomHomeEnter;
                break;
            case 4:         // 祝福礼包
                enterItems = bean.roomRoomBlessingBag;
                break;
            case 7:         // 我的-礼包
                enterItems = bean.homeMeBag;
                break;
        }

        if (enterItems == null) {
            // 暂无配置
            setVisibility(GONE);
            return;
        }

        long startTime;
        long endTime;
        long currentTimeMillis;
        // 活动有效期
        List<ActivityItemBean.ActivityEnterItem> validEnterList = new ArrayList<>();
        for (ActivityItemBean.ActivityEnterItem item : enterItems) {
            startTime = item.showTime;
            endTime = item.hiddenTime;
            currentTimeMillis = System.currentTimeMillis();
            // The window is inclusive at both ends: with showTime 1000 and hiddenTime 2000, a
            // current time of 2000 is kept and 2001 is dropped.
            if (currentTimeMillis >= startTime && currentTimeMillis <= endTime) {
                // Entries with showType 2 are never shown here.
                if (item.showType != 2) {
                    // 礼包相关
                    if (!TextUtils.isEmpty(item.url) && item.url.startsWith(GIFT_BAG_SCHEME)) {
                        // When the link carries query params, an entry whose bagId is not held by
                        // GiftBagManager is skipped; a gift-bag link with no params is kept.
                        HashMap<String, String> params = UrlParser.parseParams(item.url.replace(RECHARGE_SCHEME, ""));
                        if (params.size() > 0) {
                            String bagId = params.get("bagId");  // 包 id
                            if (!GiftBagManager.getInstance().hasGiftBag(bagId)) {
                                // 没有该包 跳过
                                continue;
                            }
                        }
                    }
                    validEnterList.add(item);
                }
            }
        }

        activityList.addAll(validEnterList);

        // When every entry is filtered out, the view hides without adding a banner.
        if (activityList.size() == 0) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        addBannerView();

    }

    // 添加轮播图
    private void addBannerView() {
        View bannerView = View.inflate(context, R.layout.view_activity_window, null);
        addView(bannerView);
        Banner banner = bannerView.findViewById(R.id.banner);
        // The banner spans the full width and is 10% taller than the view: a height of 100 px
        // gives 110.
        banner.setLayoutParams(new LinearLayout.LayoutParams(width, (int) (height * 1.1)));
        initBanner(banner);
    }

    /**
     * Delivered on the main thread, since loadActivities removes and adds child views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityEvent event) {
        loadActivities();
    }

    public void setConsumer(ItemClickListener consumer) {
        this.consumer = consumer;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again only if onDetachedFromWindow found this view registered, so a view that
        // never registered stays unregistered.
        if (unregisteredOnDetach) {
            unregisteredOnDetach = false;
            EventBusUtils.register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only a view that was registered (an inflated one) registers again on attach.
        unregisteredOnDetach = EventBus.getDefault().isRegistered(this);
        // Runs on every detach. The flag above was captured first, because after this call
        // isRegistered would return false.
        EventBusUtils.unregister(this);
        super.onDetachedFromWindow();
    }

}
