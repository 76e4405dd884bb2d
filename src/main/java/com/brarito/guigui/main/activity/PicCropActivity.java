package com.brarito.guigui.main.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brarito.guigui.base.activity.BaseActivity;

import app.binding.PicCropActivityBinding;
import app.util2.ImageLoader2;

import java.io.File;

/**
 * Full-screen check of a picked picture before upload (ImagePickPresenter, action mode 2, request
 * 19034). "Finish" returns the file path under DATA_FILE_PATH; back cancels.
 */
public class PicCropActivity extends BaseActivity<PicCropActivityBinding> {

    public static void startForResultFromFragment(Fragment fragment, String path, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), PicCropActivity.class);
        intent.putExtra("DATA_FILE_PATH", path);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public PicCropActivityBinding createBinding() {
        return PicCropActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        final String path = getIntent().getStringExtra("DATA_FILE_PATH");
        // With no path nothing is shown, but Finish still answers RESULT_OK with a null path.
        if (path != null) {
            ImageLoader2.loadFileCorners(binding.picView, new File(path), 0, 0);
        }
        // Back closes without setResult, so the caller gets RESULT_CANCELED.
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvFinish.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("DATA_FILE_PATH", path);
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
