/*
 * Builds a slide-up gift panel: gift categories become tabs and pages of a ViewPager, followed by
 * one page for the user's package items, each page being a five-column grid. selectedGifts holds
 * the highlighted gift for each tab and gridAdapters holds each tab's grid adapter, both keyed by
 * tab id. Those two maps and pageViews are shared by the grids, the pager listener, sendGift and
 * the package refresh. In MODE_ROOM a horizontal receiver row is filled by onReceiverSelected;
 * taps in the row update selectedReceivers and selectedReceiver, which sendGift and sendGraffiti
 * read. Sending runs a chain of checks, then a GiftCastManager check, then the GiftPanelCallback;
 * EventBus events are handled only while the view is attached.
 */
package com.brarito.guigui.gift.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.account.SessionManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import base.Bindable;
import app.network.AppConfig;
import app.contract.OnlineUserContract;
import app.binding.GiftPanelBinding;
import app.binding.ItemGiftListBinding;
import app.binding.ItemSendGiftReceiversBinding;
import app.ui.dialog2.TitledConfirmDialog;
import app.lantaren.event.CloseUserMenuEvent;
import app.lantaren.event.FinishEvent;
import app.lantaren.event.MicEvent;
import app.lantaren.event.PackageReadEvent;
import app.lantaren.event.PositionEvent;
import event.GraffitiPanelEvent;
import app.lantaren.event.UserBlockEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.functions.Consumer;
import app.gift.EventTracker;
import app.gift.GiftCastManager;
import app.gift.GiftInfoCache;
import app.gift.LabelCache;
import app.gift.PackageManager2;
import app.gift.LantaRenManager;
import app.model.BalanceChangedEvent;
import app.model.IntValue;
import app.model.PackageChangedEvent;
import mvp.BasePresenter;
import app.level.LevelCache;
import app.level2.LevelResources;
import androidx.viewpager.widget.PagerAdapter;
import app.config3.PluginLoader;
import widget.TextPopup;
import app.dialog.WonderfulActivitiesDialog;
import ui.adapter.BaseViewHolder2;
import app.chat2.BalanceManager;
import app.chat2.StaticResourceManager;
import app.config2.StrategyRegistry;
import app.presenter3.UserListPresenter3;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.EventBusUtils;
import app.util2.FileUtils;
import app.util2.GradientBuilder;
import app.util2.ImageLoader2;
import app.util2.Router;
import app.util2.SharedPrefs;
import app.gift5.GiftCountPopup;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.application.App;
import com.brarito.guigui.common.bean.GiftItemBean;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.common.bean.LabelItemBean;
import com.brarito.guigui.gift.bean.BaseGiftPanelBean;
import com.brarito.guigui.gift.bean.GiftInfo;
import com.brarito.guigui.gift.bean.PackageInfoBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.shop.activity.RollMachineActivity;
import com.brarito.guigui.userCenter.activity.MyWalletActivity;
import com.brarito.guigui.lantaren.activity.RoomLuckDrawPannelActivity;
import com.brarito.guigui.lantaren.bean.MicInfo;
import com.google.android.material.tabs.TabLayout;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 礼物面板控件
 */
public class GiftPanelView extends FrameLayout implements Consumer<View>, OnlineUserContract.View2, Bindable<GiftPanelBinding> {

    /**
     * Mode values come from the gpv_a_mode attribute, which defaults to MODE_ROOM. A view built in
     * code without attributes keeps mode 0. MODE_ROOM adds the receiver row and the presenter,
     * while any other mode dims the background and hides the receiver area.
     */
    public static final int MODE_SINGLE = 0x1;
    public static final int MODE_ROOM = 0x2; // 房间语音模式

    /**
     * Values compared with getSpecialType(). ROLL_EGG and ROOM_ROLL items open an activity instead
     * of being sent. VIP_ONLY gifts are dropped from the tabs unless showSpecialGifts is set. All
     * three hide the count selector.
     */
    private static final short SPECIAL_TYPE_ROLL_EGG = 1;
    private static final short SPECIAL_TYPE_ROOM_ROLL = 2;
    private static final short SPECIAL_TYPE_VIP_ONLY = 3;
    private Context context;
    private GiftPanelBinding binding;

    /**
     * One inflated page per entry of tabInfos, in the same order, with the package page appended
     * last. Page index i therefore matches tab i, and the last index is the package page.
     */
    private List<View> pageViews = new ArrayList<>();

    /**
     * Filled by loadGiftTabs with the categories that survive the scene and empty-list filters;
     * tabId is the category's goodsSendTypeId.
     */
    private List<TabInfo> tabInfos = new ArrayList<>();

    private GiftPagerAdapter pagerAdapter;

    /**
     * Keyed by tab id, one entry per tab holding the gift and grid position currently highlighted
     * on that tab; the package tab uses key 10021.
     */
    private SparseArray<SelectedGift> selectedGifts = new SparseArray<SelectedGift>();
    /**
     * Keyed by tab id like selectedGifts, so the package grid is found under 10021 when its list
     * is refreshed.
     */
    private SparseArray<GiftPageAdapter> gridAdapters = new SparseArray<GiftPageAdapter>();
    /**
     * Created lazily on the first tap of the count layout by initNumPopup.
     */
    private GiftCountPopup giftNumPopup;
    /**
     * One scale animation shared by every gift cell, built on the first cell tap.
     */
    private ScaleAnimation selectAnimation;
    // 收礼人相关
    private ReceiverAdapter receiverAdapter;
    /**
     * Rows shown in the receiver list, read live by ReceiverAdapter. It may start with allUser
     * (user id 0). It is created only in MODE_ROOM and stays null in the other modes.
     */
    private List<UserInfo> micUsers;
    /**
     * True when onReceiverSelected was given a fixed user. Rows then use single-select, and
     * updateSelectedReceiver returns without changing anything.
     */
    private boolean receiverSelected;
    /**
     * Marker receiver with id -1 that updateSelectedReceiver sets when several receivers, but not
     * every listed user, are picked; sendGraffiti expands it back into the picked users.
     */
    private UserInfo multipleUser = new UserInfo().setUserId(-1);//多人
    /**
     * Users ticked in multi-select mode, in the order they were ticked; the all-mic row itself is
     * never added here by a row click.
     */
    private List<UserInfo> selectedReceivers = new ArrayList<>();
    /**
     * The receiver handed to the callback: a real user, allUser (id 0), multipleUser (id -1) or
     * null when nothing is picked.
     */
    private UserInfo selectedReceiver;
    /**
     * The all-mic row with user id 0, created once in onReceiverSelected and reused, so contains,
     * remove and the reference checks in the row holders all see the same instance.
     */
    private UserInfo allUser;
    /**
     * Popup with the notice explanation, shown from the notice instruction icon.
     */
    private TextPopup noticeDialog;

    /**
     * Set only in MODE_ROOM; onReceiverSelected asks it for online users and unbindPresenter
     * detaches from it.
     */
    private OnlineUserContract.Presenter presenter;

    private Animation openAnimation;
    private Animation closeAnimation;

    private GiftPanelCallback giftPanelCallback;

    private int mode; // 礼物面板模式

    /**
     * Loaded once with fillAfter, so the banner stays in its final animated state after the first
     * show.
     */
    private Animation headerShowAnimation;

    /**
     * Chooses between getPackagesWithLuck and getPackageList in both the initial load and every
     * refresh.
     */
    private boolean usePackageList;
    private boolean showSpecialGifts; // 是否显示特殊礼物

    /**
     * All three constructors end in initView. Without attributes, usePackageList and
     * showSpecialGifts stay false and mode stays 0.
     */
    public GiftPanelView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public GiftPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public GiftPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * 赠送礼物回调
     */
    public interface GiftPanelCallback {

        /**
         * giftItem is either the GiftInfo returned by a successful cast check or the selected item
         * itself. isPackage is true from the package page and isMagicPhoto is true only on the
         * cast-check success path. batchGift is 1 when the notice box is checked, and receiver is
         * selectedReceiver read when the callback fires.
         */
        void sendGift(BaseGiftPanelBean giftItem, int num, boolean isPackage, boolean isMagicPhoto, int giftSendId, int batchGift, UserInfo receiver);

    }

    public void setGiftPanelCallback(GiftPanelCallback callback) {
        this.giftPanelCallback = callback;
    }

    /**
     * Attributes are read before any gift is loaded because mode decides which gifts loadGiftTabs
     * keeps and whether the receiver row exists. The tabs are built here, once, at construction.
     */
    private void initView(Context context, AttributeSet attrs) {

        this.context = context;
        if (attrs != null) {
            // The TypedArray is recycled right after the three reads, so it must not be touched
            // after this block.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GiftPanelView);
            mode = array.getInt(R.styleable.GiftPanelView_gpv_a_mode, MODE_ROOM);
            usePackageList = array.getBoolean(R.styleable.GiftPanelView_gpv_b_usePackageList, false);
            showSpecialGifts = array.getBoolean(R.styleable.GiftPanelView_gpv_c_showSpecialGifts, false);
            array.recycle();
        }
        // The binding root is inflated unattached and then added with bottom gravity, so the panel
        // sits at the bottom of this full-size frame.
        binding = createBinding(context, this);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        addView(binding.getRoot(), params);

        // Only room mode gets a receiver list, its adapter and a non-null micUsers; later code
        // that touches micUsers or receiverAdapter depends on this branch having run.
        if (mode == MODE_ROOM) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            binding.receiverList.setLayoutManager(layoutManager);
            receiverAdapter = new ReceiverAdapter();
            binding.receiverList.setAdapter(receiverAdapter);
            micUsers = new ArrayList<>();

            //初始化presenter
            presenter = (OnlineUserContract.Presenter) App.getInstance().getModelWithInit(UserListPresenter3.class, this);
            // A tap on this frame itself, outside the panel, hides the panel; the other branch
            // installs the same handler.
            ClickDebounce.throttleClick(this, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    hidePanel();
                }
            });
        } else {
            // The dimmed backdrop and the hidden receiver area mark the non-room layout.
            setBackgroundColor(AppUtils.getColorValue(R.color.c_80000000));
            binding.receiverLayout.setVisibility(View.GONE);
            ClickDebounce.throttleClick(this, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    hidePanel();
                }
            });
        }

        // Shows the balance once here; later changes arrive through BalanceChangedEvent.
        binding.balanceText.setText(BalanceManager.getInstance().getCrystalCountText());

        // 注册点击事件
        ClickDebounce.throttleClick(binding.bannerHeader, this);
        // Every control routes to accept(View), which dispatches by view id. The banner header and
        // the panel content match no branch there, so a tap on them does nothing.
        ClickDebounce.throttleClick(binding.panelContent, this);
        ClickDebounce.throttleClick(binding.myPackage, this);
        ClickDebounce.throttleClick(binding.sendButton, this);
        ClickDebounce.throttleClick(binding.graffitiEnter, this);
        ClickDebounce.throttleClick(binding.giftNumLayout, this);
        ClickDebounce.throttleClick(binding.myBalance, this);
        ClickDebounce.throttleClick(binding.noticeInstruction, this);
        ClickDebounce.throttleClick(binding.wonderfulActivities, this);

        // The checkbox state is stored per user id; with no session user the key ends in an empty
        // suffix. The default is checked.
        String currentUser = SessionManager.getInstance().getUser() != null ? String.valueOf(SessionManager.getInstance().getUser().userId) : "";
        binding.noticeCheck.setChecked(SharedPrefs.getInstance().getBoolean("gift_notice_checked_" + currentUser, true));

        noticeDialog = new TextPopup(getContext());
        noticeDialog.setTextResId(R.string.text_notice_intro);

        // 加载礼物Tab
        setupTabs();

        // The activities entry shows only when WonderfulActivitiesDialog reports activities, and
        // it is checked only at construction.
        if (WonderfulActivitiesDialog.hasActivities()) {
            binding.wonderfulActivitiesLayout.setVisibility(View.VISIBLE);
        } else {
            binding.wonderfulActivitiesLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Gift pages are created first and the package page after them, so the package page is last.
     * Only gift categories get TabLayout tabs; the package page is reached with the package
     * button, a PositionEvent or a swipe.
     */
    private void setupTabs() {
        loadGiftTabs();
        loadPackageGifts();
        // 添加PageAdapter
        pagerAdapter = new GiftPagerAdapter();
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On the package page no tab may look selected, so the indicator turns transparent
                // and both text colours match. The TabLayout still holds a selected tab, which is
                // why getSelectGift checks packageTab first.
                if (position == pagerAdapter.getCount() - 1) { //选中背包Tab
                    setPackageTabSelected(true);
                    showGiftForTab(10021);
                    binding.tabLayout.setSelectedTabIndicatorColor(AppUtils.getColorValue(R.color.c_transparent));
                    binding.tabLayout.setTabTextColors(AppUtils.getColorValue(R.color.c_80ffffff), AppUtils.getColorValue(R.color.c_80ffffff));
                } else {
                    binding.tabLayout.setSelectedTabIndicatorColor(AppUtils.getColorValue(R.color.c_gift_tab_color));
                    binding.tabLayout.setTabTextColors(AppUtils.getColorValue(R.color.c_80ffffff), AppUtils.getColorValue(R.color.c_gift_tab_color));
                    setPackageTabSelected(false);
                    // Tabs were added in tabInfos order, matching pageViews, so the page position
                    // is also the tab position.
                    TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
                    if (tab != null) {
                        // The tag is the Integer tab id set when the tab was created; it keys
                        // selectedGifts.
                        showGiftForTab(((Integer) tab.getTag()));
                        // Selecting the tab calls onTabSelected, which finds the pager already on
                        // this position and does not move it, so the two listeners do not loop.
                        tab.select();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 添加Tab
        for (int i = 0; i < tabInfos.size(); i++) {
            // The tab id is kept as the tag so the pager listener and getSelectGift can map a tab
            // back to its selectedGifts entry.
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setText(tabInfos.get(i).tabName);
            tab.setTag(tabInfos.get(i).tabId);
            binding.tabLayout.addTab(tab);
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only moves the pager when it is elsewhere, which breaks the loop with
                // onPageSelected calling tab.select.
                if (binding.viewPager.getCurrentItem() != tab.getPosition()) {
                    binding.viewPager.setCurrentItem(tab.getPosition());
                }
            }

            // Unselection leaves the pager alone: it follows the tab selected next (or is already
            // on that tab's page, or the package page).
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Sets up the send button, banner and receiver row for the first tab's default gift; with
        // no tabs nothing is shown until the package page is chosen.
        if (tabInfos.size() > 0) {
            showGiftForTab(tabInfos.get(0).tabId);
        }
    }

    /**
     * The popup reports the chosen count through setGiftCount into giftNumText, the text sendGift
     * later parses as the number to send.
     */
    private void initNumPopup() {
        giftNumPopup = new GiftCountPopup(getContext());
        giftNumPopup.setWidth(LayoutParams.WRAP_CONTENT);
        giftNumPopup.setHeight(LayoutParams.WRAP_CONTENT);
        giftNumPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        giftNumPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        giftNumPopup.setListener(count -> setGiftCount(count));
    }

    // 加载系统礼物列表
    private void loadGiftTabs() {
        // Lists are keyed by tab name. If two categories share a name, both pages get the list of
        // the later category.
        Map<String, List<BaseGiftPanelBean>> giftMap = new HashMap<>();
        // 加载系统礼物
        List<GiftItemBean> list = StaticResourceManager.getInstance().getGifts();
        // A null resource list leaves tabInfos empty, so only the package page will exist.
        if (list == null) {
            return;
        }
        for (GiftItemBean item : list) {
            List<GiftItemBean.GiftItemData> goods = item.goods;
            // Categories without goods get no tab and no page.
            if (goods == null || 0 == goods.size()) {
                continue;
            }
            // 正常使用 “1” 表示是支持的场景
            if (!TextUtils.isEmpty(item.goodsSendShowScene)) {
                // goodsSendShowScene holds one flag character per mode: index 0 for mode 1 or 0,
                // index 1 for MODE_ROOM, index 2 for mode 3. For example "011" keeps the category
                // in MODE_ROOM but skips it in mode 1. The string must be at least index + 1 long
                // for the substring call.
                int index = 0;
                if (mode == MODE_ROOM) {
                    index = 1;
                } else if (mode == 0x03) {
                    index = 2;
                }
                String isSupport = item.goodsSendShowScene.substring(index, index + 1);
                if (!"1".equals(isSupport)) {
                    continue;
                }
            }

            // The tab is registered before its gifts are filtered, so a category whose gifts are
            // all filtered out still gets a tab, with an empty page showing the no-data text.
            TabInfo tab = new TabInfo();
            tab.tabName = item.goodsSendTypeName;
            tab.tabId = item.goodsSendTypeId;
            tabInfos.add(tab);
            List<BaseGiftPanelBean> giftList = new ArrayList<>();
            for (GiftItemBean.GiftItemData data : item.goods) {
                // Goods missing from GiftInfoCache are skipped.
                GiftInfo gift = GiftInfoCache.getInstance().getGiftInfo(data.goodsId, item.goodsSendTypeId);
                if (gift == null) {
                    continue;
                }
                // 过滤贵族礼物和特殊礼物
                if ((!PluginLoader.getInstance().getPlugin().isNobleEnabled() && gift.getNobleUseLevelScore() > 0) || (gift.getSpecialType() == SPECIAL_TYPE_VIP_ONLY && !showSpecialGifts)) {
                    // Drops gifts that need a noble level when the noble plugin is off, and
                    // VIP-only gifts unless showSpecialGifts is set.
                    continue;
                }
                giftList.add(gift);
                // The tab id stamped on the gift is how grid cells find their tab's selection
                // entry and adapter later.
                gift.setTabType(item.goodsSendTypeId);
                // The first kept gift becomes the tab's default selection; index is its position
                // in giftList, which equals its grid position.
                if (selectedGifts.get(tab.tabId) == null) {
                    SelectedGift selectedGift = new SelectedGift();
                    selectedGift.gift = gift;
                    selectedGift.tabType = tab.tabId;
                    selectedGift.index = giftList.size() - 1;
                    selectedGifts.put(tab.tabId, selectedGift);
                }
            }
            giftMap.put(item.goodsSendTypeName, giftList);
        }

        // 为每个Tab创建页面
        for (int i = 0; i < tabInfos.size(); i++) {
            // Pages are appended in tabInfos order, which keeps page i and tab i in step.
            addGiftPage(giftMap.get(tabInfos.get(i).tabName), tabInfos.get(i).tabId);
        }

    }

    private void loadPackageGifts() {
        // If the package page already exists, pageViews has one more entry than tabInfos; the list
        // is then refreshed in place instead of appending a second package page.
        if ((tabInfos != null) && (pageViews.size() > tabInfos.size())) {
            refreshPackageGifts();
            return;
        }
        List<PackageInfoBean> packageGifts;
        if (usePackageList) {
            packageGifts = PackageManager2.getInstance().getPackagesWithLuck();
        } else {
            packageGifts = PackageManager2.getInstance().getPackageList();
        }
        // 包裹列表

        List<BaseGiftPanelBean> packageArr = new ArrayList<>();
        // Each package item goes into the grid list. The tab's default selection is stored under
        // key 10021 with the item's position in packageArr.
        for (PackageInfoBean info : packageGifts) {
            packageArr.add(info);
            if (selectedGifts.get(info.getTabType()) == null) {
                SelectedGift selectedGift = new SelectedGift();
                selectedGift.gift = info;
                selectedGift.tabType = 10021;
                selectedGift.index = packageArr.size() - 1;
                selectedGifts.put(10021, selectedGift);
            }
        }
        // Registered under 10021, so the package grid adapter is looked up by that key on every
        // refresh.
        addGiftPage(packageArr, 10021);
    }

    /**
     * The adapter is registered under the tab id before the page is stored, so cell clicks and
     * refreshPackageGifts can reach it. A null list skips the empty check and leaves the grid
     * visible.
     */
    private void addGiftPage(List<BaseGiftPanelBean> list, int tabIndex) {
        // Inflated without a parent because GiftPagerAdapter attaches the view when the pager asks
        // for it.
        View view = LayoutInflater.from(context).inflate(R.layout.pager_gift_panel, null, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_item);
        TextView tvNoData = (TextView) view.findViewById(R.id.tv_no_data);
        // Five cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        GiftPageAdapter adapter = new GiftPageAdapter(list);
        gridAdapters.put(tabIndex, adapter);
        recyclerView.setAdapter(adapter);
        // An empty list shows the no-data text in place of the grid.
        if (list != null && list.size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        }

        pageViews.add(view);
    }

    /**
     * Serves the prebuilt views in pageViews: instantiateItem attaches the cached view and
     * destroyItem detaches it. Pages are never re-inflated, so grids and adapters survive paging.
     * getItemPosition is not overridden, so the pager keeps each page object in place.
     */
    public class GiftPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }
    }

    /**
     * Reads the tab's stored selection and reconfigures the send button, the graffiti entry (room
     * mode), the banner, the count selector and the presence of the all-mic row. It runs on page
     * changes, gift taps and package refreshes, and returns early when the tab has no selection.
     */
    private void showGiftForTab(int tabType) {
        SelectedGift selectedGift = selectedGifts.get(tabType);
        if (selectedGift == null) {
            return;
        }
        BaseGiftPanelBean giftItem = selectedGift.gift;
        if (giftItem == null) {
            return;
        }

        updateSendButton(giftItem);

        // 只有语音房礼物面板才显示手绘涂鸦
        if (mode == MODE_ROOM) {
            // Graffiti is offered only when the goods info exists and its handPaintedStatus is 1.
            GoodsItemBean goodsInfo = giftItem.getGoodsInfo();
            if (goodsInfo != null && goodsInfo.handPaintedStatus == 1) {
                binding.graffitiEnter.setVisibility(View.VISIBLE);
            } else {
                binding.graffitiEnter.setVisibility(View.GONE);
            }
        }

        // 展示顶部活动图
        GoodsItemBean.GoodsBannerInfo banner = giftItem.getGiftBanner();
        // With bannerStatus 1 the header is filled and animated in; any other state animates it
        // out via hideLuckBagHeader.
        if (banner != null && banner.bannerStatus == 1) {
            binding.bannerHeader.setVisibility(View.VISIBLE);
            if(headerShowAnimation == null){
                headerShowAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_luck_bag_header_show);
                headerShowAnimation.setFillAfter(true);
            }

            ImageLoader2.loadImage(binding.bannerBackground, AppConfig.toFullImageUrl(banner.bannerBackgroundIcon));
            ImageLoader2.loadImage(binding.bannerGiftIcon, AppConfig.toFullImageUrl(giftItem.getGoodsIcon()));
            binding.bannerContent.setText(banner.bannerContent);
            if (banner.namingStatus == 1 && !TextUtils.isEmpty(banner.namingContent)) {
                binding.namingLayout.setVisibility(View.VISIBLE);
                binding.namingContent.setText(banner.namingContent);
            } else {
                binding.namingLayout.setVisibility(View.GONE);
            }

            if (banner.explainStatus == 1 && !TextUtils.isEmpty(banner.explainLink)) {
                binding.bannerExplain.setVisibility(View.VISIBLE);
                // The click handler is bound again on every selection so it opens the link of the
                // banner now shown.
                ClickDebounce.throttleClick(binding.bannerExplain, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        Router.openWebPage(getContext(), AppConfig.getConfigValue(banner.explainLink));
                    }
                });
            } else {
                // The listener is cleared together with hiding, so a hidden explain view keeps no
                // stale link.
                binding.bannerExplain.setVisibility(View.GONE);
                binding.bannerExplain.setOnClickListener(null);
            }
            // The show animation restarts on every selection of a bannered gift, even when the
            // header was already visible.
            binding.bannerHeader.startAnimation(headerShowAnimation);
        } else {
            hideLuckBagHeader();
        }
        // For gifts that need a receiver, the count selector is shown except for special types and
        // goods type 113. The all-mic row is put back at the front if it was removed.
        if (needsReceiver(giftItem)
        ) {
            // 特殊礼物不显示数量选择
            if (giftItem.getSpecialType() == SPECIAL_TYPE_ROLL_EGG
                    || giftItem.getSpecialType() == SPECIAL_TYPE_VIP_ONLY
                    || giftItem.getSpecialType() == SPECIAL_TYPE_ROOM_ROLL) {
                binding.giftNumLayout.setVisibility(View.GONE);
            } else if (giftItem.getGoodsType() == 113) {
                binding.giftNumLayout.setVisibility(View.GONE);
            } else {
                binding.giftNumLayout.setVisibility(View.VISIBLE);
            }

            // allUser is created only by onReceiverSelected, so while it is null these checks
            // leave micUsers and receiverAdapter untouched; both are null outside room mode.
            if (allUser != null && !micUsers.contains(allUser)) {
                micUsers.add(0, allUser);
                receiverAdapter.notifyDataSetChanged();
            }
        } else {
            binding.giftNumLayout.setVisibility(View.GONE);
            // Goods type 112 drops the all-mic row. If all-mic was the receiver it is cleared, and
            // the multi-selection is emptied and recomputed, which sets selectedReceiver to null
            // unless a fixed receiver was given.
            if (allUser != null && micUsers.contains(allUser)) {
                micUsers.remove(allUser);
                if(selectedReceiver != null && selectedReceiver.equals(allUser)){
                    selectedReceiver = null;
                }
                selectedReceivers.clear();
                updateSelectedReceiver();
                receiverAdapter.notifyDataSetChanged();
            }
        }

        // Showing the package page posts a read event; the handler refreshes the red dot from the
        // stored flag.
        if (tabType == 10021) {
            EventBus.getDefault().post(new PackageReadEvent(false));
        }
    }

    /**
     * Does nothing when the header is already hidden. The view becomes GONE only when the hide
     * animation ends, so a second call during the animation restarts it.
     */
    private void hideLuckBagHeader(){
        if (binding.bannerHeader.getVisibility() != View.VISIBLE) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_luck_bag_header_hide);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.bannerHeader.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.bannerHeader.startAnimation(animation);

    }

    /**
     * Returns false only for goods type 112; a null item counts as needing a receiver.
     */
    private boolean needsReceiver(BaseGiftPanelBean giftItem) {
        if (giftItem == null) {
            return true;
        }
        if (giftItem.getGoodsType() == 112) {
            return false;
        }
        return true;
    }

    /**
     * The text must stay numeric, because sendGift parses it with Integer.parseInt.
     */
    private void setGiftCount(int count) {
        binding.giftNumText.setText(count + "");
    }

    /**
     * Returns the selection of the visible tab: key 10021 when the package tab is selected,
     * otherwise the tag of the selected TabLayout tab, or -1 when no tab is selected, which finds
     * nothing.
     */
    private SelectedGift getSelectGift() {
        // Starts at 0 and is overwritten by either branch, so the lookup key is 10021, a tab tag,
        // or -1.
        int selectedTab = 0;
        if (binding.packageTab.isSelected()) {
            selectedTab = 10021;
        } else {
            selectedTab = binding.tabLayout.getTabAt(binding.tabLayout.getSelectedTabPosition()) != null ? (int) binding.tabLayout.getTabAt(binding.tabLayout.getSelectedTabPosition()).getTag() : -1;
        }
        return selectedGifts.get(selectedTab);
    }

    /**
     * The checks run in order: a selection exists, the noble level is unlocked, special and
     * type-113 items are redirected instead of sent, permission, a receiver in room mode, and a
     * callback is set. The count is then read, package stock is checked and the cast check
     * dispatches. Each failed check shows a toast or dialog and stops.
     */
    private void sendGift() {
        SelectedGift selectedGift = getSelectGift();
        if (selectedGift == null || selectedGift.gift == null) {
            ToastUtils.show(R.string.text_select_gift);
            return;
        }

        // 判断贵族等级，是否允许使用
        boolean levelApproved = LevelCache.getInstance().isLevelUnlocked(selectedGift.gift.getNobleUseLevelScore());
        if (!levelApproved) {
            LevelResources level = LevelCache.getInstance().findNobleByScore(selectedGift.gift.getNobleUseLevelScore());
            TitledConfirmDialog dialog = new TitledConfirmDialog(getContext());
            dialog.setConfirmText(AppUtils.getStringRes(R.string.see_noble_power));
            dialog.setTitleAndMessage("贵族专属礼物", String.format("开通%s后使用", level.getLevelName()));
            dialog.setCallback(new TitledConfirmDialog.Callback() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("_nobility", String.valueOf(level.getLevel()));
                    Router.openWebPageWithParams(getContext(), AppConfig.getConfigValue("nobility"), map);
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
            return;
        }

        // 如果是抽奖Tab，启动抽奖Activity，并退出
        if (selectedGift.gift.getSpecialType() == SPECIAL_TYPE_ROLL_EGG) {
            // Roll-egg coupons open the roll machine instead of sending anything.
            Intent intent = new Intent(getContext(), RollMachineActivity.class);
            getContext().startActivity(intent);
            return;
        } else if (selectedGift.gift.getSpecialType() == SPECIAL_TYPE_ROOM_ROLL) {
            // The cast requires the panel's context to be a BaseActivity.
            RoomLuckDrawPannelActivity.launch((BaseActivity) context);
            return;
        } else if (selectedGift.gift.getGoodsType() == 113) {
            // 关系墙
            GoodsItemBean info = selectedGift.gift.getGoodsInfo();
            // Type 113 opens the relation wall, then closes the panel and posts close-menu and
            // finish events instead of sending.
            Router.openRelationWall(getContext(), info, true);
            hidePanel();
            EventBus.getDefault().post(new CloseUserMenuEvent());
            EventBus.getDefault().post(new FinishEvent());
            return;
        } else if (!StrategyRegistry.getInstance().getStrategy().hasPermission()) {
            // Checked only after the special redirects, so the redirects above run without this
            // permission.
            ToastUtils.show(AppUtils.getStringRes(R.string.permission_less));
            return;
        }

        // Only room mode demands a receiver; in other modes selectedReceiver may be null and is
        // passed on as null.
        if ((mode == MODE_ROOM) && (selectedReceiver == null)) {
            ToastUtils.show(R.string.text_select_user);
            return;
        }

        // Without a callback nothing is sent and the notice preference is not saved.
        if (giftPanelCallback == null) {
            return;
        }
        // The count is 1 whenever the selector is hidden (special types, 112, 113); otherwise it
        // is the number shown in giftNumText.
        int num = 1;
        if (binding.giftNumLayout.getVisibility() == View.VISIBLE) {
            num = Integer.parseInt(binding.giftNumText.getText().toString());
        }
        // 1 when the notice box is checked. After dispatch the box state is saved under the
        // per-user key read in initView; that save reads the session user without a null check.
        int isBatchGiftSend = binding.noticeCheck.isChecked() ? 1 : 0;

        // The package page sends the selected package item, so the selection must be a
        // PackageInfoBean there.
        if (binding.packageTab.isSelected()) { // 背包tab
            PackageInfoBean info = (PackageInfoBean) selectedGift.gift;
            // Example: with 3 in stock, a count of 5 is refused with a toast and a count of 3 goes
            // on.
            if (info.getGoodsNum() < num) {
                ToastUtils.show(R.string.text_package_limit);
                return;
            }
            // num is reassigned above, so it is not effectively final; the copy lets the anonymous
            // callback use it.
            int finalNum = num;
            // On success the cast manager supplies a GiftInfo, send id and count, sent with
            // isMagicPhoto true. On failure the package item is sent with its own send id and the
            // chosen count. selectedReceiver is read when the callback fires, not when the button
            // was tapped.
            GiftCastManager.getInstance().checkPackageGiftCast(info, num, new GiftCastManager.GiftCastCallback() {
                @Override
                public void onSuccess(GiftInfo giftInfo, int sendId, int num) {
                    giftPanelCallback.sendGift(giftInfo, num, true, true, sendId, isBatchGiftSend, selectedReceiver);
                }

                @Override
                public void onFail() {
                    giftPanelCallback.sendGift(info, finalNum, true, false, info.getGoodsSendId(), isBatchGiftSend, selectedReceiver);
                }
            });
        } else { // 礼物
            int finalNum = num;
            // Same split as the package path with isPackage false; the fallback sends the selected
            // gift with its own send id.
            GiftCastManager.getInstance().checkShopGiftCast(selectedGift.gift, num, new GiftCastManager.GiftCastCallback() {
                @Override
                public void onSuccess(GiftInfo giftInfo, int sendId, int num) {
                    giftPanelCallback.sendGift(giftInfo, num, false, true, sendId, isBatchGiftSend, selectedReceiver);
                }

                @Override
                public void onFail() {
                    giftPanelCallback.sendGift(selectedGift.gift, finalNum, false, false, selectedGift.gift.getGoodsSendId(), isBatchGiftSend, selectedReceiver);
                }
            });
        }
        // 保存选中状态
        SharedPrefs.getInstance().putBoolean("gift_notice_checked_" + SessionManager.getInstance().getUser().userId, binding.noticeCheck.isChecked());

    }

    /**
     * The receiver list is shown by default and hidden only for type 113. Coupons and type 113
     * read as "use", everything else as send. Both tab branches set the same background and differ
     * only in text colour: white on the package page, black elsewhere.
     */
    public void updateSendButton(BaseGiftPanelBean giftItem) {
        binding.receiverList.setVisibility(View.VISIBLE);
        if (giftItem.getSpecialType() == SPECIAL_TYPE_ROLL_EGG || giftItem.getSpecialType() == SPECIAL_TYPE_ROOM_ROLL) {
            binding.sendButton.setText(AppUtils.getStringRes(R.string.use));
        } else if (giftItem.getGoodsType() == 113) {
            binding.receiverList.setVisibility(View.GONE);
            binding.sendButton.setText(AppUtils.getStringRes(R.string.use));
        } else {
            binding.sendButton.setText(AppUtils.getStringRes(R.string.text_message_send));
        }

        if (giftItem.getTabType() == 10021) {
            binding.sendButton.setBackgroundResource(R.drawable.bg_main_r100);
            binding.sendButton.setTextColor(AppUtils.getColorValue(R.color.c_ffffff));
        } else {
            binding.sendButton.setBackgroundResource(R.drawable.bg_main_r100);
            binding.sendButton.setTextColor(AppUtils.getColorValue(R.color.c_text_color_black));
        }
    }

    /**
     * packageTab's selected state is the flag that getSelectGift, sendGift, refreshPackageGifts
     * and onReceiverSelected read to know the package page is current.
     */
    private void setPackageTabSelected(boolean selected) {
        if (selected) {
            binding.packageTab.setSelected(true);
            binding.packageIndicator.setVisibility(View.VISIBLE);
        } else {
            binding.packageTab.setSelected(false);
            binding.packageIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Restores the count shown to 1.
     */
    public void resetGiftCount() {
        binding.giftNumText.setText("1");
    }

    /**
     * Shows the red dot when the stored flag is true; INVISIBLE keeps its layout space when
     * hidden.
     */
    private void refreshPackageBadge() {
        if (SharedPrefs.getInstance().getBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT")) {
            binding.packageRedDot.setVisibility(View.VISIBLE);
        } else {
            binding.packageRedDot.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The count is reset at once, while the view goes GONE only after the 200 ms delay, so the
     * close animation can play first. showPanel undoes both visibility changes.
     */
    public void hidePanel() {
        if (closeAnimation == null) {
            closeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
        }
        binding.panelLayout.startAnimation(closeAnimation);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
                binding.panelLayout.setVisibility(View.INVISIBLE);
            }
        }, 200);

        resetGiftCount();
    }

    /**
     * Both null checks guard against a pager that has no adapter set.
     */
    public void refreshPages() {
        if ((binding.viewPager != null) && (binding.viewPager.getAdapter() != null)) {
            binding.viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * A level or noble upgrade was broadcast in the room: the gift pages are redrawn, since what
     * a page offers can depend on the sender's level.
     */
    public void onGiftBroadcast() {
        refreshPages();
    }

    /**
     * Inflated unattached because initView adds the root itself with its own bottom-gravity layout
     * params.
     */
    @Override
    public GiftPanelBinding createBinding(Context context, ViewGroup container) {
        return GiftPanelBinding.inflate(LayoutInflater.from(context), container, false);
    }

    @Override
    public void accept(View view) throws Exception {
        // Dispatches by view id. The banner header and the panel content are also routed here but
        // match no branch.
        int id = view.getId();
        if (id == R.id.iv_graffiti_enter) {
            sendGraffiti();
        } else if (id == R.id.rl_my_package) {
            // The package page is the last page, so this lands on the pager listener's package
            // branch.
            if (pagerAdapter != null) {
                binding.viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
            }
        } else if (id == R.id.ll_my_balance) {
            Intent intent = new Intent(getContext(), MyWalletActivity.class);
            getContext().startActivity(intent);
            EventTracker.getInstance().onEvent("giftboard_rechargeBtn_click");
        } else if (id == R.id.tv_send) {
            sendGift();
        } else if (id == R.id.ll_gift_num) {
            // The popup is built on first use and then reused.
            if (giftNumPopup == null) {
                initNumPopup();
            }
            giftNumPopup.showAbove(binding.giftNumLayout);
            EventTracker.getInstance().onEvent("giftboard_selectNum_click");
        } else if (id == R.id.iv_notice_instruction) {
            // The notice popup opens 69 dp above its anchor.
            noticeDialog.showAt(view, 0, -DensityUtils.dp(69));
        } else if(id == R.id.iv_wonderful_activities){
            // Opens the activities dialog, closes the panel and posts the same close-menu and
            // finish events as the relation-wall path.
            WonderfulActivitiesDialog.showForCurrentActivity();
            hidePanel();

            EventBus.getDefault().post(new CloseUserMenuEvent());
            EventBus.getDefault().post(new FinishEvent());
        }
    }

    /**
     * Mirrors sendGift's checks in a different order, then posts a GraffitiPanelEvent with the
     * gift, the receivers, a type flag and the batch flag, and hides the panel. Nothing is sent
     * here; the event carries the data to the graffiti panel.
     */
    private void sendGraffiti() {
        if (!StrategyRegistry.getInstance().getStrategy().hasPermission()) {
            ToastUtils.show(AppUtils.getStringRes(R.string.permission_less));
            return;
        }
        if ((mode == MODE_ROOM) && (selectedReceiver == null)) {
            ToastUtils.show(R.string.text_select_user);
            return;
        }

        SelectedGift selectedGift = getSelectGift();
        if (selectedGift == null || selectedGift.gift == null) {
            ToastUtils.show(R.string.text_select_gift);
            return;
        }

        UserInfo[] users;
        // Type 0 means one receiver or a hand-picked group, type 1 means all mic users.
        int type = 0; // 0是多人或者单个收礼人，1是全麦
        // allUser (id 0) and multipleUser (id -1) both expand to the ticked users still listed in
        // micUsers; only allUser sets type 1. Any other receiver is sent alone.
        if (selectedReceiver.getUserId() == 0) {
            users = getMultipleMicUsers().toArray(new UserInfo[0]);
            type = 1;
        } else if (selectedReceiver.getUserId() == -1) {
            users = getMultipleMicUsers().toArray(new UserInfo[0]);
        } else {
            users = new UserInfo[]{selectedReceiver};
        }
        // Example: if the ticked users have all left the row, getMultipleMicUsers returns nothing,
        // and the user is asked to pick again.
        if (users.length == 0) {
            ToastUtils.show(R.string.text_select_user);
            return;
        }

        int isBatchGiftSend = 0;
        if (binding.noticeCheck.isChecked()) {
            isBatchGiftSend = 1;
        }

        EventBus.getDefault().post(new GraffitiPanelEvent(selectedGift.gift, users, type, isBatchGiftSend));
        hidePanel();
    }

    /**
     * 返回可用麦上用户
     */
    public List<UserInfo> getAvailableMicUsers(UserInfo excludeUsers) {
        // Walks the mic seats in getMicInfos order and keeps occupied seats, skipping the session
        // user and, when given, the excluded user, both compared by user id. The session user must
        // be set.
        List<UserInfo> users = new ArrayList<>();
        List<MicInfo> micInfos = LantaRenManager.getInstance().getMicInfos();
        for (MicInfo info : micInfos) {
            if (info.getMicUser() != null && info.getMicUser().getUserId() != SessionManager.getInstance().getUser().userId && (excludeUsers == null || (info.getMicUser().getUserId() != excludeUsers.getUserId()))) {
                users.add(info.getMicUser());
            }
        }
        return users;
    }

    /**
     * 显示礼物面板
     */
    public void showPanel() {
        // Both the frame and panelLayout are made visible because hidePanel left panelLayout
        // INVISIBLE; the open animation is loaded once.
        setVisibility(View.VISIBLE);
        binding.panelLayout.setVisibility(View.VISIBLE);
        if (openAnimation == null) {
            openAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
        }
        binding.panelLayout.startAnimation(openAnimation);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows attachment, so events that arrive while the view is detached are
        // not delivered to it.
        EventBusUtils.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtils.unregister(this);
    }

    /**
     * An IntValue event of any value refreshes the package list, the same as PackageChangedEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntValue value) {
        refreshPackageGifts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageChangedEvent value) {
        refreshPackageGifts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageReadEvent value) {
        // The event's payload is ignored; the red dot follows the stored flag alone.
        if (SharedPrefs.getInstance().getBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT")) {
            binding.packageRedDot.setVisibility(View.VISIBLE);
        } else {
            binding.packageRedDot.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicEvent e) {
        // Rebinds the rows so seat numbers and avatars update; the rows themselves are not
        // rebuilt.
        if (receiverAdapter != null) {
            receiverAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 切换到指定的礼物Tab
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PositionEvent value) {
        // position carries a tab id, not a page index. A known id maps to page i through the
        // shared tabInfos order, 10021 selects the last page, and an unknown id is ignored.
        if (tabInfos == null || tabInfos.size() == 0) {
            return;
        }
        if (value.position != 10021) {
            for (int i = 0; i < tabInfos.size(); i++) {
                if (value.position == tabInfos.get(i).tabId) {
                    binding.viewPager.setCurrentItem(i);
                    return;
                }
            }
        } else {
            binding.viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
        }

    }

    /**
     * Rereads the balance text from BalanceManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BalanceChangedEvent event) {
        refreshCoinBalance();
    }

    public void unbindPresenter() {
        // Only room mode created a presenter, so this does nothing in the other modes.
        if (presenter != null) {
            ((BasePresenter) presenter).remove2(this);
        }
    }

    /**
     * 刷新金币余额显示
     */
    public void refreshCoinBalance() {
        binding.balanceText.setText(BalanceManager.getInstance().getCrystalCountText());
    }

    /** The name the private chat calls for refreshCoinBalance. */
    public void refreshBalance() {
        refreshCoinBalance();
    }

    /** The name the private chat calls for refreshPackageGifts. */
    public void refreshPackage() {
        refreshPackageGifts();
    }

    /**
     * Rereads the package list, updates the stored selection, swaps the grid's list, toggles the
     * empty state and redisplays the page if it is current. Requires the package page built in
     * setupTabs, since the adapter is fetched under 10021.
     */
    public void refreshPackageGifts() {
        List<PackageInfoBean> infos;

        if (usePackageList) {
            infos = PackageManager2.getInstance().getPackagesWithLuck();
        } else {
            infos = PackageManager2.getInstance().getPackageList();
        }

        List<BaseGiftPanelBean> packageArr = new ArrayList<>();
        // Set when an item creates a selection entry or refreshes the stored one; when it stays
        // false the first item becomes the selection.
        boolean isAddNew = false;
        for (PackageInfoBean info : infos) {
            packageArr.add(info);
            // All items of one tab type share a key, so only the first such item can create an
            // entry. Later items refresh the entry only when their send id matches the stored
            // gift.
            if (selectedGifts.get(info.getTabType()) == null) {
                SelectedGift selectedGift = new SelectedGift();
                selectedGift.gift = info;
                selectedGift.index = packageArr.size() - 1;
                selectedGift.tabType = 10021;
                selectedGifts.put(info.getTabType(), selectedGift);
                isAddNew = true;
            } else if (selectedGifts.get(info.getTabType()).gift.getGoodsSendId() == info.getGoodsSendId()) { // 刷新内容
                // Example: the stored gift had send id 7 at index 2 and the new list holds send id
                // 7 at index 0. The entry now points to the new item at index 0, with its new
                // count.
                selectedGifts.get(info.getTabType()).gift = info;
                selectedGifts.get(info.getTabType()).tabType = 10021;
                selectedGifts.get(info.getTabType()).index = packageArr.size() - 1;
                isAddNew = true;
            }
        }
        // If the stored gift is gone, the first item at index 0 is selected. With an empty list
        // the old entry is left as it was.
        if (isAddNew == false && infos.size() > 0) {
            SelectedGift selectedGift = new SelectedGift();
            PackageInfoBean bean = infos.get(0);
            selectedGift.gift = bean;
            selectedGift.index = 0;
            selectedGift.tabType = 10021;
            selectedGifts.put(bean.getTabType(), selectedGift);
        }

        // The package adapter was registered under 10021 in addGiftPage, and its page is
        // the last one in pageViews.
        gridAdapters.get(10021).setGifts(packageArr);
        View view = pageViews.get(pageViews.size() - 1);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_item);
        TextView tvNoData = (TextView) view.findViewById(R.id.tv_no_data);
        // An empty list hides the grid and shows the no-data text, matching addGiftPage.
        if (packageArr.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }

        // 如果当前页选中的是背包，刷新展示
        if (binding.packageTab.isSelected()) {
            // Redisplays so the send button, banner and receiver row follow the refreshed
            // selection.
            showGiftForTab(10021);
        }
    }

    /**
     * A non-null user fixes the receiver to that one user and turns on single-select mode. A null
     * user rebuilds the row from the room: blocked users without self when getRoomType() is 1,
     * otherwise the all-mic entry (when the gift needs a receiver) followed by the available mic
     * users. An empty row hides the receiver area.
     */
    public void onReceiverSelected(UserBlockEvent event) {
        // A package read event is posted whenever the package page is current.
        if (binding.packageTab.isSelected()) {
            EventBus.getDefault().post(new PackageReadEvent(false));
        }
        // micUsers is rebuilt from scratch on every call; it exists only in room mode.
        micUsers.clear();
        this.selectedReceiver = event.user;
        if (this.selectedReceiver == null) {
            receiverSelected = false;
        } else {
            receiverSelected = true;
        }

        // Clearing the ticks means multi-select starts empty after each rebuild.
        selectedReceivers.clear();
        if (selectedReceiver == null) { // 显示麦上用户
            if (LantaRenManager.getInstance().getRoomType() == 1) {
                // This path lists the presenter's online users, which requires the room-mode
                // presenter.
                List<UserInfo> onlineUsers = presenter.getOnlineUsers();
                micUsers.addAll(onlineUsers);
                // 把自己从列表中移除
                for (final UserInfo temp : micUsers) {
                    // break is required: removing inside a for-each and then continuing would
                    // throw ConcurrentModificationException.
                    if (temp.getUserId() == SessionManager.getInstance().getUser().userId) {
                        micUsers.remove(temp);
                        break;
                    }
                }
            } else {
                // Created once so the same instance keeps matching across rebuilds and in
                // showGiftForTab.
                if (allUser == null) {
                    allUser = new UserInfo();
                    allUser.setUserId(0);
                }

                // With no selection the all-mic row is added, since a missing gift counts as
                // needing a receiver.
                SelectedGift selectedGift = getSelectGift();
                if (selectedGift == null) {
                    micUsers.add(allUser);
                } else if (needsReceiver(selectedGift.gift)) {
                    micUsers.add(allUser);
                }
                // event.user is null on this path, so only the session user is excluded.
                micUsers.addAll(getAvailableMicUsers(event.user));
            }
        } else { // 选中某个人
            micUsers.add(event.user);
        }

        // An empty row hides the whole receiver area; otherwise the adapter redraws from micUsers.
        if (micUsers.size() <= 0) {
            binding.receiverLayout.setVisibility(View.GONE);
        } else {
            binding.receiverLayout.setVisibility(View.VISIBLE);
            receiverAdapter.notifyDataSetChanged();
        }

    }

    private void updateSelectedReceiver() {
        // A fixed receiver from onReceiverSelected is never overridden by ticks.
        if (receiverSelected) {
            return;
        }

        SelectedGift gift = getSelectGift();

        boolean isMultipleGift = false;
        BaseGiftPanelBean giftItem = null;
        if (gift != null && (giftItem = gift.gift) != null && giftItem.getGoodsType() == 112)
        {
            isMultipleGift = true;
        }
        // Example with rows [allUser, u1, u2]: no ticks gives null. Ticking u1 gives u1, and
        // ticking u1 and u2 gives allUser. With rows [allUser, u1], ticking u1 alone covers
        // everyone and gives allUser, unless the gift is type 112, which keeps u1.
        if (selectedReceivers.size() == 0) {
            selectedReceiver = null;
        } else if (selectedReceivers.size() == 1) {
            if (!isMultipleGift) {
                boolean allChecked = true;
                for (UserInfo info : micUsers) {
                    if ((info.getUserId() != 0) && (!selectedReceivers.contains(info))) {
                        allChecked = false;
                        break;
                    }
                }
                if (allChecked) {
                    selectedReceiver = allUser;
                } else {
                    selectedReceiver = selectedReceivers.get(0);
                }
            } else {
                selectedReceiver = selectedReceivers.get(0);
            }
        } else {
            // Two or more ticks give allUser when every real row is ticked, otherwise the
            // multipleUser marker.
            boolean allChecked = true;
            for (UserInfo info : micUsers) {
                if ((info.getUserId() != 0) && (!selectedReceivers.contains(info))) {
                    allChecked = false;
                    break;
                }
            }
            if (allChecked) {
                selectedReceiver = allUser;
            } else {
                selectedReceiver = multipleUser;
            }
        }
    }

    /**
     * Page 0 is the first gift tab when any exist, otherwise the package page.
     */
    public void scrollToFirstPage() {
        binding.viewPager.setCurrentItem(0);
    }

    /**
     * Grid adapter for one page. The list is held by reference, not copied, and setGifts swaps it
     * and redraws every cell.
     */
    public class GiftPageAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        private List<BaseGiftPanelBean> gifts;

        public GiftPageAdapter(List<BaseGiftPanelBean> giftList) {
            gifts = giftList;
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemGiftListBinding binding = ItemGiftListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new GiftViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bindItem(gifts.get(position), position);
        }

        @Override
        public int getItemCount() {
            return gifts.size();
        }

        public void setGifts(List<BaseGiftPanelBean> list) {
            this.gifts = list;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Reads micUsers directly, so any change to that list must be followed by a notify call.
     */
    public class ReceiverAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemSendGiftReceiversBinding binding = ItemSendGiftReceiversBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ReceiverViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bindItem(micUsers.get(position), position);
        }

        @Override
        public int getItemCount() {
            return micUsers.size();
        }

    }

    public class ReceiverViewHolder extends BaseViewHolder2<UserInfo, ItemSendGiftReceiversBinding> {

        /**
         * Styles the seat-number label noText through GradientBuilder with separate stroke
         * colours; bindItem toggles that label's selected state.
         */
        public ReceiverViewHolder(ItemSendGiftReceiversBinding source) {
            super(source);

            GradientBuilder.create()
                    .shape()
                    .stroke(1, R.color.c_text_main_color)
                    .solid(R.color.c_222224)
                    .pressed()
                    .stroke(1, R.color.c_bt_main_color)
                    .solid(R.color.c_222224)
                    .selected()
                    .apply(source.noText);
        }

        @Override
        public void bindItem(UserInfo item, int position) {

            // Label from the mic id: -1 shows 1, an id of 1 or more shows id + 1 (3 becomes "4"),
            // and 0 or other negatives hide the label.
            int index = LantaRenManager.getInstance().findMicIdByUser(item.getUserId());
            if (index == -1) {
                index = 1;
            } else if (index >= 1){
                index ++;
            }else{
                index = -1;
            }
            if (index > 0) {
                source.noText.setText("" + index);
                source.noText.setVisibility(View.VISIBLE);
            } else {
                source.noText.setVisibility(View.GONE);
            }
            // 显示用户头像
            if (item.getUserId() == 0) {
                // The all-mic row (id 0) shows its own icon instead of an avatar.
                source.receiver.setVisibility(View.GONE);
                source.allMic.setVisibility(View.VISIBLE);
            } else {
                ImageLoader2.loadCircleImage(source.receiver, AppConfig.toFullImageUrl(item.getHeadPic()));
                source.allMic.setVisibility(View.GONE);
                source.receiver.setVisibility(View.VISIBLE);
            }

            // Holders are recycled, so every row is reset to unselected before the selection rules
            // apply.
            source.circleLayout.setBackgroundResource(R.drawable.stroke_gift_panel_receiver_un_select);
            source.selected.setVisibility(View.GONE);
            source.noText.setSelected(false);

            // Single-select applies outside room mode or with a fixed receiver. A row is
            // highlighted when it equals selectedReceiver, and every row is highlighted when the
            // receiver is all-mic.
            if ((mode != MODE_ROOM) || (receiverSelected)) {
                if (item.equals(selectedReceiver) || ( selectedReceiver != null && selectedReceiver.getUserId() == 0 )) {
                    source.circleLayout.setBackgroundResource(R.drawable.stroke_gift_panel_receiver_select);
                    if (item.getUserId() != 0) {
                        source.noText.setSelected(true);
                    }
                }
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the current receiver clears it, compared by reference; tapping
                        // another row selects that row.
                        if (selectedReceiver == item) {
                            selectedReceiver = null;
                        } else {
                            selectedReceiver = item;
                        }
                        receiverAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                // Multi-select highlights ticked rows, or every row when the receiver is all-mic;
                // the number label turns selected only on real users.
                if (selectedReceivers.contains(item) || ( GiftPanelView.this.selectedReceiver != null && GiftPanelView.this.selectedReceiver.getUserId() == 0 ) ) {
                    source.circleLayout.setBackgroundResource(R.drawable.stroke_gift_panel_receiver_select);
                    if (item.getUserId() != 0) {
                        source.noText.setSelected(true);
                    }
                }

                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getUserId() == 0) {
                            // 全麦：未选中时选中其余所有用户，已选中时清空
                            if (selectedReceiver != item) {
                                // Example with rows [allUser, u1, u2]: when all-mic is not the
                                // receiver, tapping it ticks u1 and u2; when it is, tapping it
                                // clears every tick.
                                ArrayList<UserInfo> temp = new ArrayList<UserInfo>(micUsers);
                                temp.remove(item);
                                selectedReceivers.clear();
                                selectedReceivers.addAll(temp);
                            } else {
                                selectedReceivers.clear();
                            }
                        } else {
                            // A ticked user is unticked. For goods type 112 a new tick replaces
                            // the others, so that gift keeps one receiver.
                            if (selectedReceivers.contains(item)) {
                                selectedReceivers.remove(item);
                            } else {
                                SelectedGift gift = getSelectGift();
                                if (gift != null && gift.gift != null && gift.gift.getGoodsType() == 112) {
                                    selectedReceivers.clear();
                                }
                                selectedReceivers.add(item);
                            }
                        }

                        // The receiver is recomputed before redrawing so highlights reflect the
                        // new result.
                        updateSelectedReceiver();
                        receiverAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    public class GiftViewHolder extends BaseViewHolder2<BaseGiftPanelBean, ItemGiftListBinding> {

        public GiftViewHolder(ItemGiftListBinding source) {
            super(source);
        }

        @Override
        public void bindItem(BaseGiftPanelBean item, int position) {
            // Coupon types read getGoodsNum, so they must be PackageInfoBean instances; the
            // default branch also reads the count for items on tab 10021.
            switch (item.getSpecialType()) {
                // The coupon label and its count come from the package item; price, description
                // and tag are hidden.
                case SPECIAL_TYPE_ROLL_EGG: // 抽奖特殊Item
                    source.giftDesc.setVisibility(View.INVISIBLE);
                    source.giftPrice.setVisibility(View.INVISIBLE);
                    source.giftTag.setVisibility(View.INVISIBLE);
                    source.giftNum.setVisibility(View.VISIBLE);
                    source.giftIcon.setImageResource(R.mipmap.ic_gift_panel_roll_egg);
                    source.giftNum.setText(String.valueOf(((PackageInfoBean) item).getGoodsNum()));
                    source.giftName.setText(AppUtils.getStringRes(R.string.roll_egg_coupon));
                    break;
                case SPECIAL_TYPE_ROOM_ROLL:
                    source.giftDesc.setVisibility(View.INVISIBLE);
                    source.giftPrice.setVisibility(View.INVISIBLE);
                    source.giftTag.setVisibility(View.INVISIBLE);
                    source.giftNum.setVisibility(View.VISIBLE);
                    source.giftIcon.setImageResource(R.mipmap.ic_gift_panel_room_roll);
                    source.giftNum.setText(String.valueOf(((PackageInfoBean) item).getGoodsNum()));
                    source.giftName.setText(AppUtils.getStringRes(R.string.room_roll_coupon));
                    break;
                default:
                    // The second title shows only when it is non-empty and flagged for display.
                    if (!TextUtils.isEmpty(item.getGoodsSecondTitle()) && item.isShowGoodsSecondTitle()) {
                        source.giftDesc.setVisibility(View.VISIBLE);
                        source.giftDesc.setText(item.getGoodsSecondTitle());
                    } else {
                        source.giftDesc.setVisibility(View.INVISIBLE);
                    }

                    // Icons are requested resized to 200.
                    ImageLoader2.loadImageWithContext(getContext(), source.giftIcon, AppConfig.toResizedImageUrl(item.getGoodsIcon(), 200));
                    source.giftName.setText(item.getGoodsName());

                    // The price shows unless the noble level is locked, the level has a name and
                    // its lock image is already downloaded; only then does the lock image replace
                    // the price.
                    boolean levelApproved = LevelCache.getInstance().isLevelUnlocked(item.getNobleUseLevelScore());
                    if (levelApproved) {
                        source.giftPrice.setVisibility(View.VISIBLE);
                        source.nobleLock.setVisibility(View.INVISIBLE);
                        source.giftPrice.setText(String.format(AppUtils.getStringRes(R.string.gold_d), item.getGoodsPrice()));
                    } else {
                        LevelResources level = LevelCache.getInstance().findNobleByScore(item.getNobleUseLevelScore());
                        if (TextUtils.isEmpty(level.getLevelName())) {
                            source.giftPrice.setVisibility(View.VISIBLE);
                            source.nobleLock.setVisibility(View.INVISIBLE);
                            source.giftPrice.setText(String.format(AppUtils.getStringRes(R.string.gold_d), item.getGoodsPrice()));
                        } else {
                            source.giftPrice.setVisibility(View.INVISIBLE);
                            source.nobleLock.setVisibility(View.VISIBLE);
                            File lockFile = new File(FileUtils.getDownloadDir(), level.getGiftLock());
                            if (lockFile.exists()) {
                                ImageLoader2.loadFile(source.nobleLock, lockFile, 0);
                            } else {
                                source.giftPrice.setVisibility(View.VISIBLE);
                                source.nobleLock.setVisibility(View.INVISIBLE);
                                source.giftPrice.setText(String.format(AppUtils.getStringRes(R.string.gold_d), item.getGoodsPrice()));
                            }
                        }
                    }

                    // The tag image shows only when the label id resolves in LabelCache.
                    if (TextUtils.isEmpty(item.getLabelId())) {
                        source.giftTag.setVisibility(View.INVISIBLE);
                    } else {
                        LabelItemBean bean = LabelCache.getInstance().getLabel(item.getLabelId());
                        if (bean == null) {
                            source.giftTag.setVisibility(View.INVISIBLE);
                        } else {
                            source.giftTag.setVisibility(View.VISIBLE);
                            ImageLoader2.loadImage(source.giftTag, AppConfig.toFullImageUrl(bean.labelIcon));
                        }
                    }

                    // Only package cells show a count, read from the item as a PackageInfoBean.
                    if (item.getTabType() == 10021) { // 显示数量
                        source.giftNum.setText(String.valueOf(((PackageInfoBean) item).getGoodsNum()));
                        source.giftNum.setVisibility(View.VISIBLE);
                    } else {
                        source.giftNum.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
            // Highlighting compares only the stored index with this cell's position within its own
            // tab.
            SelectedGift selectedGift = selectedGifts.get(item.getTabType());
            if (selectedGift == null || selectedGift.gift == null) {
                itemView.setBackgroundResource(0);
            } else if (selectedGift.index == position) {
                if (item.getTabType() == 10021) {
                    itemView.setBackgroundResource(R.drawable.bg_gift_panel_package_select);
                } else {
                    itemView.setBackgroundResource(R.drawable.bg_gift_panel_gift_select);
                }
            } else {
                itemView.setBackgroundResource(0);
            }
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The one animation is shared by all cells and restarted on the tapped icon.
                    if (selectAnimation == null) {
                        selectAnimation = new ScaleAnimation(0.45f, 1.0f, 0.45f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        selectAnimation.setDuration(500);
                        selectAnimation.setInterpolator(new OvershootInterpolator());
                    }
                    source.giftIcon.startAnimation(selectAnimation);
                    int tabType = item.getTabType();
                    // Relies on the tab having an entry; loadGiftTabs creates one with the first
                    // gift it keeps. Tapping the highlighted cell only replays the animation.
                    int lastSelect = selectedGifts.get(tabType).index;
                    if (lastSelect == position) { // 自己，不关心
                        return;
                    }
                    selectedGifts.get(tabType).gift = item;
                    selectedGifts.get(tabType).index = position;
                    // Updates the surrounding controls for the new gift, then redraws just the old
                    // and new cells.
                    showGiftForTab(tabType);
                    gridAdapters.get(tabType).notifyItemChanged(lastSelect);
                    gridAdapters.get(tabType).notifyItemChanged(position);
                }
            });
        }
    }

    /**
     * Example: ticks [u1, u3] with rows [allUser, u1, u2] give [u1]; id 0 and users no longer in
     * the row are dropped, and tick order is kept.
     */
    public List<UserInfo> getMultipleMicUsers() {
        List<UserInfo> res = new ArrayList<>();
        for (UserInfo user : selectedReceivers) {
            if (user.getUserId() != 0) { // 过滤掉全麦
                if (micUsers.contains(user)) {
                    res.add(user);
                }
            }
        }
        return res;
    }

    /**
     * tabId is the category's goodsSendTypeId and keys both selectedGifts and gridAdapters.
     */
    public static class TabInfo {
        public String tabName;
        public int tabId;
    }

    /**
     * index is the gift's position in its tab's grid list, and tabType is the key the entry was
     * created for.
     */
    public static class SelectedGift {
        public int index;
        public BaseGiftPanelBean gift;
        public int tabType;
    }

    /**
     * The View2 callbacks are left empty; onReceiverSelected pulls online users from the presenter
     * instead.
     */
    @Override
    public void showOnlineUsers(List<UserInfo> data) {
        // Do Nothing
    }

    @Override
    public void onPageSelected2(int page) {
        // Do Nothing
    }

    @Override
    public void onUserSelected(UserInfo user) {
        // Do Nothing
    }
}
