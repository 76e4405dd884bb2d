/*
 * Wires a hold-to-talk button to the shared AudioRecorder and plays recorded voice files through
 * the shared AudioPlayer. Pressing the button starts recording, sliding off it switches the
 * recorder to a cancel state, and lifting the finger stops and releases it. The recorder's
 * listener then drives a full-screen popup and the button's look, and hands a finished file's path
 * and duration to RecordCallback. Playback marks a target view selected while it plays, and
 * release stops playback and drops the activity and callback.
 */
package app.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.hjq.toast.ToastUtils;

import permissions.PermissionUtils;

import java.io.File;

import audio.AudioPlayer;
import audio.AudioRecorder;
import audio.PlayListener;
import audio.RecordListener;

import app.util2.AppUtils;
import app.util2.FileUtils;
import app.util2.Logger;
import app.util2.PermissionLauncher;

public class VoiceRecordController {

    private BaseActivity activity;
    private RecordCallback callback;
    private TextView recordButton;

    /**
     * Called only when the recorder reports a non-empty path whose file exists, with that file's
     * path and the duration the recorder passed along.
     */
    public interface RecordCallback {
        void onRecordFinished(String path, int duration);
    }

    public VoiceRecordController(BaseActivity activity,
                                 RecordCallback callback,
                                 TextView recordButton) {

        this.activity = activity;
        this.callback = callback;
        this.recordButton = recordButton;
        // The recorder setup and the touch handling are installed here, once, while the controller
        // is being built.
        setupViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupViews() {

        // Passes 60 as the recorder's maximum duration; every call goes through
        // AudioRecorder.getInstance, so these settings live on the shared recorder.
        AudioRecorder.getInstance(activity)
                .setMaxDuration(60);

        File file = new File(FileUtils.getRecordDir());

        // If the record directory is missing and cannot be created, setup stops here: no output
        // path, touch listener or record listener is installed, so the button does nothing.
        if (!file.exists() && !file.mkdirs()) {
            ToastUtils.show("创建文件路径失败");
            return;
        }

        AudioRecorder.getInstance(activity)
                .setOutputPath(file.getAbsolutePath());

        // Returning true for ACTION_DOWN is what makes Android deliver the later MOVE, UP and
        // CANCEL events of the same gesture to this listener.
        recordButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                Logger.debug("MoveMoveMoveMove", event.getAction());

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        // Without the permission this press only asks for it, and the empty
                        // callbacks ignore a refusal; the user has to press again once it is
                        // granted.
                        if (PermissionUtils.hasPermission(activity, Manifest.permission.RECORD_AUDIO)) {
                            recordButton.setTextColor(AppUtils.getColorValue(R.color.c_text_main_color));
                            recordButton.setBackgroundResource(R.drawable.bg_chat_send_voice);
                            AudioRecorder.getInstance(activity).startRecord();
                        } else {
                            PermissionLauncher.LauncherBuilder.create(activity)
                                    .withPermissions(Manifest.permission.RECORD_AUDIO)
                                    .build().startFragment(new PermissionLauncher.SimpleResultCallback() {
                                        @Override
                                        public void onFailure(Throwable throwable) {

                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                        return true;

                    case MotionEvent.ACTION_MOVE:

                        // Re-evaluated on every move event, so sliding back over the button
                        // switches from the cancel state back to normal.
                        if (isOutsideView(v, event)) {
                            AudioRecorder.getInstance(activity).setCancelState();
                        } else {
                            AudioRecorder.getInstance(activity).setNormalState();
                        }

                        return true;

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Runs on every lift or cancel, including presses that never started
                        // recording, and puts the button back to its idle text, colour and
                        // background.
                        recordButton.setText(AppUtils.getStringRes(R.string.enable_speak));
                        recordButton.setTextColor(AppUtils.getColorValue(R.color.c_ffffff));
                        recordButton.setBackgroundResource(R.drawable.bg_private_chat_send_message);
                        AudioRecorder.getInstance(activity)
                                .stopRecord();
                        AudioRecorder.getInstance(activity)
                                .release();
                        return true;
                }

                return false;
            }
        });

        AudioRecorder.getInstance(activity)
                .setRecordListener(new RecordListener() {

                    // These popup views exist only between onRecordShow and onRecordDismiss; the
                    // zone, too-short and countdown callbacks check popupWindow before touching
                    // them.
                    private PopupWindow popupWindow;
                    private ImageView stateImage;
                    private TextView descText;
                    private TextView remainTimeText;

                    @Override
                    public void onRecordShow() {
                        // Views are inflated before the activity check, so when the activity is
                        // gone or finishing popupWindow stays null and the guarded callbacks skip
                        // their popup updates.
                        View contentView = View.inflate(activity, R.layout.pup_chat_record_state, null);
                        stateImage = contentView.findViewById(R.id.iv_record_state_img);
                        descText = contentView.findViewById(R.id.tv_record_state_desc);
                        remainTimeText = contentView.findViewById(R.id.tv_record_remain_time);

                        if (activity == null || activity.isFinishing()) {
                            return;
                        }

                        popupWindow = new PopupWindow(contentView,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                        popupWindow.showAtLocation(recordButton, Gravity.CENTER, 0, 0);
                        popupWindow.setFocusable(true);
                        popupWindow.setOutsideTouchable(false);
                        popupWindow.setTouchable(false);

                    }

                    @Override
                    public void onVolumeChanged(int db) {
                        // Integer division maps every 5 units to one image: for example 23 gives 4
                        // and ic_volume_5, any value from 35 up gives ic_volume_8, and since Java
                        // division truncates toward zero, anything from -4 to 4 lands in case 0.
                        switch (db / 5) {

                            case 0:
                                stateImage.setImageResource(R.mipmap.ic_volume_1);
                                break;

                            case 1:
                                stateImage.setImageResource(R.mipmap.ic_volume_2);
                                break;

                            case 2:
                                stateImage.setImageResource(R.mipmap.ic_volume_3);
                                break;

                            case 3:
                                stateImage.setImageResource(R.mipmap.ic_volume_4);
                                break;

                            case 4:
                                stateImage.setImageResource(R.mipmap.ic_volume_5);
                                break;

                            case 5:
                                stateImage.setImageResource(R.mipmap.ic_volume_6);
                                break;

                            case 6:
                                stateImage.setImageResource(R.mipmap.ic_volume_7);
                                break;

                            default:
                                stateImage.setImageResource(R.mipmap.ic_volume_8);
                                break;

                        }
                    }

                    @Override
                    public void onCancelZone() {
                        if (popupWindow != null) {
                            // Hides the countdown and shows the cancel hint; the button is
                            // switched to the release-to-cancel look even when no popup is
                            // showing.
                            remainTimeText.setVisibility(View.GONE);
                            stateImage.setVisibility(View.VISIBLE);
                            stateImage.setImageResource(R.mipmap.ic_volume_cancel);

                            descText.setVisibility(View.VISIBLE);
                            descText.setText("手指松开，取消发送");
                            descText.setBackgroundResource(R.drawable.bg_ccf34040_r14);
                        }

                        recordButton.setText(AppUtils.getStringRes(R.string.relase_cancel));
                        recordButton.setTextColor(AppUtils.getColorValue(R.color.c_text_main_color));
                        recordButton.setBackgroundResource(R.drawable.bg_chat_send_voice);
                    }

                    @Override
                    public void onTooShort() {
                        // Only the popup is updated here; nothing reaches RecordCallback from this
                        // path.
                        if (popupWindow != null) {
                            stateImage.setImageResource(R.mipmap.ic_volume_wraning);
                            descText.setText("录音时间太短");
                        }

                    }

                    @Override
                    public void onNormalZone() {
                        if (popupWindow != null) {
                            stateImage.setVisibility(View.VISIBLE);
                            stateImage.setImageResource(R.mipmap.ic_volume_1);
                            descText.setVisibility(View.VISIBLE);
                            descText.setText("手指上滑，取消发送");
                            descText.setBackgroundResource(0);
                            remainTimeText.setVisibility(View.GONE);
                        }

                        recordButton.setTextColor(AppUtils.getColorValue(R.color.c_ffffff));
                        recordButton.setText(AppUtils.getStringRes(R.string.release_over));

                    }

                    @Override
                    public void onRecordDismiss() {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                            // Clearing the views along with the popup makes every guarded callback
                            // skip its popup work until the next onRecordShow.
                            popupWindow = null;
                            stateImage = null;
                            descText = null;
                            remainTimeText = null;
                        }

                    }

                    @Override
                    public void onRecordFinished(Uri uri, int duration) {

                        // A null uri, an empty path and a path whose file does not exist all end
                        // in the same retry toast, and the callback is skipped when release has
                        // already cleared it.
                        if (uri == null || TextUtils.isEmpty(uri.getPath())) {
                            ToastUtils.show("录制异常，请重试");
                            return;
                        }

                        File file = new File(uri.getPath());

                        if (file.exists()) {
                            if (callback != null) {
                                callback.onRecordFinished(file.getPath(), duration);
                            }
                        } else {
                            ToastUtils.show("录制异常，请重试");
                        }
                    }

                    @Override
                    public void onCountdown(int remainSeconds) {

                        if (popupWindow != null) {
                            // During the countdown the volume image is replaced by the remaining
                            // seconds, shown as plain text.
                            stateImage.setVisibility(View.GONE);
                            descText.setVisibility(View.VISIBLE);
                            descText.setText("手指上滑，取消发送");
                            descText.setBackgroundResource(0);
                            remainTimeText.setText(String.format("%s", remainSeconds));
                            remainTimeText.setVisibility(View.VISIBLE);
                        }

                        recordButton.setTextColor(AppUtils.getColorValue(R.color.c_ffffff));
                        recordButton.setText(AppUtils.getStringRes(R.string.release_over));

                    }

                    @Override
                    public void onRecordStart() {

                    }
                });
    }

    /**
     * Compares raw screen coordinates with the view's on-screen box; only leaving to the left, to
     * the right or more than 40 pixels above the top counts, so sliding down never cancels.
     * Example: with the top edge at y = 1000, rawY 950 is outside and rawY 970 is inside.
     */
    private boolean isOutsideView(View v, MotionEvent event) {
        int[] location = new int[2];

        v.getLocationOnScreen(location);

        return event.getRawX() < location[0] ||
                event.getRawX() > location[0] + v.getWidth() ||
                event.getRawY() < location[1] - 40;
    }

    /**
     * Stops the shared player and drops the activity and callback; the recorder keeps its
     * listener, whose onRecordShow then returns early on the null activity and whose finish step
     * skips the null callback.
     */
    public void release() {
        AudioPlayer.getInstance()
                .stop();
        activity = null;
        callback = null;
    }

    /**
     * The name the chat screen plays a voice message under.
     */
    public void play(File file, View target) {
        playRecord(file, target);
    }

    /**
     * Stops whatever the shared player is playing first, so starting one voice ends the one before
     * it.
     */
    public void playRecord(File file, View target) {
        AudioPlayer.getInstance()
                .stop();

        Uri uri = Uri.fromFile(file);

        AudioPlayer.getInstance()
                .play(activity, uri, new PlayListener() {
                    @Override
                    public void onPlayStart(Uri uri) {
                        // The target stays selected from start until completion or stop, which
                        // lets its state-based drawables show playback; a null target is allowed
                        // and simply not updated.
                        if (target != null) {
                            target.setSelected(true);
                        }
                    }

                    @Override
                    public void onPlayComplete(Uri uri) {
                        if (target != null) {
                            target.setSelected(false);
                        }
                    }

                    @Override
                    public void onPlayStop(Uri uri) {
                        if (target != null) {
                            target.setSelected(false);
                        }
                    }
                });
    }
}
