package com.brarito.guigui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brarito.guigui.base.activity.BaseActivity;

import app.binding.PicPreviewBinding;
import app.util2.ImageLoader2;
import app.util2.SharedPrefs;

import java.io.File;

/**
 * Preview of a picture before it is sent or uploaded. From the photo picker (request 13) "send"
 * answers keyOfPreviewClickDone with the path under DATA_FILE_PATH; from ImagePickPresenter
 * (request 19033) it answers RESULT_OK. While showFlashSwitch is set (chat camera) the flash-image
 * switch shows and its state is kept under PREVIEW_FLASH_SWITCH_STATUS for onPhotoResult.
 */
public class PicPreviewActivity extends BaseActivity<PicPreviewBinding> {

    /**
     * Static and read in initContent, so the caller must set it before starting; onDestroy resets
     * it.
     */
    public static boolean showFlashSwitch = false;

    public static void startForResultFromFragment(Fragment fragment, String path, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), PicPreviewActivity.class);
        intent.putExtra("DATA_FILE_PATH", path);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startForResultWithChat(Activity activity, String path, boolean fromChat, boolean showSend) {
        Intent intent = new Intent(activity, PicPreviewActivity.class);
        intent.putExtra("DATA_FILE_PATH", path);
        intent.putExtra("DATA_FROM_CHAT", fromChat);
        intent.putExtra("DATA_SHOW_SEND", showSend);
        // Request code 13 is fixed for every chat start; the caller matches its result on it.
        activity.startActivityForResult(intent, 13);
    }

    @Override
    public PicPreviewBinding createBinding() {
        return PicPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        final String path = getIntent().getStringExtra("DATA_FILE_PATH");
        if (path != null) {
            ImageLoader2.loadFileCorners(binding.pic, new File(path), 0, 0);
        }
        // Defaults to shown, so starts from a fragment, which pass no DATA_SHOW_SEND, always show
        // Send.
        binding.tvSend.setVisibility(getIntent().getBooleanExtra("DATA_SHOW_SEND", true) ? View.VISIBLE : View.GONE);
        binding.llFlash.setVisibility(showFlashSwitch ? View.VISIBLE : View.GONE);
        // The check box starts from the last saved choice, even while the switch is hidden.
        binding.cbFlash.setChecked(SharedPrefs.getInstance().getBoolean("PREVIEW_FLASH_SWITCH_STATUS", false));
        binding.tvSend.setOnClickListener(v -> {
            // The choice is saved only when the switch was shown, so a preview without it keeps
            // the earlier choice.
            if (showFlashSwitch) {
                SharedPrefs.getInstance().putBoolean("PREVIEW_FLASH_SWITCH_STATUS", binding.cbFlash.isChecked());
            }
            Intent data = new Intent();
            data.putExtra("keyOfPreviewClickDone", true);
            data.putExtra("DATA_FILE_PATH", path);
            setResult(RESULT_OK, data);
            finish();
        });
    }

    @Override
    public void onDestroy() {
        // Reset here so the next preview, opened from anywhere else, hides the switch unless it is
        // set again.
        showFlashSwitch = false;
        super.onDestroy();
    }
}
