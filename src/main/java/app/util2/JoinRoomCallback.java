/*
 * Handles the outcome of a room join started by Router. On success it may finish the current
 * screen, clears the loading dialog, posts room-enter events and opens RoomActivity after a short
 * delay. On failure it clears the loading dialog and picks a toast or dialog by error code. The
 * fields hold the join request as given, so a password retry can rebuild the same join.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import app.dialog.RoomJoinAnimDialog;
import dialog.TextConfirmDialog;
import app.gift.TimingGiftManager;
import app.gift.LantaRenManager;
import app.ui.dialog2.LoadingDialog;
import app.ui.dialog2.MessageDialog;
import app.lantaren.event.LaunchEvent;
import app.lantaren.event.RoomEnterEvent;

public final class JoinRoomCallback implements LantaRenManager.JoinResultCallback {
    public final boolean enableAnim;
    public final boolean closeCurrent;
    public final Context context;
    public final boolean keep;
    public final int roomId;
    public final String password;
    public final int roomType;
    public final String roomCode;

    public JoinRoomCallback(boolean anim, boolean closeCurrent, Context context, boolean keep, int roomId, String password, int roomType, String roomCode) {
        this.enableAnim = anim;
        this.closeCurrent = closeCurrent;
        this.context = context;
        this.keep = keep;
        this.roomId = roomId;
        this.password = password;
        this.roomType = roomType;
        this.roomCode = roomCode;
    }

    @Override
    public void onJoinSucceed(RoomInfo info) {
        if (enableAnim) {
            RoomJoinAnimDialog.enable();
        }
        // closeCurrent requires context to be an Activity, because it is cast before finish().
        if (closeCurrent) {
            ((Activity) context).finish();
        }

        LoadingDialog.getInstance(context).dismiss();

        final Intent intent = new Intent(context, RoomActivity.class);
        // NEW_TASK lets a non-Activity context start the room screen; unless keep is set,
        // CLEAR_TOP also drops screens stacked above an existing RoomActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!keep) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        EventBus.getDefault().post(new RoomEnterEvent());
        LaunchEvent.post();

        // RoomActivity starts 300 ms later, after the enter events above have been posted.
        ObservableHelper.runDelayed(new Runnable() {
            @Override
            public void run() {
                context.startActivity(intent);
            }
        }, 300L);

        RecentEventCache.postOnce(roomId);
        // new Handler() binds to the calling thread's Looper, so this callback must run on a
        // thread that has one; gift timing starts one second after success.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TimingGiftManager.getInstance().startTiming();
            }
        }, 1000L);
    }

    @Override
    public void onJoinFailed(final int code, final Object data) {
        // Dismissed before the switch, so every failure code clears the loading dialog.
        LoadingDialog.getInstance(context).dismiss();
        switch (code) {
            case 40006:
                ToastUtils.show(R.string.room_is_full);
                break;

            case 40031:
                // The error toast appears only when a password was already sent; a first attempt
                // without one goes straight to the prompt.
                if (!TextUtils.isEmpty(password)) {
                    ToastUtils.show(R.string.room_password_error);
                }
                // PasswordRetryCallback reopens this same room with whatever password is typed.
                new TextConfirmDialog(context)
                        .setCallback(new PasswordRetryCallback(this))
                        .setTitleRes(R.string.text_confirm)
                        .show();
                break;

            case 40010:
                if (data != null) {
                    try {
                        // data must be a boxed Double; any other type fails the cast and lands in
                        // the catch, which shows the generic description.
                        final double val = (Double) data;
                        // Values above this threshold show the permanent message; smaller ones are
                        // divided by 1000 and truncated, e.g. 90500.0 puts 90 into the formatted
                        // message.
                        if (val > 1471228928) {
                            new MessageDialog(context)
                                    .setMessage(AppUtils.getStringRes(R.string.text_join_room_kick_error_forever))
                                    .show();
                        } else {
                            final int minutes = (int) (val / 1000.0);
                            final String msg = String.format(AppUtils.getStringRes(R.string.text_join_room_kick_error), String.valueOf(minutes));
                            new MessageDialog(context)
                                    .setMessage(msg)
                                    .show();
                        }
                    } catch (Exception ex) {
                        new MessageDialog(context)
                                .setMessage(AppUtils.getStringRes(R.string.text_join_room_kick_error_desc))
                                .show();
                    }
                } else {
                    new MessageDialog(context)
                            .setMessage(AppUtils.getStringRes(R.string.text_join_room_kick_error_desc))
                            .show();
                }
                break;
            case 1234:
                ToastUtils.show("当前版本暂不支持体验该房间内最新的功能，请升级到最新版本");
                break;
            default:
                // Unlisted codes show the generic failure text with the code appended, e.g.
                // ":50001".
                ToastUtils.show(AppUtils.getStringRes(R.string.join_room_failed) + ":" + code);
                break;
        }
    }

}
