/*
 * Shows a friend-request prompt for one FriendApplyMessage and lets the user dismiss it, accept
 * it, or open the applicant's profile. showForUser builds the dialog on the top activity of
 * ActivityStack and calls setInfo before show, because prepareContent reads info.user for the name
 * and avatar and routes three throttled clicks to accept. Accepting calls
 * FriendApi.agreeFriendRequest, whose callback closes the dialog and then either sends a first
 * chat message through RongYunManager or shows an error toast chosen by code.
 */
package ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.userCenter.activity.UserDetailActivity;
import com.hjq.toast.ToastUtils;

import androidx.annotation.NonNull;

import app.activity.ActivityStack;

import app.api.FriendApi;
import app.binding.FriendApplicationDialogBinding;
import app.chat.message2.FriendApplyMessage;
import app.ui.dialog2.PreparedDialog;
import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.GradientBuilder;
import im.rongyun.RongYunManager;
import net.ApiCallback;

import io.reactivex.functions.Consumer;

public class FriendApplyDialog extends PreparedDialog<FriendApplicationDialogBinding> implements Consumer<View> {
    private FriendApplyMessage info;
    /**
     * Kept so the avatar click can open the profile screen through this activity's launcher.
     */
    private BaseActivity activity;

    public FriendApplyDialog(@NonNull Context context) {
        super(context);
        // The context must be a BaseActivity; any other Context makes this cast throw
        // ClassCastException.
        this.activity = (BaseActivity) context;
    }

    public static void showForUser(FriendApplyMessage friendApplyMessage) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // With no activity on the stack the request is not shown at all.
        if (activity != null) {
            FriendApplyDialog dialog = new FriendApplyDialog(activity);
            dialog.setInfo(friendApplyMessage);
            dialog.show();
        }
    }

    @Override
    public void prepareContent() {
        setCanceledOnTouchOutside(false);
        binding.nickName.setText(info.user.getNickName());
        binding.headPic.setUserState(info.user.getHeadPic(), info.user.getUserState(), info.user.getHeadgearId(), info.user.getSex(), R.mipmap.ic_pic_default_oval, info.user.isNewUser() ? true : false);
        ClickDebounce.throttleClick(binding.cancel, this);
        ClickDebounce.throttleClick(binding.confirm, this);
        ClickDebounce.throttleClick(binding.headPic, this);
        // One builder styles both buttons: cancel gets radius 18 and a 1-wide stroke, then the
        // stroke width goes back to 0 and a four-colour right-to-left gradient is added, so
        // confirm keeps radius 18 but has no stroke.
        GradientBuilder builder = GradientBuilder.create();
        builder.radius(18);
        builder.stroke(1, R.color.c_eeeeee);
        builder.applyTo(binding.cancel);
        builder.strokeWidth(0);
        builder.gradient(GradientDrawable.Orientation.RIGHT_LEFT, R.color.c_fa4a6f, R.color.c_ef5395, R.color.c_de4dcb, R.color.c_ce4ce6);
        builder.applyTo(binding.confirm);
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        if (id == R.id.id_tv_cancel) {
            dismiss();
        } else if (id == R.id.id_tv_confirm) {
            FriendApi.agreeFriendRequest(String.valueOf(info.user.getUserId()), info.applyMessage, new ApiCallback() {
                @Override
                public void onSuccess(Object data) {
                    // The dialog closes first in both callbacks, so it goes away whether the
                    // request succeeds or fails.
                    dismiss();
                    // With no apply message, welcome messages are sent; otherwise the apply
                    // message itself goes out as a text message, both carrying info.time.
                    if (TextUtils.isEmpty(info.applyMessage)) {
                        RongYunManager.getInstance().sendWelcomeMessages(info.user.getUserId(), info.time);
                    } else {
                        RongYunManager.getInstance().sendTextMessage(String.valueOf(info.user.getUserId()), info.applyMessage, false, info.time);
                    }
                }

                @Override
                public void onFailure(ApiException exception) {
                    dismiss();
                    // Codes 30004 and 30006 both show the expired-request toast; any other code
                    // goes to the generic request-error toast.
                    if (exception.getCode() == 30004 || exception.getCode() == 30006) {
                        ToastUtils.show(R.string.apply_already_expired);
                    } else {
                        AppUtils.showRequestErrorToast(exception.getCode());
                    }
                }
            });
        } else if (id == R.id.id_iv_head) {
            // These extras open UserDetailActivity in its other-user mode for the applicant, with
            // the id passed as a string.
            Bundle datas = new Bundle();
            datas.putInt("DATA_PAGE_TYPE", UserDetailActivity.PAGE_TYPE_OTHER);
            datas.putString("DATA_USER_ID", String.valueOf(info.user.getUserId()));
            activity.launcher.startActivityWithExtras(UserDetailActivity.class, datas);
        }
    }

    @Override
    public FriendApplicationDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        FriendApplicationDialogBinding b = FriendApplicationDialogBinding.inflate(inflater, container, false);
        GradientBuilder builder = GradientBuilder.create();
        builder.radius(16);
        builder.solidColor(R.color.c_ffffff);
        // Rounds the root view to radius 16 on a white fill before the binding is returned to the
        // base class.
        builder.applyTo(b.getRoot());
        return b;
    }

    /**
     * Must be called before show, since prepareContent and every click path read info without a
     * null check.
     */
    public void setInfo(FriendApplyMessage info) {
        this.info = info;
    }
}
