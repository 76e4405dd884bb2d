/*
 * Shows a bottom popup for giving a microphone seat a custom name or clearing it. showFor builds
 * the popup, attaches the MicInfo and shows it. Showing switches the host activity's window to pan
 * mode and raises the keyboard on the name field after a short delay. Save validates the trimmed
 * input and asks MicSettingPresenter to rename the seat in the current room. Reset asks for
 * confirmation and then sends an empty name with a distinct request code. The presenter's rename
 * callbacks choose the toast from that code and dismiss the popup.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.bean.MicInfo;
import com.hjq.toast.ToastUtils;

import androidx.annotation.NonNull;

import app.binding.DialogCustomMicNameBinding;

import app.contract.FileUploadContract;

import app.gift.LantaRenManager;

import app.presenter3.MicSettingPresenter;

import app.ui.dialog2.MessageDialog;

import app.util2.ClickDebounce;
import app.util2.KeyboardUtils;

import io.reactivex.functions.Consumer;

public class MicNameEditPopup extends PopupWindow implements Consumer<View>, FileUploadContract.View2 {

    private final MicSettingPresenter presenter = new MicSettingPresenter(this);
    private DialogCustomMicNameBinding binding;
    private Activity activity;
    private int originalSoftInputMode;
    /**
     * Set only by showFor, and both click paths read its mic id, so the popup has to be opened
     * through showFor.
     */
    private MicInfo micInfo;

    /**
     * Same value the reset path sends, so onMicrophoneRenamed can pick the matching toast.
     */
    private static final int RESET_REQUEST_CODE = 2323;

    public MicNameEditPopup(@NonNull Context context) {
        super(context);
        // The host activity is taken from the context because the popup changes that activity's
        // window soft-input mode.
        this.activity = KeyboardUtils.getActivity(context);
        initView(context);
    }

    private Window getActivityWindow() {
        return activity.getWindow();
    }

    private void initView(Context context) {
        setAnimationStyle(R.style.PopupWindow_Animation);
        // Captured before showing, so showPopup can tell whether the activity window is already in
        // pan mode.
        originalSoftInputMode = getActivityWindow().getAttributes().softInputMode;
        binding = DialogCustomMicNameBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        setContentView(binding.getRoot());
        setFocusable(true);
        setTouchable(true);
        // A non-null background lets a focusable PopupWindow close on outside touches and back
        // presses on older Android releases.
        setBackgroundDrawable(new BitmapDrawable());

        ClickDebounce.throttleClick(binding.saveButton, this);
        ClickDebounce.throttleClick(binding.resetButton, this);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void showPopup() {
        binding.getRoot().setAlpha(1);
        if (originalSoftInputMode != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) {
            getActivityWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // The 300 ms delay lets the popup attach before the keyboard is requested for the name
        // field.
        binding.usernameInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(binding.usernameInput);
            }
        }, 300);
    }

    public static void showFor(Context context, MicInfo micInfo) {
        MicNameEditPopup micNameEditPopup = new MicNameEditPopup(context);
        micNameEditPopup.micInfo = micInfo;
        micNameEditPopup.showPopup();
    }

    @Override
    public void onMicrophoneRenameFailed() {
        dismiss();
    }

    @Override
    public void onMicrophoneRenamed(int requestCode) {
        if (requestCode == RESET_REQUEST_CODE) {
            ToastUtils.show("重置已经生效");
        } else {
            ToastUtils.show("自定义名称已经生效");
        }
        dismiss();
    }

    @Override
    public void accept(View view) throws Exception {
        int viewId = view.getId();
        if (viewId == R.id.tv_reset_buttom) {
            MessageDialog messageDialog = new MessageDialog(activity);
            messageDialog.setMessage("确定恢复");
            messageDialog.setOnConfirmListener(new MessageDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    int micId = micInfo.getMicId();
                    int roomId = LantaRenManager.getInstance().getRoomId();
                    int roomType = LantaRenManager.getInstance().getRoomType();
                    presenter.renameMicrophone(roomId, roomType, micId, "", RESET_REQUEST_CODE);
                }
            });
            messageDialog.show();
            // The popup closes at once, while the confirm dialog stays open and sends the reset by
            // itself when confirmed.
            dismiss();
        } else if (viewId == R.id.tv_save_buttom) {
            String inputText = binding.usernameInput.getText().toString().trim();
            if (TextUtils.isEmpty(inputText)) {
                ToastUtils.show("请输入自定义名称");
                return;
            }
            // Length counts the characters of the trimmed text: "abcdef" (6) is refused, while
            // "abcde" is sent.
            if (inputText.length() > 5) {
                ToastUtils.show("最长输入5个字");
                return;
            }
            int micId = micInfo.getMicId();
            int roomId = LantaRenManager.getInstance().getRoomId();
            int roomType = LantaRenManager.getInstance().getRoomType();
            // Request code 0 makes onMicrophoneRenamed show the custom-name toast instead of the
            // reset one.
            presenter.renameMicrophone(roomId, roomType, micId, inputText, 0);
        }
    }

    @Override
    public void onMicrophonePicUploaded(int requestCode) {
    }

    @Override
    public void onMicrophonePicUploadFailed() {
    }
}
