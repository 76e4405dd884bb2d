/*
 * Shows a pop-up that invites the current user into a room, tracked through one static instance.
 * showInviteDialog schedules the work through ObservableHelper.runDelayed with a zero delay. That
 * work closes any earlier instance, builds a new dialog on the top activity, stores the RoomInfo
 * and shows it. show fills in the room owner's avatar and nickname, then queues a handler message
 * that closes the dialog after 5000 ms. Confirm reports status 1 and opens the room; cancel
 * reports status 0. A per-user boolean in SharedPrefs is toggled by the notify row and drives its
 * icon.
 */
package dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.guigui.R;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.RoomInfo;

import app.api.LantaRenApi;
import app.binding.InviteRandomFriendsViewBinding;
import app.network.AppConfig;
import app.ui.dialog2.BaseDialog;
import app.util2.ClickDebounce;
import app.util2.GradientBuilder;
import app.util2.ImageLoader2;
import app.util2.ObservableHelper;
import app.util2.Router;
import app.util2.SharedPrefs;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

import app.activity.ActivityStack;

public class InviteRandomFriendsDialog extends BaseDialog<InviteRandomFriendsViewBinding> implements Consumer<View> {
    /**
     * Holds the only dialog that showInviteDialog tracks; each new call replaces it after closing
     * the previous one.
     */
    private static InviteRandomFriendsDialog instance;
    private RoomInfo roomInfo;
    private static String dialogTag = "inviteRandomFriendsDialog";
    private static String dialogKeyPrefix = "com.brarito.guigui.lantaren.dialog.inviteRandomFriendsDialog";
    // any delayed message closes the dialog
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Any message closes the dialog, whatever its what value. dismissIfShowing also
            // removes queued messages, so a second timer message cannot fire afterwards.
            dismissIfShowing();
        }
    };

    public InviteRandomFriendsDialog(@NonNull Context context) {
        super(context);
    }

    private void refreshIcon() {
        // The icon shows the stored per-user flag, so it stays the same across dialog instances
        // until the flag changes.
        if (isInvited()) {
            binding.ivLoginNotify.setImageResource(R.mipmap.icon_invite_confirirm);
        } else {
            binding.ivLoginNotify.setImageResource(R.mipmap.icon_invite_cancel);
        }
    }

    private void cancelInvite() {
        //取消邀请
        SharedPrefs.getInstance().putBoolean(buildInviteKey(), false);
        refreshIcon();
    }

    /**
     * A static entry point, so callers can clear the current user's flag without creating a
     * dialog.
     */
    public static void resetInviteState() {
        SharedPrefs.getInstance().putBoolean(buildInviteKey(), false);
    }

    // 5秒后消失
    private void scheduleDismiss() {
        // The handler ignores the message code, so 0 only marks the message as the auto-close
        // timer.
        handler.sendEmptyMessageDelayed(0, 5000);
    }



    private static String buildInviteKey() {
        // The user id is appended to a fixed prefix, so each logged-in account has its own flag.
        // For example, user id 42 gives the prefix followed by "42".
        return dialogKeyPrefix + UserInfo.buildSelf().getUserId();
    }

    private static boolean isInvited() {
        return SharedPrefs.getInstance().getBoolean(buildInviteKey());
    }

    private void confirmInvite() {
        SharedPrefs.getInstance().putBoolean(buildInviteKey(), true);
        refreshIcon();
    }

    private void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    /**
     * The class lock covers only the call to runDelayed. The Runnable body runs later, outside the
     * lock.
     */
    public synchronized static void showInviteDialog(RoomInfo roomInfo) {
        ObservableHelper.runDelayed(new Runnable() {
            @Override
            public void run() {
                Activity topActivity = ActivityStack.getInstance().getTopActivity();
                // Without an activity to host it, nothing is shown, and any earlier instance stays
                // as it was.
                if (topActivity == null) {
                    return;
                }
                // The old dialog is closed before the static reference is overwritten, so it does
                // not stay on screen with nothing pointing at it.
                if (getInstance() != null) {
                    getInstance().dismissIfShowing();
                }

                setInstance(new InviteRandomFriendsDialog(topActivity));
                // The room must be set before show, because show reads roomInfo.getOwner().
                bindRoomInfo(getInstance(), roomInfo);
                getInstance().show();
            }
        }, 0);
    }

    public static InviteRandomFriendsDialog getInstance() {
        return instance;
    }

    public static InviteRandomFriendsDialog setInstance(InviteRandomFriendsDialog instance) {
        InviteRandomFriendsDialog.instance = instance;
        return instance;
    }

    public static void bindRoomInfo(InviteRandomFriendsDialog dialog, RoomInfo roomInfo) {
        dialog.setRoomInfo(roomInfo);
    }

    private static void reportInvite(RoomInfo roomInfo, int status) {//邀请状态 0拒绝 1同意

        // With no room there is nothing to report, so the API call is skipped.
        if (roomInfo == null) {
            return;
        }

        LantaRenApi.reportRandomInvitationResult(roomInfo.getRoomId(), roomInfo.getRoomType() + "", status);
    }



    @Override
    public void setupListeners() {
        refreshIcon();
        // Touching outside does not close the dialog; only the buttons, the notify row or the
        // timer do.
        setCanceledOnTouchOutside(false);
        // All four views route through the throttled consumer to accept(), which tells them apart
        // by view id.
        ClickDebounce.throttleClick(binding.llLoginNotify, this);
        ClickDebounce.throttleClick(binding.ivLoginNotify, this);
        ClickDebounce.throttleClick(binding.idTvConfirm, this);
        ClickDebounce.throttleClick(binding.idTvCancel, this);

        // gradient backgrounds for the cancel and confirm buttons
        GradientBuilder gb = GradientBuilder.create().setCornerRadius(21.0F);
        // The same builder is reused: it keeps the 21-pixel corner radius, and each setGradient
        // replaces the colours before applyTo.
        gb.setGradient(GradientDrawable.Orientation.RIGHT_LEFT, R.color.c_ffffff, R.color.c_f7f7f7)
                .applyTo(binding.idTvCancel);
        gb.setGradient(GradientDrawable.Orientation.RIGHT_LEFT, R.color.c_e85ee9, R.color.c_f74f53)
                .applyTo(binding.idTvConfirm);
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.ll_login_notify:
            case R.id.iv_login_notify:
                // Flips the stored flag and redraws the icon straight away.
                if (isInvited()) {
                    cancelInvite();
                } else {
                    confirmInvite();
                }
                break;
            case R.id.id_tv_confirm:
                reportInvite(roomInfo, 1);
                // Reports acceptance first, then opens the room with this user's nickname, then
                // closes the dialog.
                Router.openRoomWithExtra(getContext(), roomInfo.getRoomId(), roomInfo.getRoomType(), "", 4, UserInfo.buildSelf().getNickName());
                dismissIfShowing();
                break;
            case R.id.id_tv_cancel:
                reportInvite(roomInfo, 0);
                dismissIfShowing();
                break;
        }
    }


    public void dismissIfShowing() {
        if (isShowing()) {
            // Removes the pending auto-close before dismissing. The dismiss override clears the
            // handler again, which covers callers that call dismiss directly.
            handler.removeCallbacksAndMessages(null);
            dismiss();
        }
    }

    @Override
    public InviteRandomFriendsViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return InviteRandomFriendsViewBinding.inflate(inflater, container, false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing after super.dismiss means every way of closing the dialog also cancels the
        // 5-second timer.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void show() {
        super.show();
        // Any exception while reading the owner or loading the avatar is swallowed. In that case
        // scheduleDismiss is skipped and the dialog stays until a button is tapped.
        try {
            UserInfo userInfo = roomInfo.getOwner();
            ImageLoader2.load(binding.ivSelfPic, AppConfig.toFullImageUrl(userInfo.getHeadPic()), R.mipmap.ic_pic_default_oval);
            binding.idTvUserName.setText(userInfo.getNickName());

            // The timer starts only after the content is filled, so the 5 seconds count from when
            // the owner appears.
            scheduleDismiss();
        } catch (Throwable e) {
        }
    }


}
