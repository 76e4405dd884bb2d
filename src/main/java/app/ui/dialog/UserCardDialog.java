/*
 * Shows a single user's card in a dialog that slides up when shown and down before closing. A
 * caller supplies either a full UserInfo or just an id; both lead UserDetailPresenter to fetch
 * details, and showUserDetail rebuilds the UserInfo and sets it on the card. The card's close
 * callback and a tap on the container both go through the guarded, animated dismiss. The other
 * presenter callbacks do nothing here.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.gift.bean.BaseGiftPanelBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.brarito.guigui.userCenter.bean.UserDetailBean;
import com.brarito.guigui.userCenter.bean.UserDetailContractBean;
import com.brarito.guigui.userCenter.bean.UserDetailItem;

import androidx.annotation.NonNull;

import app.gift2.UserDetailContracts;

import app.binding.UserCardBinding2;

import java.util.List;

import presenter.UserDetailPresenter;

import app.util2.ClickDebounce;
import app.util2.Logger;

import view.DialogView;

import io.reactivex.functions.Consumer;

public class UserCardDialog extends Dialog implements Consumer<View>, UserDetailContracts.UserDetailView, DialogView {
    private UserCardBinding2 binding;
    private UserDetailContracts.UserDetailPresenter presenter;
    /**
     * Set on the first dismiss and never reset, so an instance runs its close animation once and
     * ignores later calls.
     */
    private boolean dismissed;

    public UserCardDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        initView();
    }

    private void initView() {
        binding = UserCardBinding2.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        binding.userCardView.setCardCallback(this::onCardClose);
        // The presenter has this dialog as its view, so its answers come back through
        // showUserDetail and the other callbacks.
        presenter = new UserDetailPresenter(this);
        ClickDebounce.throttleClick(binding.container, this);
    }

    private void onCardClose() {
        dismiss();
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        // The card is filled at once from the given UserInfo and filled again when the detail
        // answer arrives, so it shows data before the request answers.
        presenter.onUserDetailRequest(String.valueOf(userInfo.getUserId()));
        binding.userCardView.setData(userInfo);
    }

    @Override
    public void onUserIdReceived(int userId) {
        // With only an id, the card stays empty until showUserDetail runs.
        presenter.onUserDetailRequest(String.valueOf(userId));
    }

    @Override
    public void showUserGiftSendError(int code, int sendType) {

    }

    @Override
    public void showUserDetailError(int code) {

    }

    @Override
    public void showUserGiftPanel(BaseGiftPanelBean bean, int type, boolean hasDelete, GoodsNumInfoBean infoBean, int backpackType) {

    }

    @Override
    public void showUserPitUnlocked(int positionId) {

    }

    @Override
    public void showUserPitError(int state) {

    }

    @Override
    public void showUserContract(UserDetailContractBean contractBean) {

    }

    @Override
    public void showUserContractError(int state) {

    }

    @Override
    public void showUserItems(List<UserDetailItem> items) {

    }

    @Override
    public void showUserGoods(GoodsItemBean goodsItemBean, int type, boolean hasDelete, GoodsNumInfoBean infoBean) {

    }

    @Override
    public void showUserPitUnlockError(int state) {

    }

    @Override
    public void showUserContractList(List<UserDetailContractBean> contractList) {

    }

    @Override
    public void showUserContractRemoveError(int code) {

    }

    @Override
    public void showUserDetail(UserDetailBean bean) {
        // Replaces whatever onUserInfoLoaded set with a UserInfo built from the detail bean.
        binding.userCardView.setData(UserInfo.buildUserDetail(bean));
    }

    @Override
    public void dismiss() {
        if (dismissed) return;
        dismissed = true;

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                dismissAfterAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        // The animation runs on the card view, and super.dismiss is called only from its end
        // listener, so the window stays until the slide-out ends.
        binding.userCardView.startAnimation(animation);
    }

    private void dismissAfterAnimation() {
        super.dismiss();
    }

    @Override
    public void showDialog() {
        show();
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.fl_container:
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        try {
            super.show();
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
            // On BadTokenException the error is logged and no animation starts; showDialog reaches
            // this same path.
            binding.userCardView.startAnimation(animation);
        } catch (WindowManager.BadTokenException e) {
            Logger.error("创建弹窗失败，Activity已销毁");
        }
    }
}
