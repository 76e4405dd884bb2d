/*
 * Shows shop goods in a RecyclerView, grouped under grade header rows, and lets the user either
 * act on an item (send, exchange or get it) or pick one item. initViews chooses a vertical list of
 * door rows when layoutType is 4, or a three-column grid of headgear cells otherwise, then shows a
 * loading dialog and asks the presenters for data. List callbacks append results to goods, and
 * insertGradeHeaders sorts them by grade and rebuilds the header rows that GoodsAdapter renders
 * and pins. The controls a row shows depend on the plugin's send flag, the item's consume count
 * and mode; taps on a selectable row move selectedIndex and report the item to the SelectListener.
 * A confirmed exchange goes to the goods presenter, whose success callback updates BalanceManager
 * and posts a BalanceChangedEvent.
 */
package app.shop.goods;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.SessionManager;
import app.binding.ItemShopContentBinding;
import app.binding.ItemShopRoomDoorBinding;
import app.binding.ShopBinding;
import app.binding.ShopTabHeaderBinding;
import app.chat2.BalanceManager;
import app.config3.PluginLoader;
import app.fragment.BaseFragment;
import app.gift.EventTracker;
import app.gift.LabelCache;
import app.model.BalanceChangedEvent;
import app.network.AppConfig;
import app.presenter2.PrizePresenterImpl;
import app.presenter2.ShopPresenterImpl;
import app.shop.ShopLevelBinder;
import app.shop.mvp.ShopContract;
import app.shop.mvp.ShopGoodsContract;
import app.ui.dialog2.ChoiceDialog;
import app.ui.dialog2.LoadingDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.ImageLoader2;
import app.util2.NumberFormatUtils;
import app.util2.SpanUtils;
import ui.adapter.BaseViewHolder2;

import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.LabelItemBean;
import com.brarito.guigui.friend.activity.RelationWallActivity;
import com.brarito.guigui.shop.activity.RollMachineActivity;
import com.brarito.guigui.shop.bean.ShopInfoBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the view for two presenters: the list presenter, which initViews always creates, and the
 * goods presenter, which it creates only in MODE_SINGLE.
 */
public class ShopGoodsFragment extends BaseFragment<ShopBinding> implements ShopGoodsContract.ShopGoodsView, ShopContract.ShopView {

    /**
     * Column count of the grid; header rows use all of it, so each grade header fills a whole row.
     */
    private static final int SPAN_COUNT = 3;
    /**
     * In MODE_SINGLE, door rows show their right container and headgear cells stay selectable
     * while sending is enabled, and initViews also creates the goods presenter.
     */
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;
    /**
     * Set only through newInstance and only ever compared with MODE_SINGLE, so any other value
     * behaves like MODE_MULTI.
     */
    private int mode;
    /**
     * Tab type passed to both presenters; 4 selects the vertical door list, and any other value
     * selects the three-column headgear grid.
     */
    private int layoutType;
    private GoodsAdapter adapter;
    /**
     * Assigned only in MODE_SINGLE; it receives the exchange confirmed in a row's dialog.
     */
    private ShopGoodsContract.ShopGoodsPresenter presenter;
    private ShopContract.ShopPresenter listPresenter;
    /**
     * Adapter data holding both goods and the synthetic header rows from insertGradeHeaders, so
     * its indexes are the adapter positions used for selection.
     */
    private List<ShopInfoBean> goods = new ArrayList<>();
    /**
     * Adapter position of the selected row, or -1 before any selection; every bind compares it
     * with the row's own position to set the highlight.
     */
    private int selectedIndex = -1;
    /**
     * Optional; each click reads it when it fires, so while it is null selections are only shown
     * on screen.
     */
    private SelectListener listener;

    public interface SelectListener {
        void onSelect(ShopInfoBean item);
    }

    /**
     * Stores mode and layoutType straight on the new instance, so initViews sees them; for
     * example, newInstance(MODE_SINGLE, 4) gives a door list backed by both presenters.
     */
    public static ShopGoodsFragment newInstance(int mode, int layoutType) {
        ShopGoodsFragment fragment = new ShopGoodsFragment();
        fragment.mode = mode;
        fragment.layoutType = layoutType;
        return fragment;
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    /**
     * Binds one row of the vertical door list, used when layoutType is 4.
     */
    public class DoorViewHolder extends BaseViewHolder2<ShopInfoBean, ItemShopRoomDoorBinding> {
        public DoorViewHolder(ItemShopRoomDoorBinding binding) {
            super(binding);
        }

        /**
         * Each branch sets the visibility of every control it touches because holders are reused
         * for other items, and a row left in the previous item's state would show the wrong
         * buttons.
         */
        @Override
        public void bindItem(ShopInfoBean item, int position) {
            // With no logged-in user, the avatar falls back to a local default picture; otherwise
            // the user's head picture path is expanded to a full URL.
            if (SessionManager.getInstance().getUser() == null) {
                ImageLoader2.loadImage(source.userPic, R.mipmap.ic_pic_default_oval);
            } else {
                ImageLoader2.loadImage(source.userPic, AppConfig.toFullImageUrl(SessionManager.getInstance().getUser().getHeadPic()));
            }

            LabelItemBean labelItemBean;

            // The tag is made INVISIBLE rather than GONE, so it keeps its space; an empty label id
            // and an id unknown to LabelCache both hide it.
            if (TextUtils.isEmpty(item.getLabelId())) {
                source.goodsTag.setVisibility(View.INVISIBLE);
            } else {
                labelItemBean = LabelCache.getInstance().getLabel(item.getLabelId());
                if (labelItemBean == null) {
                    source.goodsTag.setVisibility(View.INVISIBLE);
                } else {
                    source.goodsTag.setVisibility(View.VISIBLE);
                    ImageLoader2.loadIcon(source.goodsTag, AppConfig.toFullImageUrl(labelItemBean.labelIcon));
                }
            }
            ImageLoader2.loadImageWithDefault(source.doorPic, AppConfig.toFullImageUrl(item.getGoodsGif()), R.mipmap.ic_door_default);
            source.doorName.setText(item.getGoodsName());
            source.fragmentNum.setText(NumberFormatUtils.formatNumber(item.getConsumeGoodsNum(), 0));
            // 格式化 门 时间
            if (item.getGoodsExpireTime() == 0) {
                source.goodDayText.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                source.goodDayText.setTextColor(AppUtils.getColorValue(R.color.c_text_color_black));
                source.goodDayText.setText(AppUtils.getStringRes(R.string.forever));
            } else {
                source.goodDayText.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                String formattedDate = DateUtils2.formatExpireDate(item.getGoodsExpireTime());
                // Draws part of the formatted date at 0.9 relative size, with the boundary taken
                // from findLastNonDigit on the same string.
                SpannableString spannableString = SpanUtils.spanSize(formattedDate, 0.9f, SpanUtils.findLastNonDigit(formattedDate));
                source.goodDayText.setText(spannableString);
                source.goodDayText.setTextColor(AppUtils.getColorValue(R.color.c_242323));
            }

            // The plugin's send flag splits binding: when it is on, rows offer send, exchange or
            // get actions; when it is off, the row only shows its count and works as a selectable
            // choice.
            if (PluginLoader.getInstance().getPlugin().isSendEnabled()) {
                // A positive consume count offers send and exchange, both checked against the gold
                // balance; a count of 0 or less offers only the get action.
                if (item.getConsumeGoodsNum() > 0) {
                    source.fragmentLayout.setVisibility(View.VISIBLE);
                    source.getText.setVisibility(View.GONE);
                    source.sendText.setVisibility(View.VISIBLE);
                    source.exchangeText.setVisibility(View.VISIBLE);
                    source.fragmentNum.setText(NumberFormatUtils.formatNumber(item.getConsumeGoodsNum(), 0));
                    ClickDebounce.throttleClick(source.sendText, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            EventTracker.getInstance().onEvent("shop_door_send");

                            // Sending is allowed only when the gold balance is at least the
                            // consume count; for example, a balance of 40 against a count of 50
                            // shows the exchange-failed dialog instead of opening the relation
                            // wall.
                            if (BalanceManager.getInstance().getGoldCount() < item.getConsumeGoodsNum()) {
                                AppUtils.showExchangeFailedDialog(getContext(), navigator);
                            } else {
                                Bundle bundle = new Bundle();
                                // The whole item goes to the next screen under the DATA_GOODS_INFO
                                // key, so ShopInfoBean has to stay Serializable.
                                bundle.putSerializable("DATA_GOODS_INFO", item);
                                loadingDialog.launchActivity(RelationWallActivity.class, bundle);
                            }

                        }
                    });
                    ClickDebounce.throttleClick(source.exchangeText, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            EventTracker.getInstance().onEvent("shop_door_exchange");
                            // The same balance check as for sending runs before the confirmation
                            // dialog, so a user who cannot pay never sees it.
                            if (BalanceManager.getInstance().getGoldCount() < item.getConsumeGoodsNum()) {
                                AppUtils.showExchangeFailedDialog(getContext(), navigator);
                            } else {
                                ChoiceDialog choiceDialog = new ChoiceDialog(getActivity())
                                        .setMessageText(R.string.exchange_confirm_desc)
                                        .setConfirmText(R.string.text_confirm)
                                        .setCancelText(R.string.text_cancel)
                                        .setConfirmListener(new ChoiceDialog.ConfirmListener() {
                                            @Override
                                            public void onConfirm(ChoiceDialog dialog) {
                                                // The loading dialog shown here is dismissed by
                                                // showGoodsTotal or showGoodsError once the
                                                // presenter answers.
                                                LoadingDialog.getInstance(getContext()).show();
                                                // Passes the item's shop id with a count of 1; the
                                                // outcome arrives in showGoodsTotal or
                                                // showGoodsError.
                                                presenter.onGoodsCountChanged(item.getGoodsShopId(), 1);
                                            }
                                        })
                                        .setCancelListener(new ChoiceDialog.CancelListener() {
                                            @Override
                                            public void onCancel(ChoiceDialog dialog) {

                                            }
                                        });
                                choiceDialog.show();
                            }
                        }
                    });
                    ClickDebounce.throttleClick(source.doorContainer, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {

                        }
                    });
                } else {
                    // With nothing to pay, the count area and the paid buttons are hidden, and
                    // both the get text and the whole row open the roll machine screen.
                    source.fragmentLayout.setVisibility(View.GONE);
                    source.sendText.setVisibility(View.GONE);
                    source.exchangeText.setVisibility(View.GONE);
                    source.getText.setVisibility(View.VISIBLE);
                    source.doorContainer.setEnabled(true);
                    ClickDebounce.throttleClick(source.getText, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            EventTracker.getInstance().onEvent("shop_door_click");
                            loadingDialog.launchActivity(RollMachineActivity.class);
                        }
                    });
                    ClickDebounce.throttleClick(source.doorContainer, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            EventTracker.getInstance().onEvent("shop_door_click");
                            loadingDialog.launchActivity(RollMachineActivity.class);
                        }
                    });
                }

                // This runs after the click handlers above, so outside MODE_SINGLE the row
                // container ends up disabled whatever the count branch set.
                if (mode == MODE_SINGLE) {
                    source.rightContainer.setVisibility(View.VISIBLE);
                    //选中效果
                    source.doorContainer.setEnabled(true);
                } else {
                    source.rightContainer.setVisibility(View.GONE);
                    //无选中效果
                    source.doorContainer.setEnabled(false);
                }
            } else {
                //选中效果
                source.doorContainer.setSelected(selectedIndex == position);
                // In selection mode, the row is highlighted only when its position equals
                // selectedIndex, which the click handler below changes.
                source.fragmentLayout.setVisibility(View.VISIBLE);
                source.fragmentNum.setText(NumberFormatUtils.formatNumber(item.getConsumeGoodsNum(), 0));
                source.sendText.setVisibility(View.GONE);
                source.exchangeText.setVisibility(View.GONE);
                source.getText.setVisibility(View.GONE);
                source.doorContainer.setEnabled(true);
                ClickDebounce.throttleClick(source.doorContainer, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Refreshes the previously selected row so it loses its highlight, then
                        // rebinds the new one; for example, with row 2 selected, tapping row 5
                        // sets selectedIndex to 5 and rebinds rows 2 and 5. With nothing selected
                        // yet, only the tapped row is rebound.
                        if (selectedIndex >= 0) {
                            int lastSelectedIndex = selectedIndex;
                            // Uses the position captured at bind time, which counts header rows
                            // because goods holds them too.
                            selectedIndex = position;
                            adapter.notifyItemChanged(lastSelectedIndex);
                        } else {
                            selectedIndex = position;
                        }
                        adapter.notifyItemChanged(selectedIndex);
                        if (listener != null) {
                            listener.onSelect(item);
                        }
                    }
                });
            }
        }
    }

    /**
     * Binds one cell of the three-column grid, used for every layoutType except 4.
     */
    public class HeadgearViewHolder extends BaseViewHolder2<ShopInfoBean, ItemShopContentBinding> {

        public HeadgearViewHolder(ItemShopContentBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(ShopInfoBean item, int position) {

            //加载图片和名称
            ImageLoader2.loadImage(source.headgearIconView, AppConfig.toFullImageUrl(item.getGoodsPic()));
            source.headgearNameView.setText(item.getGoodsName());
            // When sending is on, the button area is shown, and what it holds depends on the
            // consume count.
            if (PluginLoader.getInstance().getPlugin().isSendEnabled()) {
                source.buttonContainer.setVisibility(View.VISIBLE);
                if (item.getConsumeGoodsNum() > 0) {
                    source.fragmentContainer.setVisibility(View.VISIBLE);
                    source.exchangeView.setVisibility(View.VISIBLE);
                    source.fragmentNumView.setText(NumberFormatUtils.formatNumber(item.getConsumeGoodsNum(), 0));
                    // One view serves as either the send or the get button, so its text and click
                    // handler are set again for each item.
                    source.sendOrGetView.setText(AppUtils.getStringRes(R.string.text_message_send));
                    ClickDebounce.throttleClick(source.sendOrGetView, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            EventTracker.getInstance().onEvent("shop_headgear_send");
                            // Sending requires a gold balance at least equal to the consume count;
                            // otherwise the exchange-failed dialog is shown.
                            if (BalanceManager.getInstance().getGoldCount() < item.getConsumeGoodsNum()) {
                                AppUtils.showExchangeFailedDialog(getContext(), navigator);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("DATA_GOODS_INFO", item);
                                loadingDialog.launchActivity(RelationWallActivity.class, bundle);
                            }
                        }
                    });
                    ClickDebounce.throttleClick(source.exchangeView, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            EventTracker.getInstance().onEvent("shop_headgear_exchange");
                            // The balance is checked before the confirmation dialog, as for
                            // sending.
                            if (BalanceManager.getInstance().getGoldCount() < item.getConsumeGoodsNum()) {
                                AppUtils.showExchangeFailedDialog(getContext(), navigator);
                            } else {
                                ChoiceDialog choiceDialog = new ChoiceDialog(getActivity())
                                        .setMessageText(R.string.exchange_confirm_desc)
                                        .setConfirmText(R.string.text_confirm)
                                        .setCancelText(R.string.text_cancel)
                                        .setConfirmListener(new ChoiceDialog.ConfirmListener() {
                                            @Override
                                            public void onConfirm(ChoiceDialog dialog) {
                                                // Shows the loading dialog that the goods callbacks
                                                // later dismiss, then requests one unit by shop id.
                                                LoadingDialog.getInstance(getContext()).show();
                                                presenter.onGoodsCountChanged(item.getGoodsShopId(), 1);
                                            }
                                        })
                                        .setCancelListener(new ChoiceDialog.CancelListener() {
                                            @Override
                                            public void onCancel(ChoiceDialog dialog) {

                                            }
                                        });
                                choiceDialog.show();
                            }
                        }
                    });
                } else {
                    source.fragmentContainer.setVisibility(View.GONE);
                    source.exchangeView.setVisibility(View.GONE);
                    // With a count of 0 or less, the exchange button and count are hidden, and the
                    // shared button becomes a get button that opens the roll machine screen.
                    source.sendOrGetView.setText(AppUtils.getStringRes(R.string.now_get));
                    ClickDebounce.throttleClick(source.sendOrGetView, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            EventTracker.getInstance().onEvent("shop_headgear_click");
                            loadingDialog.launchActivity(RollMachineActivity.class);
                        }
                    });
                }
                // In MODE_SINGLE the whole cell becomes selectable on top of its buttons; other
                // modes hide the count and all buttons and disable the cell, overriding what the
                // count branch just showed.
                if (mode == MODE_SINGLE) {
                    source.container.setSelected(selectedIndex == position);
                    ClickDebounce.throttleClick(source.container, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // Same selection update as in the door row: refresh the old position,
                            // store the new one, refresh it, then notify the listener.
                            if (selectedIndex >= 0) {
                                int lastSelectedIndex = selectedIndex;
                                selectedIndex = position;
                                adapter.notifyItemChanged(lastSelectedIndex);
                            } else {
                                selectedIndex = position;
                            }
                            adapter.notifyItemChanged(selectedIndex);
                            if (listener != null) {
                                listener.onSelect(item);
                            }
                        }
                    });
                } else {
                    source.fragmentContainer.setVisibility(View.GONE);
                    source.sendOrGetView.setVisibility(View.GONE);
                    source.exchangeView.setVisibility(View.GONE);
                    source.container.setSelected(false);
                    source.container.setEnabled(false);
                }
            } else {
                // With sending off, the cell shows only its count and the selection highlight, and
                // a tap selects it.
                source.container.setSelected(selectedIndex == position);
                source.fragmentContainer.setVisibility(View.VISIBLE);
                source.buttonContainer.setVisibility(View.GONE);
                source.fragmentNumView.setText(NumberFormatUtils.formatNumber(item.getConsumeGoodsNum(), 0));
                ClickDebounce.throttleClick(source.container, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (selectedIndex >= 0) {
                            int lastSelectedIndex = selectedIndex;
                            selectedIndex = position;
                            adapter.notifyItemChanged(lastSelectedIndex);
                        } else {
                            selectedIndex = position;
                        }
                        adapter.notifyItemChanged(selectedIndex);
                        if (listener != null) {
                            listener.onSelect(item);
                        }
                    }
                });
            }
            LabelItemBean labelItemBean;

            // As in the door row, an empty or unknown label id leaves the tag invisible but still
            // taking space.
            if (TextUtils.isEmpty(item.getLabelId())) {
                source.goodsTagView.setVisibility(View.INVISIBLE);
            } else {
                labelItemBean = LabelCache.getInstance().getLabel(item.getLabelId());
                if (labelItemBean == null) {
                    source.goodsTagView.setVisibility(View.INVISIBLE);
                } else {
                    source.goodsTagView.setVisibility(View.VISIBLE);
                    ImageLoader2.loadIcon(source.goodsTagView, AppConfig.toFullImageUrl(labelItemBean.labelIcon));
                }
            }
            // An expire time of 0 shows the forever text; any other value shows the formatted
            // expiry date with its tail scaled to 0.9 size.
            if (item.getGoodsExpireTime() == 0) {
                source.goodDayView.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                source.goodDayView.setTextColor(AppUtils.getColorValue(R.color.c_text_color_black));
                source.goodDayView.setText(AppUtils.getStringRes(R.string.forever));
            } else {
                source.goodDayView.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                source.goodDayView.setTextColor(AppUtils.getColorValue(R.color.c_242323));
                String expireText = DateUtils2.formatExpireDate(item.getGoodsExpireTime());
                SpannableString goodDay = SpanUtils.spanSize(expireText, 0.9f, SpanUtils.findLastNonDigit(expireText));
                source.goodDayView.setText(goodDay);
            }
        }
    }

    @Override
    public void initViews() {
        // The adapter must exist before the span lookup below runs, because the lookup asks it for
        // view types.
        adapter = new GoodsAdapter();

        if (layoutType == 4) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        } else {
            // Uses the literal 3, matching SPAN_COUNT; headers get all three spans and goods get
            // one, so goods sit three to a row under a full-width header.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return ((adapter.getItemViewType(position) == GoodsAdapter.TYPE_HEADER) ? SPAN_COUNT : 1);
                }
            });
            binding.recyclerView.setLayoutManager(gridLayoutManager);
        }

        // Pins the header of the section being scrolled at the top; it recognises headers by
        // TYPE_HEADER, draws no divider and handles no header clicks.
        binding.recyclerView.addItemDecoration(new PinnedHeaderItemDecoration.Builder(GoodsAdapter.TYPE_HEADER)
                .enableDivider(false)
                .setHeaderClickListener(null)
                .create());
        binding.recyclerView.setAdapter(adapter);

        // Dismissed by whichever list or goods callback arrives first.
        LoadingDialog.getInstance(getContext()).show();
        listPresenter = new PrizePresenterImpl(this);
        // The tab type tells the list presenter which goods to load; results come back through the
        // showShopList callbacks.
        listPresenter.onShopTabSelected(layoutType);
        if (mode == MODE_SINGLE) {
            presenter = new ShopPresenterImpl(this);
            presenter.onShopSelected(layoutType);
        }
    }

    /**
     * Rebuilds goods with one header row before each run of equal grade. Headers from an earlier
     * call are removed after sorting, and new ones go into the copy listTmp, where index counts
     * the headers inserted so far so that later insert positions stay aligned.
     */
    private void insertGradeHeaders() {
        // 按等级排序
        Collections.sort(goods, new ShopInfoBean.CompareByLevel());

        Iterator<ShopInfoBean> shopInfoBeanIterator = goods.iterator();
        while (shopInfoBeanIterator.hasNext()) {
            ShopInfoBean next = shopInfoBeanIterator.next();
            if (next.isHeaderTitle()) {
                shopInfoBeanIterator.remove();
            }
        }

        // For sorted grades [1,1,2,3]: i=0 inserts H1 at 0; i=1 sees grade 2 next and inserts H2
        // at 1+1+1=3; i=2 sees grade 3 next and inserts H3 at 2+1+2=5. The result is
        // [H1,1,1,H2,2,H3,3].
        List<ShopInfoBean> listTmp = new ArrayList<>(goods);
        int index = 0;
        for (int i = 0; i < goods.size(); i++) {
            int currentWealthLevel = goods.get(i).getGoodsGrade();

            // The first item always gets a header, and the boundary between items 0 and 1 is
            // handled only here, because the general branch starts comparing from i=1 against item
            // 2.
            if (i == 0) {
                if (goods.get(i).isHeaderTitle()) {
                    continue;
                }
                // 为第一个等级插入头部
                ShopInfoBean headerBean = new ShopInfoBean();
                headerBean.setGoodsGrade(currentWealthLevel);
                headerBean.setIsHeader(true);
                listTmp.add(0, headerBean);
                if (goods.size() > 1 && goods.get(1).getGoodsGrade() != currentWealthLevel) {
                    // 为第二个等级插入头部
                    ShopInfoBean nextHeaderBean = new ShopInfoBean();
                    nextHeaderBean.setGoodsGrade(goods.get(1).getGoodsGrade());
                    nextHeaderBean.setIsHeader(true);
                    // Position 2 lies just after the new first header and item 0.
                    listTmp.add(2, nextHeaderBean);
                    // Together with the increment at the end of the loop, this lets i=0 add 2 to
                    // index when it inserted two headers.
                    index += 1;
                }
            } else if (i == goods.size() - 1) {
                // 最后一个元素，不插入头部
                continue;
            } else {
                // 检查下一个元素的等级是否不同
                int prefixWealthLevel = goods.get(i + 1).getGoodsGrade();
                if (currentWealthLevel != prefixWealthLevel) {
                    // 为下一个等级插入头部
                    ShopInfoBean headerBean = new ShopInfoBean();
                    headerBean.setGoodsGrade(prefixWealthLevel);
                    headerBean.setIsHeader(true);
                    // i+1 is the next item's position in goods; adding index skips the headers
                    // already placed ahead of it in listTmp.
                    listTmp.add(i + 1 + index, headerBean);
                } else {
                    continue;
                }
            }
            index += 1;
        }
        // The adapter reads goods directly, so the list must be swapped before
        // notifyDataSetChanged.
        goods = listTmp;
        adapter.notifyDataSetChanged();
    }

    @Override
    public ShopBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ShopBinding.inflate(inflater, container, false);
    }

    @Override
    public void showShopList(List<ShopInfoBean> result) {
        LoadingDialog.getInstance(getContext()).dismiss();
        if (result == null || result.size() == 0) {
            binding.failedView.show();
        } else {
            binding.failedView.hide();
            goods.addAll(result);
            insertGradeHeaders();
        }
    }

    @Override
    public void showShopError(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // Shows the failed view only when nothing has loaded yet, so a list already on screen
        // stays visible after a failed request.
        if (goods == null || goods.size() == 0) {
            binding.failedView.show();
        }
    }

    @Override
    public void showShopList2(List<ShopInfoBean> result) {
        LoadingDialog.getInstance(getContext()).dismiss();
        if (result == null || result.size() == 0) {
            binding.failedView.show();
        } else {
            binding.failedView.hide();
            goods.addAll(result);
            insertGradeHeaders();
        }
    }

    @Override
    public void showShopError2(int code) {

    }

    @Override
    public void showGoodsList(List<GoodsNumInfoBean> result) {

    }

    @Override
    public void showShopGoods(ShopInfoBean goods, int goodsNum, List<GoodsNumInfoBean> dataList) {

    }

    @Override
    public void showGoodsTotal(List<GoodsNumInfoBean> dataList) {
        LoadingDialog.getInstance(getContext()).dismiss();
        ToastUtils.show(R.string.text_room_op_success);
        for (GoodsNumInfoBean bean : dataList) {
            BalanceManager.getInstance().setAmountByType(bean.getGoodsType(), bean.getGoodsNum());
        }
        EventBus.getDefault().post(new BalanceChangedEvent());
    }

    @Override
    public void showGoodsError(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public void showGoodsLoading(int max) {
        LoadingDialog.getInstance(getContext()).dismiss();
        if (goods == null || goods.size() == 0)
            binding.failedView.show();
    }

    /**
     * Serves the fragment's goods list directly, so every change to that list needs a notify call
     * afterwards.
     */
    public class GoodsAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        /**
         * Shared with the span lookup and the pinned decoration in initViews, which both pick out
         * header rows by this value.
         */
        public static final int TYPE_HEADER = 101;
        private static final int TYPE_GOODS = 102;

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Hands TYPE_HEADER to the section library's span helper, alongside the SpanSizeLookup
            // that initViews sets on the grid.
            FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, TYPE_HEADER);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            // The holder type follows getItemViewType, so headers reach ShopLevelBinder and goods
            // reach a door or headgear holder.
            holder.bindItem(goods.get(position), position);
        }

        @Override
        public int getItemCount() {
            return goods == null ? 0 : goods.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Header rows are the ShopInfoBean entries that insertGradeHeaders marks as headers.
            if (goods.get(position).isHeaderTitle()) {
                return TYPE_HEADER;
            } else {
                return TYPE_GOODS;
            }
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_GOODS:
                    // Goods rows take their holder from layoutType, matching the layout manager
                    // chosen in initViews.
                    if (layoutType == 4) {
                        // 单行纵滚布局
                        return new DoorViewHolder(ItemShopRoomDoorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                    } else {
                        return new HeadgearViewHolder(ItemShopContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                    }
                case TYPE_HEADER:
                    return new ShopLevelBinder(ShopTabHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

                default:
                    return null;
            }
        }

        @Override
        public void onViewRecycled(@NonNull BaseViewHolder2 holder) {
            super.onViewRecycled(holder);
            FullSpanUtil.onViewAttachedToWindow(holder, this, TYPE_HEADER);
        }
    }
}
