/*
 * Runs a bottom-sliding dialog that shows a user card and, on request, a gift panel for the same
 * user, acting as the view for three presenters. onUserIdReceived stores the target id and asks
 * UserDetailPresenter for details. showUserDetail turns them into userInfo and asks
 * ContractInfoPresenter about contracts, and showContracts binds the card. From the card, sendGift
 * swaps the card for the gift panel, whose callback picks a send call. A successful send updates
 * the local balance or package count, posts a GoodsUserHolder on EventBus and closes the dialog;
 * failures show a message and also close it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.contract.ContractInfoContract;

import com.brarito.guigui.R;
import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.gift.bean.BaseGiftPanelBean;
import com.brarito.guigui.gift.bean.PackageInfoBean;
import com.brarito.guigui.gift.view.GiftPanelView;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.brarito.guigui.userCenter.bean.UserDetailBean;
import com.brarito.guigui.userCenter.bean.UserDetailContractBean;
import com.brarito.guigui.userCenter.bean.UserDetailItem;
import com.brarito.guigui.lantaren.view.UserCardViewNew;
import com.hjq.toast.ToastUtils;

import app.gift.ContractManager;
import app.gift.PackageManager2;
import app.gift.EventTracker;

import app.gift2.UserDetailContracts;

import app.binding.DialogUserCardNewBinding;

import java.util.List;

import app.presenter3.ContractInfoPresenter;

import presenter.UserDetailPresenter;

import app.friends.presenter.FriendApplyPresenter;

import app.util2.AppUtils;
import app.util2.Logger;
import app.util2.MatchPromptManager;
import app.ui.dialog2.LoadingDialog;
import app.ui.dialog2.ChoiceDialog;
import app.popup.ChatInputPopup;
import app.holder2.GoodsUserHolder;
import app.util2.ClickDebounce;
import app.chat2.BalanceManager;
import app.api.LantaRenApi;

import org.greenrobot.eventbus.EventBus;

import contract.FriendApplyContract;

import view.DialogView;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;

public class GiftPanelDialog extends Dialog implements Consumer<View>, UserDetailContracts.UserDetailView, ContractInfoContract.View2,
        FriendApplyContract.View, UserCardViewNew.RoomCardCallback, DialogView {
    private DialogUserCardNewBinding binding;
    private UserDetailContracts.UserDetailPresenter presenter;
    /**
     * Set by the first dismiss call and never cleared, so later calls are ignored while the close
     * animation runs and after it.
     */
    private boolean dismissed;
    private ContractInfoPresenter userDetailPresenter;
    /**
     * Target user built in showUserDetail and null before it; addFriend and reunite dereference
     * it, and the success callbacks post it inside the GoodsUserHolder.
     */
    private UserInfo userInfo;
    private FriendApplyContract.Presenter giftPresenter;
    private Context context;

    /**
     * Id of the user the card shows, set by onUserIdReceived; every gift send uses it as the
     * receiver string, and it stays 0 until that call.
     */
    private int userId;

    public GiftPanelDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        this.context = context;
        initView();
    }

    private void initView() {
        binding = DialogUserCardNewBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // The card's close callback goes through the animated dismiss below rather than closing
        // the window at once.
        binding.userCard.setCardCallback(this::onCardClose);
        presenter = new UserDetailPresenter(this);
        userDetailPresenter = new ContractInfoPresenter(this);
        giftPresenter = new FriendApplyPresenter(this);
        binding.userCard.setRoomCardCallback(this);
        ClickDebounce.throttleClick(binding.container, this);
        binding.giftPanel.setGiftPanelCallback(new GiftPanelView.GiftPanelCallback() {
            @Override
            public void sendGift(BaseGiftPanelBean giftInfoBean, int goodsType, boolean hasUser, boolean privacy, int userId, int gifNum, UserInfo userInfo) {
                // The receiver is always the field userId; the callback's own userId argument is
                // only forwarded as an extra value. With a user and privacy set, onUserGiftPanel
                // is called with 2. With a user and no privacy, goods type 112 goes through the
                // contract check with privacy passed as true, and other types go to
                // onUserGiftSend. Without a user, type 112 goes through the check with false, and
                // other types go to onUserGiftPanel with 1.
                if (hasUser) {
                    if (privacy) {
                        presenter.onUserGiftPanel(String.valueOf(GiftPanelDialog.this.userId), giftInfoBean, goodsType, gifNum, 2, userId, LantaRenApi.userToJsonString(UserInfo.buildSelf()));
                    } else {
                        if (giftInfoBean.getGoodsType() == 112) {
                            checkAndSendGift(String.valueOf(GiftPanelDialog.this.userId), giftInfoBean, true, userId, gifNum);
                        } else {
                            // The cast requires giftInfoBean to be a PackageInfoBean here;
                            // otherwise a ClassCastException is thrown inside the callback.
                            presenter.onUserGiftSend(String.valueOf(GiftPanelDialog.this.userId), (PackageInfoBean) giftInfoBean, goodsType, gifNum, LantaRenApi.userToJsonString(UserInfo.buildSelf()));
                        }
                    }
                } else {
                    if (giftInfoBean.getGoodsType() == 112) {
                        checkAndSendGift(String.valueOf(GiftPanelDialog.this.userId), giftInfoBean, false, userId, gifNum);
                    } else {
                        presenter.onUserGiftPanel(String.valueOf(GiftPanelDialog.this.userId), giftInfoBean, goodsType, gifNum, 1, userId, LantaRenApi.userToJsonString(UserInfo.buildSelf()));
                    }
                }
            }
        });
    }

    private void onCardClose() {
        dismiss();
    }

    /**
     * Callers pass String.valueOf(this.userId), so the parse succeeds and the contract lookup is
     * for the card's user. The privacy flag picks onUserGiftSend, which needs a PackageInfoBean,
     * over onUserGiftPanel, and every branch passes goods type 1.
     */
    private void checkAndSendGift(String userId, BaseGiftPanelBean giftInfoBean, boolean privacy, int userId1, int gifNum) {
        UserContractInfoBean infoBean = ContractManager.getInstance().findContract(Integer.parseInt(userId));
        if (infoBean == null) {
            // 没有契约就直接发送
            if (privacy) {
                presenter.onUserGiftSend(String.valueOf(this.userId), (PackageInfoBean) giftInfoBean, 1, gifNum, LantaRenApi.userToJsonString(UserInfo.buildSelf()));
            } else {
                presenter.onUserGiftPanel(String.valueOf(this.userId), giftInfoBean, 1, gifNum, 1, userId1, LantaRenApi.userToJsonString(UserInfo.buildSelf()));
            }
            return;
        }
        // Example: if the stored contract has goods id 5 and the chosen gift also has 5, the gift
        // is sent at once. With gift id 7 the confirmation dialog appears and only its confirm
        // listener sends, so declining sends nothing.
        if (infoBean.getContractInfo().getGoodsId() == giftInfoBean.getGoodsId()) {
            // 相同契约发送
            if (privacy) {
                presenter.onUserGiftSend(String.valueOf(this.userId), (PackageInfoBean) giftInfoBean, 1, gifNum, LantaRenApi.userToJsonString(UserInfo.buildSelf()));
            } else {
                presenter.onUserGiftPanel(String.valueOf(this.userId), giftInfoBean, 1, gifNum, 1, userId1, LantaRenApi.userToJsonString(UserInfo.buildSelf()));
            }
        } else {
            // 不同契约要询问是否更换
            ChoiceDialog dialog = new ChoiceDialog(getContext()).setMessageText(R.string.text_change_contract_confirm);
            dialog.setConfirmListener(new ChoiceDialog.ConfirmListener() {
                @Override
                public void onConfirm(ChoiceDialog dialog) {
                    if (privacy) {
                        presenter.onUserGiftSend(String.valueOf(GiftPanelDialog.this.userId), (PackageInfoBean) giftInfoBean, 1, gifNum, LantaRenApi.userToJsonString(UserInfo.buildSelf()));
                    } else {
                        presenter.onUserGiftPanel(String.valueOf(GiftPanelDialog.this.userId), giftInfoBean, 1, gifNum, 1, userId1, LantaRenApi.userToJsonString(UserInfo.buildSelf()));
                    }
                }
            });
            dialog.show();
        }
    }

    @Override
    public void showUserGiftSendError(int code, int sendType) {
        // Only 60003 is split further: sendType 1 reloads the balance and offers a top-up, other
        // types mean a package limit. The card closes in every case.
        if (code != 60003) {
            AppUtils.showRequestErrorToast(code);
        } else {
            if (sendType == 1) {
                // 余额不足
                BalanceManager.getInstance().loadFromServer();
                AppUtils.showBalanceInsufficientDialog(getContext());
            } else {
                ToastUtils.show(R.string.text_package_limit);
            }
        }
        dismiss();
    }

    @Override
    public void showUserRequestError(int state) {
        // Closes the LoadingDialog opened by showDialog, addFriend or reunite before showing the
        // error toast.
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestErrorToast(state);
    }

    @Override
    public void showUserDetailError(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
    }

    @Override
    public void showUserPitUnlocked(int positionId) {

    }

    @Override
    public void showUserPitError(int state) {

    }

    @Override
    public void showUserContractError(int state) {

    }

    @Override
    public void showUserGiftPanel(BaseGiftPanelBean bean, int type, boolean hasDelete, GoodsNumInfoBean infoBean,
                                  int backpackType) {

        // backpackType 1 stores the returned goods count as the crystal balance and refreshes the
        // coin display, and 2 updates that package entry. Any other value updates neither, but the
        // event and the dismiss below still happen.
        switch (backpackType) {
            case 1:
                BalanceManager.getInstance().setCrystalCount(infoBean.getGoodsNum());
                binding.giftPanel.refreshCoinBalance();
                break;
            case 2:
                // 背包礼物
                PackageManager2.getInstance().updatePackage(infoBean.getGoodsId(), infoBean.getGoodsNum());
                binding.giftPanel.refreshPackageGifts();
                break;
        }
        // Subscribers receive the gift's goods info, the type and userInfo, which is null if the
        // detail request has not answered yet.
        EventBus.getDefault().post(new GoodsUserHolder(bean.getGoodsInfo(), type, userInfo));
        dismiss();
    }

    @Override
    public void showUserContract(UserDetailContractBean contractBean) {

    }

    @Override
    public void showUserItems(List<UserDetailItem> items) {
    }


    @Override
    public void showUserGoods(GoodsItemBean goodsItemBean, int type, boolean hasDelete, GoodsNumInfoBean infoBean) {
        PackageManager2.getInstance().updatePackage(infoBean.getGoodsId(), infoBean.getGoodsNum());
        binding.giftPanel.refreshPackageGifts();
        EventBus.getDefault().post(new GoodsUserHolder(goodsItemBean, type, userInfo));
        dismiss();
    }


    @Override
    public void showUserPitUnlockError(int state) {

    }

    @Override
    public void showUserContractRemoveError(int code) {
    }


    @Override
    public void onUserIdReceived(int userId) {
        // Must run before any gift is sent, since sends read this field; it also starts the chain
        // of detail request, contract request and card binding.
        this.userId = userId;
        presenter.onUserDetailRequest(String.valueOf(userId));
    }

    @Override
    public void showUserDetail(UserDetailBean bean) {
        userInfo = UserInfo.buildUserDetail(bean);
        // userInfo is assigned before the contract request, so the later showContracts call binds
        // the user just built.
        userDetailPresenter.onContractSigned(bean.userId);
    }

    @Override
    public void showUserContractList(List<UserDetailContractBean> contractList) {

    }

    @Override
    public void showProfile() {

    }

    @Override
    public void dismiss() {
        // Example: a tap on the container while a successful send is already closing the dialog
        // returns here without restarting the animation.
        if (dismissed) return;
        dismissed = true;

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The window is removed only when the slide-out finishes, through super.dismiss,
                // which bypasses this guarded override.
                dismissAfterAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.container.startAnimation(animation);
        if (binding.giftPanel.getVisibility() == View.VISIBLE) {
            binding.giftPanel.hidePanel();
        }
    }

    private void dismissAfterAnimation() {
        super.dismiss();
    }

    @Override
    public void showDialog() {
        // Opens the LoadingDialog together with the card; showContracts, onContractChanged or an
        // error callback closes it.
        show();
        LoadingDialog.getInstance(getContext()).show();
    }

    @Override
    public void onFriendApplySuccess() {
        ToastUtils.show("好友申请发送成功");
        // Closes the indicator opened by addFriend or reunite and marks the card as already
        // applied.
        LoadingDialog.getInstance(getContext()).dismiss();
        binding.userCard.showAlreadyApplied();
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
    public void sendGift(UserInfo userInfo) {
        // 先显示礼物面板，然后刷新礼物列表
        binding.giftPanel.showPanel();
        binding.giftPanel.refreshPackageGifts();
        // The card is hidden with GONE and nothing in this class shows it again, so from here the
        // dialog holds only the gift panel until it closes.
        binding.userCard.setVisibility(View.GONE);
    }

    @Override
    public void addFriend() {
        // When MatchPromptManager's check returns false, no request is made and no loading
        // indicator is shown.
        if (!MatchPromptManager.getInstance().checkPromptAction(getContext(), false)) {
            return;
        }

        LoadingDialog.getInstance(getContext()).show();
        // Needs userInfo to be loaded; the request uses the fixed 1 and an empty message, and the
        // tracking event is logged right after submitting.
        giftPresenter.submitApply(userInfo.getUserId(), 1, "");
        EventTracker.getInstance().onEvent("user_card_cp");
    }

    @Override
    public void reunite() {
        ChatInputPopup popup = new ChatInputPopup(getContext());
        popup.setOnSendListener(new ChatInputPopup.OnSendListener() {
            @Override
            public void onSend(String text) {
                // Each send from the popup shows the indicator and submits the typed text with the
                // same fixed 1 that addFriend uses.
                LoadingDialog.getInstance(getContext()).show();
                giftPresenter.submitApply(userInfo.getUserId(), 1, text);
            }
        });
        popup.showAtBottom(binding.userCard);
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {

    }

    @Override
    public void showContracts(List<UserContractInfoBean> contractInfoBeans) {
        // Binds userInfo and the contract list to the card, then refreshes its buttons; this is
        // what first fills the card after showDialog.
        LoadingDialog.getInstance(getContext()).dismiss();
        binding.userCard.bindUser(userInfo, contractInfoBeans);
        binding.userCard.refreshActionButtons();
    }

    @Override
    public void onContractChanged(int state) {
        LoadingDialog.getInstance(getContext()).dismiss();
    }

    @Override
    public void show() {
        try {
            // If the window cannot be added, the BadTokenException is logged and the opening
            // animation is skipped.
            super.show();
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
            binding.container.startAnimation(animation);
        } catch (WindowManager.BadTokenException e) {
            Logger.error("创建弹窗失败，Activity已销毁");
        }
    }

    @Override
    public void onOpenMic() {

    }

    @Override
    public void onCloseMic() {

    }

    @Override
    public void onLock() {

    }

    @Override
    public void onMute() {

    }

    @Override
    public void onReport() {

    }

    @Override
    public void onBlock() {

    }
}
