/*
 * A bottom panel where the user picks a gift, draws it as graffiti on an embedded draw view, and
 * sends the drawing once enough points are on the canvas. Hand-painted package items and panel
 * gifts are merged into one list, split into pages of five, and shown in a ViewPager whose pages
 * are horizontal RecyclerViews. Callbacks from the draw view keep the point count, the crystal
 * total and each package item's used count in step, and refreshSendState turns these into the send
 * button state and the price hint. showPanel sets the selected gift and the multiplier that the
 * drawing callbacks and the item binding read.
 */
package com.brarito.guigui.lantaren.view.graffiti;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.GlobalItemBean;
import com.brarito.guigui.common.bean.LabelItemBean;
import com.brarito.guigui.gift.bean.BaseGiftPanelBean;
import com.brarito.guigui.gift.bean.PackageInfoBean;
import com.brarito.guigui.userCenter.activity.MyWalletActivity;

import widget.TextPopup;

import app.gift.EventTracker;
import app.gift.GiftInfoCache;
import app.gift.LabelCache;
import app.gift.PackageManager2;

import app.binding.GraffitiGiftItemBinding;
import app.binding.GraffitiPanelBinding;

import app.account.SessionManager;
import app.chat2.BalanceManager;
import app.chat2.StaticResourceManager;
import app.level.LevelCache;
import app.level2.LevelResources;
import app.network.AppConfig;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.FileUtils;
import app.util2.ImageLoader2;
import app.util2.NumberFormatUtils;
import app.util2.SharedPrefs;

import ui.adapter.BaseViewHolder2;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 涂鸦礼物选择面板
 */
public class GraffitiPanelView extends FrameLayout implements Consumer<View> {

    /**
     * Fallback minimum number of drawn points needed before sending. initView replaces it with the
     * global config value when that value is non-empty.
     */
    private static final short DEFAULT_MIN_NUM = 10;

    public GraffitiPanelBinding binding;

    /**
     * Gifts per pager page. loadGifts starts a new page at index 0 and at every multiple of this
     * value.
     */
    private static final short ITEMS_PER_PAGE = 5;

    /**
     * Index of the page whose dot is currently selected. onPageSelected uses it to clear the old
     * dot before selecting the new one.
     */
    private int currentPage;

    /**
     * Flat list with package items first, then panel gifts. The draw callbacks change the used
     * counts of package entries in this list in place.
     */
    private List<BaseGiftPanelBean> giftList;

    /**
     * giftList cut into pages of ITEMS_PER_PAGE. Row adapters read cells from it by page index and
     * position.
     */
    private List<List<BaseGiftPanelBean>> pageList;

    private Animation openAnimation;

    private Animation closeAnimation;

    /**
     * Gift currently chosen for drawing. Cells are compared against it with isSameGift to decide
     * the highlight.
     */
    private BaseGiftPanelBean selectedGift;

    private int minDrawNum = DEFAULT_MIN_NUM;

    private GiftPagerAdapter pagerAdapter;

    /**
     * Running crystal cost of the non-package points. Each added point adds its price times
     * multiplier.
     */
    private int totalPrice;

    /**
     * Points per gift, set by showPanel. It scales both the crystal cost and the package used
     * counts.
     */
    private int multiplier;

    /**
     * Number of graffiti points currently on the canvas. It is compared with minDrawNum to enable
     * sending.
     */
    private int graffitiCount;

    private GraffitiPanelCallback panelCallback;

    /**
     * Created on the first tap of the notice icon and reused after that.
     */
    private TextPopup noticeDialog;

    /**
     * Every constructor delegates to initView, so inflation and wiring happen however the view is
     * created.
     */
    public GraffitiPanelView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public GraffitiPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public GraffitiPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public GraffitiPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * Inflates the layout into this view and routes the control clicks through accept with
     * debouncing. It restores the notice checkbox, wires the page dots and the draw callbacks,
     * then builds the pager and loads the gifts.
     */
    private void initView(Context ctx, AttributeSet attrs) {
        binding = GraffitiPanelBinding.inflate(LayoutInflater.from(ctx), this, true);
        ClickDebounce.throttleClick(binding.myBalanceLayout, this);
        ClickDebounce.throttleClick(binding.noticeDescIcon, this);
        // A zero interval lets each rapid undo tap go through.
        ClickDebounce.throttleClickWithInterval(binding.revokeIcon, this, 0);
        ClickDebounce.throttleClick(binding.deleteIcon, this);
        ClickDebounce.throttleClick(binding.closeIcon, this);
        ClickDebounce.throttleClick(binding.sendText, this);
        // The checkbox state is keyed by the current user id and defaults to checked when nothing
        // is saved.
        binding.noticeCheckBox.setChecked(SharedPrefs.getInstance().getBoolean("gift_notice_checked_" + SessionManager.getInstance().getUser().userId, true));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears the previous page's dot before selecting the new one. This relies on
                // pointLayout holding one dot per page, as refreshDots builds it.
                binding.pointLayout.getChildAt(currentPage).setSelected(false);
                binding.pointLayout.getChildAt(position).setSelected(true);
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.drawView.setOnGraffitiChangedListener(new GraffitiDrawView.GraffitiChangedListener() {
            @Override
            public void onGraffitiAdded(int graffitiId, boolean isPackage, int money) {
                binding.noDataIcon.setVisibility(GONE);
                graffitiCount++;
                // Package gifts come from inventory, so they raise the item's used count instead
                // of the price. Paid gifts add money × multiplier, e.g. price 10 with multiplier 2
                // adds 20 per point.
                if (isPackage) {
                    for (BaseGiftPanelBean item : giftList) {
                        if (item.getGoodsId() == graffitiId) {
                            item.setGraffitiUseNum(((PackageInfoBean) item).getGraffitiUseNum() + multiplier);
                            // Rebinds only the matching package cell so its remaining count
                            // updates.
                            pagerAdapter.notifyGoodsChanged(true, graffitiId);
                            break;
                        }
                    }
                } else {
                    totalPrice += money * multiplier;
                }
                refreshSendState();
            }

            @Override
            public void onGraffitiRemoved(GraffitiBean bean) {
                // A removed bean can stand for several points (giftNum), so the count and totals
                // drop by that many. For example, giftNum 3 at price 10 with multiplier 2 removes
                // 60 from totalPrice.
                graffitiCount -= bean.giftNum;
                // The empty placeholder returns only when no points are left.
                if (graffitiCount == 0) {
                    binding.noDataIcon.setVisibility(VISIBLE);
                } else {
                    binding.noDataIcon.setVisibility(GONE);
                }
                if (bean.isPackage()) {
                    for (BaseGiftPanelBean item : giftList) {
                        if (item.getGoodsId() == bean.goodsId) {
                            item.setGraffitiUseNum(((PackageInfoBean) item).getGraffitiUseNum() - bean.giftNum * multiplier);
                            pagerAdapter.notifyGoodsChanged(true, bean.goodsId);
                            break;
                        }
                    }
                } else {
                    totalPrice -= bean.goodsPrice * bean.giftNum * multiplier;
                }
                refreshSendState();
            }

            @Override
            public void onGraffitiCleared() {
                binding.noDataIcon.setVisibility(VISIBLE);
                graffitiCount = 0;
                totalPrice = 0;
                refreshSendState();
                // Clearing resets the used count of every package item. It is followed by a full
                // refresh because any number of cells may change.
                for (BaseGiftPanelBean item : giftList) {
                    if (item.getTabType() == BaseGiftPanelBean.TAB_TYPE_PACKAGE) {
                        item.setGraffitiUseNum(0);
                    }
                }
                pagerAdapter.notifyDataSetChanged();
            }
        });
        // The adapter exists before loadGifts, so the notify inside loadGifts reaches the pages.
        pagerAdapter = new GiftPagerAdapter();
        binding.viewPager.setAdapter(pagerAdapter);
        // The very large limit keeps pages alive instead of destroying them. This lets pageViews
        // hold a RecyclerView for each page that notifyGoodsChanged indexes.
        binding.viewPager.setOffscreenPageLimit(999);
        loadGifts();
        showBalance();
        GlobalItemBean config = StaticResourceManager.getInstance().getGlobal();
        // The config value is parsed as an int. It overrides the default only when it is
        // non-empty.
        if (config != null && !TextUtils.isEmpty(config.hand_painted_min_num)) {
            this.minDrawNum = Integer.parseInt(config.hand_painted_min_num);
        }
        // Initial hint showing how many points must be drawn before sending.
        binding.descText.setText(String.format(AppUtils.getStringRes(R.string.need_draw_send_d), this.minDrawNum));
    }

    /**
     * 加载数据
     */
    public synchronized void loadGifts() {
        this.giftList = new ArrayList<>();
        List<PackageInfoBean> packages = PackageManager2.getInstance().getHandPaintedPackages();
        List<BaseGiftPanelBean> gifts = GiftInfoCache.getInstance().getPanelGifts();
        if (packages != null && packages.size() > 0) {
            this.giftList.addAll(packages);
        }
        if (gifts != null && gifts.size() > 0) {
            this.giftList.addAll(gifts);
        }
        // When both sources are empty it returns here. pageList keeps its earlier value, and
        // neither the pager nor the dots are refreshed.
        if (this.giftList == null || this.giftList.size() == 0) {
            return;
        }
        // 按每页数量分页
        this.pageList = new ArrayList<>();
        // Chunking example: 12 gifts give pages of 5, 5 and 2. Indices 0, 5 and 10 each open a new
        // page, and the others append to the last page.
        for (int i = 0; i < giftList.size(); i++) {
            List<BaseGiftPanelBean> items = null;
            if (i != 0 && i % ITEMS_PER_PAGE == 0) {
                items = new ArrayList<>();
                this.pageList.add(items);
            } else if (i == 0) {
                items = new ArrayList<>();
                this.pageList.add(items);
            } else {
                items = this.pageList.get(this.pageList.size() - 1);
            }
            items.add(this.giftList.get(i));
        }
        if (this.pagerAdapter != null) {
            // Through the override below, this also refreshes every live page's row adapter.
            this.pagerAdapter.notifyDataSetChanged();
        }
        refreshDots();
    }

    /**
     * 刷新小圆点
     */
    private void refreshDots() {
        // Old dots are removed first so a reload does not duplicate them. Each dot is 6dp square
        // with 2dp side margins.
        binding.pointLayout.removeAllViews();
        for (int i = 0; i < this.pageList.size(); i++) {
            ImageView point = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dpToPx(6), DensityUtils.dpToPx(6));
            params.leftMargin = DensityUtils.dpToPx(2);
            params.rightMargin = DensityUtils.dpToPx(2);
            point.setLayoutParams(params);
            point.setBackgroundResource(R.drawable.selector_dot);
            // The first dot starts selected.
            if (i == 0) {
                point.setSelected(true);
            } else {
                point.setSelected(false);
            }
            binding.pointLayout.addView(point);
        }
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_graffiti_close -> {
                // Clearing before hiding fires onGraffitiCleared, which resets the counters and
                // package used counts for the next opening.
                binding.drawView.clearGraffiti();
                hidePanel();
            }
            case R.id.iv_graffiti_del -> binding.drawView.clearGraffiti();
            case R.id.iv_graffiti_revoke -> binding.drawView.undo();
            case R.id.ll_my_balance -> {
                Intent intent = new Intent(getContext(), MyWalletActivity.class);
                getContext().startActivity(intent);
                EventTracker.getInstance().onEvent("giftboard_rechargeBtn_click");
            }
            case R.id.iv_graffiti_notice_desc -> {
                if (noticeDialog == null) {
                    noticeDialog = new TextPopup(getContext());
                    noticeDialog.setTextResId(R.string.text_notice_intro);
                }
                noticeDialog.showAt(view, 0, -DensityUtils.dpToPx(69));
            }
            case R.id.tv_graffiti_send -> {
                // Sending stops and shows the insufficient-balance dialog when the accumulated
                // cost exceeds the crystal balance.
                if (totalPrice > BalanceManager.getInstance().getCrystalCount()) {
                    AppUtils.showBalanceInsufficientDialog(getContext());
                    return;
                }
                if (panelCallback != null) {
                    // Without a registered callback, the send tap does nothing. Otherwise the
                    // callback receives the cloned drawing result and the price built up by the
                    // draw callbacks.
                    this.panelCallback.onSend((List<GraffitiBean>) binding.drawView.getGraffitiResult().clone(), totalPrice);
                }
            }
        }
    }

    /**
     * Plays the slide-down animation, loaded once and reused. The view and inner layout are hidden
     * 200 ms later so the animation can be seen first.
     */
    public void hidePanel() {
        if (this.closeAnimation == null) {
            this.closeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
        }
        binding.graffitiLayout.startAnimation(this.closeAnimation);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
                binding.graffitiLayout.setVisibility(INVISIBLE);
            }
        }, 200);
    }

    /**
     * Binds one gift cell: subtitle, icon, price or noble lock, label, remaining package count,
     * highlight and the tap that selects the gift.
     */
    public class GiftViewHolder extends BaseViewHolder2<BaseGiftPanelBean, GraffitiGiftItemBinding> {

        public GiftViewHolder(GraffitiGiftItemBinding source) {
            super(source);
        }

        @Override
        public void bindItem(BaseGiftPanelBean bean, int position) {
            // The second title is shown only when it is non-empty and flagged to show.
            if (!TextUtils.isEmpty(bean.getGoodsSecondTitle()) && bean.isShowGoodsSecondTitle()) {
                source.giftDesc.setVisibility(VISIBLE);
                source.giftDesc.setText(bean.getGoodsSecondTitle());
            } else {
                source.giftDesc.setVisibility(INVISIBLE);
            }
            ImageLoader2.loadImage(GraffitiPanelView.this.getContext(), source.giftIcon, AppConfig.toFullImageUrl(bean.getGoodsIcon()));
            source.giftName.setText(bean.getGoodsName());
            // The price is shown when the required noble level is unlocked. Otherwise the level's
            // lock image replaces it, but the cell falls back to the price when the level has no
            // name or its lock file is not on disk.
            if (LevelCache.getInstance().isLevelUnlocked(bean.getNobleUseLevelScore())) {
                source.giftPrice.setVisibility(VISIBLE);
                source.nobleLock.setVisibility(INVISIBLE);
                source.giftPrice.setText(String.format(AppUtils.getStringRes(R.string.gold_d), bean.getGoodsPrice()));
            } else {
                LevelResources res = LevelCache.getInstance().findNobleByScore(bean.getNobleUseLevelScore());
                if (TextUtils.isEmpty(res.getLevelName())) {
                    source.giftPrice.setVisibility(VISIBLE);
                    source.nobleLock.setVisibility(INVISIBLE);
                    source.giftPrice.setText(String.format(AppUtils.getStringRes(R.string.gold_d), bean.getGoodsPrice()));
                } else {
                    source.giftPrice.setVisibility(INVISIBLE);
                    source.nobleLock.setVisibility(VISIBLE);
                    File level = new File(FileUtils.getDir(), res.getGiftLock());
                    if (level.exists()) {
                        ImageLoader2.loadFile(source.nobleLock, level, 0);
                    } else {
                        source.giftPrice.setVisibility(VISIBLE);
                        source.nobleLock.setVisibility(INVISIBLE);
                        source.giftPrice.setText(String.format(AppUtils.getStringRes(R.string.gold_d), bean.getGoodsPrice()));
                    }
                }
            }
            // The label icon appears only when a label id is set and that label is found in the
            // cache.
            if (TextUtils.isEmpty(bean.getLabelId())) {
                source.giftTag.setVisibility(INVISIBLE);
            } else {
                LabelItemBean labelItemBean = LabelCache.getInstance().getLabel(bean.getLabelId());
                if (labelItemBean == null) {
                    source.giftTag.setVisibility(INVISIBLE);
                } else {
                    source.giftTag.setVisibility(VISIBLE);
                    ImageLoader2.loadImageInto(source.giftTag, AppConfig.toFullImageUrl(labelItemBean.labelIcon));
                }
            }
            // Package cells show the remaining count, which is goods count minus graffiti used
            // count. For example, 20 owned with 6 drawn shows 14.
            if (bean.getTabType() == BaseGiftPanelBean.TAB_TYPE_PACKAGE) {
                PackageInfoBean packageInfoBean = (PackageInfoBean) bean;
                int rest = packageInfoBean.getGoodsNum() - packageInfoBean.getGraffitiUseNum();
                source.giftNum.setText(String.valueOf(rest));
                source.giftNum.setVisibility(VISIBLE);
            } else {
                source.giftNum.setVisibility(INVISIBLE);
            }
            // Highlights the cell matching selectedGift, using the same package-or-not rule as
            // isSameGift.
            if (isSameGift(selectedGift, bean)) {
                itemView.setBackgroundResource(R.drawable.bg_gift_panel_gift_select);
            } else {
                itemView.setBackgroundResource(0);
            }
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the already selected gift does nothing. Any other tap selects it,
                    // tells the draw view whether it is a package, and triggers a full refresh to
                    // move the highlight.
                    if (isSameGift(selectedGift, bean)) {
                        return;
                    }
                    selectedGift = bean;
                    GraffitiPanelView.this.binding.drawView.selectGift(selectedGift, bean.getTabType() == BaseGiftPanelBean.TAB_TYPE_PACKAGE);
                    pagerAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Each page is a horizontal RecyclerView. It is tracked in pageViews by page position so
     * single cells can be rebound later.
     */
    public class GiftPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageList == null ? 0 : pageList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself, so the key object and the view are the
            // same.
            return view == object;
        }

        private HashMap<Integer, RecyclerView> pageViews = new HashMap<>();

        /**
         * Scans every page for cells with this goods id and the same package or non-package kind,
         * then rebinds each match. It relies on every page being present in pageViews.
         */
        public void notifyGoodsChanged(boolean isPackage, int goodsId) {
            for (int i = 0; i < pageList.size(); i++) {
                for (int j = 0; j < pageList.get(i).size(); j++) {
                    if (pageList.get(i).get(j).getGoodsId() == goodsId && (
                            (isPackage && pageList.get(i).get(j).getTabType() == BaseGiftPanelBean.TAB_TYPE_PACKAGE) ||
                                    (!isPackage && pageList.get(i).get(j).getTabType() != BaseGiftPanelBean.TAB_TYPE_PACKAGE))) {
                        pageViews.get(i).getAdapter().notifyItemChanged(j);
                    }
                }
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            pageViews.remove(object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext(), RecyclerView.HORIZONTAL, false));
            // Each page's row adapter is bound to its page index in pageList.
            recyclerView.setAdapter(new GiftRowAdapter(position));
            container.addView(recyclerView);
            pageViews.put(position, recyclerView);
            return recyclerView;
        }

        /**
         * A plain pager refresh does not rebind cells inside pages that already exist. This
         * override also refreshes each live row adapter.
         */
        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            for (RecyclerView r : pageViews.values()) {
                r.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Serves the cells of one page of pageList, chosen by pageIndex.
     */
    public class GiftRowAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        private int pageIndex;

        public GiftRowAdapter(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bindItem(pageList.get(pageIndex).get(position), position);
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            GraffitiGiftItemBinding itemBinding = GraffitiGiftItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new GiftViewHolder(itemBinding);
        }

        @Override
        public int getItemCount() {
            // If a reload leaves fewer pages than this index, the index wraps by modulo. For
            // example, index 3 with 2 pages becomes 1.
            if (pageList.size() <= pageIndex) {
                pageIndex = pageIndex % pageList.size();
            }
            return pageList.get(pageIndex).size();
        }
    }

    /**
     * Below the minimum, sending is disabled and the hint repeats the minimum. At or above it,
     * sending is enabled and the hint shows the colored price.
     */
    private void refreshSendState() {
        if (graffitiCount < minDrawNum) {
            binding.sendText.setEnabled(false);
            binding.descText.setText(String.format(AppUtils.getStringRes(R.string.need_draw_send_d), minDrawNum));
        } else {
            binding.sendText.setEnabled(true);
            String price = NumberFormatUtils.formatNumber(totalPrice, 0);
            SpannableStringBuilder priceString = new SpannableStringBuilder("需要 " + price + " 绿钻");
            // The first three characters are white. The price is red when it exceeds the balance
            // and the main color otherwise, and the rest is white. For example, a 5-character
            // price gives spans 0–3, 3–8 and 8 to the end.
            priceString.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_ffffff)), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (totalPrice > BalanceManager.getInstance().getCrystalCount()) {
                priceString.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_fa5959)), 3, 3 + price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                priceString.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_bt_main_color)), 3, 3 + price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            priceString.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_ffffff)), 3 + price.length(), priceString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.descText.setText(priceString);
        }
    }

    /**
     * Receives the drawn points and their total crystal cost when send is tapped.
     */
    public interface GraffitiPanelCallback {
        void onSend(List<GraffitiBean> data, int totalPrice);
    }

    public void setGraffitiPanelCallback(GraffitiPanelCallback panelCallback) {
        this.panelCallback = panelCallback;
    }

    /**
     * Two gifts match when they have the same goods id and are both package items or both
     * non-package. A package item and a shop gift sharing an id do not match.
     */
    public boolean isSameGift(BaseGiftPanelBean gift1, BaseGiftPanelBean gift2) {
        if (gift1.getGoodsId() == gift2.getGoodsId()) {
            if (gift1.getTabType() == BaseGiftPanelBean.TAB_TYPE_PACKAGE && gift2.getTabType() == BaseGiftPanelBean.TAB_TYPE_PACKAGE) {
                return true;
            } else if (gift1.getTabType() != BaseGiftPanelBean.TAB_TYPE_PACKAGE && gift2.getTabType() != BaseGiftPanelBean.TAB_TYPE_PACKAGE) {
                return true;
            }
        }
        return false;
    }

    /**
     * 展示面板
     */
    public void showPanel(BaseGiftPanelBean gift, int multiplier) {
        this.selectedGift = gift;
        this.multiplier = multiplier;
        setVisibility(VISIBLE);
        pagerAdapter.notifyDataSetChanged();
        binding.graffitiLayout.setVisibility(VISIBLE);
        binding.drawView.selectGift(selectedGift, gift.getTabType() == BaseGiftPanelBean.TAB_TYPE_PACKAGE);
        binding.drawView.setPointsPerGift(multiplier);
        if (this.openAnimation == null) {
            this.openAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
        }
        binding.graffitiLayout.startAnimation(this.openAnimation);
    }

    /**
     * Copies the current crystal balance text into the balance label. initView calls it once, and
     * other callers can call it again to refresh the label.
     */
    public void showBalance() {
        binding.balanceText.setText(BalanceManager.getInstance().getCrystalCountText());
    }
}
