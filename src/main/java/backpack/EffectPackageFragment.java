/*
 * Shows the user's goods of type 7 in a five-column grid, grouped into sections with pinned
 * headers, and reports the chosen item to a listener. The presenter fetches the list.
 * getPackageListSuccess then clears the selection, and setData sorts the beans, inserts a header
 * bean wherever the comparator id changes, and fills the list that the adapter, the holders and
 * the header dialog all read. selectedBean and selectedPosition are shared state, updated by
 * setData, GoodsHolder.bind, the cell click handler and useGoodsSuccess. initView must run before
 * any data arrives, since it creates the presenter and the adapter that setData notifies.
 */
package backpack;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.network.AppConfig;

import app.fragment.BaseFragment;

import org.greenrobot.eventbus.Subscribe;

import com.brarito.guigui.R;
import com.brarito.guigui.gift.bean.PackageInfoBean;
import com.brarito.guigui.shop.activity.RollMachineActivity;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import contract.PackageContract;

import app.binding.FragmentPackageBinding;
import app.binding.ItemPackageGoodsBinding;
import app.binding.ItemPackageHeaderBinding;

import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import app.ui.dialog2.LoadingDialog;

import app.model.PackageChangedEvent;

import app.holder.HolderTypes.BaseHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import popup.PackageListDialog;

import app.presenter2.PackagePresenter;

import io.reactivex.functions.Consumer;

import app.gift.EventTracker;

import app.util2.ClickDebounce;
import app.imageload.ImageLoader;
import utils.ResUtils;
import app.util2.GradientBuilder;
import app.util2.SpanUtils;
import utils.TimeUtils;

public class EffectPackageFragment extends BaseFragment<FragmentPackageBinding> implements PackageContract.PackageView, Consumer<View> {
    /**
     * Number of columns per grid row; a header row takes all five so it fills the width.
     */
    private static final int SPAN_COUNT = 5;
    public static final int TAB_INDEX = 3;
    private PackagePresenter presenter;
    private PackageAdapter adapter;
    private OnPackageSelectListener listener;
    /**
     * Flattened rows, with synthetic header beans placed before each group of goods beans, so
     * adapter positions equal indices in this list.
     */
    private List<PackageInfoBean> list = new ArrayList<>();
    /**
     * Bean last reported to the listener, or null when nothing is chosen; it may be set while
     * selectedPosition is still -1, because the position is only filled in during binding or on
     * click.
     */
    public PackageInfoBean selectedBean = null;
    /**
     * Index into list of the highlighted cell, or -1 for none; header rows count towards the
     * index.
     */
    private int selectedPosition = -1;

    /**
     * Every bean needs a non-null comparator id, since it is unboxed in the comparison. Sorted
     * beans a, b, c with ids 1, 1, 2 give list [header 1, a, b, header 2, c]. When several beans
     * have goods state 1, the last one becomes selectedBean because each match overwrites it.
     */
    private void setData(List<PackageInfoBean> data) {
        list.clear();
        // The sort reorders the caller's list in place; equal ids must end up next to each other,
        // or one id would get several headers.
        Collections.sort(data, new PackageInfoBean.CompareGoodsState());
        // This seed is never compared, because index 0 always takes the first branch and gets a
        // header.
        int lastComparatorId = 0;
        for (int index = 0; index < data.size(); index++) {
            // a header item starts every group of goods with the same comparator id
            if (index == 0) {
                PackageInfoBean bean = new PackageInfoBean();
                bean.setComparatorid(data.get(index).getComparatorid());
                bean.setHeaderTitle(true);
                list.add(bean);
            } else {
                Integer comparatorid = data.get(index).getComparatorid();
                if (lastComparatorId != comparatorid.intValue()) {
                    PackageInfoBean bean = new PackageInfoBean();
                    bean.setComparatorid(comparatorid);
                    bean.setHeaderTitle(true);
                    list.add(bean);
                }
            }
            if (data.get(index).getGoodsState() == 1) {
                selectedBean = data.get(index);
            }
            list.add(data.get(index));
            lastComparatorId = data.get(index).getComparatorid();
        }
        // The listener only hears about the new selection while this tab is visible;
        // setUserVisibleHint reports it once the tab is shown.
        if (getUserVisibleHint()) {
            listener.onSelect(selectedBean);
        }
        adapter.notifyDataSetChanged();
    }

    public static EffectPackageFragment newInstance() {
        return new EffectPackageFragment();
    }

    /**
     * Click consumer registered in initView for the give-dress view; clicks on any other view id
     * do nothing.
     */
    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.tv_give_dress) {
            activity.openActivity(RollMachineActivity.class);
        }
    }

    /**
     * Requests goods type 7, the type useGoodsSuccess reacts to.
     */
    public void loadData() {
        presenter.getPackageList(String.valueOf(7), 0, false);
    }

    public void setOnPackageSelectListener(OnPackageSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void getPackageListSuccess(List<PackageInfoBean> data) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // Both selection fields are cleared before rebuilding, so the next bind pass lets the
        // first bound goods with state 1 claim the highlight again.
        selectedPosition = -1;
        selectedBean = null;
        setData(data);
    }

    /**
     * Delivered on the main thread, so the reload may touch views; any package change refetches
     * the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageChangedEvent event) {
        loadData();
    }

    @Override
    public void getPackageListFailed(int code) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // On failure the previous list stays; the refresh still calls getItemCount, which updates
        // the empty view.
        adapter.notifyDataSetChanged();
    }

    @Override
    public FragmentPackageBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        return FragmentPackageBinding.inflate(inflater, group, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Hiding sends null and showing resends selectedBean, so the listener only ever holds the
        // selection of the visible tab. The listener must be set before the first call, since it
        // is used here without a null check.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            listener.onSelect(selectedBean);
        } else {
            listener.onSelect(null);
        }
    }

    @Override
    public void initView() {
        // The presenter, the event bus registration and the adapter must all exist before loadData
        // or a change event leads into setData.
        presenter = new PackagePresenter(this);
        registerEventBus();
        ClickDebounce.setOnClick(binding.tvGiveDress, this);
        adapter = new PackageAdapter();
        // Rows of type TYPE_HEADER stay pinned at the top while their section scrolls; the
        // decoration draws no dividers and handles no header clicks.
        binding.recyclerView.addItemDecoration(new PinnedHeaderItemDecoration.Builder(PackageAdapter.TYPE_HEADER).enableDivider(false).setHeaderClickListener(null).create());
        GridLayoutManager manager = new GridLayoutManager(getContext(), SPAN_COUNT);
        // For rows [header, a, b, header, c] the grid lays out header / a b / header / c, because
        // a header takes all five spans and each goods cell takes one.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getItemViewType(position) == PackageAdapter.TYPE_HEADER) {
                    return SPAN_COUNT;
                }
                return 1;
            }
        });
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Reacts only to goods type 7. An item whose count drops below 1 is removed, and the selection
     * falls back to the last in-use item or null.
     */
    @Override
    public void useGoodsSuccess(List<GoodsNumInfoBean> goodsNumList, int goodsType, int num) {
        // Only the selected bean is charged: its count drops by num. With a count of 3 and num 1
        // the cell shows 2. When nothing is selected the call changes nothing and the listener is
        // not called.
        if (7 == goodsType) {
            PackageInfoBean bean = this.selectedBean;
            if (bean != null) {
                bean.setGoodsNum(bean.getGoodsNum() - num);
                if (this.selectedBean.getGoodsNum() < 1) {
                    // remove(Object) matches by equals and shifts all later rows down by one, so
                    // the fallback scan below works on the shifted indices.
                    list.remove(this.selectedBean);
                    this.selectedBean = null;
                    this.selectedPosition = -1;
                    // select the goods that is still in use, if any
                    if (list != null) {
                        // The scan does not stop at the first match, so the last goods with state
                        // 1 wins, and selectedPosition becomes its list index, headers included.
                        for (int index = 0; index < list.size(); index++) {
                            if (list.get(index).getGoodsState() == 1) {
                                this.selectedPosition = index;
                                this.selectedBean = list.get(index);
                            }
                        }
                    }
                }
                listener.onSelect(this.selectedBean);
                // A full refresh is used because the removal can move every later position.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void useGoodsFailed(int code, int goodsType) {}

    @Override
    public void dressGoodsFailed(int code) {}

    @Override
    public void undressGoodsFailed(int code) {}

    public interface OnPackageSelectListener {
        void onSelect(PackageInfoBean bean);
    }

    /**
     * Binds one goods cell: icon, highlight, click selection, expiry label and count. While
     * selectedPosition is -1, the first cell with goods state 1 that gets bound takes that
     * position, so the highlight depends on the order in which cells are bound.
     */
    public class GoodsHolder extends BaseHolder<PackageInfoBean, ItemPackageGoodsBinding> {
        public GoodsHolder(ItemPackageGoodsBinding binding) {
            super(binding);
        }

        @Override
        public void bind(PackageInfoBean bean, int position) {
            ImageLoader.load(binding.ivPic, AppConfig.getImageUrl(bean.getGoodsIoc()));
            int goodsState = bean.getGoodsState();
            if (goodsState == 1 && selectedPosition == -1) {
                selectedPosition = position;
            }
            binding.llItem.setSelected(selectedPosition == position);
            ClickDebounce.setOnClick(binding.llItem, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Both cells are redrawn: choosing position 4 while 2 is selected notifies 2
                    // and then 4. With no earlier selection, only the new cell is notified.
                    if (selectedPosition >= 0) {
                        int lastPosition = selectedPosition;
                        selectedPosition = position;
                        adapter.notifyItemChanged(lastPosition);
                    } else {
                        selectedPosition = position;
                    }
                    adapter.notifyItemChanged(selectedPosition);
                    selectedBean = bean;
                    // The tracking event is sent only when a listener is attached.
                    if (listener != null) {
                        listener.onSelect(bean);
                        EventTracker.getInstance().onEvent("package_headgear_click");
                    }
                }
            });
            // For goods state 2, an expire time of 0 shows the fixed forever text on its own
            // background. Any other value is formatted and passed to SpanUtils.scaleText with a
            // 0.9 factor and the index from getUnitIndex.
            if (bean.getGoodsState() == 2) {
                if (bean.getExpireTime() == 0L) {
                    binding.tvTime.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                    binding.tvTime.setTextColor(ResUtils.getColor(R.color.c_text_color_black));
                    binding.tvTime.setText(ResUtils.getString(R.string.forever));
                } else {
                    binding.tvTime.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                    binding.tvTime.setTextColor(ResUtils.getColor(R.color.c_242323));
                    String time = TimeUtils.formatExpireTime(bean.getExpireTime());
                    SpannableString timeText = SpanUtils.scaleText(time, 0.9F, SpanUtils.getUnitIndex(time));
                    binding.tvTime.setText(timeText);
                }
            } else {
                // All other states format getGoodsExpireTime instead of getExpireTime, and this
                // branch sets no text color.
                binding.tvTime.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                String time = TimeUtils.formatExpireTime(bean.getGoodsExpireTime());
                SpannableString timeText = SpanUtils.scaleText(time, 0.9F, SpanUtils.getUnitIndex(time));
                binding.tvTime.setText(timeText);
            }
            // Concatenating with an empty string turns the int into text; setText with a bare int
            // would be read as a resource id.
            binding.tvNum.setText("" + bean.getGoodsNum());
        }
    }

    /**
     * Header cell, bound with its section's comparator id rather than a bean. The rounded
     * background of the more view is built once in the constructor, since it is the same for every
     * header.
     */
    public class HeaderHolder extends BaseHolder<Integer, ItemPackageHeaderBinding> {
        public HeaderHolder(ItemPackageHeaderBinding binding) {
            super(binding);
            GradientBuilder.builder().setRadius(2.0F).setSolidColor(R.color.c_text_color_black).into(binding.tvMore);
        }

        @Override
        public void bind(Integer comparatorId, int position) {
            // The tag shape rounds only the top-left and bottom-right corners; its fill color
            // depends on the section.
            GradientBuilder shape = GradientBuilder.builder().setTopLeftRadius(2.0F).setBottomRightRadius(2.0F);
            // Comparator id 2 gets its own title and the main-color tag; every other id shares a
            // second title and tag color. The click handler opens PackageListDialog with the whole
            // flattened list, headers included.
            if (comparatorId.intValue() == 2) {
                ClickDebounce.setOnClick(binding.tvMore, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        PackageListDialog.show(list);
                    }
                });
                binding.tvMore.setVisibility(View.GONE);
                binding.tvTitle.setText("\u672a\u4f7f\u7528");
                shape.setSolidColor(R.color.c_bt_main_color).into(binding.viewTag);
            } else {
                binding.tvMore.setVisibility(View.GONE);
                shape.setSolidColor(R.color.c_21cce3).into(binding.viewTag);
                binding.tvTitle.setText("\u5df2\u6fc0\u6d3b");
            }
        }
    }

    /**
     * Reads the fragment's list directly and keeps no copy, so every change to list needs a notify
     * call afterwards.
     */
    public class PackageAdapter extends RecyclerView.Adapter<BaseHolder> {
        public static final int TYPE_HEADER = 101;
        private static final int TYPE_GOODS = 102;

        @Override
        public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
            if (holder instanceof HeaderHolder) {
                // A header is bound with its comparator id and a goods cell with the bean itself,
                // matching each holder's type argument.
                holder.bind(list.get(position).getComparatorid(), position);
            } else {
                holder.bind(list.get(position), position);
            }
        }

        @Override
        @NonNull
        public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // getItemViewType only ever returns TYPE_HEADER or TYPE_GOODS, so this adapter does
            // not reach the null return.
            if (viewType != TYPE_HEADER) {
                if (viewType != TYPE_GOODS) {
                    return null;
                }
                return new GoodsHolder(ItemPackageGoodsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            return new HeaderHolder(ItemPackageHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            // Every count query also shows the empty view at zero rows and hides it otherwise.
            // Headers are only added in front of goods, so a count of 0 means there are no goods.
            int count;
            if (list == null) {
                count = 0;
            } else {
                count = list.size();
            }
            if (count > 0) {
                EffectPackageFragment.this.binding.llEmpty.setVisibility(View.GONE);
            } else {
                EffectPackageFragment.this.binding.llEmpty.setVisibility(View.VISIBLE);
            }
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            // The header flag set in setData picks the type, and both the pinned decoration and
            // the span lookup key on TYPE_HEADER.
            if (list.get(position).isHeaderTitle()) {
                return TYPE_HEADER;
            }
            return TYPE_GOODS;
        }
    }
}
