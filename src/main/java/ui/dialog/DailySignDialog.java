/*
 * Shows the daily sign-in dialog: a seven-day reward calendar, a four-step progress bar and three
 * cumulative treasure boxes. It is driven by a DailySignPresenterImpl that reports back through
 * the SignInContract.View2 methods. Opening the dialog and most presenter callbacks call
 * hideLoading, which asks the presenter for the sign data again. getDailySignListSuccess then
 * stores the data in signInfo and boxSignDays and redraws the calendar, progress and boxes, while
 * getDailySignListFailed swaps the content for a retry view. Taps on the sign button, calendar
 * cells and open boxes start sign, repair or box-reward requests; their success callbacks queue a
 * SignSuccessDialog and reload the package data.
 */
package ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.FailedView;
import com.brarito.guigui.main.bean.DailySignInfoBean;
import com.brarito.guigui.main.bean.RepairSignInfoBean;
import com.brarito.guigui.lantaren.view.DailySignatureReadView;
import com.hjq.toast.ToastUtils;

import app.activity.DailySignPresenterImpl;
import app.activity.ActivityStack;
import app.binding.DailySignDialogBinding;
import app.binding.DailySignatureBinding;
import app.chat2.BalanceManager;
import app.gift.DialogQueue;
import app.gift.PackageManager2;
import app.holder.HolderTypes;
import app.network.AppConfig;
import app.ui.dialog2.LoadingDialog;
import app.ui.dialog2.MessageDialog2;
import app.ui.dialog2.PreparedDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.GradientBuilder;
import app.util2.ImageLoader2;
import app.util2.SpanUtils;
import io.reactivex.functions.Consumer;
import main.contract.SignInContract;

import java.util.ArrayList;
import java.util.List;

public class DailySignDialog extends PreparedDialog<DailySignDialogBinding>
    implements Consumer<View>, SignInContract.View2
{
    /**
     * Sign-day thresholds of the treasure boxes, in the order the server lists them.
     * getDailySignListSuccess appends to it, and updateProgressForSignCount walks it to pick the
     * progress step.
     */
    public List<Integer> boxSignDays = new ArrayList<>();

    /**
     * Latest sign data. It is null until the first successful load, so the box-click and
     * success-dialog paths that read it without a check rely on a load having finished.
     */
    private DailySignInfoBean signInfo;

    /**
     * Created with this dialog as its view. Inner and anonymous classes reach it through
     * getPresenter.
     */
    private final DailySignPresenterImpl presenter = new DailySignPresenterImpl(this);

    /**
     * Maps a step count to four circle drawables and a progress value in the 1–4 range set in
     * prepareContent. The first milestoneCount circles get oval_6b9efd and the rest get
     * oval_dbdbdb, and any count of 4 or more fills all four. Counts 0 and 1 both sit at progress
     * 1.0 and differ only in the first circle. For example, 2 gives two oval_6b9efd circles and
     * progress 2.0.
     */
    private void updateProgress(int milestoneCount)
    {
        List<Integer> activeCircles = new ArrayList<>();
        switch (milestoneCount) {
                case 0:
                    // 第一阶段（3天），0/3
                    activeCircles.add(R.drawable.oval_dbdbdb);
                    activeCircles.add(R.drawable.oval_dbdbdb);
                    activeCircles.add(R.drawable.oval_dbdbdb);
                    activeCircles.add(R.drawable.oval_dbdbdb);
                    binding.stepProgress.setProgress(1.0f);
                    break;
            case 1:
                // 第一阶段（3天）
                activeCircles.add(R.drawable.oval_6b9efd);
                activeCircles.add(R.drawable.oval_dbdbdb);
                activeCircles.add(R.drawable.oval_dbdbdb);
                activeCircles.add(R.drawable.oval_dbdbdb);
                binding.stepProgress.setProgress(1.0f);
                break;
            case 2:
                // 第二阶段（5天）
                activeCircles.add(R.drawable.oval_6b9efd);
                activeCircles.add(R.drawable.oval_6b9efd);
                activeCircles.add(R.drawable.oval_dbdbdb);
                activeCircles.add(R.drawable.oval_dbdbdb);
                binding.stepProgress.setProgress(2.0f);
                break;
            case 3:
                // 第三阶段（7天）
                activeCircles.add(R.drawable.oval_6b9efd);
                activeCircles.add(R.drawable.oval_6b9efd);
                activeCircles.add(R.drawable.oval_6b9efd);
                activeCircles.add(R.drawable.oval_dbdbdb);
                binding.stepProgress.setProgress(3.0f);
                break;
            default:
                // 默认阶段（7天及以上）
                activeCircles.add(R.drawable.oval_6b9efd);
                activeCircles.add(R.drawable.oval_6b9efd);
                activeCircles.add(R.drawable.oval_6b9efd);
                activeCircles.add(R.drawable.oval_6b9efd);
                binding.stepProgress.setProgress(4.0f);
                break;
        }
        binding.stepProgress.setStepsDrawableId(activeCircles);
    }

    /**
     * Attaches to whatever activity ActivityStack reports on top; with none, nothing is shown.
     */
    public static void show2() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            new DailySignDialog(activity).show();
        }
    }

    /**
     * Handles a tap on an open box view, whose tag updateCumulativeBoxes set to that box's bean. A
     * missing or foreign tag is ignored. Otherwise it opens a DailySignDialog2 whose content
     * depends on the box status.
     */
    private void onTreasureBoxClicked(Object tag) {
        if (tag == null) return;
        if (!(tag instanceof DailySignInfoBean.SignUserCumulativeBean)) return;
        DailySignInfoBean.SignUserCumulativeBean signBean = (DailySignInfoBean.SignUserCumulativeBean) tag;
        DailySignDialog2 dialog = new DailySignDialog2(getContext());
        dialog.setSignInfo(signBean);
        dialog.setFooterText("累签奖励");
        dialog.setTitle( "领取奖励");
        int status = signBean.getTreasureBoxStatus();
        // Status 0: confirming requests the box goods for that sign-day threshold and shows the
        // spinner until a presenter callback hides it. Status 2: the title shows the days still
        // needed, e.g. a 5-day box with signTotal 3 reads 再签到2天. Any other status shows the dialog
        // with the default title.
        switch (status) {
            case 0: {
                dialog.setCallback(new DailySignDialog2.DailySignCallback() {
                    @Override
                    public void onConfirm() {
                        getPresenter(DailySignDialog.this).loadSignGoods(signBean.getSignDays());
                        LoadingDialog.showLoading(getContext());
                    }
                });
            }
            break;
            case 2: {
                dialog.setTitleColor(R.color.c_242323);
                TextView tvTitleView = dialog.getTitleView();
                GradientBuilder.create().solidColor(R.color.c_ffffff).applyTo(tvTitleView);
                // getDailySignListSuccess assigns signInfo before updateCumulativeBoxes sets any
                // tag, so it is non-null here.
                int signDays = signInfo.getSignTotal();
                dialog.setTitle(String.format("再签到%d天可以领取奖励", signBean.getSignDays() - signDays));
            }
            break;
        }
        dialog.show();
    }
    /**
     * Static accessor so anonymous and inner classes reach the presenter through an explicit
     * dialog reference.
     */
    public static DailySignPresenterImpl getPresenter(DailySignDialog dailySignDialog) {
        return dailySignDialog.presenter;
    }

    /**
     * Turns the cumulative total into a step: the 1-based position of the first box threshold
     * greater than signCount, or one past the list when none is. With thresholds 3, 5, 7: a count
     * of 4 stops at 5 and gives step 2, a count of 1 gives step 1, and a count of 8 passes all
     * three and gives step 4. Zero is handled up front as step 0.
     */
    private void updateProgressForSignCount(int signCount)
    {
        if (signCount == 0)
        {
            updateProgress(0);
            return;
        }

        int flag = 0;//默认>=7
        int i = 0;
        for (int item : boxSignDays)
        {
            i ++;
            if (signCount < item)
            {
                flag = 1;
                break;
            }
        }
        // No threshold exceeded the count, so move one step past the last box. With an empty list
        // this gives step 1.
        if (flag == 0) i = i + 1;
        updateProgress(i);
    }

    @Override
    public void prepareContent()
    {
        // The bar is only driven from code. Its 1–4 range matches the values updateProgress sets.
        binding.stepProgress.setEnabled(false);
        binding.stepProgress.setRange(1.0f, 4.0f);
        // Shows the empty state until data arrives; hideLoading then starts the first data
        // request.
        updateProgress(0);
        hideLoading();
        setCanceledOnTouchOutside(false);
        // All five views share accept as their throttled click handler, which dispatches on view
        // id.
        ClickDebounce.throttleClick(binding.signButton, this);
        ClickDebounce.throttleClick(binding.treasureThreeOpen, this);
        ClickDebounce.throttleClick(binding.treasureFiveOpen, this);
        ClickDebounce.throttleClick(binding.treasureSevenOpen, this);
        ClickDebounce.throttleClick(binding.idIvClose, this);
        binding.failedView.setEmptyText("点击重新加载数据~");
        // Retry goes through accept with the failed view, so it takes the failed_view branch:
        // reload and show the spinner. accept declares Exception, hence the catch.
        binding.failedView.setFailedCallback(new FailedView.RetryCallback()
        {
            @Override
            public void onRetry() {
                try
                {
                    LoadingDialog.hideLoading(getContext());
                    accept(binding.failedView);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        // Every view type gets the same DailySignHolder.
        binding.signCalendar.setHolderFactory(new HolderTypes.HolderFactory() {
            @Override
            public HolderTypes.BaseHolder createHolder(int viewType, ViewGroup parent) {
                return new DailySignHolderFactory(parent).createHolder();
            }
        });
        // The last calendar item takes two grid spans; every other item takes one.
        binding.signCalendar.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == binding.signCalendar.getDataSize() - 1) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
    }

    /**
     * Reads signInfo, so it must run after signInfo is assigned. For each box with 3, 5 or 7 sign
     * days, it stores the bean as the open view's tag for onTreasureBoxClicked. It shows the
     * closed view instead of the open one when status is 1, and shows the red dot only for status
     * 0. Boxes with any other day count are skipped.
     */
    public void updateCumulativeBoxes(List<DailySignInfoBean.SignUserCumulativeBean> signs) {
        updateProgressForSignCount(this.signInfo.getSignTotal());
        binding.totalSignText.setText("已累计签到" + this.signInfo.getSignTotal() + "天");
        for (DailySignInfoBean.SignUserCumulativeBean sign : signs) {
            int signDays = sign.getSignDays();
            switch (signDays) {
                case 3: {
                    binding.treasureThreeOpen.setTag(sign);
                    int status = sign.getTreasureBoxStatus();
                    // With status 1 the open view, the only box view given a click handler, is
                    // hidden, so that box cannot be tapped.
                    if (status == 1) {
                        binding.treasureThreeClosed.setVisibility(View.VISIBLE);
                        binding.treasureThreeOpen.setVisibility(View.GONE);
                    } else {
                        binding.treasureThreeClosed.setVisibility(View.GONE);
                        binding.treasureThreeOpen.setVisibility(View.VISIBLE);
                    }
                    //设置小红点
                    int status2 = sign.getTreasureBoxStatus();
                    if (status2 == 0) {
                        binding.treasureThreeDot.setVisibility(View.VISIBLE);
                    } else {
                        binding.treasureThreeDot.setVisibility(View.INVISIBLE);
                    }
                    break;
                }
                case 5: {
                    binding.treasureFiveOpen.setTag(sign);
                    int status = sign.getTreasureBoxStatus();
                    if (status == 1) {
                        binding.treasureFiveClosed.setVisibility(View.VISIBLE);
                        binding.treasureFiveOpen.setVisibility(View.GONE);
                        binding.treasureFiveDot.setVisibility(View.INVISIBLE);
                    } else {
                        binding.treasureFiveClosed.setVisibility(View.GONE);
                        binding.treasureFiveOpen.setVisibility(View.VISIBLE);
                    }
                    //设置小红点
                    int status2 = sign.getTreasureBoxStatus();
                    if (status2 == 0) {
                        binding.treasureFiveDot.setVisibility(View.VISIBLE);
                    } else {
                        binding.treasureFiveDot.setVisibility(View.INVISIBLE);
                    }
                    break;
                }
                case 7: {
                    binding.treasureSevenOpen.setTag(sign);
                    int status = sign.getTreasureBoxStatus();
                    if (status == 1) {
                        binding.treasureSevenClosed.setVisibility(View.VISIBLE);
                        binding.treasureSevenOpen.setVisibility(View.GONE);
                    } else {
                        binding.treasureSevenClosed.setVisibility(View.GONE);
                        binding.treasureSevenOpen.setVisibility(View.VISIBLE);
                    }
                    //设置小红点
                    int status2 = sign.getTreasureBoxStatus();
                    if (status2 == 0) {
                        binding.treasureSevenDot.setVisibility(View.VISIBLE);
                    } else {
                        binding.treasureSevenDot.setVisibility(View.INVISIBLE);
                    }
                    break;
                }
            }

        }
    }

    /**
     * Requests the daily sign list again; the result arrives in getDailySignListSuccess or
     * getDailySignListFailed. Callers use it to refresh after each sign, repair or failure.
     */
    public void hideLoading()
    {
        presenter.requestDailySign();
    }

    /**
     * Failure callback carrying a code: reloads the data and hides the spinner. Only code 60003
     * also shows the insufficient-balance toast.
     */
    @Override
    public void showRepairCount(int code)
    {
        hideLoading();
        LoadingDialog.hideLoading(getContext());
        if (code == 60003) {
            ToastUtils.show(AppUtils.getStringRes(R.string.text_balance_insufficient));
        }
    }

    /**
     * Box reward success: posts the refresh event, shows a toast, reloads the sign data, hides the
     * spinner and reloads the package data.
     */
    @Override
    public void showRepairGoods(List<RepairSignInfoBean.SignGoodsInfoBean> goodsList)
    {
        DailySignatureReadView.postRefreshEvent();
        ToastUtils.show("领取成功");
        hideLoading();
        LoadingDialog.hideLoading(getContext());
        PackageManager2.getInstance().loadPackages(false);
    }

    /**
     * Reloads the sign data and hides the spinner.
     */
    @Override
    public void showSignLoading()
    {
        hideLoading();
        LoadingDialog.hideLoading(getContext());
    }

    /**
     * Single click handler for the views registered in prepareContent, keyed by view id.
     */
    @Override
    public void accept(View view) throws Exception
    {
        switch (view.getId()) {
            case R.id.failed_view:
                hideLoading();
                LoadingDialog.showLoading(getContext());
                break;
            case R.id.id_iv_close:
                dismiss();
                break;
            case R.id.sign_button:
                // Signs today as a tap on today's unsigned cell does. Before the data loads, or once
                // today is signed, there is nothing to sign.
                if (signInfo == null) break;
                // checkHighlight 1 with isSign 0 marks the day that can be signed, and its
                // goodsDays is sent to requestRepair.
                for (DailySignInfoBean.DailySignAndUserInfoBean day : signInfo.getSign()) {
                    if (day.getCheckHighlight() == 1 && day.getIsSign() == 0) {
                        presenter.requestRepair(day.getGoodsDays());
                        LoadingDialog.showLoading(getContext());
                    }
                }
                break;
            // The box bean comes from the tag set in updateCumulativeBoxes.
            case R.id.treasurebox_three_open:
            case R.id.treasurebox_five_open:
            case R.id.treasurebox_seven_open:
                onTreasureBoxClicked(view.getTag());
                break;
        }
    }

    /**
     * Hides the spinner and replaces the content with the failed view, whose retry calls back into
     * accept.
     */
    @Override
    public void getDailySignListFailed()
    {
        LoadingDialog.hideLoading(getContext());
        binding.failedView.showFailedState();
        binding.contentLayout.setVisibility(View.GONE);
    }

    /**
     * Sign success: shows the first goods item in a queued SignSuccessDialog, then refreshes the
     * sign data and packages. The list must be non-empty, because get(0) throws on an empty one.
     */
    @Override
    public void showRepairGoodsPage(List<RepairSignInfoBean.SignGoodsInfoBean> goodsList)
    {
        final RepairSignInfoBean.SignGoodsInfoBean item = goodsList.get(0);
        DailySignatureReadView.postRefreshEvent();
        hideLoading();
        SignSuccessDialog dialog = new SignSuccessDialog(getContext());
        dialog.getNameView().setText(item.getGoodsName());
        ImageLoader2.load(dialog.getIconView(), AppConfig.toFullImageUrl(item.getGoodsPic()));
        dialog.setTitle("签到成功");
        TextView countView = dialog.getCountView();
        TextView prescriptionView = dialog.getExpireView();

        // The +1 counts the sign just made on top of the stored total. Remaining days count up to
        // the next of 3, 5 and 7. For example, a new total of 4 gives 5 − 4 = 1. A total of 7 or
        // more leaves 0, and then only the total is shown.
        int signTotal = signInfo.getSignTotal() + 1;
        int remainingDays = 0;
        if (signTotal < 3) {
            remainingDays = 3 - signTotal;
        }
        else if (signTotal < 5) {
            remainingDays = 5 - signTotal;
        }
        else if (signTotal < 7) {
            remainingDays = 7 - signTotal;
        }

        if (remainingDays == 0) {
            dialog.getTipView().setText("已累计签到" + signTotal + "天");
        } else {
            dialog.getTipView().setText("已累计签到" + signTotal + "天，再签到" + remainingDays + "天有惊喜哦");
        }

        // 处理物品过期时间显示
        if (item.getGoodsType() == 3 || item.getGoodsType() == 4 ||
                item.getGoodsType() == 6 || item.getGoodsType() == 7) {
            String text = DateUtils2.formatExpiration(item.getUserGoodsExpire());
            SpannableString spannableString = SpanUtils.spanSize(text, 0.9f,
                    SpanUtils.findLastNonDigit(text));
            prescriptionView.setText("x" + spannableString);
        } else {
            prescriptionView.setVisibility(View.GONE);
        }
        countView.setText("x" + item.getUserGoodsNum());
        // Queued through DialogQueue rather than shown here directly.
        DialogQueue.getInstance().enqueue(dialog);
        LoadingDialog.hideLoading(getContext());
        PackageManager2.getInstance().loadPackages(false);
    }

    /**
     * Repair success. It uses the same layout as showRepairGoodsPage with the 补签成功 title, and
     * first passes the returned balance to AppUtils.updateGoodsNumList. It shows the first entry
     * of getSignGoods, which must be non-empty.
     */
    @Override
    public void showRepairInfo(RepairSignInfoBean bean)
    {
        DailySignatureReadView.postRefreshEvent();
        AppUtils.updateGoodsNumList(bean.getBalance());

        final RepairSignInfoBean.SignGoodsInfoBean item = bean.getSignGoods().get(0);

        hideLoading();
        SignSuccessDialog dialog = new SignSuccessDialog(getContext());
        dialog.getNameView().setText(item.getGoodsName());
        ImageLoader2.load(dialog.getIconView(), AppConfig.toFullImageUrl(item.getGoodsPic()));
        dialog.setTitle("补签成功");
        TextView countView = dialog.getCountView();
        TextView prescriptionView = dialog.getExpireView();

        // Same +1 and 3/5/7 remaining-day rule as the sign success path, e.g. a new total of 2
        // gives 1 more day.
        int signTotal = signInfo.getSignTotal() + 1;
        int remainingDays = 0;
        if (signTotal < 3) {
            remainingDays = 3 - signTotal;
        }
        else if (signTotal < 5) {
            remainingDays = 5 - signTotal;
        }
        else if (signTotal < 7) {
            remainingDays = 7 - signTotal;
        }

        if (remainingDays == 0) {
            dialog.getTipView().setText("已累计签到" + signTotal + "天");
        } else {
            dialog.getTipView().setText("已累计签到" + signTotal + "天，再签到" + remainingDays + "天有惊喜哦");
        }

        // 处理物品过期时间显示
        if (item.getGoodsType() == 3 || item.getGoodsType() == 4 ||
                item.getGoodsType() == 6 || item.getGoodsType() == 7) {
            String text = DateUtils2.formatExpiration(item.getUserGoodsExpire());
            SpannableString spannableString = SpanUtils.spanSize(text, 0.9f,
                    SpanUtils.findLastNonDigit(text));
            prescriptionView.setText("x" + spannableString);
        } else {
            prescriptionView.setVisibility(View.GONE);
        }
        countView.setText("x" + item.getUserGoodsNum());
        DialogQueue.getInstance().enqueue(dialog);
        LoadingDialog.hideLoading(getContext());
        PackageManager2.getInstance().loadPackages(false);
    }

    public DailySignDialog(@NonNull Context context)
    {
        super(context);
    }

    @Override
    public DailySignDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DailySignDialogBinding.inflate(inflater, parent, false);
    }

    /**
     * Order matters: signInfo and boxSignDays are filled before updateCumulativeBoxes, which reads
     * the total and walks the thresholds. boxSignDays is appended to on each load, not replaced.
     */
    @Override
    public void getDailySignListSuccess(DailySignInfoBean info)
    {
        LoadingDialog.hideLoading(getContext());
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.failedView.hideFailedState();
        binding.signCalendar.setNewData(info.getSign());
        signInfo = info;
        for (DailySignInfoBean.SignUserCumulativeBean box : info.getBox()) {
            boxSignDays.add(box.getSignDays());
        }
        updateCumulativeBoxes(info.getBox());
    }

    /**
     * Reloads the sign data and hides the spinner so the dialog is usable again.
     */
    @Override
    public void requestRepairFailed()
    {
        hideLoading();
        LoadingDialog.hideLoading(getContext());
    }

    /**
     * Inner, not static, so its holders can reach the dialog's presenter and context when a cell
     * is tapped.
     */
    public class DailySignHolderFactory extends HolderTypes.BaseHolder.HolderCreator {
        public DailySignHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public HolderTypes.BaseHolder createHolder() {
            return new DailySignHolder(DailySignatureBinding.inflate(inflater, parent, false));
        }
        public class DailySignHolder extends HolderTypes.BaseHolder<DailySignInfoBean.DailySignAndUserInfoBean, DailySignatureBinding> {
            public DailySignHolder(DailySignatureBinding binding) {
                super(binding);

                // Both colours go onto one builder, stroke then fill, before it becomes the cell
                // background. signText gets its own padded outline.
                GradientBuilder builder = GradientBuilder.create().radius(4.0f);
                builder.solidColor(R.color.c_6b9efd).stroke();
                builder.solidColor(R.color.c_f5f6f7).fill();
                builder.applyToBackground(getItemView());

                GradientBuilder.create().strokeWidth(4.0f).padding(4.0f).solidColor(R.color.c_6b9efd).applyTo(binding.signText);
            }

            /**
             * Draws one day cell from isSign and checkHighlight, then rebinds the click handler to
             * this item.
             */
            @Override
            public void bindItem2(DailySignInfoBean.DailySignAndUserInfoBean item, int position) {
                ImageLoader2.load(binding.picView, AppConfig.toFullImageUrl(item.getGoodsIoc()));
                // isSign 1 marks the reward as claimed (已领取, greyed out). isSign 2 shows signText
                // and is the state that opens the paid repair dialog on tap. 0 and any other value
                // show the plain goods name.
                switch (item.getIsSign()) {
                    case 0:
                    default:
                        binding.lightEfficiencyView.setVisibility(View.GONE);
                        binding.prescriptionText.setTextColor(AppUtils.getColorValue(R.color.c_242323));
                        binding.nameText.setText(item.getGoodsName());
                        binding.signText.setVisibility(View.GONE);
                        break;
                    case 1:
                        binding.lightEfficiencyView.setVisibility(View.VISIBLE);
                        binding.prescriptionText.setTextColor(AppUtils.getColorValue(R.color.c_b3b3b3));
                        binding.nameText.setText("已领取");
                        binding.signText.setVisibility(View.GONE);
                        break;
                    case 2:
                        binding.lightEfficiencyView.setVisibility(View.GONE);
                        binding.prescriptionText.setTextColor(AppUtils.getColorValue(R.color.c_242323));
                        binding.nameText.setText(item.getGoodsName());
                        binding.signText.setVisibility(View.VISIBLE);
                        break;
                }
                // Highlighted day: selected, with the noDay and animation views shown only while
                // unsigned. The 7-day cell overrides selection: signed (1 or 2) deselects it and
                // shows signatureBg, while unsigned keeps it selected without the background.
                if (item.getCheckHighlight() == 1) {
                    getItemView().setSelected(true);
                    if (item.getIsSign() == 0) {
                        binding.noDayView.setVisibility(View.VISIBLE);
                        binding.animationView.setVisibility(View.VISIBLE);
                    }
                    else {
                        binding.animationView.setVisibility(View.GONE);
                        binding.noDayView.setVisibility(View.GONE);
                    }
                    if (item.getGoodsDays() == 7) {
                        if (item.getIsSign() == 1 || item.getIsSign() == 2) {
                            getItemView().setSelected(false);
                            binding.signatureBg.setVisibility(View.VISIBLE);
                        }
                        else {
                            getItemView().setSelected(true);
                            binding.signatureBg.setVisibility(View.GONE);
                        }
                    }
                }
                else {
                    // Non-highlighted: the 7-day cell always shows signatureBg, and other cells
                    // leave it as it was.
                    if (item.getGoodsDays() == 7) {
                        binding.signatureBg.setVisibility(View.VISIBLE);
                    }
                    getItemView().setSelected(false);
                    binding.animationView.setVisibility(View.GONE);
                    binding.noDayView.setVisibility(View.GONE);
                }
                // Day badge for goodsDays 1–7. Other values load nothing and keep whatever image
                // the view had.
                switch (item.getGoodsDays()) {
                    case 1 :
                        ImageLoader2.load(binding.dayView, R.mipmap.ic_signature_day1);
                        break;
                    case 2 :
                        ImageLoader2.load(binding.dayView, R.mipmap.ic_signature_day2);
                        break;
                    case 3 :
                        ImageLoader2.load(binding.dayView, R.mipmap.ic_signature_day3);
                        break;
                    case 4 :
                        ImageLoader2.load(binding.dayView, R.mipmap.ic_signature_day4);
                        break;
                    case 5 :
                        ImageLoader2.load(binding.dayView, R.mipmap.ic_signature_day5);
                        break;
                    case 6 :
                        ImageLoader2.load(binding.dayView, R.mipmap.ic_signature_day6);
                        break;
                    case 7 :
                        ImageLoader2.load(binding.dayView, R.mipmap.ic_signature_day7);
                        break;
                }
                View itemView = getItemView();
                // Re-registered on every bind so the handler captures the current item. isSign 0
                // sends the same request as the sign button, 2 asks for confirmation before a paid
                // repair, and 1 does nothing.
                ClickDebounce.throttleClick(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        switch (item.getIsSign()) {
                            case 0 :
                                getPresenter(DailySignDialog.this).requestRepair(item.getGoodsDays());
                                LoadingDialog.showLoading(DailySignDialog.this.getContext());
                                break;
                            case 2 :
                                MessageDialog2 dialog = new MessageDialog2(getActivity3());
                                dialog.applyTextStyle(R.color.c_6b9efd);
                                dialog.setCancelTextColor(R.color.c_ffffff);
                                dialog.setConfirmTextColor(R.color.c_ffffff);
                                dialog.setCancelText("确定补签");
                                // The message is filled with the repair price from getGoldCoin and
                                // the current diamond balance.
                                dialog.setMessageText(String.format(AppUtils.getStringRes(R.string.supply_signature_confirm), item.getGoldCoin(), BalanceManager.getInstance().getDiamondCount()));
                                dialog.showTitle();
                                dialog.setConfirmListener(new MessageDialog2.MessageConfirmListener() {
                                    @Override
                                    public void onConfirm(MessageDialog2 dialog) {
                                        // Checked again on confirm: if the price is above the
                                        // balance, the insufficient-balance dialog opens and no
                                        // request is sent.
                                        if (BalanceManager.getInstance().getDiamondCount() < item.getGoldCoin()) {
                                            AppUtils.showBalanceInsufficientDialog(DailySignDialog.this.getContext());
                                            return;
                                        }
                                        getPresenter(DailySignDialog.this).repairSign(item.getGoodsDays());
                                        LoadingDialog.hideLoading(DailySignDialog.this.getContext());
                                    }
                                }).show();
                                break;
                        }
                    }
                });

                // Same expiry rule as the success dialogs, here using the item's
                // goodsExpirationTime.
                if (item.getGoodsType() == 3 || item.getGoodsType() == 4 || item.getGoodsType() == 6 || item.getGoodsType() == 7) {
                    String text = DateUtils2.formatExpiration(item.getGoodsExpirationTime());
                    SpannableString spannableString = SpanUtils.spanSize(text,  0.9f, SpanUtils.findLastNonDigit(text));
                    binding.prescriptionText.setText("x" + spannableString);
                } else {
                    binding.prescriptionText.setVisibility(View.GONE);
                }
                binding.countText.setText("x" + item.getGoodsCount());
            }
        }
    }
}
