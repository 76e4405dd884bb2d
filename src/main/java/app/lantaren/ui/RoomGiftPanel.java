/*
 * Hosts the room's gift panel view and turns its send callback into requests on a
 * GiftSendPresenterImpl. The callback resolves receivers from the chosen user's id: 0 or -1 means
 * the panel's multiple mic users, and any other id means that one user. It rejects an empty
 * selection or a lone receiver without a mic, then picks a normal, combo or package send. Goods
 * type 112 goes through sendGiftToUser, which checks the receiver's contract gift first. Success
 * refreshes package gifts, posts FinishEvent, hides the panel and starts the idle check, and
 * failure codes map to toasts in handleGiftError. EventBus events open the panel or refresh its
 * balance, packages and broadcasts.
 */
package app.lantaren.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.brarito.guigui.R;
import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;
import com.brarito.guigui.gift.bean.BaseGiftPanelBean;
import com.brarito.guigui.gift.bean.PackageInfoBean;
import com.brarito.guigui.gift.view.GiftPanelView;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.hjq.toast.ToastUtils;

import app.base.BaseFragment;
import app.binding.RoomGiftPanelBinding;
import app.chat2.BalanceManager;
import app.gift.ContractManager;
import app.gift.IdleMonitor;
import app.gift.LantaRenManager;
import app.gift4.GiftSendPresenterImpl;
import app.gift6.GiftSendContract;
import app.model.BalanceChangedEvent;
import app.model.PackageChangedEvent;
import app.ui.dialog2.ChoiceDialog;
import app.util2.AppUtils;
import app.lantaren.event.FinishEvent;
import app.lantaren.event.ResumeEvent;
import app.lantaren.event.UserBlockEvent;

import im.message.content.GiftBroadcastEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomGiftPanel extends BaseFragment<RoomActivity, RoomGiftPanelBinding> implements GiftSendContract.GiftSendView {
    /**
     * Created in initViews; every send path in this class goes through it.
     */
    public GiftSendContract.GiftSendPresenter giftSender;


    @Override
    public Animation createEnterAnimation() {
        return AnimationUtils.loadAnimation(getHostActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation createExitAnimation() {
        return AnimationUtils.loadAnimation(getHostActivity(), R.anim.anim_slide_close_to_bottom);
    }

    /**
     * Unbinds the panel's presenter after the base teardown, guarded by a null check on the panel
     * view.
     */
    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        if (binding.panel != null) {
            binding.panel.unbindPresenter();
        }
    }

    /**
     * Both success callbacks run the same steps: refresh package gifts, post FinishEvent, hide,
     * and restart the idle check.
     */
    @Override
    public void onSendGiftSuccess(UserInfo[] targets, BaseGiftPanelBean gift, int count, int num, int sendType) {
        binding.panel.refreshPackageGifts();

        EventBus.getDefault().post(new FinishEvent());
        hide();
        IdleMonitor.startIdleCheck();
    }

    @Override
    public void onSendPackageGiftSuccess(UserInfo[] targets, BaseGiftPanelBean gift, int count, int goodsNum) {
        binding.panel.refreshPackageGifts();
        EventBus.getDefault().post(new FinishEvent());
        hide();
        IdleMonitor.startIdleCheck();
    }

    @Override
    public void show() {
        // The base class's flag stays false; the panel view (the slice's root) shows and hides
        // itself, so isShowing reads the panel.
        super.setViewVisible(false);
        binding.panel.showPanel();
        // The coin balance is reloaded each time the panel opens.
        binding.panel.refreshCoinBalance();
    }

    /**
     * View.isShown is true only when the panel and all its ancestors are visible.
     */
    @Override
    public boolean isShowing() {
        return binding.panel.isShown();
    }

    @Override
    public RoomGiftPanelBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomGiftPanelBinding.inflate(inflater, container,false);
    }

    /**
     * Delegates to the panel without the base hide, matching show.
     */
    @Override
    public void hide() {
        binding.panel.hidePanel();
    }

    /**
     * mbit_type 1 comes from onSendGiftFailed and turns code 60003 into the balance dialog plus a
     * server balance reload; 2 comes from onSendPackageGiftFailed and shows the package-limit
     * toast instead. Codes with no case get the generic request error toast.
     */
    private void handleGiftError(int code, int mbit_type) {
        switch (code) {
            case 130003:
                ToastUtils.show(R.string.text_contract_limit);
                break;
            case 130004:
                ToastUtils.show(R.string.text_contract_limit_opposite);
                break;
            case 60003:
                if (mbit_type == 1) {
                    AppUtils.showBalanceInsufficientDialog(getHostActivity());
                    BalanceManager.getInstance().loadFromServer();
                } else {
                    ToastUtils.show(R.string.text_package_limit);
                }
                break;
            case 40015:
                ToastUtils.show(R.string.text_user_not_in_room);
                break;
            case 40022:
                ToastUtils.show(R.string.text_maixia_can_t_accept_gifts);
                break;
            case 60039:
                ToastUtils.show(R.string.level_less);
                break;
            default:
                AppUtils.showRequestErrorToast(code);
                break;
        }
    }

    @Override
    public void onSendPackageGiftFailed(int code, int extra) {
        handleGiftError(code, 2);
    }

    /**
     * Opens the panel, then passes the event to it as the receiver choice; RoomBottomBar's gift
     * button posts this with a null payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserBlockEvent event) {
        show();

        if (binding.panel != null) {
            binding.panel.onReceiverSelected(event);
        }
    }

    @Override
    public void initViews() {
        initListeners();
        giftSender = new GiftSendPresenterImpl(this);
        binding.panel.setGiftPanelCallback(new GiftPanelView.GiftPanelCallback() {
            @Override
            public void sendGift(BaseGiftPanelBean gift, int count, boolean mMultiSelectType, boolean mbit_comboable, int mbit_type, int giftResulCount, UserInfo mReceiver) {

                UserInfo[] mReceivers;
                int mSenderType;
                // Ids 0 and -1 both take the panel's multiple mic users, with sender type 1 for 0
                // and 0 for -1; any other id sends to that one user with sender type 0.
                if (mReceiver.getUserId() == 0) {
                    mReceivers = binding.panel.getMultipleMicUsers().toArray(new UserInfo[0]);
                    mSenderType = 1;
                } else if (mReceiver.getUserId() == -1) {
                    mReceivers = binding.panel.getMultipleMicUsers().toArray(new UserInfo[0]);
                    mSenderType = 0;
                } else {
                    mReceivers = new UserInfo[1];
                    mReceivers[0] = mReceiver;
                    mSenderType = 0;
                }

                // An empty multiple selection stops here with a toast.
                if (mReceivers.length == 0) {
                    ToastUtils.show(R.string.text_select_user);
                    return;
                }

                if (mReceivers.length == 1) {
                    // A lone receiver whose mic id is 0 is rejected with the same toast used for
                    // server code 40022.
                    if (LantaRenManager.getInstance().findMicIdByUser(mReceivers[0].getUserId()) == 0) {
                        ToastUtils.show(R.string.text_maixia_can_t_accept_gifts);
                        return;
                    }
                }

                int roomId = LantaRenManager.getInstance().getRoomId();
                int roomType = LantaRenManager.getInstance().getRoomType();
                // Multi-select: comboable gifts are sent with 10021 and combo true. Otherwise
                // goods type 112 goes to sendGiftToUser with mReceiver and the gift cast to
                // PackageInfoBean, and any other gift is a package send to all resolved receivers.
                if (mMultiSelectType) {//批量
                    if (mbit_comboable) {
                        giftSender.sendGift(roomId, roomType,
                                gift, count, giftResulCount, mReceivers, 10021, mbit_type, true, mSenderType);
                    } else {//非连击，礼物包发送
                        boolean isPackageGift = gift.getGoodsType() == 112;
                        if (isPackageGift) {
                            sendGiftToUser(mReceiver, gift, giftResulCount, (PackageInfoBean) gift);
                        } else {
                            giftSender.sendPackageGift(
                                    roomId, roomType,
                                    gift, count, giftResulCount, mReceivers, mSenderType);
                        }
                    }
                } else {
                    // Single-select: goods type 112 goes to sendGiftToUser with no package bean,
                    // so it becomes a normal send; other gifts are sent with 1 and the panel's
                    // combo flag.
                    boolean isPackageGift = gift.getGoodsType() == 112;
                    if (isPackageGift) {
                        sendGiftToUser(mReceiver, gift, giftResulCount, null);
                    } else {
                        giftSender.sendGift(roomId, roomType,
                                gift, count, giftResulCount, mReceivers, 1, mbit_type, mbit_comboable, mSenderType);
                    }
                }

                // Posted after any branch that gets this far, including when sendGiftToUser is
                // still waiting on its confirm dialog.
                EventBus.getDefault().post(new ResumeEvent());
            }
        });


    }

    @Override
    public void onSendGiftFailed(int code, int extra) {
        handleGiftError(code, 1);
    }

    @Override
    public boolean canSendGift() {
        // Uses the same AppUtils flag that hides ivFunc in the bottom bar.
        return AppUtils.isEnabled();
    }

    /**
     * Sends to one receiver with count 1 and num as the amount. With no contract for the user, or
     * a contract whose goods id matches this gift, it sends at once; otherwise the user must
     * accept a confirm dialog first. A non-null packbean means a package send, and null means a
     * normal send with the gift's send id.
     */
    private void sendGiftToUser(UserInfo user, BaseGiftPanelBean gift, int num, PackageInfoBean packbean) {
        UserContractInfoBean contractInfo = ContractManager.getInstance().findContract(user.getUserId());

        int roomId = LantaRenManager.getInstance().getRoomId();
        int roomType = LantaRenManager.getInstance().getRoomType();
        if (contractInfo == null) {
            if (packbean != null) {
                giftSender.sendPackageGift(
                        roomId, roomType,
                        packbean, 1, num, new UserInfo[]{user}, 0);
            } else {
                giftSender.sendGift(roomId, roomType,
                        gift, 1, num, new UserInfo[]{user}, 1, gift.getGoodsSendId(), false, 0);
            }

            return;
        }

        if (contractInfo.getContractInfo().getGoodsId() == gift.getGoodsId()) {
            if (packbean != null) {
                giftSender.sendPackageGift(
                        roomId, roomType,
                        packbean, 1, num, new UserInfo[]{user}, 0);
            } else {
                giftSender.sendGift(roomId, roomType,
                        gift, 1, num, new UserInfo[]{user}, 1, gift.getGoodsSendId(), false, 0);
            }
        } else {
            // The confirm listener sends with the roomId and roomType read before the dialog was
            // shown.
            ChoiceDialog dialog = new ChoiceDialog(getHostActivity()).setMessageText(R.string.text_change_contract_confirm);
            dialog.setConfirmListener(new ChoiceDialog.ConfirmListener() {
                @Override
                public void onConfirm(ChoiceDialog dialog) {
                    if (packbean != null) {
                        giftSender.sendPackageGift(
                                roomId, roomType,
                                packbean, 1, num, new UserInfo[]{user}, 0);
                    } else {
                        giftSender.sendGift(roomId, roomType,
                                gift, 1, num, new UserInfo[]{user}, 1, gift.getGoodsSendId(), false, 0);
                    }

                }
            });
            dialog.show();
        }
    }

    /**
     * Bus-driven panel refreshes for balance changes, received gift broadcasts and package
     * changes, all on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BalanceChangedEvent event) {
        binding.panel.refreshCoinBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftBroadcastEvent event) {
        binding.panel.onGiftBroadcast();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageChangedEvent event) {
        binding.panel.refreshPackageGifts();
    }
}
