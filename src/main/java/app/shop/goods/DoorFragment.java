/*
 * Shows the user's door-frame items in a vertical list with sticky group headers, keeps one item
 * selected and reports that choice to a DoorSelectListener. initViews builds the presenter,
 * registers for bus events and sets up the adapter; loadPackages asks the presenter for items of
 * type TYPE_DOOR, and the presenter answers through showPackageList and showGiftGoods. The
 * fragment callbacks and the view holders share the packages list, selectedIndex and
 * selectedPackage, and a click on a row moves the selection. showPackageList also writes the
 * chosen door's goods id into the session's RoomInfo and into RoomDoorManager.doorId.
 */
package app.shop.goods;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter2.PackagePresenterImpl;

import app.account.SessionManager;
import androidx.annotation.NonNull;
import app.fragment.BaseFragment;
import org.greenrobot.eventbus.Subscribe;
import app.gift.EventTracker;
import app.gift.RoomDoorManager;
import app.binding.FragmentPackageHeadgearBinding;
import app.binding.GoodsPackageHeaderBinding;
import app.binding.PackageRoomDoorBinding;
import app.event5.RefreshEventPoster;
import io.reactivex.functions.Consumer;
import app.ui.dialog2.LoadingDialog;
import app.shop.mvp.GiftContract;
import app.network.AppConfig;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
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
import com.brarito.guigui.lantaren.bean.RoomInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 门框
 */
public class DoorFragment extends BaseFragment<FragmentPackageHeadgearBinding> implements GiftContract.GiftView, Consumer<View> {

    /**
     * Created in initViews, so loadPackages and the refresh event handler must not run before
     * initViews.
     */
    private PackagePresenterImpl loader;
    /**
     * Category code sent to the presenter by loadPackages and compared with the type passed back
     * to showGiftGoods, so both uses stay in step.
     */
    public static final int TYPE_DOOR = 4;
    private DoorAdapter adapter;
    /**
     * Created on the first showPackageList; until then getItemCount reports zero and the
     * empty-state view is shown.
     */
    private List<PackageInfoBean> packages;
    /**
     * The same object as the list entry, so the count change made in showGiftGoods also shows in
     * that row.
     */
    public PackageInfoBean selectedPackage = null;
    /**
     * Adapter position of the highlighted row, or -1 when none; it is set lazily while binding, by
     * a click, or by showGiftGoods.
     */
    private int selectedIndex = -1;
    /**
     * Receives selection changes; it stays null until setListener is called.
     */
    private DoorSelectListener headgearFragment;

    public static DoorFragment newInstance() {
        return new DoorFragment();
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the give-dress button, wired with a throttled click in initViews, opens
        // RollMachineActivity; other view ids are ignored.
        if (view.getId() == R.id.tv_give_dress) {//获得装扮
            navigator.startActivity(RollMachineActivity.class);
        }
    }

    public void loadPackages() {
        // Results arrive later through showPackageList, or through showGiftGoods after items are
        // used.
        loader.onSendGift(String.valueOf(TYPE_DOOR), 0, false);
    }

    public void setListener(DoorSelectListener headgearFragment) {
        this.headgearFragment = headgearFragment;
    }

    @Override
    public void showPackageList(List<PackageInfoBean> gifts) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // The selection is reset first so the highlight and selected item are chosen afresh from
        // the new list rather than kept from the old positions.
        selectedIndex = -1;
        selectedPackage = null;
        // Sorts the caller's list in place before it is copied.
        Collections.sort(gifts, new PackageInfoBean.CompareGoodsState()); // 按状态排序

        if (packages == null) {
            packages = new ArrayList<>();
        }
        // Clearing and refilling keeps the same list instance that the adapter reads.
        packages.clear();
        packages.addAll(gifts);

        // The first item with state 1 becomes the selected door, matching the row that is
        // highlighted.
        for (PackageInfoBean packageInfoBean : packages) {
            // The null check makes the first state-1 item win; later state-1 items are skipped.
            if (packageInfoBean.getGoodsState() == 1 && selectedPackage == null) {
                selectedPackage = packageInfoBean;
            }
        }

        if (selectedPackage == null) {//如果列表没有挂载物，就把房间信息内的挂载物置0
            // The room door id is only updated when the session has a RoomInfo; otherwise
            // RoomDoorManager.doorId is left unchanged too.
            RoomInfo roomInfo = SessionManager.getInstance().getRoomInfo();

            if (roomInfo != null) {
                roomInfo.setDoorId(0);
                RoomDoorManager.doorId = 0;
            }

        } else {//如果列表有挂载物，就把房间信息内的挂载物置为列表中选中的挂载物
            // For example, a selected item with goods id 37 sets both the RoomInfo door id and
            // RoomDoorManager.doorId to 37.
            RoomInfo roomInfo = SessionManager.getInstance().getRoomInfo();

            if (roomInfo != null) {
                roomInfo.setDoorId(selectedPackage.getGoodsId());
                RoomDoorManager.doorId = (selectedPackage.getGoodsId());
            }
        }

        // Only the visible tab pushes its selection, so a hidden tab does not replace what the
        // visible one reported; headgearFragment has to be set by this point.
        if (getUserVisibleHint()) {
            headgearFragment.onSelect(selectedPackage);
        }
        // The whole list was replaced, so every row is rebound.
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEventPoster eventPoster) {
        // Any RefreshEventPoster on the bus reloads the list on the main thread.
        loadPackages();
    }

    @Override
    public void hideGiftDialog(int roomGoldCoinValue) {
        // Redraws the rows so changed counts and highlights appear, then dismisses the loading
        // dialog.
        adapter.notifyDataSetChanged();
        LoadingDialog.getInstance(getActivity()).dismiss();
    }

    @Override
    public FragmentPackageHeadgearBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentPackageHeadgearBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the tab becomes visible it pushes its current selection; when hidden it pushes null
        // so the listener clears what this tab had shown.
        super.setUserVisibleHint(isVisibleToUser);
        // The listener may still be null here, since setUserVisibleHint can run before setListener.
        if (headgearFragment == null) {
            return;
        }
        if (isVisibleToUser) {
            headgearFragment.onSelect(selectedPackage);
        } else {
            headgearFragment.onSelect(null);
        }
    }

    @Override
    public void initViews() {
        // The presenter is created before the event bus registration so that a refresh event can
        // already call loadPackages.
        loader = new PackagePresenterImpl(this);
        // 注册事件
        registerEventBus();
        ClickDebounce.throttleClick(binding.giveDress, this);
        adapter = new DoorAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        //创建分组的header
        StickyRecyclerHeadersDecoration headerItemDecoration = new StickyRecyclerHeadersDecoration(adapter);
        //添加分组header
        binding.recyclerView.addItemDecoration(headerItemDecoration);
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
        if (TYPE_DOOR == type) {//门框
            if (selectedPackage != null) {
                selectedPackage.setGoodsNum(selectedPackage.getGoodsNum() - totalNum);

                if (selectedPackage.getGoodsNum() < 1) {
                    packages.remove(selectedPackage);
                    selectedPackage = null;
                    selectedIndex = -1;

                    if (packages != null) {
                        // The loop never breaks, so the last state-1 item in the list becomes
                        // selected; for example, state-1 items at positions 0 and 2 leave
                        // selectedIndex at 2.
                        for (int i = 0; i < packages.size(); i++) {
                            if (packages.get(i).getGoodsState() == 1) {
                                selectedIndex = i;
                                selectedPackage = packages.get(i);
                            }
                        }
                    }
                }
                // The listener is told even when the count stays above zero, so it sees the new
                // count.
                headgearFragment.onSelect(selectedPackage);
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void showGiftCount(int type, int totalNum) {

    }

    public interface DoorSelectListener {
        void onSelect(PackageInfoBean packageModelBean);
    }

    /**
     * Every row is a door item; the sticky-header decoration asks getHeaderId for each position
     * and binds a header from the item at that position.
     */
    public class DoorAdapter extends RecyclerView.Adapter<BaseViewHolder2> implements StickyRecyclerHeadersAdapter<BaseViewHolder2> {

        @Override
        public void onBindHeaderViewHolder(BaseViewHolder2 holder, int position) {

            // The header holder receives the item bean at that position and reads only its
            // comparatorid.
            holder.bindItem(packages.get(position), position);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {

            holder.bindItem(packages.get(position), position);
        }


        @Override
        public int getItemCount() {
            // Each count query also switches the empty-state container, so it is shown exactly
            // when the list is empty or not yet loaded.
            int size = packages == null ? 0 : packages.size();
            if (size > 0) {
                binding.failedContainer.setVisibility(View.GONE);
            } else {
                binding.failedContainer.setVisibility(View.VISIBLE);
            }
            return size;
        }

        @Override
        public BaseViewHolder2 onCreateHeaderViewHolder(ViewGroup viewGroup) {
            return new DoorHeaderViewHolder(GoodsPackageHeaderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DoorViewHolder(PackageRoomDoorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public long getHeaderId(int position) {
            // Adjacent rows with the same comparatorid share one header, and a change in value
            // starts a new group, so the order left by the sort decides the grouping.
            return packages.get(position).getComparatorid();
        }

    }

    public class DoorViewHolder extends BaseViewHolder2<PackageInfoBean, PackageRoomDoorBinding> {

        public DoorViewHolder(PackageRoomDoorBinding packageRoomDoorBinding) {
            super(packageRoomDoorBinding);
        }

        @Override
        public void bindItem(PackageInfoBean packageModelBean, int position) {
            // Each row shows the current user's avatar next to the door image; the door image
            // falls back to a default drawable.
            ImageLoader2.loadImage(source.userPic, AppConfig.toFullImageUrl(SessionManager.getInstance().getUser().getHeadPic()));
            ImageLoader2.loadImageWithDefault(source.doorPic, AppConfig.toFullImageUrl(packageModelBean.getGoodsGif()), R.mipmap.ic_door_default);
            source.doorName.setText(packageModelBean.getGoodsName());
            // State 2 with expireTime 0 shows the forever label on a yellow badge; state 2 with
            // another expireTime shows the formatted time with part of the text scaled to 0.9 from
            // the position given by findLastNonDigit.
            if (packageModelBean.getGoodsState() == 2) {
                if (packageModelBean.getExpireTime() == 0) {
                    source.goodDay.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                    source.goodDay.setTextColor(AppUtils.getColorValue(R.color.c_text_color_black));
                    source.goodDay.setText(AppUtils.getStringRes(R.string.forever));
                } else {
                    source.goodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                    source.goodDay.setTextColor(AppUtils.getColorValue(R.color.c_242323));
                    String goodsExpire = DateUtils2.formatExpireTime(packageModelBean.getExpireTime());
                    SpannableString spannableString = SpanUtils.spanSize(goodsExpire, 0.9f, SpanUtils.findLastNonDigit(goodsExpire));
                    source.goodDay.setText(spannableString);
                }
            } else {
                // Other states format getGoodsExpireTime instead of getExpireTime and keep
                // whatever text color the view already has.
                source.goodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                String goodsExpire = DateUtils2.formatExpireTime(packageModelBean.getGoodsExpireTime());
                SpannableString spannableString = SpanUtils.spanSize(goodsExpire, 0.9f, SpanUtils.findLastNonDigit(goodsExpire));
                source.goodDay.setText(spannableString);
            }

            source.headgearCount.setText(packageModelBean.getGoodsNum() + "");
            // If no row is highlighted yet, the first state-1 row bound claims the highlight;
            // binding follows what is on screen, so this is the first such row bound, not
            // necessarily the first in the list.
            if (packageModelBean.getGoodsState() == 1 && selectedIndex == -1) {
                selectedIndex = position;
            }

            source.container.setSelected(selectedIndex == position);

            // The position is captured when the row is bound and used when it is clicked.
            ClickDebounce.throttleClick(source.container, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {

                    if (selectedIndex >= 0) {
                        int temp = selectedIndex;
                        selectedIndex = position;

                        // The old row is rebound so it loses its highlight, and the new row so it
                        // gains it.
                        adapter.notifyItemChanged(temp);
                    } else {
                        selectedIndex = position;
                    }
                    adapter.notifyItemChanged(selectedIndex);

                    selectedPackage = packageModelBean;

                    // Both the listener call and the tracking event are skipped while no listener
                    // is set.
                    if (headgearFragment != null) {
                        headgearFragment.onSelect(packageModelBean);
                        EventTracker.getInstance().onEvent("package_door_click");
                    }
                }
            });
        }
    }

    public class DoorHeaderViewHolder extends BaseViewHolder2<PackageInfoBean, GoodsPackageHeaderBinding> {

        public DoorHeaderViewHolder(GoodsPackageHeaderBinding goodsPackageHeaderBinding) {
            super(goodsPackageHeaderBinding);

            // The stroked background for the batch button is built once per holder, not on every
            // bind.
            GradientBuilder.create().
                    stroke(2).
                    color(R.color.c_bt_main_color).into(source.tvBatchDecomposition);
        }

        @Override
        public void bindItem(PackageInfoBean item, int position) {
            GradientBuilder stateBuilder = GradientBuilder.create().width(2).height(2);
            // Group 2 and every other group differ only in label text and marker color; the batch
            // button is hidden in both branches.
            if (item.getComparatorid() == 2) {
                //未使用
                source.tvBatchDecomposition.setVisibility(View.GONE);
                source.tvLevelDesc.setText("\u672a\u4f7f\u7528");
                stateBuilder.color(R.color.c_bt_main_color).into(source.vMarker);
            } else {
                source.tvBatchDecomposition.setVisibility(View.GONE);
                stateBuilder.color(R.color.c_21cce3).into(source.vMarker);
                source.tvLevelDesc.setText("\u5df2\u6fc0\u6d3b");
            }


        }
    }


}
