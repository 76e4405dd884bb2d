/*
 * Lists the user's goods of type 3 in a five-column grid split into pinned sections, and passes
 * the chosen bean to a listener along with a changed flag. A fetch through the presenter ends in
 * getPackageListSuccess. It clears the selection, then setData sorts the result and adds one
 * header bean per run of equal comparator ids to the list shared by the adapter, holders and
 * header dialog. setData, bind, the click handler and useGoodsSuccess keep selectedBean and
 * selectedPosition in step. The presenter and adapter only exist after initView, so it has to run
 * before loadData or any event.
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

public class HeadgearPackageFragment extends BaseFragment<FragmentPackageBinding> implements PackageContract.PackageView, Consumer<View> {
    /**
     * Grid columns; the span lookup gives header rows all five of them.
     */
    private static final int SPAN_COUNT = 5;
    public static final int TAB_INDEX = 1;
    private PackagePresenter presenter;
    private PackageAdapter adapter;
    private OnPackageSelectListener listener;
    /**
     * Header and goods beans in display order; the adapter reads this list directly, so each list
     * index equals the adapter position.
     */
    private List<PackageInfoBean> list = new ArrayList<>();
    /**
     * Bean handed to the listener, null when there is none; it can be non-null while
     * selectedPosition is still -1 until a bind or a click sets it.
     */
    public PackageInfoBean selectedBean = null;
    /**
     * List index of the highlighted cell, headers counted, with -1 meaning none.
     */
    private int selectedPosition = -1;

    /**
     * Each bean's comparator id is unboxed, so it must not be null. Sorted beans a, b, c with ids
     * 3, 5, 5 become [header 3, a, header 5, b, c]: a header goes in at index 0 and wherever the
     * id differs from the previous bean's.
     */
    private void setData(List<PackageInfoBean> data) {
        list.clear();
        // Sorts the caller's list in place; a header is added only where the id changes, so equal
        // ids need to be adjacent after the sort.
        Collections.sort(data, new PackageInfoBean.CompareGoodsState());
        // Never read for index 0, which always gets a header.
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
            // Each bean with goods state 1 overwrites the last, so the final such bean in sorted
            // order is selected.
            if (data.get(index).getGoodsState() == 1) {
                this.selectedBean = data.get(index);
            }
            list.add(data.get(index));
            lastComparatorId = data.get(index).getComparatorid();
        }
        if (getUserVisibleHint()) {
            // Sent only while the tab is visible; the flag is true only when some bean with goods
            // state 1 was found, so a list with none sends (null, false).
            listener.onSelect(selectedBean, selectedBean != null);
        }
        adapter.notifyDataSetChanged();
    }

    public static HeadgearPackageFragment newInstance() {
        return new HeadgearPackageFragment();
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.tv_give_dress) {
            activity.openActivity(RollMachineActivity.class);
        }
    }

    public void loadData() {
        // Requests goods type 3, the only type useGoodsSuccess acts on.
        presenter.getPackageList(String.valueOf(3), 0, false);
    }

    public void setOnPackageSelectListener(OnPackageSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void getPackageListSuccess(List<PackageInfoBean> data) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // Resetting first means the next bind pass lets the first bound goods with state 1 take
        // the highlight.
        selectedPosition = -1;
        selectedBean = null;
        setData(data);
    }

    /**
     * Runs on the main thread; any package change triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageChangedEvent event) {
        loadData();
    }

    @Override
    public void getPackageListFailed(int code) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // The old list is kept; the refresh still updates the empty view through getItemCount.
        adapter.notifyDataSetChanged();
    }

    @Override
    public FragmentPackageBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        return FragmentPackageBinding.inflate(inflater, group, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Both branches pass changed as true, and hiding sends null. listener must already be
        // assigned, since it is called without a check.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            listener.onSelect(selectedBean, true);
        } else {
            listener.onSelect(null, true);
        }
    }

    @Override
    public void initView() {
        // The presenter, the event bus registration and the adapter have to exist before any
        // reload reaches setData.
        presenter = new PackagePresenter(this);
        registerEventBus();
        ClickDebounce.setOnClick(binding.tvGiveDress, this);
        adapter = new PackageAdapter();
        // Rows of type TYPE_HEADER stay pinned while their section scrolls; the decoration draws
        // no dividers and has no header click listener.
        binding.recyclerView.addItemDecoration(new PinnedHeaderItemDecoration.Builder(PackageAdapter.TYPE_HEADER).enableDivider(false).setHeaderClickListener(null).create());
        GridLayoutManager manager = new GridLayoutManager(getContext(), SPAN_COUNT);
        // A header fills a whole row and each goods cell fills one of five, so [header, a, b,
        // header, c] lays out as header / a b / header / c.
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

    @Override
    public void useGoodsSuccess(List<GoodsNumInfoBean> goodsNumList, int goodsType, int num) {
        // Acts only on type 3 and only when a bean is selected; its count drops by num. A count of
        // 2 with num 1 leaves it selected, showing 1.
        if (3 == goodsType) {
            PackageInfoBean bean = this.selectedBean;
            if (bean != null) {
                bean.setGoodsNum(bean.getGoodsNum() - num);
                if (this.selectedBean.getGoodsNum() < 1) {
                    // Removing by object shifts later rows down, so the fallback scan below uses
                    // the new indices.
                    list.remove(this.selectedBean);
                    this.selectedBean = null;
                    this.selectedPosition = -1;
                    // select the goods that is still in use, if any
                    if (list != null) {
                        // The loop runs to the end, so the last goods with state 1 wins and its
                        // index, headers included, becomes selectedPosition; with none found both
                        // fields stay null and -1.
                        for (int index = 0; index < list.size(); index++) {
                            if (list.get(index).getGoodsState() == 1) {
                                this.selectedPosition = index;
                                this.selectedBean = list.get(index);
                            }
                        }
                    }
                }
                // Sent whether or not the selection moved, always with changed as true.
                listener.onSelect(this.selectedBean, true);
                // Full refresh, since the removal may shift every later position.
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
        void onSelect(PackageInfoBean bean, boolean changed);
    }

    /**
     * Binds icon, highlight, click selection, expiry label and count for one cell. The first bound
     * cell with goods state 1 claims selectedPosition while it is -1, so the highlight follows
     * bind order.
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
                    // Redraws both the old and the new cell: moving from 2 to 4 notifies 2, then
                    // 4. With no earlier selection, only the new cell is notified.
                    if (selectedPosition >= 0) {
                        int lastPosition = selectedPosition;
                        selectedPosition = position;
                        adapter.notifyItemChanged(lastPosition);
                    } else {
                        selectedPosition = position;
                    }
                    adapter.notifyItemChanged(selectedPosition);
                    selectedBean = bean;
                    // Both the listener call and the tracking event depend on a listener being
                    // attached.
                    if (listener != null) {
                        listener.onSelect(bean, true);
                        EventTracker.getInstance().onEvent("package_headgear_click");
                    }
                }
            });
            // Goods state 2 with an expire time of 0 shows the forever text; otherwise it formats
            // getExpireTime, scaled by 0.9 from the unit index.
            if (bean.getGoodsState() == 2) {
                if (bean.getExpireTime() == 0L) {
                    binding.tvTime.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                    binding.tvTime.setTextColor(ResUtils.getColor(R.color.c_text_color_black));
                    binding.tvTime.setText(ResUtils.getString(R.string.forever));
                } else {
                    binding.tvTime.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                    String time = TimeUtils.formatExpireTime(bean.getExpireTime());
                    SpannableString timeText = SpanUtils.scaleText(time, 0.9F, SpanUtils.getUnitIndex(time));
                    binding.tvTime.setTextColor(ResUtils.getColor(R.color.c_242323));
                    binding.tvTime.setText(timeText);
                }
            } else if (bean.getExpireTime() == 0L) {
                binding.tvTime.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                binding.tvTime.setTextColor(ResUtils.getColor(R.color.c_text_color_black));
                binding.tvTime.setText(ResUtils.getString(R.string.forever));
            } else {
                binding.tvTime.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                String time = TimeUtils.formatExpireTime(bean.getGoodsExpireTime());
                SpannableString timeText = SpanUtils.scaleText(time, 0.9F, SpanUtils.getUnitIndex(time));
                binding.tvTime.setTextColor(ResUtils.getColor(R.color.c_242323));
                binding.tvTime.setText(timeText);
            }
            // The empty-string concatenation makes text from the int; setText with an int would
            // look up a resource id.
            binding.tvNum.setText("" + bean.getGoodsNum());
        }
    }

    /**
     * Section header bound with its comparator id; it has no constructor styling, so tvMore keeps
     * its layout background.
     */
    public class HeaderHolder extends BaseHolder<Integer, ItemPackageHeaderBinding> {
        public HeaderHolder(ItemPackageHeaderBinding binding) {
            super(binding);
        }

        @Override
        public void bind(Integer comparatorId, int position) {
            // Rounds the top-left and bottom-right corners; the fill color is chosen per section
            // below.
            GradientBuilder shape = GradientBuilder.builder().setTopLeftRadius(2.0F).setBottomRightRadius(2.0F);
            // Id 2 gets a distinct title and the main-color tag, and all other ids share the other
            // title and color. The click handler shows PackageListDialog with the full flattened
            // list, headers included.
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
     * Works straight off the fragment's list, so callers must notify after each change to it.
     */
    public class PackageAdapter extends RecyclerView.Adapter<BaseHolder> {
        public static final int TYPE_HEADER = 101;
        private static final int TYPE_GOODS = 102;

        @Override
        public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
            if (holder instanceof HeaderHolder) {
                // The header holder takes the Integer comparator id and the goods holder takes the
                // whole bean.
                holder.bind(list.get(position).getComparatorid(), position);
            } else {
                holder.bind(list.get(position), position);
            }
        }

        @Override
        @NonNull
        public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Only TYPE_HEADER and TYPE_GOODS come from getItemViewType, so the null return is not
            // reached here.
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
            // Each count query also toggles the empty view: visible at zero rows, hidden
            // otherwise. Zero rows means no goods, since headers only come before goods.
            int count;
            if (list == null) {
                count = 0;
            } else {
                count = list.size();
            }
            if (count > 0) {
                HeadgearPackageFragment.this.binding.llEmpty.setVisibility(View.GONE);
            } else {
                HeadgearPackageFragment.this.binding.llEmpty.setVisibility(View.VISIBLE);
            }
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            // TYPE_HEADER follows the flag set in setData, and the span lookup and the pinned
            // decoration both depend on it.
            if (list.get(position).isHeaderTitle()) {
                return TYPE_HEADER;
            }
            return TYPE_GOODS;
        }
    }
}
