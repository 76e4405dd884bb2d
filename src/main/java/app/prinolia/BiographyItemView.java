/*
 * Shows one level of a gift's biography and lets the gift's owner unlock it. bindData stores the
 * level, the item, the gift info and the owner, then picks one of five display states from three
 * things: whether a biography exists, whether the session user is the owner, and how the level
 * compares with goodsLockLevel. Only the owner's unlockable state registers the icon click, and
 * accept checks that click again before asking the ReportPresenter to unlock. The presenter
 * answers through showSettingResult or showSettingError, and success plays an animation that ends
 * by revealing lockDesc and notifying the UnlockCallback. bindData must run before any click,
 * since accept reads the stored fields.
 */
package app.prinolia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.account.SessionManager;
import app.binding.GiftBiographyBinding;
import app.gift2.SettingContracts;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.GiftBiographyItem;
import com.brarito.guigui.userCenter.bean.PrinoLiaInfo;
import com.hjq.toast.ToastUtils;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

import presenter.ReportPresenter;

public class BiographyItemView extends FrameLayout implements Consumer<View>, SettingContracts.SettingView {

    private GiftBiographyBinding binding;
    private GiftBiographyItem biography;
    private PrinoLiaInfo prinoLiaInfo; //礼物信息
    /**
     * One-based: bindData sets it to position + 1, and the titles, the unlock request and the
     * callback all use it.
     */
    private int level; //礼物等级
    /**
     * Compared with the session user's id both when choosing a state and again when the icon is
     * clicked.
     */
    private int ownerUserId;
    private UnlockCallback unlockCallback;//礼物详情解锁成功回调
    /**
     * Built in initView with this view as the SettingView, so unlock results come back to
     * showSettingResult and showSettingError.
     */
    private SettingContracts.SettingPresenter presenter;

    public BiographyItemView(@NonNull Context context) {
        super(context);
        // The binding is inflated here, before any bindData call, because every state method
        // dereferences it.
        initView(context);
    }


    /**
     * Position is zero based while levels start at 1, so position 0 shows level 1. A null
     * biography shows the no-record state; otherwise prinoLiaInfo must be non-null.
     */
    public void bindData(int position, GiftBiographyItem biography, PrinoLiaInfo prinoLiaInfo, int ownerUserId) {
        this.level = position + 1;
        this.biography = biography;
        this.prinoLiaInfo = prinoLiaInfo;
        this.ownerUserId = ownerUserId;
        if (biography == null) {
            //无传记记录
            showNoRecordState();
        } else {
            // The session user is dereferenced directly, so a logged-in user must exist when a
            // non-null biography is bound.
            boolean isOwner = SessionManager.getInstance().getUser().userId == ownerUserId;
            if (isOwner) {
                // For the owner, levels up to goodsLockLevel are already unlocked and show their
                // text. For example, with goodsLockLevel 2, levels 1 and 2 show lockDesc, and
                // level 3 and above get the unlockable state.
                if (level <= prinoLiaInfo.goodsLockLevel) {
                    showLockedState();
                } else {
                    showUnlockableState();
                }
            } else {
                //不是自己的
                if (level <= prinoLiaInfo.goodsLockLevel) {
                    showCompletedState();
                } else {
                    showLockedNotOwnerState();
                }
            }
        }
    }

    private void showUnlockableState() {
        binding.lockTitleText.setText(String.format(AppUtils.getStringRes(R.string.biography_level_d), level));
        binding.lockTitleText.setVisibility(VISIBLE);
        binding.stateIcon.setVisibility(VISIBLE);
        // Alpha is restored to 1 because playUnlockAnimation fades the icon and the count text to
        // 0.
        binding.stateIcon.setAlpha(1.0f);
        binding.numDescText.setAlpha(1.0f);
        // The icon is clickable only when the held count reaches the threshold. For example,
        // getNum 5 with lockNum 5 enables it, while getNum 4 leaves it disabled.
        if (prinoLiaInfo.getNum >= biography.lockNum) {
            binding.stateIcon.setEnabled(true);
            ClickDebounce.throttleClick(binding.stateIcon, this);
        } else {
            binding.stateIcon.setEnabled(false);
        }
        binding.numDescText.setVisibility(VISIBLE);
        binding.numDescText.setText(String.format(AppUtils.getStringRes(R.string.biograyphy_receive_d_un_lock), biography.lockNum));
    }

    /**
     * A null biography has no lockNum or lockDesc, so this state uses a literal label and text and
     * disables the icon.
     */
    private void showNoRecordState() {
        binding.lockTitleText.setVisibility(INVISIBLE);
        binding.unlockTitleText.setVisibility(VISIBLE);
        binding.unlockTitleText.setText("传记" + level);
        binding.numDescText.setText("该礼物暂无传记哦");
        binding.numDescText.setAlpha(1.0f);
        binding.numDescText.setVisibility(VISIBLE);
        binding.stateIcon.setVisibility(VISIBLE);
        binding.stateIcon.setAlpha(1.0f);
        binding.stateIcon.setEnabled(false);
    }

    /**
     * Reached when the owner's level is within goodsLockLevel; it shows the unlocked-style title
     * and the biography's lockDesc.
     */
    private void showLockedState() {
        binding.unlockTitleText.setVisibility(VISIBLE);
        binding.unlockTitleText.setText(String.format(AppUtils.getStringRes(R.string.biography_level_d), level));
        binding.biographyText.setVisibility(VISIBLE);
        binding.biographyText.setText(biography.lockDesc);
    }

    private void showCompletedState() {
        binding.lockTitleText.setText(String.format(AppUtils.getStringRes(R.string.biography_level_d), level));
        binding.lockTitleText.setVisibility(VISIBLE);
        binding.stateIcon.setVisibility(VISIBLE);
        // Swaps in the completed image, and still shows the lockNum threshold below it.
        binding.stateIcon.setImageResource(R.mipmap.ic_gift_biography_complete);
        binding.numDescText.setVisibility(VISIBLE);
        binding.numDescText.setText(String.format(AppUtils.getStringRes(R.string.biograyphy_receive_d_un_lock), biography.lockNum));
    }

    private void showLockedNotOwnerState() {
        binding.lockTitleText.setText(String.format(AppUtils.getStringRes(R.string.biography_level_d), level));
        binding.lockTitleText.setVisibility(VISIBLE);
        binding.stateIcon.setVisibility(VISIBLE);
        binding.stateIcon.setEnabled(false); // 非拥有者未解锁状态
        binding.numDescText.setVisibility(VISIBLE);
        binding.numDescText.setText(String.format(AppUtils.getStringRes(R.string.biograyphy_receive_d_un_lock), biography.lockNum));
    }


    private void initView(Context context) {
        // Passing true attaches the inflated layout as a child of this FrameLayout.
        binding = GiftBiographyBinding.inflate(LayoutInflater.from(context), this, true);
        presenter = new ReportPresenter(this);
    }

    /**
     * The code is ignored, and any success reply runs the animation.
     */
    @Override
    public void showSettingResult(int code) {
        // 播放解锁动画
        playUnlockAnimation();
    }

    /**
     * The unlock failed: this callback shows the error toast, and the result callback above
     * starts the unlock animation.
     */
    @Override
    public void showSettingError(int code) {
        AppUtils.showRequestErrorToast(code);
    }

    private void playUnlockAnimation() {
        // The icon and count text fade to 0 while the title moves to a y of 16dp, all over 500 ms.
        binding.stateIcon.animate().alpha(0).setDuration(500).start();
        binding.numDescText.animate().alpha(0).setDuration(500).start();
        binding.lockTitleText.animate().y(DensityUtils.dpToPx(16)).setDuration(500).start();

        // The delay matches the 500 ms animations, so the reveal starts once they finish; the
        // callback is skipped when none is set.
        binding.lockTitleText.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.biographyAnimView.setVisibility(View.VISIBLE);
                binding.biographyAnimView.showText(biography.lockDesc);

                if (unlockCallback != null) {
                    unlockCallback.onUnlocked(level);
                }
            }
        }, 500);
    }

    /**
     * Receives the icon clicks registered through ClickDebounce.throttleClick; only the iv_state
     * id is acted on.
     */
    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.iv_state) {
            // Rechecks ownership at click time, because ownerUserId comes from the last bindData
            // call.
            if (ownerUserId != SessionManager.getInstance().getUser().userId) {
                ToastUtils.show("无法帮别人解锁传记");
                return;
            }
            // 处理解锁按钮点击
            if (level > prinoLiaInfo.goodsLockLevel + 1) {
                ToastUtils.show("请先解锁上一等级的传记");
                return;
            }
            // Sends the goods id, the goods type and the one-based level; the reply arrives
            // through showSettingResult or showSettingError.
            presenter.onSettingRequest(biography.goodsId, prinoLiaInfo.goodsType, level);
        }
    }

    /**
     * Receives the level just unlocked, called from the delayed step of playUnlockAnimation.
     */
    public interface UnlockCallback {
        public void onUnlocked(int level);
    }

    public void setUnLockCallback(UnlockCallback unLockListener) {
        this.unlockCallback = unLockListener;
    }
}
