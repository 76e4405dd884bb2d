/*
 * Shows the user's headgear items in a five-column grid in which header rows split the items into
 * groups, keeps one item selected and reports it to a HeadgearSelectListener. loadPackages asks
 * the presenter for category 6; showPackageList hands the result to buildItems, which sorts it,
 * inserts a header bean wherever comparatorid changes and picks the default selection. The
 * packages list therefore mixes header beans and real items, and selectedIndex is a position in
 * that mixed list. Header rows span the full grid width and are pinned while scrolling, and a
 * click on an item row moves the selection.
 */
package app.shop.goods;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter2.PackagePresenterImpl;

import androidx.annotation.NonNull;
import app.fragment.BaseFragment;
import org.greenrobot.eventbus.Subscribe;
import app.gift.EventTracker;
import app.binding.FragmentPackageHeadgearBinding;
import app.binding.GoodsPackageHeaderBinding;
import app.binding.ItemPackageHeadgearBinding;
import app.dialog4.BatchDecomposeDialog;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import app.event5.RefreshEventPoster;
import io.reactivex.functions.Consumer;
import app.ui.dialog2.LoadingDialog;
import app.shop.mvp.GiftContract;
import app.network.AppConfig;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.GradientBuilder;
import app.util2.ImageLoader2;
import app.util2.SpanUtils;
import ui.adapter.BaseViewHolder2;

import com.brarito.guigui.R;
import com.brarito.guigui.gift.bean.PackageInfoBean;
import com.brarito.guigui.shop.activity.RollMachineActivity;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 头饰
 */
public class HeadgearFragment extends BaseFragment<FragmentPackageHeadgearBinding> implements GiftContract.GiftView, Consumer<View> {


    /**
     * Created in initViews, so loadPackages and the refresh event handler must not run before it.
     */
    private PackagePresenterImpl loader;
    /**
     * Not read by the code shown in this document.
     */
    public static final int FLAG_SPAN = 2;
    /**
     * Number of grid columns; header rows use all of them.
     */
    private static final int SPAN_COUNT = 5;
    private PackageAdapter adapter;
    private HeadgearSelectListener listener;
    /**
     * Holds header beans and items together, in display order; the adapter reads it directly.
     */
    private List<PackageInfoBean> packages = new ArrayList<>();
    /**
     * The same object as its list entry, so the count change made in showGiftGoods shows in that
     * grid cell.
     */
    public PackageInfoBean selectedPackage = null;
    /**
     * Position in the mixed list, headers included, of the highlighted cell, or -1 when none.
     */
    private int selectedIndex = -1;


    public static HeadgearFragment newInstance() {
        return new HeadgearFragment();
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.tv_give_dress) {//获得装扮
            navigator.startActivity(RollMachineActivity.class);
        }
    }

    public void loadPackages() {
        // Category 6 must match the type checked in showGiftGoods; results come back through
        // showPackageList.
        loader.onSendGift(String.valueOf(6), 0, false);
    }

    public void setListener(HeadgearSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void showPackageList(List<PackageInfoBean> gifts) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // The selection is cleared so buildItems can choose the default from the new data.
        selectedIndex = -1;
        selectedPackage = null;
        buildItems(gifts);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEventPoster eventPoster) {
        // Any RefreshEventPoster on the bus reloads the grid on the main thread.
        loadPackages();
    }

    /**
     * Builds the display list by inserting a header bean before each run of equal comparatorid.
     * For example, sorted ids [1, 1, 2] give [header 1, item, item, header 2, item], five entries.
     * An empty input leaves the list empty, so the empty-state view shows.
     */
    private void buildItems(List<PackageInfoBean> allGoosBeans) {
        packages.clear();
        // Sorts the caller's list in place; grouping only works when equal comparatorid values end
        // up adjacent after this sort.
        Collections.sort(allGoosBeans,new PackageInfoBean.CompareGoodsState()); // 按状态排序
        // Starts at 0, but index 0 always gets a header through the first branch, so this starting
        // value is never compared.
        int preType = 0;
        for (int i = 0; i < allGoosBeans.size(); i++) {
            // 分组变化时插入分组头
            if (i == 0) {
                PackageInfoBean _packageModelBean = new PackageInfoBean();
                _packageModelBean.setComparatorid(allGoosBeans.get(i).getComparatorid());
                _packageModelBean.setHeaderTitle(true);
                packages.add(_packageModelBean);
            } else {
                if (preType != allGoosBeans.get(i).getComparatorid()) {
                    PackageInfoBean _packageModelBean = new PackageInfoBean();
                    _packageModelBean.setComparatorid(allGoosBeans.get(i).getComparatorid());
                    _packageModelBean.setHeaderTitle(true);
                    packages.add(_packageModelBean);
                }
            }

            // The first item with state 1 in the sorted order becomes the selected package, matching
            // the row that is highlighted.
            if (allGoosBeans.get(i).getGoodsState() == 1 && selectedPackage == null) {
                selectedPackage = allGoosBeans.get(i);
            }
            // The item is added after any header, so each header sits right before its group.
            packages.add(allGoosBeans.get(i));
            preType = allGoosBeans.get(i).getComparatorid();
        }
        // Only the visible tab reports its default selection; listener has to be set by then.
        if (getUserVisibleHint()) {
            listener.onSelect(selectedPackage);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void hideGiftDialog(int roomGoldCoinValue) {
        // Dismisses the loading dialog and redraws the cells so changed counts show.
        LoadingDialog.getInstance(getActivity()).dismiss();
        adapter.notifyDataSetChanged();
    }

    @Override
    public FragmentPackageHeadgearBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentPackageHeadgearBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When visible the tab pushes its current selection; when hidden it pushes null so the
        // listener clears this tab's choice.
        super.setUserVisibleHint(isVisibleToUser);
        // The listener may still be null here, since setUserVisibleHint can run before setListener.
        if (listener == null) {
            return;
        }
        if (isVisibleToUser) {
            listener.onSelect(selectedPackage);
        } else {
            listener.onSelect(null);
        }
    }

    @Override
    public void initViews() {
        // The presenter exists before the bus registration so that a refresh event can call
        // loadPackages.
        loader = new PackagePresenterImpl(this);
        // 注册事件
        registerEventBus();
        ClickDebounce.throttleClick(binding.giveDress, this);
        adapter = new PackageAdapter();
        // Views of HEADER_TYPE stay pinned at the top while their group scrolls, with no divider
        // and no header click handling.
        binding.recyclerView.addItemDecoration(new PinnedHeaderItemDecoration.Builder(PackageAdapter.HEADER_TYPE).enableDivider(false).setHeaderClickListener(null).create());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 分组头占满一行
                if (adapter.getItemViewType(position) == PackageAdapter.HEADER_TYPE) {
                    // A header takes all 5 columns, so it sits alone on its row and items start on
                    // the next row, five per row.
                    return SPAN_COUNT;
                }
                return 1;
            }
        });
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);
    }


    @Override
    public void showPackageCount(int count) {

    }

    @Override
    public void showGiftError(int msg) {

    }

    @Override
    public void showGiftGoods(List<GoodsNumInfoBean> goodsNumInfoBeans, int type, int totalNum) {

        if (6 == type) {
            if (selectedPackage != null) {
                selectedPackage.setGoodsNum(selectedPackage.getGoodsNum() - totalNum);

                if (selectedPackage.getGoodsNum() < 1) {
                    packages.remove(selectedPackage);
                    selectedPackage = null;
                    selectedIndex = -1;

                    if (packages != null) {

                        // The loop never breaks, so the last state-1 entry wins, and because the
                        // list holds header beans, the index it stores counts them too.
                        for (int i = 0; i < packages.size(); i++) {
                            if (packages.get(i).getGoodsState() == 1) {
                                selectedIndex = i;
                                selectedPackage = packages.get(i);
                            }
                        }
                    }
                }
                // The listener is also told when the count just drops, so it sees the new number.
                listener.onSelect(selectedPackage);
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void showGiftCount(int type, int totalNum) {

    }

    public interface HeadgearSelectListener {
        void onSelect(PackageInfoBean packageInfoBean);
    }

    public class PackageAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        /**
         * View type for header beans; the pinned-header decoration and the span lookup both key on
         * it.
         */
        public static final int HEADER_TYPE = 101;
        private static final int ITEM_TYPE = 102;

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // getItemViewType only returns ITEM_TYPE or HEADER_TYPE, so the default branch is not
            // reached by this adapter's own types.
            switch (viewType) {

                case ITEM_TYPE:
                    return new HeadgearViewHolder(ItemPackageHeadgearBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case HEADER_TYPE:
                    return new HeaderViewHolder(GoodsPackageHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                default:
                    return null;
            }

        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            // Header holders receive only the group's comparatorid as an Integer, while item
            // holders receive the whole bean.
            if (holder instanceof HeaderViewHolder) {
                holder.bindItem(packages.get(position).getComparatorid(), position);
            } else {
                holder.bindItem(packages.get(position), position);
            }
        }

        @Override
        public int getItemCount() {
            // Each count query also switches the empty-state container, so it shows exactly when
            // there are no entries.
            int size = packages == null ? 0 : packages.size();
            if (size > 0) {
                binding.failedContainer.setVisibility(View.GONE);
            } else {
                binding.failedContainer.setVisibility(View.VISIBLE);
            }
            return size;
        }

        @Override
        public int getItemViewType(int position) {
            // The isHeaderTitle flag set in buildItems is what separates header rows from item
            // rows.
            if (packages.get(position).isHeaderTitle()) {
                return HEADER_TYPE;
            } else {
                return ITEM_TYPE;
            }
        }
    }

    public class HeadgearViewHolder extends BaseViewHolder2<PackageInfoBean, ItemPackageHeadgearBinding> {

        public HeadgearViewHolder(ItemPackageHeadgearBinding itemPackageHeadgearBinding) {
            super(itemPackageHeadgearBinding);
        }

        @Override
        public void bindItem(PackageInfoBean packageModelBean, int position) {
            // The image URL is built from the item's icon path through AppConfig.toFullImageUrl.
            ImageLoader2.loadImage(source.headgearIcon, AppConfig.toFullImageUrl(packageModelBean.getGoodsIoc()));

            // If nothing is highlighted yet, the first state-1 cell bound claims the highlight;
            // binding follows what is on screen, so this is the first such cell bound.
            if (packageModelBean.getGoodsState() == 1 && selectedIndex == -1) {
                selectedIndex = position;
            }

            source.containerLayout.setSelected(selectedIndex == position);

            // The position is captured at bind time; a click notifies the old cell so it loses its
            // highlight and the new one so it gains it.
            ClickDebounce.throttleClick(source.containerLayout, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (selectedIndex >= 0) {
                        int temp = selectedIndex;
                        selectedIndex = position;

                        adapter.notifyItemChanged(temp);

                    } else {
                        selectedIndex = position;
                    }
                    adapter.notifyItemChanged(selectedIndex);
                    selectedPackage = packageModelBean;
                    // Both the listener call and the tracking event are skipped while no listener
                    // is set.
                    if (listener != null) {
                        listener.onSelect(packageModelBean);
                        EventTracker.getInstance().onEvent("package_headgear_click");
                    }
                }
            });
            // State 2 with expireTime 0 shows the forever label on a yellow badge; state 2 with
            // another expireTime shows the formatted time with part of it scaled to 0.9 from the
            // position given by findLastNonDigit.
            if (packageModelBean.getGoodsState() == 2) {
                if (packageModelBean.getExpireTime() == 0) {
                    source.goodDay.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                    source.goodDay.setTextColor(AppUtils.getColorValue(R.color.c_text_color_black));
                    source.goodDay.setText(AppUtils.getStringRes(R.string.forever));
                } else {
                    source.goodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                    String goodsExpire = DateUtils2.formatExpireTime(packageModelBean.getExpireTime());
                    SpannableString spannableString = SpanUtils.spanSize(goodsExpire, 0.9f, SpanUtils.findLastNonDigit(goodsExpire));
                    source.goodDay.setTextColor(AppUtils.getColorValue(R.color.c_242323));
                    source.goodDay.setText(spannableString);
                }

            } else {
                // Other states format getGoodsExpireTime instead of getExpireTime and keep the
                // text color the view already has.
                source.goodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                String goodsExpire = DateUtils2.formatExpireTime(packageModelBean.getGoodsExpireTime());
                SpannableString spannableString = SpanUtils.spanSize(goodsExpire, 0.9f, SpanUtils.findLastNonDigit(goodsExpire));
                source.goodDay.setText(spannableString);
            }

            source.headgearCount.setText(packageModelBean.getGoodsNum() + "");


        }
    }

    public class HeaderViewHolder extends BaseViewHolder2<Integer, GoodsPackageHeaderBinding> {

        public HeaderViewHolder(GoodsPackageHeaderBinding goodsPackageHeaderBinding) {
            super(goodsPackageHeaderBinding);
            // The stroked background for the batch button is built once per holder rather than on
            // every bind.
            GradientBuilder.create().
                    stroke(2).
                    color(R.color.c_text_color_black).into(source.tvBatchDecomposition);
        }

        @Override
        public void bindItem(Integer key, int position) {
            GradientBuilder stateBuilder = GradientBuilder.create().width(2).height(2);

            // Group 2 gets a batch-decompose click handler that passes the whole packages list,
            // header beans included, to BatchDecomposeDialog; both branches set a label and a
            // marker color.
            if (key == 2) {
                //未使用
                ClickDebounce.throttleClick(source.tvBatchDecomposition, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        BatchDecomposeDialog.openBatchDecompose(packages);
                    }
                });
                source.tvBatchDecomposition.setVisibility(View.GONE);
                source.tvLevelDesc.setText("\u672a\u4f7f\u7528");
                stateBuilder.color(R.color.c_bt_main_color).into(source.vMarker);
            } else {
                // Groups other than 2 get a different marker color and label, and no click handler
                // is set here.
                source.tvBatchDecomposition.setVisibility(View.GONE);
                stateBuilder.color(R.color.c_21cce3).into(source.vMarker);
                source.tvLevelDesc.setText("\u5df2\u6fc0\u6d3b");
            }


        }
    }


}
