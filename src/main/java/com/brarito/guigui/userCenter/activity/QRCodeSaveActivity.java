/*
 * Shows a QR code for the invitation share URL and lets the user save it to the gallery.
 * initContent draws the code and routes debounced clicks on the save text to accept, which calls
 * saveQrCode when the view id is tv_save. saveQrCode requests the storage write permission. It
 * then renders cropContainer into a bitmap through ObservableHelper.subscribeAsync and reports the
 * outcome with a toast, while a loading dialog covers the wait.
 */
package com.brarito.guigui.userCenter.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import io.reactivex.ObservableEmitter;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.base.request.exception.ApiException;
import com.hjq.toast.ToastUtils;

import androidx.annotation.Nullable;

import app.binding.ActivityQrCodeSaveBinding;

import io.reactivex.functions.Consumer;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.MediaFileUtils;
import app.util2.ObservableHelper;
import app.util2.PermissionLauncher;
import app.util2.QrCodeUtil;

import app.ui.dialog2.LoadingDialog;

import net.ApiCallback;

public class QRCodeSaveActivity extends BaseActivity<ActivityQrCodeSaveBinding> implements Consumer<View> {


    private void saveQrCode() {
        PermissionLauncher.LauncherBuilder.create(this).withPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE").build().startFragment(new PermissionLauncher.SimpleResultCallback() {
            @Override
            public void onCancel() {
                // The save runs inside onCancel of the permission callback; the loading dialog is
                // shown before the async work and dismissed once it succeeds or fails.
                LoadingDialog.getInstance(QRCodeSaveActivity.this).show();
                // The lambda passed second produces the Boolean through saveQrCodeBitmap. The
                // callback maps true to the success toast, and maps false or an error to the
                // failure toast.
                ObservableHelper.subscribeAsync(new ApiCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isSucceeded) {
                        LoadingDialog.getInstance(QRCodeSaveActivity.this).dismiss();
                        if (isSucceeded) {
                            ToastUtils.show(R.string.text_save_success);
                        } else {
                            ToastUtils.show(R.string.text_save_failed);
                        }
                        
                        // The drawing cache enabled in saveQrCodeBitmap is dropped on both
                        // outcomes, so the rendered bitmap is not held after the save.
                        binding.cropContainer.destroyDrawingCache();
                    }

                    @Override
                    public void onError(ApiException exception) {
                        LoadingDialog.getInstance(QRCodeSaveActivity.this).dismiss();
                        ToastUtils.show(R.string.text_save_failed);
                        binding.cropContainer.destroyDrawingCache();
                    }
                }, emitter -> saveQrCodeBitmap(emitter));
            }

            @Override
            public void onFailure(Throwable e) {

            }

            // Renders the QR container into a bitmap and saves it to the gallery.
            private void saveQrCodeBitmap(ObservableEmitter<Boolean> emitter) throws Exception {
                // The cache has to be enabled before getDrawingCache is called, so that the call
                // returns a rendering of the container.
                binding.cropContainer.setDrawingCacheEnabled(true);

                // The Boolean returned by the gallery save is emitted as the result, with the
                // fixed name my_qr_code.
                emitter.onNext(MediaFileUtils.saveBitmapToGallery(binding.cropContainer.getDrawingCache(), "my_qr_code"));
            }
        });
    }


    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // Both width and height are 150 dp converted to pixels, so the generated bitmap is square.
        Bitmap bitmap = QrCodeUtil.createQrCode(AppUtils.buildInvitationShareUrl(1), DensityUtils.dp2px(150.0F), DensityUtils.dp2px(150.0F));
        binding.qrCodeImage.setImageBitmap(bitmap);
        // Clicks on the save text reach accept only after debouncing; accept then filters them by
        // view id.
        ClickDebounce.throttleClick(binding.saveText, this);
    }


    @Override
    public void initToolbar(BaseToolBar baseToolBar) {
        baseToolBar.hideLine();
        baseToolBar.setBackgroundToolbar(R.color.c_transparent);
        baseToolBar.setBackIcon(R.mipmap.ic_back_white);
    }

    @Override
    public ActivityQrCodeSaveBinding createBinding() {
        return ActivityQrCodeSaveBinding.inflate(getLayoutInflater());
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the tv_save id triggers a save; any other view passed in is ignored.
        if (view.getId() == R.id.tv_save) {
            saveQrCode();
        }
    }
}
