/*
 * Lets the user pick up to 12 personal labels from two label groups, reorder the chosen ones by
 * long-press drag in a chip list, and return their ids as the activity result. initContent loads
 * both groups, rebuilds the selection from the incoming comma-joined ids, then sets up the chip
 * list and one pager tab per group. selectedLabels is the single shared list: the chip adapter
 * shows it directly, every tab's selector view is given it, and onLabelClick and drag moves change
 * it in place before refreshing both sides. Save is enabled only while the joined id string
 * differs from originalIds, and pressing it returns that string under "ids".
 */
package com.brarito.guigui.userCenter.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.common.bean.PersonalLabelItemBean;
import com.brarito.guigui.userCenter.view.RecyclerLableSelectView;
import com.hjq.toast.ToastUtils;

import app.holder.HolderTypes.BaseHolder;
import app.holder.HolderTypes.BaseHolder.HolderCreator;

import app.gift.PersonalLabelManager;

import app.binding.PersonalityCharacteristicsViewBinding;
import app.binding.UserLabelClearBinding;

import label.LabelView;
import app.personal.label.PersonalLabelListener;

import ui.adapter.PagerTabAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Consumer;

import app.decoration.SpaceItemDecoration;

import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.GradientBuilder;

public class PersonalityCharacteristicsActivity extends BaseActivity<PersonalityCharacteristicsViewBinding>
        implements PersonalLabelListener {
    public static String EXTRA_POSITION = "POSITION";
    /**
     * Caps selectedLabels in onLabelClick and is shown as the denominator of the count text.
     */
    private static int MAX_LABEL_COUNT = 12;
    private PersonalLabelItemBean pinnedLabel,mainLabel;
    private List<LabelView> selectorViews = new ArrayList<>();
    /**
     * The same list instance is held by the adapter and by each selector view, so it must be
     * changed in place and never reassigned.
     */
    private List<PersonalLabelItemBean> selectedLabels = new ArrayList<>();
    private PersonalityCharacteristicsActivity.LabelAdapter adapter;
    /**
     * Incoming "ids" string; updateMenuState compares it by exact string equality with the rebuilt
     * form, in which every id is followed by a comma, such as "3,7,".
     */
    private String originalIds;
    /**
     * Built in the constructor and attached to the chip list in setupLabelList.
     */
    public ItemTouchHelper dragHelper;

    /**
     * Shows the given list by reference, so changes to selectedLabels appear after a notify call.
     */
    public class LabelAdapter extends RecyclerView.Adapter<BaseHolder> {

        private List<PersonalLabelItemBean> items;

        public LabelAdapter(List<PersonalLabelItemBean> data) {
            this.items = data;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LabelViewHolderFactory(parent).createHolder();
        }

        @Override
        public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
            holder.bindItem(items.get(position), position);
        }

    }

    /**
     * Inflates one chip per holder with a clear icon; inflater and parent come from HolderCreator.
     */
    public class LabelViewHolderFactory extends HolderCreator {

        public LabelViewHolderFactory(ViewGroup root) {
            super(root);
        }

        @Override
        public BaseHolder createHolder() {
            return new LabelViewHolder(UserLabelClearBinding.inflate(inflater, parent, false));
        }

        public class LabelViewHolder extends BaseHolder<PersonalLabelItemBean, UserLabelClearBinding> {

            public LabelViewHolder(UserLabelClearBinding binding) {
                super(binding);
                // Gives every chip a rounded background in the c_0091ff colour.
                GradientBuilder.create()
                        .radius(17)
                        .color(R.color.c_0091ff)
                        .into(getItemView());
            }

            @Override
            public void bindItem2(PersonalLabelItemBean item, int position) {
                binding.label.setText(item.labelName);
                // The chip's label is always in selectedLabels, so onLabelClick removes it;
                // onLabelClick already refreshes the selector views, and the loop refreshes them
                // again.
                ClickDebounce.throttleClick(binding.clearIcon,(view) -> {
                    onLabelClick(item);
                    for (LabelView v : selectorViews) {
                        v.refresh();
                    }
                });
            }
        }
    }

    /**
     * Rebuilds the ids in current list order, so a drag reorder alone changes the string and
     * enables save, while toggling a label off and on again restores it.
     */
    private void updateMenuState() {
        StringBuffer ids = new StringBuffer();
        for (PersonalLabelItemBean item : selectedLabels) {
            ids.append(item.dataId + ",");
        }
        if (!ids.toString().equals(originalIds)) {
            binding.toolbar.setMenuEnable(true);
        } else {
            binding.toolbar.setMenuEnable(false);
        }
    }

    private RecyclerView.Adapter createAdapter() {
        adapter = new LabelAdapter(selectedLabels);
        return adapter;
    }

    /**
     * Adds the main group's tab first, then the pinned group's; each selector gets its group's
     * children plus the shared selection and routes clicks to onLabelClick.
     */
    private void addLabelTabs(PagerTabAdapter pagerAdapter) {
        ArrayList<PersonalLabelItemBean> labelItemBeans = new ArrayList<>();
        labelItemBeans.add(mainLabel);
        labelItemBeans.add(pinnedLabel);
        //添加选择器
        for (PersonalLabelItemBean item : labelItemBeans) {
            RecyclerLableSelectView module = RecyclerLableSelectView.create(this);
            module.setOnClickItemDate(this);
            module.setGroupedLabels(item.childrenList, selectedLabels);
            selectorViews.add(module);
            pagerAdapter.addPageWithTitle(module, item.labelName);
        }
    }

    /**
     * Must run after the constructor has built dragHelper; createAdapter also sets the adapter
     * field that onLabelClick and onMove use.
     */
    private void setupLabelList() {
        binding.idRecyclerview.setLayoutManager(ChipsLayoutManager.newBuilder(this).build());
        binding.idRecyclerview.setAdapter(createAdapter());
        binding.idRecyclerview.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(10), DensityUtils.dp2px(10)));
        dragHelper.attachToRecyclerView(binding.idRecyclerview);
    }

    /**
     * Also rechecks the save state; with 3 labels chosen the text shows 3/12.
     */
    private void refreshCountText() {
        updateMenuState();
        binding.tvNumble.setText(
                String.format("已选标签  %d/%d (用于名片展示，长按拖动变换位置)  ", selectedLabels.size(), MAX_LABEL_COUNT)
        );
    }

    /**
     * Result uses the same trailing-comma format, such as "3,7,", in the current drag order.
     */
    private void returnSelectedIds() {
        StringBuffer ids = new StringBuffer();
        for (PersonalLabelItemBean item : selectedLabels) {
            ids.append(item.dataId + ",");
        }
        final Intent intent = new Intent();
        intent.putExtra("ids", ids.toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Builds the drag callback with swipe disabled (swipe flags stay 0), so onSwiped is never
     * reached.
     */
    public PersonalityCharacteristicsActivity() {

        dragHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // LinearLayoutManager lists drag only vertically; grids and any other layout
                // manager, including the chips layout, drag in all four directions.
                int swipeFlags = 0, dragFlags = 0;
                if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    } else {
                        dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    }
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                }
                return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // Moves the item by swapping neighbours one step at a time; from 1 to 3 on A,B,C,D
                // this gives A,C,B,D then A,C,D,B, so the others shift by one.
                int fromPosition = source.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(selectedLabels, i, (i + 1));
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(selectedLabels, i, (i - 1));
                    }
                }
                // Animates only the move; the full rebind waits for clearView so chip positions
                // are refreshed once when the drag ends.
                adapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            // Any non-idle state means a drag just started: the chip pulses to 1.3x wide and 1.4x
            // tall and back over 1000 ms, and the device vibrates.
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    //放大
                    View itemView = viewHolder.itemView;
                    AnimatorSet animatorSet = new AnimatorSet();//组合动画
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(itemView, "scaleX", 1f, 1.3f, 1f);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(itemView, "scaleY", 1f, 1.4f, 1f);

                    animatorSet.setDuration(1000);
                    animatorSet.setInterpolator(new DecelerateInterpolator());
                    animatorSet.play(scaleX).with(scaleY);//两个动画同时开始


                    animatorSet.start();
                    //震动
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    // 这里震动一次0.07秒
                    vibrator.vibrate(70);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            // After the drop, rebinds every chip so each holder gets its new position, and
            // rechecks save because the order changed.
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                adapter.notifyDataSetChanged();
                updateMenuState();
            }
        });
    }

    /**
     * Toggles the label, using the bean's equals for contains and remove; at the cap, adding only
     * shows a toast and changes nothing, while removal is always allowed.
     */
    @Override
    public void onLabelClick(PersonalLabelItemBean item) {
        if (selectedLabels.contains(item)) {
            selectedLabels.remove(item);
        } else {
            if (selectedLabels.size() >= MAX_LABEL_COUNT) {
                ToastUtils.show(String.format("标签最多只能选择%d个", MAX_LABEL_COUNT));
                return;
            }
            selectedLabels.add(item);
        }

        adapter.notifyDataSetChanged();
        refreshCountText();
        for (LabelView v : selectorViews) {
            v.refresh();
        }
    }

    @Override
    public void initContent(@Nullable Bundle bundle) {
        // Both groups are needed to build the tabs; if either is missing, the activity finishes
        // before any view is set up.
        pinnedLabel = PersonalLabelManager.getInstance().getLabelType9();
        mainLabel = PersonalLabelManager.getInstance().getLabelType10();
        if (pinnedLabel == null || mainLabel == null) {
            ToastUtils.show("资源加载出错，可退出重进");
            finish();
            return;
        }
        originalIds = lifecycleHelper.getBundle().getString("ids", "");
        // 只保留类型 9 和 10 的标签
        int[] types = {9,10};
        ArrayList<PersonalLabelItemBean> labels = new ArrayList<>();
        // The appended comma makes a single id split cleanly; empty pieces such as the middle of
        // "3,,7" are skipped, unknown ids return null and are skipped, and kept labels follow the
        // incoming order.
        String[] ids = (originalIds+",").split(",");
        for (String id : ids) {
            if(!TextUtils.isEmpty(id)){
                PersonalLabelItemBean bean = PersonalLabelManager.getInstance().getLabelByIdText(id);
                if(bean!=null){
                    for (int type : types) {
                        // Only labels of type 9 or 10 are kept; others are dropped, so they vanish
                        // from the returned ids after a save.
                        if (bean.labelType  == type) {
                            labels.add(bean);
                        }
                    }
                }
            }
        }

        // Filled before setupLabelList so the adapter shows the initial selection on its first
        // layout.
        selectedLabels.addAll(labels);
        setupLabelList();

        PagerTabAdapter pagerAdapter = new PagerTabAdapter(this);
        addLabelTabs(pagerAdapter);
        pagerAdapter.bindTo(binding.viewPager);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Chooses the starting tab from EXTRA_POSITION, which is 0, the main group, when absent.
        binding.viewPager.setCurrentItem(lifecycleHelper.getBundle().getInt(EXTRA_POSITION));

        // Sets the initial count, and the save state that starts disabled while the ids match
        // originalIds.
        refreshCountText();
    }

    @Override
    public void initToolbar(BaseToolBar toolBar) {
        toolBar.setMenuText(getString(R.string.save), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                returnSelectedIds();
            }
        });
    }

    @Override
    public PersonalityCharacteristicsViewBinding createBinding() {
        return PersonalityCharacteristicsViewBinding.inflate(getLayoutInflater());
    }
}
