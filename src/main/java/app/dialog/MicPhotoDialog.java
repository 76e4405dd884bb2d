/*
 * Shows a bottom sheet for setting or resetting a microphone seat's background picture. showFor
 * attaches the MicInfo and shows the dialog, which slides in and out at a fixed 207 dp height. The
 * all-mics toggle lives in the view's selected state, and when it is on, both actions send mic id
 * 0 instead of the seat's own id. Reset sends no file with a distinct request code. Select first
 * requests camera and storage permissions through PermissionLauncher, then uploads the picked file
 * with code 0. A shared loading dialog is shown before each upload and hidden by either presenter
 * callback.
 */
package app.dialog;

import android.Manifest;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.bean.MicInfo;
import com.hjq.toast.ToastUtils;

import androidx.annotation.NonNull;

import app.binding.MicBgPictureBinding;

import app.contract.FileUploadContract;

import app.gift.LantaRenManager;

import app.presenter3.MicSettingPresenter;

import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.Logger;
import app.util2.PermissionLauncher;

import app.ui.dialog2.LoadingDialog;
import app.ui.dialog2.PreparedDialog;

import java.io.File;

import io.reactivex.functions.Consumer;

public class MicPhotoDialog extends PreparedDialog<MicBgPictureBinding> implements Consumer<View>, FileUploadContract.View2 {

    private final MicSettingPresenter presenter = new MicSettingPresenter(this);
    /**
     * Set only by showFor, and the reset and upload paths both read its mic id.
     */
    private MicInfo micInfo;
    /**
     * Marks the reset request so onMicrophonePicUploaded can tell it apart from an upload, which uses request
     * code 0.
     */
    private static final int RESET_REQUEST_CODE = 2323;

    public MicPhotoDialog(@NonNull Context context) {
        super(context);
    }

    public static void showFor(Context context, MicInfo micInfo) {
        MicPhotoDialog dialog = new MicPhotoDialog(context);
        dialog.micInfo = micInfo;
        dialog.show();
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public void setupListeners() {
        // The parent's listeners are kept, and the three buttons are added on top.
        super.setupListeners();
        ClickDebounce.throttleClick(binding.allMicSelect, this);
        ClickDebounce.throttleClick(binding.resetPhoto, this);
        ClickDebounce.throttleClick(binding.selectPhoto, this);
    }

    @Override
    public void prepareContent() {
    }

    @Override
    public void onMicrophoneRenameFailed() {
    }

    @Override
    public void onMicrophoneRenamed(int requestCode) {
    }

    @Override
    public void onMicrophonePicUploaded(int requestCode) {
        // Code 2323 marks a reset. Any other code, including the 0 used for a file upload, is
        // treated as a submitted picture.
        if (requestCode == RESET_REQUEST_CODE) {
            ToastUtils.show("重置已经生效");
        } else {
            ToastUtils.show("麦位背景已经提交审核");
        }
        LoadingDialog.getInstance(getContext()).dismiss();
    }

    @Override
    public void onMicrophonePicUploadFailed() {
        LoadingDialog.getInstance(getContext()).dismiss();
    }

    @Override
    public void accept(View view) throws Exception {
        int viewId = view.getId();
        if (viewId == R.id.iv_allmic_select) {
            // Flips the selected state, which is the only place the all-mics choice is stored.
            if (view.isSelected()) {
                view.setSelected(false);
            } else {
                view.setSelected(true);
            }
        } else if (viewId == R.id.tv_reset_photo) {
            // The dialog is dismissed first, but its binding still answers the all-mics check that
            // follows.
            dismiss();
            int micId = micInfo.getMicId();
            int roomId = LantaRenManager.getInstance().getRoomId();
            int roomType = LantaRenManager.getInstance().getRoomType();
            LoadingDialog.getInstance(getContext()).show();
            // No file is passed, only the reset code. With the toggle on, the mic id sent is 0;
            // otherwise it is the seat's own id.
            presenter.uploadMicrophonePic(roomId,
                    String.valueOf(roomType),
                    binding.allMicSelect.isSelected() ? 0 : micId, null, RESET_REQUEST_CODE);

        } else if (viewId == R.id.tv_select_photo) {
            dismiss();
            PermissionLauncher.LauncherBuilder builder = PermissionLauncher.LauncherBuilder.createWithCurrentActivity();
            // The builder is configured with the exclusive flag and three permissions before build
            // starts the fragment that returns a file.
            builder.exclusive = true;
            builder.withPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            builder.build()
                    .startFragment(new PermissionLauncher.ResultCallback() {
                        @Override
                        public void onFilePicked(File file) {
                            int micId = micInfo.getMicId();
                            int roomId = LantaRenManager.getInstance().getRoomId();
                            int roomType = LantaRenManager.getInstance().getRoomType();
                            // The loading dialog appears only once a file arrives. onError just
                            // logs, so there is no loading dialog to hide on that path.
                            LoadingDialog.getInstance(getContext()).show();
                            presenter.uploadMicrophonePic(roomId, String.valueOf(roomType),
                                    binding.allMicSelect.isSelected() ? 0 : micId,
                                    file, 0);
                        }

                        @Override
                        public void onError(Throwable error) {
                            Logger.logError(error.toString());
                        }
                    });
        }
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    @Override
    public MicBgPictureBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        MicBgPictureBinding micBgPictureBinding = MicBgPictureBinding.inflate(inflater, container, false);
        // The root gets a fixed 207 dp height, converted to pixels and aligned to the bottom of
        // its RelativeLayout parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(207f));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        micBgPictureBinding.getRoot().setLayoutParams(layoutParams);
        return micBgPictureBinding;
    }
}
