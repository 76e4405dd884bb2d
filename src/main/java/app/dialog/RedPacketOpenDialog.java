/*
 * Shows one red packet item in a dialog and keeps the dialog and the item in step. On creation the
 * dialog registers itself as the item's countdown listener and draws the item's current state
 * without animation. updateState switches the layout among four states: waiting, openable, sold
 * out and opened. Tapping open sends the packet id to the presenter. The reply comes back through
 * onBadgeUpdate (outcome codes) or onBadgeRemove (amount won); both write the new state into the
 * item, call refreshView and redraw here. dismiss stops the endless pulse and detaches the
 * listener only if this dialog still owns it.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.contract.BadgeContract;

import com.brarito.guigui.R;
import com.brarito.guigui.bussinessModel.api.bean.CacheUserSimpleInfo;
import com.brarito.guigui.lantaren.bean.AtUser;
import com.brarito.guigui.lantaren.slice.RoomSkyReadPackgeShowSlice;
import com.hjq.toast.ToastUtils;

import app.presenter3.RoomNumberPresenter;

import androidx.annotation.NonNull;

import app.lantaren.event.AtMessageEvent;

import app.binding.RoomSkyDetailDialogBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog2.BaseDialog;

import app.util2.ClickDebounce;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.DateUtils2;
import app.util2.ImageLoader2;

import app.network.AppConfig;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

/**
 * 打开红包的弹窗
 */
public class RedPacketOpenDialog extends BaseDialog<RoomSkyDetailDialogBinding> implements RoomSkyReadPackgeShowSlice.RedPacketItem.CountDownListener, Consumer<View>, BadgeContract.View2 {

    /**
     * Duration in milliseconds shared by every slide and fade animation below.
     */
    private static final int animDuration = 300;
    /**
     * Item whose state, label, countdown and packet info this dialog reads and writes back.
     */
    private RoomSkyReadPackgeShowSlice.RedPacketItem slice;
    private BadgeContract.Presenter presenter;
    /**
     * Kept so the endlessly repeating pulse can be cancelled when it restarts and on dismiss.
     */
    private AnimatorSet pulseAnimator;

    public RedPacketOpenDialog(@NonNull Context context, RoomSkyReadPackgeShowSlice.RedPacketItem item) {
        super(context);
        slice = item;
        // The presenter gets this dialog as its view, so open results arrive through onBadgeUpdate
        // and onBadgeRemove.
        presenter = new RoomNumberPresenter(this);

        initData();
    }

    /**
     * Takes the remaining time in milliseconds and updates the countdown text and the progress
     * bar. Any failure is swallowed and leaves both views unchanged.
     */
    private void updateTimeProgress(long time) {
        try {
            String formatTime = DateUtils2.formatDuration(time, DateUtils2.getCountdownPattern());
            // The progress bar counts whole seconds: 65400 ms becomes 65.
            binding.timerProgress.setProgress((int) (time / 1000L));
            binding.timerTime.setText(formatTime);
        } catch (Throwable e) {
            // Ignore
        }
    }

    /**
     * Slides the avatar and name up 26 dp and fades the result texts in, all over 300 ms. The
     * non-animated branches of updateState set the same final offset directly.
     */
    private void playEntryAnimation() {
        binding.userAvatar.animate()
                .translationY(-DensityUtils.dp(26.0f))
                .setDuration(animDuration)
                .start();

        binding.userNameText.animate()
                .translationY(-DensityUtils.dp(26.0f))
                .setDuration(animDuration)
                .start();

        // Alpha is reset to 0 first so the fade always starts from invisible, even when the views
        // were shown before.
        binding.resultTitle.setAlpha(0f);
        binding.resultDesc.setAlpha(0f);

        binding.resultTitle.animate()
                .alphaBy(0)
                .alpha(1)
                .setDuration(animDuration)
                .start();
        binding.resultDesc.animate()
                .alphaBy(0)
                .alpha(1)
                .setDuration(animDuration)
                .start();
    }

    /**
     * Matches the dialog to the item's current state when it opens. No animation is used, because
     * nothing changed at that moment.
     */
    private void initData() {
        // From here on, countdown ticks and the finish event go to this dialog.
        slice.setListener(this);
        updateTimeProgress(slice.remainingTime);
        updateState(slice.state, false);
        // Index 2 uses a different set of backgrounds. updateState also checks it to choose
        // between the thanks image and the thanks text.
        if (slice.index == 2) {
            binding.bgImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scales the view from start to end and back, repeating forever. With 1.0 and 1.2 the button
     * grows 20% and shrinks again every 2 seconds.
     */
    private void startPulseAnimation(View image, float start, float end) {
        List<Animator> animators = new ArrayList<>();

        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(image, "scaleY", start, end, start);
        objectAnimatorY.setRepeatCount(ValueAnimator.INFINITE);
        animators.add(objectAnimatorY);

        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(image, "scaleX", start, end, start);
        objectAnimatorX.setRepeatCount(ValueAnimator.INFINITE);
        animators.add(objectAnimatorX);

        // Only one pulse may run at a time. A previous one is cancelled so two sets never fight
        // over the same scale properties.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        // The set's duration is applied to both child animators, so each scale cycle takes 2000
        // ms.
        animatorSet.setDuration(2000L);
        animatorSet.start();
        pulseAnimator = animatorSet;
    }

    @Override
    public void setupListeners() {
        // Every click goes through accept, throttled so repeated taps do not fire twice. The open
        // button uses a custom interval of 100. Ids that match no case in accept are ignored.
        ClickDebounce.throttleClick(binding.allContainer, this);
        ClickDebounce.throttleClick(binding.openImage, this, 100);
        ClickDebounce.throttleClick(binding.thanksText, this);
        ClickDebounce.throttleClick(binding.thanksImage, this);
        ClickDebounce.throttleClick(binding.seeOtherLuckText, this);
    }

    /**
     * Handles the outcome code of an open request. Sold out moves the item to state 3 and redraws
     * it with animation. Missing, expired and already-claimed packets show a toast, remove the
     * item and close the dialog. Daily-limit and failure codes only show a toast and leave the
     * dialog open so the user can retry.
     */
    @Override
    public void onBadgeUpdate(int result) {
        switch (result) {
            case 170007:
                //红包已被抢光
                slice.state = 3;
                updateState(3, true);
                slice.refreshView();
                break;
            case 170002:
                //红包不存在
                ToastUtils.show(AppUtils.getStringRes(R.string.red_package_no_existence));
                slice.removeSelf();
                dismiss();
                break;
            case 170005:
                //超时
                ToastUtils.show(AppUtils.getStringRes(R.string.red_package_overdue));
                slice.removeSelf();
                dismiss();
                break;
            case 170006:
                ToastUtils.show(AppUtils.getStringRes(R.string.red_package_already_get_desc));
                slice.removeSelf();
                dismiss();
                break;
            case 170008:
                ToastUtils.show("每天最多可以抢6个红包，明天再来～");
                break;
            case 170009:
                ToastUtils.show("同一设备每天最多可以抢6个红包，明天再来～");
                break;
            case 170001:
            case 170010:
                ToastUtils.show("红包开启失败，请重试");
                break;
            default:
                break;
        }
        // Always runs, so the open button that accept disabled becomes usable again after every
        // reply, including unknown codes.
        binding.openImage.setEnabled(true);
    }

    @Override
    public RoomSkyDetailDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RoomSkyDetailDialogBinding.inflate(inflater, parent, false);
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.iv_open:
                //开启红包
                binding.openImage.setEnabled(false);
                presenter.onKeywordChanged(slice.info.redId);
                break;
            case R.id.tv_see_other_luck:
                //查看其他幸运用户
                LuckListDialog luckListDialog = new LuckListDialog(getContext(), slice.info.redId);
                luckListDialog.updateDescription(slice.index);
                luckListDialog.show();
                dismiss();
                break;
            case R.id.tv_thanks:
            case R.id.tv_thanks_2:
                String text = "感谢 @" + slice.info.user.getNickName() + " 的红包，谢谢老板❤️";
                // 提及范围从 "@" 开始，覆盖 "@昵称 "
                AtUser atUser = new AtUser();
                // The mention starts at index 3, right after the two characters and the space
                // before "@". Its length is the nickname plus 2, covering "@" and the following
                // space. For the nickname "Ann" that gives 5, covering "@Ann ".
                atUser.position = 3;
                atUser.length = slice.info.user.getNickName().length() + 2;
                atUser.userId = slice.info.user.getUserId();
                List<AtUser> users = new ArrayList<>();
                users.add(atUser);

                // Sends the prepared text and mention over EventBus so another component can fill
                // it into the message input. The dialog then closes.
                EventBus.getDefault().post(new AtMessageEvent(text, users));
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Redraws the whole layout for a state: 1 waiting, 2 openable, 3 sold out, 4 opened. showAnim
     * is true only when the state has just changed while the dialog is shown. Other values change
     * nothing except the avatar and name at the end.
     */
    public void updateState(int result, boolean showAnim) {
        // The index-2 backgrounds are set before every state, so each state shows them.
        if (slice.index == 2) {
            binding.bgResultImage.setImageResource(R.mipmap.bg_room_sky_result_1);
            binding.bgReadyImage.setImageResource(R.mipmap.bg_room_sky_ready_1);
        }
        switch (result) {
            case 1:
                //准备开启
                binding.bgResultImage.setVisibility(View.INVISIBLE);
                binding.bgReadyImage.setVisibility(View.VISIBLE);
                binding.timerTitle.setVisibility(View.VISIBLE);
                binding.timerContainer.setVisibility(View.VISIBLE);
                binding.openImage.setVisibility(View.VISIBLE);
                // While the countdown runs, the open button is shown but cannot be tapped.
                binding.openImage.setEnabled(false);
                binding.resultTitle.setVisibility(View.INVISIBLE);
                binding.resultDesc.setVisibility(View.INVISIBLE);
                if (slice.index == 2) {
                    binding.thanksImage.setVisibility(View.GONE);
                } else {
                    binding.thanksText.setVisibility(View.GONE);
                }
                binding.seeOtherLuckText.setVisibility(View.GONE);
                break;
            case 2:
                //现在开启
                binding.bgResultImage.setVisibility(View.INVISIBLE);
                binding.bgReadyImage.setVisibility(View.VISIBLE);
                binding.timerTitle.setVisibility(View.INVISIBLE);
                binding.timerContainer.setVisibility(View.INVISIBLE);
                binding.openImage.setVisibility(View.VISIBLE);
                binding.openImage.setEnabled(true);
                binding.resultTitle.setVisibility(View.INVISIBLE);
                binding.resultDesc.setVisibility(View.INVISIBLE);
                if (slice.index == 2) {
                    binding.thanksImage.setVisibility(View.GONE);
                } else {
                    binding.thanksText.setVisibility(View.GONE);
                }
                binding.seeOtherLuckText.setVisibility(View.GONE);
                // Only the openable state starts the pulse. It keeps running until the next pulse
                // or dismiss cancels it.
                startPulseAnimation(binding.openImage, 1.0f, 1.2f);
                break;
            case 3:
                //来晚了
                binding.bgResultImage.setVisibility(View.VISIBLE);
                binding.bgReadyImage.setVisibility(View.INVISIBLE);
                binding.timerTitle.setVisibility(View.INVISIBLE);
                binding.timerContainer.setVisibility(View.INVISIBLE);
                binding.openImage.setVisibility(View.GONE);
                binding.resultTitle.setVisibility(View.VISIBLE);
                binding.resultTitle.setText("来晚啦");
                binding.resultDesc.setVisibility(View.VISIBLE);
                binding.resultDesc.setText("红包已经被抢光了");
                if (slice.index == 2) {
                    binding.thanksImage.setVisibility(View.GONE);
                } else {
                    binding.thanksText.setVisibility(View.GONE);
                }
                binding.seeOtherLuckText.setVisibility(View.VISIBLE);

                // With animation the header slides into place. Without it the header jumps
                // straight to the same final offset.
                if (showAnim) {
                    playEntryAnimation();
                } else {
                    binding.userAvatar.setTranslationY(-DensityUtils.dp(26.0f));
                    binding.userNameText.setTranslationY(-DensityUtils.dp(26.0f));
                }
                break;
            case 4:
                //红包结果
                binding.bgResultImage.setVisibility(View.VISIBLE);
                binding.bgReadyImage.setVisibility(View.INVISIBLE);
                binding.timerTitle.setVisibility(View.INVISIBLE);
                binding.timerContainer.setVisibility(View.INVISIBLE);
                binding.openImage.setVisibility(View.GONE);
                binding.resultTitle.setVisibility(View.VISIBLE);
                // The label was set by onBadgeRemove to the formatted amount won.
                binding.resultTitle.setText(slice.label);
                binding.resultDesc.setVisibility(View.VISIBLE);
                binding.resultDesc.setText("已经加入到账户中");
                binding.seeOtherLuckText.setVisibility(View.VISIBLE);
                // The thanks control appears only right after a successful open. When the dialog
                // is reopened on an already-opened item, it stays hidden.
                if (showAnim) {
                    playEntryAnimation();
                    if (slice.index == 2) {
                        binding.thanksImage.setVisibility(View.VISIBLE);
                    } else {
                        binding.thanksText.setVisibility(View.VISIBLE);
                    }

                    binding.thanksText.setAlpha(0f);
                    binding.thanksText.animate()
                            .alphaBy(0)
                            .alpha(1)
                            .setDuration(animDuration)
                            .start();
                } else {
                    if (slice.index == 2) {
                        binding.thanksImage.setVisibility(View.GONE);
                    } else {
                        binding.thanksText.setVisibility(View.GONE);
                    }
                    binding.userAvatar.setTranslationY(-DensityUtils.dp(26.0f));
                    binding.userNameText.setTranslationY(-DensityUtils.dp(26.0f));
                }

                break;
            default:
                break;
        }
        // Runs for every state, so the sender's avatar and name are always current.
        CacheUserSimpleInfo userInfo = slice.info.user;
        ImageLoader2.displayImage(binding.userAvatar, AppConfig.toFullImageUrl(userInfo.getHeadPic()), R.mipmap.ic_pic_default_oval);
        binding.userNameText.setText(String.format("%s的穿云箭", userInfo.getNickName()));
    }

    @Override
    public void dismiss() {
        // The pulse repeats forever, so it is cancelled here. Otherwise it would keep animating
        // after the dialog closes.
        super.dismiss();
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
        // The listener is cleared only if it is still this dialog. A newer dialog that took the
        // item's listener keeps receiving ticks.
        if (slice.getListener() == this) {
            slice.setListener(null);
        }
    }

    /**
     * Forwards each countdown tick, given as remaining milliseconds, to the timer views.
     */
    @Override
    public void onTick(long time) {
        updateTimeProgress(time);
    }

    /**
     * When the countdown ends, the layout switches to the openable state with the pulse. Any
     * failure while redrawing is swallowed.
     */
    @Override
    public void onFinish() {
        try {
            updateState(2, true);
        } catch (Throwable e) {
            // Ignore
        }
    }

    /**
     * Called after a successful open with the amount won. The amount goes into the item's label
     * through the gold_d format and the item moves to state 4, so both the item and any later
     * dialog show the result.
     */
    @Override
    public void onBadgeRemove(int balance) {
        slice.label = String.format(AppUtils.getStringRes(R.string.gold_d), balance);
        slice.state = 4;
        updateState(4, true);
        slice.refreshView();
        binding.openImage.setEnabled(true);
    }
}
