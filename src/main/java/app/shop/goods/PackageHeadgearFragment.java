/*
 * Shows the user's headgear packages in a five-column grid split into groups, and reports the
 * selected one to a host listener. loadPackages asks the presenter for type 113 data. The GiftView
 * callbacks showPackageList and showGiftGoods take the results, rebuild or adjust packageList, and
 * refresh the adapter. packageList is one flat list shared by the adapter and holders, in which
 * synthetic header beans mark each group and real packages follow them. selectedPackage and
 * selectedPosition are shared by the fragment, the row binder and its click handler, and initViews
 * must run first because it creates the presenter and adapter those paths use.
 */
package app.shop.goods;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter2.PackagePresenterImpl;

import app.binding.GoodsPackageHeaderBinding;
import app.binding.ItemPackageHeadgearBinding;
import app.binding.PackagePropsBinding;

import app.dialog4.BatchDecomposeDialog;
import app.event5.RefreshEventPoster;
import app.fragment.BaseFragment;
import app.gift.EventTracker;
import app.network.AppConfig;
import app.shop.mvp.GiftContract;
import app.ui.dialog2.LoadingDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.GradientBuilder;
import app.util2.ImageLoader2;
import app.util2.SpanUtils;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import ui.adapter.BaseViewHolder2;

import com.brarito.guigui.R;
import com.brarito.guigui.gift.bean.PackageInfoBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:头饰
 */
public class PackageHeadgearFragment extends BaseFragment<PackagePropsBinding> implements
        GiftContract.GiftView, Consumer<View> {

    /**
     * Column count of the grid; a header row spans all of them, so each group begins on its own
     * row.
     */
    private static final int SPAN_COUNT = 5;

    public static PackageHeadgearFragment newInstance() {
        return new PackageHeadgearFragment();
    }

    /**
     * With this goods state the row binder formats getExpireTime for its day label; any other
     * state formats getGoodsExpireTime.
     */
    public static final int GOODS_STATE_EXPIRABLE = 2;

    /**
     * Flat list the adapter renders: header beans (isHeaderTitle true) interleaved with each
     * group's packages. It is cleared and refilled in place, so the adapter keeps the same
     * reference.
     */
    private List<PackageInfoBean> packageList = new ArrayList<>();
    private PackageAdapter adapter;
    private PackagePresenterImpl presenter;
    /**
     * Package reported to the host; it is set from goodsState 1 on load, by a row tap, or by the
     * replacement search when the current one runs out.
     */
    public PackageInfoBean selectedPackage = null;
    private OnPackageSelectListener listener;
    /**
     * Adapter position of the highlighted row in packageList, headers included, or -1 when none is
     * known yet.
     */
    private int selectedPosition = -1;

    public void loadPackages() {
        // Sends the type 113 request through the presenter; showGiftGoods acts only on replies
        // carrying that same type.
        presenter.onSendGift(String.valueOf(113), 0, false);
    }

    public void setListener(OnPackageSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void showPackageList(List<PackageInfoBean> bagGoodsListBean) {
        // Closes the shared loading dialog before the list is rebuilt, whether or not the list is
        // empty.
        LoadingDialog.getInstance(getActivity()).dismiss();

        // The selection is reset before rebuilding because selectedPosition indexes the old
        // combined list. The row binder picks it again when it binds the selected package.
        selectedPosition = -1;
        selectedPackage = null;
        updatePackageList(bagGoodsListBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEventPoster event) {
        // Runs on the main thread because of ThreadMode.MAIN, and only after initViews has
        // registered this fragment with the event bus; each refresh event starts a fresh load.
        loadPackages();
    }

    private void updatePackageList(List<PackageInfoBean> packagesList) {
        packageList.clear();
        // Sorts the caller's list in place. A header is added only when comparatorid differs from
        // the previous item's, so items with the same id must be adjacent to share one header.
        Collections.sort(packagesList, new PackageInfoBean.CompareGoodsState());
        int temp = 0;
        // Example: sorted ids 2,2,1 give header(2), a, b, header(1), c. The i == 0 branch makes
        // the first header regardless of temp's starting value of 0.
        for (int i = 0; i < packagesList.size(); i++) {
            if (i == 0) {
                PackageInfoBean headgearHeader = new PackageInfoBean();
                headgearHeader.setComparatorid(packagesList.get(i).getComparatorid());
                headgearHeader.setHeaderTitle(true);
                packageList.add(headgearHeader);
            } else if (temp != packagesList.get(i).getComparatorid()) {
                PackageInfoBean headgearHeader = new PackageInfoBean();
                headgearHeader.setComparatorid(packagesList.get(i).getComparatorid());
                headgearHeader.setHeaderTitle(true);
                packageList.add(headgearHeader);
            }
            // When several items have goodsState 1, the last one in sorted order becomes
            // selectedPackage.
            if (packagesList.get(i).getGoodsState() == 1) {
                selectedPackage = packagesList.get(i);
            }
            packageList.add(packagesList.get(i));
            temp = packagesList.get(i).getComparatorid();
        }

        // The host is told only while this page is visible; a hidden page reports later through
        // setUserVisibleHint.
        if (getUserVisibleHint()) {
            listener.onPackageSelected(selectedPackage, selectedPackage != null);
        }
        // Full refresh, because inserting headers shifts every position.
        adapter.notifyDataSetChanged();
    }

    @Override
    public PackagePropsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return PackagePropsBinding.inflate(inflater, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page is hidden, the host gets a null bean, so only the visible page's selection
        // counts. listener may still be null here, since setUserVisibleHint can run before
        // setListener.
        if (listener == null) {
            return;
        }
        if (isVisibleToUser) {
            listener.onPackageSelected(selectedPackage, true);
        } else {
            listener.onPackageSelected(null, true);
        }
    }

    @Override
    public void initViews() {
        presenter = new PackagePresenterImpl(this);
        registerEventBus();
        adapter = new PackageAdapter();
        // 添加分组装饰
        PinnedHeaderItemDecoration headerDecoration = new PinnedHeaderItemDecoration.Builder(PackageAdapter.TYPE_HEADER)
                .enableDivider(false)
                .setHeaderClickListener(null)
                .create();
        // The decoration keys on PackageAdapter.TYPE_HEADER, so rows of that view type are the
        // ones pinned while scrolling; dividers and header clicks are turned off.
        binding.recyclerView.addItemDecoration(headerDecoration);
        // 创建一个新的GridLayoutManager，指定五列
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        // 设置SpanSizeLookup，用于控制每个item占据的列数
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: with headers at positions 0 and 4, position 0 fills all 5 columns,
                // positions 1 to 3 share the next row, and position 4 again takes a whole row.
                return adapter.getItemViewType(position) ==
                        PackageAdapter.TYPE_HEADER ? SPAN_COUNT : 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void accept(View view) throws Exception {

    }

    @Override
    public void showGiftGoods(List<GoodsNumInfoBean> goodsNumInfoBeanList, int type, int count) {
        // Only replies for the same type 113 that loadPackages sends are handled here. count is the
        // amount taken off the selected package's count.
        if (113 == type) {
            if (selectedPackage != null) {
                // Example: goodsNum 3 with count 1 leaves 2 and the row stays; with count 3 it
                // drops to 0 and the package is removed from packageList.
                selectedPackage.setGoodsNum(selectedPackage.getGoodsNum() - count);
                if (selectedPackage.getGoodsNum() < 1) {
                    packageList.remove(selectedPackage);
                    selectedPackage = null;
                    selectedPosition = -1;
                    if (packageList != null) {
                        // Looks for a replacement with goodsState 1. The last match wins, and
                        // selectedPosition becomes its index in the combined list, headers
                        // included.
                        for (int j = 0; j < packageList.size(); j++) {
                            if (packageList.get(j).getGoodsState() == 1) {
                                selectedPosition = j;
                                selectedPackage = packageList.get(selectedPosition);
                            }
                        }
                    }
                }
                // Tells the host the remaining or new selection, which is null when no replacement
                // was found.
                listener.onPackageSelected(selectedPackage, true);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showGiftCount(int i, int i2) {

    }

    @Override
    public void showGiftError(int i) {

    }

    @Override
    public void hideGiftDialog(int dialogType) {

    }

    @Override
    public void showPackageCount(int count) {

    }

    public interface OnPackageSelectListener {
        void onPackageSelected(PackageInfoBean bean,boolean isSelect);
    }

    public class PackageAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        /**
         * getItemViewType returns these values and the span lookup and pinned decoration test
         * them, so they must stay distinct.
         */
        public static final int TYPE_HEADER = 101;//头view
        private static final int TYPE_ITEM = 102;//一般view
        @Override
        public int getItemViewType(int position) {
            if (packageList.get(position).isHeaderTitle()) {
                return TYPE_HEADER;
            } else {
                return TYPE_ITEM;
            }
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent,
                                                               int viewType) {
            // The holder type follows getItemViewType: header beans get the header layout and
            // every other bean gets the headgear item layout.
            switch (viewType) {
                case TYPE_HEADER:
                    return new PackageHeaderHolder(GoodsPackageHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case TYPE_ITEM:
                    return new PackageItemHolder(ItemPackageHeadgearBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            if(holder instanceof PackageHeaderHolder) {
                // Header rows bind only their group's comparatorid, not the bean itself.
                holder.bindItem(packageList.get(position).getComparatorid(), position);
            } else {
                holder.bindItem(packageList.get(position), position);
            }
        }

        @Override
        public int getItemCount() {
            // Toggles failedLayout each time the RecyclerView asks for the count, so the empty
            // view follows the list after every notify call.
            int count = packageList == null ? 0 : packageList.size();
            if (count > 0) {
                binding.failedLayout.setVisibility(View.GONE);
            } else {
                binding.failedLayout.setVisibility(View.VISIBLE);
            }
            return count;
        }
    }

    /**
     * Binds a group header from its comparatorid. Id 2 gets the main-colour marker and one label;
     * any other id gets the c_21cce3 marker and the other label. Both use the same rounded shape.
     */
    public class PackageHeaderHolder extends BaseViewHolder2<Integer, GoodsPackageHeaderBinding> {

        public PackageHeaderHolder(GoodsPackageHeaderBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(Integer head, int index) {
            GradientBuilder roundRectDrawable = GradientBuilder.create()
                    .setLeftRadius(2.0F)
                    .setRightRadius(2.0F);
            if (head == 2) {
                ClickDebounce.throttleClick(source.tvBatchDecomposition, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        BatchDecomposeDialog.openBatchDecompose(packageList);
                    }
                });
                source.tvBatchDecomposition.setVisibility(View.GONE);
                source.tvLevelDesc.setText("未使用");
                roundRectDrawable
                        .setColorRes(R.color.c_bt_main_color)
                        .into(source.vMarker);
            } else {
                source.tvBatchDecomposition.setVisibility(View.GONE);
                roundRectDrawable
                        .setColorRes(R.color.c_21cce3)
                        .into(source.vMarker);
                source.tvLevelDesc.setText("已激活");
            }
        }
    }

    public class PackageItemHolder extends BaseViewHolder2<PackageInfoBean, ItemPackageHeadgearBinding> {

        public PackageItemHolder(ItemPackageHeadgearBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(PackageInfoBean item, int index) {
            ImageLoader2.loadImage(source.headgearIcon, AppConfig.toFullImageUrl(item.getGoodsIoc()));
            // The selected package, when bound while nothing is selected, claims the selection.
            // This is how the highlight comes back after a list reload resets it to -1.
            if(item.getGoodsState()==1&& item == selectedPackage && selectedPosition==-1){
                selectedPosition =index;
            }
            // Only the row whose bound index equals selectedPosition shows the selected state;
            // this line also clears the state on any recycled row.
            source.containerLayout.setSelected(selectedPosition == index);
            ClickDebounce.throttleClick(source.containerLayout, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Example: with row 3 selected, tapping row 7 redraws row 3 to drop its
                    // highlight and then row 7 to show it. With nothing selected, only the tapped
                    // row is redrawn.
                    if(selectedPosition>=0){
                        int lastPosition = selectedPosition;
                        selectedPosition = index;
                        adapter.notifyItemChanged(lastPosition);
                    }else{
                        selectedPosition = index;
                    }
                    adapter.notifyItemChanged(selectedPosition);
                    // selectedPackage is updated even without a listener, so later count changes
                    // in showGiftGoods apply to the tapped item.
                    selectedPackage =item;
                    if (null != listener) {
                        listener.onPackageSelected(item, true);
                        EventTracker.getInstance().onEvent("package_headgear_click");
                    }

                }
            });
            // An expireTime of 0 gives the forever label with its own background and colour.
            // Otherwise the formatted time is shown with part of the text scaled to 0.9, split at
            // the index findLastNonDigit returns.
            if (item.getGoodsState() == GOODS_STATE_EXPIRABLE) {
                if (item.getExpireTime() == 0) {//装扮永久
                    source.goodDay.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                    source.goodDay.setTextColor(AppUtils.getColorValue(R.color.c_text_color_black));
                    source.goodDay.setText(AppUtils.getStringRes(R.string.forever));
                } else {
                    source.goodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                    String sourceText = DateUtils2.formatExpireTime(item.getExpireTime());
                    SpannableString sourceSizeSS = SpanUtils.spanSize(sourceText, 0.9f, SpanUtils.findLastNonDigit(sourceText));
                    source.goodDay.setTextColor(AppUtils.getColorValue(R.color.c_242323));
                    source.goodDay.setText(sourceSizeSS);
                }
            } else {
                if (item.getExpireTime() == 0) {//装扮永久
                    source.goodDay.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                    source.goodDay.setTextColor(AppUtils.getColorValue(R.color.c_text_color_black));
                    source.goodDay.setText(AppUtils.getStringRes(R.string.forever));
                } else {
                    source.goodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                    String sourceText = DateUtils2.formatExpireTime(item.getGoodsExpireTime());
                    SpannableString sourceSizeSS = SpanUtils.spanSize(sourceText, 0.9f, SpanUtils.findLastNonDigit(sourceText));
                    source.goodDay.setTextColor(AppUtils.getColorValue(R.color.c_242323));
                    source.goodDay.setText(sourceSizeSS);
                }

            }
            // Joining with an empty string turns the count into text. An int passed straight to
            // setText would be read as a string resource id.
            source.headgearCount.setText("" + item.getGoodsNum());
        }
    }
}
