/*
 * Shows a graffiti gift panel in the room screen and sends the drawn gifts through a presenter. A
 * GraffitiPanelEvent fills mode, recipients and position and opens the panel. The panel's send
 * callback later passes those stored values, the current room id and type, and the drawn beans to
 * the presenter. The presenter answers through showGiftResult or onGiftRemoved, and each of these
 * dismisses the loading dialog shown at send time. Balance and package change events refresh the
 * panel.
 */
package app.lantaren.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarito.guigui.base.activity.SliceActivity;
import com.brarito.guigui.bussinessModel.api.bean.GiftSendRespBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.view.graffiti.GraffitiBean;
import com.brarito.guigui.lantaren.view.graffiti.GraffitiPanelView;

import app.base.BaseFragment;

import app.binding.SliceRoomGraffitiBinding;

import app.contract.GraffitiGiftContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.dialog2.LoadingDialog;

import androidx.annotation.NonNull;

import app.lantaren.event.GraffitiEvent;
import event.GraffitiPanelEvent;

import java.util.List;

import app.gift.PackageManager2;
import app.gift.LantaRenManager;

import app.model.BalanceChangedEvent;
import app.model.PackageChangedEvent;

import org.greenrobot.eventbus.ThreadMode;

import app.presenter3.GraffitiSendPresenter;

import app.util2.AppUtils;

public class GraffitiPanelFragment extends BaseFragment<RoomActivity, SliceRoomGraffitiBinding>
        implements GraffitiGiftContract.View2 {

    private GraffitiGiftContract.Presenter graffitiPresenter;

    /**
     * position, mode and userInfos hold the values of the last GraffitiPanelEvent and stay unset
     * until one arrives; onSend passes whatever they hold at send time.
     */
    private int position;
    private int mode;
    private UserInfo[] userInfos;

    /**
     * These static accessors let the anonymous GraffitiPanelCallback in setupPresenters reach the
     * host activity and the stored send parameters.
     */
    public static SliceActivity getActivity(GraffitiPanelFragment GraffitiPanelFragment) {
        return GraffitiPanelFragment.getHostActivity();
    }

    public static UserInfo[] getUserInfos(GraffitiPanelFragment graffitiPanelFragment) {
        return graffitiPanelFragment.userInfos;
    }

    public static int getPosition(GraffitiPanelFragment GraffitiPanelFragment) {
        return GraffitiPanelFragment.position;
    }

    public static int getMode(GraffitiPanelFragment GraffitiPanelFragment) {
        return GraffitiPanelFragment.mode;
    }

    public static GraffitiGiftContract.Presenter getPresenter(GraffitiPanelFragment graffitiPanelFragment) {
        return graffitiPanelFragment.graffitiPresenter;
    }


    @Override
    public SliceRoomGraffitiBinding createViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomGraffitiBinding.inflate(inflater, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GraffitiPanelEvent giftPanelEvent) {
        this.mode = giftPanelEvent.mode;
        this.userInfos = giftPanelEvent.userInfos;
        this.position = giftPanelEvent.position;
        // The second argument is the recipient count, so userInfos must be non-null here; two
        // recipients give a count of 2.
        binding.panelView.showPanel(giftPanelEvent.gift, userInfos.length);
    }

    @Override
    public void setupPresenters() {
        initPresenter();

        this.graffitiPresenter = new GraffitiSendPresenter(this);
        binding.panelView.setGraffitiPanelCallback(new GraffitiPanelView.GraffitiPanelCallback() {
            @Override
            public void onSend(List<GraffitiBean> graffitiBeans, int count) {
                // Room id and type are read from LantaRenManager on each send rather than cached.
                int roomId = LantaRenManager.getInstance().getRoomId();
                int type = LantaRenManager.getInstance().getRoomType();
                // showGiftResult or onGiftRemoved dismisses this dialog.
                LoadingDialog.getInstance(getActivity(GraffitiPanelFragment.this)).show();
                getPresenter(GraffitiPanelFragment.this).onGiftBatchSent(roomId, type, getUserInfos(GraffitiPanelFragment.this), getPosition(GraffitiPanelFragment.this),
                        getMode(GraffitiPanelFragment.this), graffitiBeans, count);
            }
        });
    }

    @Override
    public void showGiftResult(GiftSendRespBean giftSendRespBean, List<GraffitiBean> graffitiBeans, boolean isLuckGift) {
        LoadingDialog.getInstance(getHostActivity()).dismiss();
        binding.panelView.binding.dots.clear();
        binding.panelView.hidePanel();
        // Goods counts are updated only when the response carries them; a null response skips this
        // step, and the rest of the method still runs.
        if (giftSendRespBean != null && giftSendRespBean.getGoodsNumInfo() != null) {
            AppUtils.updateGoodsNum(giftSendRespBean.getGoodsNumInfo(), true);
        }

        // Only lucky gifts trigger a package reload.
        if (isLuckGift) {
            PackageManager2.getInstance().loadPackages(false);
        }

        // Posts the sent graffiti with the current user as sender; the last flag is true only when
        // mode equals 1.
        EventBus.getDefault().post(new GraffitiEvent(UserInfo.buildSelf(), userInfos, graffitiBeans, mode == 1));
    }

    @Override
    public void onGiftRemoved(int code) {
        LoadingDialog.getInstance(getHostActivity()).dismiss();
        // Code 60003 opens the balance-insufficient dialog; any other code shows the generic
        // request error toast.
        if (code == 60003) {
            AppUtils.showBalanceInsufficientDialog(getHostActivity());
        } else {
            AppUtils.showRequestErrorToast(code);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BalanceChangedEvent event) {
        binding.panelView.showBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageChangedEvent event) {
        binding.panelView.loadGifts();
    }
}
