/*
 * Lets the user pick several owned goods, grouped by grade, and break them down into fragments in
 * one request. openBatchDecompose wraps the decomposable beans, and prepareContent builds a
 * four-column grid in which insertGradeHeaders puts a full-width header row before each grade
 * group. Taps on headers or goods go through handleItemToggle, which keeps each header's
 * select-all flag and each good's checked flag in step and refreshes the running fragment total.
 * Confirm collects the checked goods and shows one of two confirmation dialogs. decompose then
 * sends their comma-joined ids to the presenter, and showGiftGoods reports the stored total and
 * closes the dialog.
 */
package app.dialog4;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BatchDecompositionBinding;
import app.binding.BatchTabHeaderBinding;
import app.binding.HeadgearItemBinding;
import app.chat2.BalanceManager;
import app.event5.RefreshEventPoster;
import app.activity.ActivityStack;
import app.network.AppConfig;
import app.presenter2.PackagePresenterImpl;
import app.shop.mvp.GiftContract;
import app.ui.dialog2.LoadingDialog;
import app.ui.dialog2.MessageDialog2;
import app.ui.dialog2.PreparedDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.GradientBuilder;
import app.util2.ImageLoader2;
import app.util2.SpanUtils;

import com.brarito.guigui.R;
import com.brarito.guigui.gift.bean.PackageInfoBean;
import com.brarito.guigui.shop.activity.RollMachineActivity;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.hjq.toast.ToastUtils;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

import ui.adapter.BaseViewHolder2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Serves as its own click consumer for the cancel and confirm buttons and as the presenter's view;
 * the presenter's callbacks are what end the loading state.
 */
public class BatchDecomposeDialog extends PreparedDialog<BatchDecompositionBinding> implements Consumer<View>, GiftContract.GiftView {

    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;
    /**
     * Column count of the grid; header rows take all four cells so each grade group starts on a
     * new row.
     */
    private static final int GRID_SPAN_COUNT = 4;

    /**
     * Flat list of goods and header rows backing the adapter. insertGradeHeaders replaces it with
     * a copy that holds the headers, and every toggle, total and confirm step reads it.
     */
    private List<DecomposeItem> items;
    private PackagePresenterImpl presenter;
    private Adapter adapter;
    /**
     * Fragment total of the last submitted batch, kept so the success dialog can show it after the
     * presenter answers.
     */
    private int totalFragments;

    public BatchDecomposeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void prepareContent() {
        setCanceledOnTouchOutside(false);
        ClickDebounce.throttleClick(binding.cancelText, this);
        ClickDebounce.throttleClick(binding.confirmText, this);
        // The presenter reports back through this dialog's GiftView methods.
        presenter = new PackagePresenterImpl(this);
        adapter = new Adapter();
        // Pins the current grade header at the top while scrolling and routes taps on its
        // select-all view to the same toggle logic as the in-list header.
        binding.listRecycler.addItemDecoration(new com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration.Builder(Adapter.TYPE_HEADER)
                .setClickIds(R.id.tv_all_selected)
                .setHeaderClickListener(new com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickListener() {
                    @Override
                    public void onHeaderClick(View view, int viewType, int position) {
                        if (R.id.tv_all_selected == viewType) {
                            // The position is the header's index in items, so the flag is flipped
                            // on that header row.
                            BatchDecomposeDialog.DecomposeItem item = items.get(position);
                            if (item == null) {
                                return;
                            }
                            if (DecomposeItem.isSelected(item)) {
                                DecomposeItem.setSelected(item, false);
                            } else {
                                DecomposeItem.setSelected(item, true);
                            }

                            handleItemToggle(item);
                        }
                    }
                    @Override
                    public void onHeaderLongClick(View view, int viewType, int position) {
                    }
                })
                .create());
        
        // Goods take one cell each, so four goods share a row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), GRID_SPAN_COUNT);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // grade headers take the whole row
                int type = adapter.getItemViewType(position);
                if (type == Adapter.TYPE_HEADER) {
                    return GRID_SPAN_COUNT;
                }
                return 1;
            }
        });
        binding.listRecycler.setLayoutManager(layoutManager);
        binding.listRecycler.setAdapter(adapter);
        
        // Runs after the adapter is attached so the header-filled list is displayed; items must
        // already be set, since the sort reads it.
        insertGradeHeaders();
    }

    // Keeps the header's "select all" state and the checked state of its goods in step
    private void handleItemToggle(DecomposeItem clickItem) {
        PackageInfoBean clickBean = clickItem.bean;
        int clickGrade = clickBean.getGoodsGrade();
        // A header tap sets the checked flag of every row of that grade, the header included, to
        // the header's new select-all state.
        if (clickBean.isHeaderTitle()) {
            if (DecomposeItem.isSelected(clickItem)) {
                for (DecomposeItem item : items) {
                    if (clickGrade == item.bean.getGoodsGrade()) {
                        DecomposeItem.setChildrenChecked(item, true);
                    }
                }
            } else {
                for (DecomposeItem item : items) {
                    if (clickGrade == item.bean.getGoodsGrade()) {
                        DecomposeItem.setChildrenChecked(item, false);
                    }
                }
            }
        } else if (clickItem.isChecked()) {
            // A good was just checked: the grade counts as all selected only if every good of that
            // grade is checked, e.g. checking the last of three goods marks the header selected.
            boolean allSelected = true;
            for (DecomposeItem item : items) {
                if (clickGrade == item.bean.getGoodsGrade() && !item.bean.isHeaderTitle()) {
                    if (!item.isChecked()) {
                        allSelected = false;
                        break;
                    }
                }
            }
            for (DecomposeItem item : items) {
                if (clickGrade == item.bean.getGoodsGrade()) {
                    DecomposeItem.setSelected(item, allSelected);
                }
            }
        } else {
            // Unchecking any good clears the select-all flag on every row of its grade.
            for (DecomposeItem item : items) {
                if (clickGrade == item.bean.getGoodsGrade()) {
                    DecomposeItem.setSelected(item, false);
                }
            }
        }
        // Rebinds all rows, because one toggle can change several cells and the header label.
        adapter.notifyDataSetChanged();
        updateTotal();
    }

    // Sorts by grade descending and puts a header item before each grade group
    private void insertGradeHeaders() {
        // The comparator returns -1 when o2's grade is higher, so lower grades come first, e.g.
        // grades 3,1,2 end up as 1,2,3.
        Collections.sort(items, new Comparator<DecomposeItem>() {
            @Override
            public int compare(DecomposeItem o1, DecomposeItem o2) {
                int grade = o2.bean.getGoodsGrade();
                int source = o1.bean.getGoodsGrade();
                return grade > source ? -1 : grade == source ? 0 : 1;
            }
        });
        
        // Drops existing header rows so a second run does not add duplicates.
        Iterator<DecomposeItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().bean.isHeaderTitle()) {
                iterator.remove();
            }
        }
        
        // headerIndex counts headers already inserted into the copy and shifts later insert
        // positions. For grades 1,1,3: H1 goes in at 0, then at i=1 the change to grade 3 inserts
        // H3 at 1+1+1=3, giving H1,a,b,H3,c.
        int headerIndex = 0;
        List<DecomposeItem> list = new ArrayList<>(items);
        for (int i = 0; i < items.size(); i++) {
            int grade = items.get(i).bean.getGoodsGrade();
            // Since headers were removed above, the first good gets a header for its grade at the
            // front.
            if (i == 0) {
                if (items.get(i).bean.isHeaderTitle()) {
                    continue;
                } else {
                    PackageInfoBean packageInfoBean = new PackageInfoBean();
                    packageInfoBean.setGoodsGrade(grade);
                    packageInfoBean.setHeaderTitle(true);
                    list.add(0 + headerIndex, DecomposeItem.wrap(packageInfoBean));
                    headerIndex++;
                }
            }
            // Between two neighbours with different grades, a header for the next grade goes right
            // after the current good.
            if (i != items.size() - 1) {
                int next = items.get(i + 1).bean.getGoodsGrade();
                if (grade != next) {
                    PackageInfoBean packageInfoBean = new PackageInfoBean();
                    packageInfoBean.setGoodsGrade(next);
                    packageInfoBean.setHeaderTitle(true);
                    list.add(i + headerIndex + 1, DecomposeItem.wrap(packageInfoBean));
                    headerIndex++;
                }
            }
        }
        // Swaps in the copy so the adapter sees goods and headers as one list.
        this.items = list;
        adapter.notifyDataSetChanged();
    }

    @Override
    public BatchDecompositionBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // Gives the inflated root a rounded 16-unit panel with a 1-unit stroke.
        BatchDecompositionBinding dialogBinding = BatchDecompositionBinding.inflate(inflater, parent, false);
        GradientBuilder builder = GradientBuilder.create();
        builder.stroke(1.0f, R.color.c_333f5c);
        builder.solidColor(R.color.c_010827)
                .radius(16.0f)
                .applyTo(dialogBinding.getRoot());
        return dialogBinding;
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.id_tv_cancel:
                dismiss();
                break;
            case R.id.id_tv_confirm:
                // Header rows carry no goods, so only checked non-header rows are sent on.
                ArrayList<PackageInfoBean> checkedItems = new ArrayList<>();
                for (DecomposeItem item : items) {
                    if (!item.bean.isHeaderTitle() && item.isChecked()) {
                        checkedItems.add(item.bean);
                    }
                }
                confirmSelection(checkedItems);
                break;
        }
    }

    private void confirmSelection(List<PackageInfoBean> selectedItems) {
        // An empty selection only shows a hint and stops.
        if (selectedItems.size() == 0) {
            ToastUtils.show("请选择要分解的物品");
            return;
        }
        // A single grade-4 good picks the plain confirmation; otherwise the titled one is shown.
        for (PackageInfoBean item : selectedItems) {
            if (item.getGoodsGrade() == 4) {
                showNormalConfirm(selectedItems);
                return;
            }
        }
        showHighGradeConfirm(selectedItems);
    }

    private void showHighGradeConfirm(List<PackageInfoBean> selectedItems) {
        // Sums count times fragments per unit, e.g. 3 goods worth 10 plus 2 worth 5 give 40; the
        // sum becomes the confirm button text.
        int fragments = 0;
        for (PackageInfoBean item : selectedItems) {
            fragments = fragments + item.getGoodsNum() * item.getFragmentsNum();
        }
        DecomposeDialog dialog = new DecomposeDialog(getContext());
        dialog.setContentText("你确定要进行批量分解吗？");
        dialog.setTitleText("分解");
        dialog.setConfirmText(fragments + "");
        dialog.setConfirmListener(new DecomposeDialog.DecomposeConfirmListener() {
            @Override
            public void onConfirm() {
                // Decomposition starts only when the user confirms in this second dialog.
                decompose(selectedItems);
            }
        });
        dialog.show();
    }

    /**
     * Recomputes the checked goods' fragment total after each toggle and shows it as x followed by
     * the number, e.g. x40.
     */
    private void updateTotal() {
        ArrayList<PackageInfoBean> checkedItems = new ArrayList<>();
        for (DecomposeItem item : items) {
            if (!item.bean.isHeaderTitle()) {
                if (item.isChecked()) {
                    checkedItems.add(item.bean);
                }
            }
        }
        int fragments = 0;
        for (PackageInfoBean item : checkedItems) {
            fragments = fragments + (item.getGoodsNum() * item.getFragmentsNum());
        }
        binding.idCountText.setText("x" + fragments);
    }

    private void showNormalConfirm(List<PackageInfoBean> selectedItems) {
        int fragments = 0;
        for (PackageInfoBean item : selectedItems) {
            fragments = fragments + item.getGoodsNum() * item.getFragmentsNum();
        }
        // Same total as the titled variant, but no title or content text is set here.
        DecomposeDialog dialog = new DecomposeDialog(getContext());
        dialog.setConfirmText(fragments + "");
        dialog.setConfirmListener(new DecomposeDialog.DecomposeConfirmListener() {
            @Override
            public void onConfirm() {
                decompose(selectedItems);
            }
        });
        dialog.show();
    }

    private void decompose(List<PackageInfoBean> selectedItems) {
        // Joins the user goods ids with commas, e.g. 12 and 34 become 12,34, while summing the
        // fragment total.
        StringBuffer sb = new StringBuffer();
        int fragments = 0;
        for (PackageInfoBean item : selectedItems) {
            fragments = fragments + item.getGoodsNum() * item.getFragmentsNum();
            if (TextUtils.isEmpty(sb.toString())) {
                sb.append(item.getUserGoodsId());
            } else {
                sb.append("," + item.getUserGoodsId());
            }
        }
        // Stored for showGiftGoods; a later decompose call overwrites it.
        totalFragments = fragments;
        presenter.onGiftSearch(sb.toString());
        // The loading dialog stays up until showGiftGoods or showPackageCount hides it.
        LoadingDialog.showLoading(getContext());
    }

    @Override
    public void showPackageCount(int count) {
        // Handled here as the failure path: an error toast, the loading dialog is hidden, and this
        // dialog stays open.
        ToastUtils.show(R.string.text_room_op_error);
        LoadingDialog.hideLoading(getContext());
    }

    @Override
    public void showGiftCount(int goodsAmount, int pdAmount) {

    }

    @Override
    public void showPackageList(List<PackageInfoBean> record) {

    }

    @Override
    public void showGiftError(int userGoodId) {

    }

    @Override
    public void showGiftGoods(List<GoodsNumInfoBean> info, int loop, int amount) {
        // Success path: reload the balance, show this batch's fragment total, post a refresh
        // event, then close this dialog and the loading dialog.
        BalanceManager.getInstance().loadFromServer();
        MessageDialog dialog = new MessageDialog(getContext());
        dialog.setTitle("恭喜您获得");
        dialog.setContent(totalFragments + "");
        dialog.show();
        RefreshEventPoster.postRefreshEvent();
        this.dismiss();
        LoadingDialog.hideLoading(getContext());
    }

    @Override
    public void hideGiftDialog(int loop) {

    }

    /**
     * Must be called before prepareContent, which sorts this list.
     */
    private void setItems(List<DecomposeItem> items) {
        this.items = items;
    }

    /**
     * Offers only beans whose decomposed value is 1. Without a top activity nothing is shown; with
     * nothing to offer, a message dialog whose confirm button opens RollMachineActivity appears
     * instead.
     */
    public static void openBatchDecompose(List<PackageInfoBean> sourceItems) {
        ArrayList<DecomposeItem> items = new ArrayList<>();
        for (PackageInfoBean item : sourceItems) {
            if (item.getDecomposed() == 1) {
                items.add(DecomposeItem.wrap(item));
            }
        }
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            if (items.size() <= 0) {
                MessageDialog2 emptyDialog = new MessageDialog2(activity);
                emptyDialog.setCancelText("批量分解");
                emptyDialog.setMessageText("您还没有分解头像挂件呢~");
                emptyDialog.setConfirmText("去获取");
                emptyDialog.setConfirmListener(new MessageDialog2.MessageConfirmListener() {
                    @Override
                    public void onConfirm(MessageDialog2 messageDialog2) {
                        messageDialog2.dismiss();
                        RollMachineActivity.launch();
                    }
                }).show();
            } else {
                BatchDecomposeDialog dialog = new BatchDecomposeDialog(activity);
                // Set before show so the list exists when the content is prepared.
                dialog.setItems(items);
                dialog.show();
            }
        }
    }

    /**
     * Reads the outer dialog's items, so view types and counts follow whatever list
     * insertGradeHeaders left.
     */
    public class Adapter extends RecyclerView.Adapter<BaseViewHolder2> {

        /**
         * Public because the pinned header decoration is built with this view type.
         */
        public static final int TYPE_HEADER = 101;
        private static final int TYPE_ITEM = 102;

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            // Both holder kinds bind the DecomposeItem at the same position.
            if (holder instanceof LevelViewHolder) {
                holder.bindItem(items.get(position), position);
            } else {
                holder.bindItem(items.get(position), position);
            }
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_HEADER:
                    return new LevelViewHolder(BatchTabHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case TYPE_ITEM:
                    return new GoodsViewHolder(HeadgearItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                default:
                    return null;
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (items.get(position).bean.isHeaderTitle()) {
                return TYPE_HEADER;
            } else {
                return TYPE_ITEM;
            }
        }

        @Override
        public int getItemCount() {
            // Zero until items is set.
            return items == null ? 0 : items.size();
        }
    }

    /**
     * Binds a grade header row: select-all label, grade name and star count.
     */
    public class LevelViewHolder extends BaseViewHolder2<DecomposeItem, BatchTabHeaderBinding> {

        public LevelViewHolder(BatchTabHeaderBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindItem(DecomposeItem item, int position) {
            // The label offers 取消 while the header is selected and 全选 otherwise.
            if (DecomposeItem.isSelected(item)) {
                source.tvAllSelected.setText("取消");
            } else {
                source.tvAllSelected.setText("全选");
            }
            int level = item.bean.getGoodsGrade();
            // Grades 1 to 4 show one more star than the grade, grade 5 also shows five, and other
            // grades set neither text nor stars.
            switch (level) {
                case 1:
                    source.tvLevelDesc.setText(R.string.shop_level_1);
                    source.starsLevel.setStartCount(2);
                    break;
                case 2:
                    source.tvLevelDesc.setText(R.string.shop_level_2);
                    source.starsLevel.setStartCount(3);
                    break;
                case 3:
                    source.tvLevelDesc.setText(R.string.shop_level_3);
                    source.starsLevel.setStartCount(4);
                    break;
                case 4:
                    source.tvLevelDesc.setText(R.string.shop_level_4);
                    source.starsLevel.setStartCount(5);
                    break;
                case 5:
                    source.tvLevelDesc.setText(R.string.shop_level_5);
                    source.starsLevel.setStartCount(5);
                    break;
            }
            // Same flip-and-propagate step as the pinned header tap.
            source.tvAllSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DecomposeItem.isSelected(item)) {
                        DecomposeItem.setSelected(item, false);
                    } else {
                        DecomposeItem.setSelected(item, true);
                    }
                    handleItemToggle(item);
                }
            });
        }
    }

    /**
     * Binds one good's cell: icon, checked overlay, expiry badge, count and name.
     */
    public class GoodsViewHolder extends BaseViewHolder2<DecomposeItem, HeadgearItemBinding> {

        public GoodsViewHolder(HeadgearItemBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindItem(DecomposeItem item, int position) {
            ImageLoader2.loadImage(source.ivHeadgearIcon, AppConfig.toFullImageUrl(item.bean.getGoodsIoc()));
            // The overlay is visible while the good is checked.
            if (DecomposeItem.isChildrenChecked(item)) {
                source.rlSelected.setVisibility(View.VISIBLE);
            } else {
                source.rlSelected.setVisibility(View.GONE);
            }
            // Tapping the cell flips its checked flag and lets handleItemToggle update the header
            // and total.
            ClickDebounce.throttleClick(source.llRoot, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (DecomposeItem.isChildrenChecked(item)) {
                        DecomposeItem.setChildrenChecked(item, false);
                    } else {
                        DecomposeItem.setChildrenChecked(item, true);
                    }
                    handleItemToggle(item);
                }
            });

            // State-2 goods with expire time 0 get the forever badge, other state-2 goods show
            // their formatted expire time, and all other states use getGoodsExpireTime instead.
            if (item.bean.getGoodsState() == 2) {
                if (item.bean.getExpireTime() == 0) {
                    source.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                    source.tvGoodDay.setTextColor(AppUtils.getColorValue(R.color.c_text_color_black));
                    source.tvGoodDay.setText(AppUtils.getStringRes(R.string.forever));
                } else {
                    source.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                    String timeStr = DateUtils2.formatExpireTime(item.bean.getExpireTime());
                    SpannableString spannable = SpanUtils.spanSize(timeStr, 0.9f, SpanUtils.findLastNonDigit(timeStr));
                    source.tvGoodDay.setTextColor(AppUtils.getColorValue(R.color.c_242323));
                    source.tvGoodDay.setText(spannable);
                }
            } else {
                source.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                String timeStr = DateUtils2.formatExpireTime(item.bean.getGoodsExpireTime());
                SpannableString spannable = SpanUtils.spanSize(timeStr, 0.9f, SpanUtils.findLastNonDigit(timeStr));
                source.tvGoodDay.setTextColor(AppUtils.getColorValue(R.color.c_242323));
                source.tvGoodDay.setText(spannable);
            }
            source.tvHeadgearCount.setText(item.bean.getGoodsNum() + "");
            source.tvIconName.setText(item.bean.getGoodsName());
        }
    }

    /**
     * Wraps a bean with the two per-row UI flags the dialog tracks.
     */
    public static class DecomposeItem {
        public PackageInfoBean bean;
        /**
         * Select-all state; set on the header and mirrored onto every good of its grade.
         */
        private boolean selected;
        /**
         * Checked state of a row; isChecked and isChildrenChecked read this same flag, and header
         * taps set it on the header row too.
         */
        private boolean childrenChecked;

        private DecomposeItem(PackageInfoBean bean) {
            this.bean = bean;
        }

        public boolean isChecked() {
            return childrenChecked;
        }

        public static boolean isSelected(DecomposeItem item) {
            return item.selected;
        }

        /**
         * Returns the value passed in.
         */
        public static boolean setSelected(DecomposeItem item, boolean value) {
            item.selected = value;
            return value;
        }

        public static boolean isChildrenChecked(DecomposeItem item) {
            return item.childrenChecked;
        }

        public static boolean setChildrenChecked(DecomposeItem item, boolean value) {
            item.childrenChecked = value;
            return value;
        }

        public static DecomposeItem wrap(PackageInfoBean bean) {
            return new DecomposeItem(bean);
        }
    }
}
