/*
 * Shows an incoming relationship invite from a room command message and lets the user accept or
 * reject it through UserRelationPresenter, which reports back through the ProfileView callbacks.
 * prepareContent builds the presenter, starts a countdown on the reject button and throttles both
 * buttons. setupInvite must run before any click or error callback, since both of them read
 * invite. Each click shows the loading dialog, sends the request and closes this dialog at once;
 * the success and failure callbacks then hide the loading dialog and show a toast.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.RoomRelationInviteViewBinding;
import app.chat.message.RoomCommandMessage;
import app.gift2.ProfileContracts;
import app.network.AppConfig;
import presenter.UserRelationPresenter;
import app.ui.dialog2.LoadingDialog;
import app.ui.dialog2.PreparedDialog;
import app.util2.AppUtils;
import app.util2.ButtonCountDownTimer;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;

import com.brarito.guigui.R;
import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.shop.bean.ShopGoodsInfoListBean;
import com.brarito.guigui.userCenter.bean.resp.ContractWaitProcessBean;
import com.hjq.toast.ToastUtils;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class RelationInviteDialog extends PreparedDialog<RoomRelationInviteViewBinding> implements Consumer<View>, ProfileContracts.ProfileView {

    private RoomCommandMessage invite;
    private UserRelationPresenter presenter;
    private ButtonCountDownTimer countDown;

    public RelationInviteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onRejectContractFailed(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public RoomRelationInviteViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return RoomRelationInviteViewBinding.inflate(inflater, container, false);
    }

    @Override
    public void prepareContent() {
        presenter = new UserRelationPresenter(this);
        // The countdown runs on the reject button for 10000 ms, ticking every 1000 ms.
        countDown = new ButtonCountDownTimer(binding.tvReject, 10000L, 1000L,2);
        countDown.start();
        ClickDebounce.throttleClick(binding.tvAccept, this);
        ClickDebounce.throttleClick(binding.tvReject, this);
    }

    /**
     * This dialog uses only the accept, reject and error callbacks; the list, wait-process and
     * removal callbacks of ProfileView are left empty.
     */
    @Override
    public void onContractListLoaded(List<UserContractInfoBean> contracts, List<UserContractInfoBean> friends, List<UserContractInfoBean> siblings, HashMap<String, Double> count, HashMap<String, List<ShopGoodsInfoListBean>> goods) {

    }

    @Override
    public void onWaitProcessListLoaded(List<ContractWaitProcessBean> contracts) {

    }

    @Override
    public void onRemoveContractFailed(int code) {

    }

    @Override
    public void onWaitProcessListFailed(int code) {

    }

    @Override
    public void onContractError(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();

        // Codes 130003 and 130004 choose the text_self_relation_ship or the text_he_relation_ship
        // template, filled with the label for contractType 1, 2 or 3. Any other contractType shows
        // no toast for those two codes. Any other code gets the generic request-error toast.
        switch (code) {
            case 130003:
                if (invite.contractType == 1) {
                    ToastUtils.show(String.format(AppUtils.getStringRes(R.string.text_self_relation_ship), "cp"));
                } else if (invite.contractType == 2) {
                    ToastUtils.show(String.format(AppUtils.getStringRes(R.string.text_self_relation_ship), "基友"));
                } else if (invite.contractType == 3) {
                    ToastUtils.show(String.format(AppUtils.getStringRes(R.string.text_self_relation_ship), "姐妹"));
                }
                break;
            case 130004:
                if (invite.contractType == 1) {
                    ToastUtils.show(String.format(AppUtils.getStringRes(R.string.text_he_relation_ship), "cp"));
                } else if (invite.contractType == 2) {
                    ToastUtils.show(String.format(AppUtils.getStringRes(R.string.text_he_relation_ship), "基友"));
                } else if (invite.contractType == 3) {
                    ToastUtils.show(String.format(AppUtils.getStringRes(R.string.text_he_relation_ship), "姐妹"));
                }
                break;
            default:
                AppUtils.showRequestErrorToast(code);
        }
    }

    @Override
    public void onRemoveContractSuccess(int userId) {

    }

    @Override
    public void onRejectContractSuccess(UserInfo userInfo) {
        LoadingDialog.getInstance(getContext()).dismiss();
        ToastUtils.show(AppUtils.getStringRes(R.string.text_make_a_relation_reject));
    }

    @Override
    public void onContractListLoadFailed(int code) {

    }

    @Override
    public void onAcceptContractSuccess(UserInfo userInfo) {
        LoadingDialog.getInstance(getContext()).dismiss();
        ToastUtils.show(AppUtils.getStringRes(R.string.text_make_a_relation_accept));
    }

    public void setupInvite(RoomCommandMessage invite) {
        this.invite = invite;
        // contractType 1, 2 and 3 each pick a background, a tag shape and a label. Any other value
        // keeps the layout's defaults, and only the name and the avatar are set.
        switch (invite.contractType) {
            case 1:
                binding.clTop.setBackgroundResource(R.mipmap.bg_room_invite_cp);
                binding.tvType.setBackgroundResource(R.drawable.text_cp_send_invite_shape);
                binding.tvType.setText("cp");
                break;
            case 2:
                binding.clTop.setBackgroundResource(R.mipmap.bg_room_invite_gay);
                binding.tvType.setBackgroundResource(R.drawable.text_gay_friend_apply_shape);
                binding.tvType.setText("基友");
                break;
            case 3:
                binding.clTop.setBackgroundResource(R.mipmap.bg_room_invite_sisters);
                binding.tvType.setBackgroundResource(R.drawable.text_sisters_apply_shape);
                binding.tvType.setText("姐妹");
                break;
        }
        UserInfo user = invite.user;
        binding.tvName.setText(user.getNickName());
        ImageLoader2.loadWithPlaceholder(getContext(), binding.ivHeader, AppConfig.toFullImageUrl(user.getHeadPic()), R.mipmap.ic_default_main);
    }

    @Override
    public void accept(View view) throws Exception {
        // The loading dialog is shown before the id check and is dismissed later by the presenter
        // callbacks, not here. This dialog closes right after the request is sent, without waiting
        // for the result.
        LoadingDialog.getInstance(getContext()).show();
        int id = view.getId();
        if (id == R.id.tvAccept) {
            // Both requests pass the inviting user and the invite's drawKey.
            presenter.onContractAccept(invite.user, invite.drawKey);
            dismiss();
        } else if (id == R.id.tvReject) {
            presenter.onContractReject(invite.user, invite.drawKey);
            dismiss();
        }
    }
}
