/*
 * Lets the user pick a photo and returns its path to the caller. Launched for result, it shows a
 * loading dialog while PhotoPicker loads; the load callback posts to the UI thread, dismisses the
 * dialog and builds a three-column grid from the first album. Tapping an item opens
 * PicPreviewActivity for result. When that comes back confirmed under request code 13, the path is
 * returned; otherwise the adapter's limit state is refreshed. A flash checkbox persists its state
 * in SharedPrefs.
 */
package com.brarito.guigui.photos;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.main.activity.PicPreviewActivity;

import androidx.annotation.Nullable;

import app.album.PhotoAdapter;
import app.binding.EasyPhotosBinding;
import app.ui.dialog2.LoadingDialog;
import app.util2.ClickDebounce;
import app.util2.Logger;
import app.util2.SharedPrefs;

import picker.PhotoPicker;

import cache.ResultCache;

import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

public class EasyPhotosActivity extends BaseActivity<EasyPhotosBinding> implements PhotoAdapter.PhotoAdapterListener {
    private PhotoAdapter adapter;
    /**
     * List handed to the adapter; it is cleared and refilled from album 0 each time the grid is
     * set up.
     */
    private ArrayList<Object> selectedPhotos = new ArrayList<>();
    private PhotoPicker photoPicker;

    public static void startFromActivity(Activity activity, final int requestCode) {
        Intent intent = new Intent(activity, EasyPhotosActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startFromFragment(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), EasyPhotosActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startFromSupportFragment(androidx.fragment.app.Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), EasyPhotosActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public EasyPhotosBinding createBinding() {
        return EasyPhotosBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. For request 13, keyOfPreviewClickDone true
        // finishes with DATA_FILE_PATH, and any other result refreshes the adapter's limit state.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 13:
                    if (data.getBooleanExtra("keyOfPreviewClickDone", false))
                        finishWithResult(data.getStringExtra("DATA_FILE_PATH"));
                    else
                        adapter.refreshLimitState();
                    break;
            }
        }
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // The dialog stays up until the picker's load callback fires.
        LoadingDialog.getInstance(this).show();

        PhotoPicker.LoadCallback listener = new PhotoPicker.LoadCallback() {
            @Override
            public void onLoaded() {
                // The dialog dismissal and grid setup touch views, so they are posted with
                // runOnUiThread rather than run inside the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.getInstance(EasyPhotosActivity.this).dismiss();
                        loadPhotos(EasyPhotosActivity.this);
                    }
                });
            }
        };

        photoPicker = PhotoPicker.create();
        photoPicker.load(this, listener);
    }

    public static void loadPhotos(EasyPhotosActivity activity) {
        activity.setupPhotoGrid();
    }

    private void setupPhotoGrid() {
        // Cancel is wired before the empty check, so it also works on the empty screen.
        ClickDebounce.throttleClick(binding.cancelText, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                finish();
            }
        });

        // With no photos, the empty state is shown, the list and bottom bar are hidden, and the
        // method returns before any adapter exists.
        if (photoPicker.getPhotos().isEmpty()) {
            binding.failedView.showEmpty();
            binding.failedView.setEmptyText(getString(R.string.no_photos_easy_photos));
            binding.failedView.setEmptyImage(R.mipmap.icon_app_empty);
            binding.photoList.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.GONE);
            return;
        }

        binding.failedView.hideEmpty();
        binding.photoList.setVisibility(View.VISIBLE);
        binding.bottomLayout.setVisibility(View.VISIBLE);
        ((SimpleItemAnimator) binding.photoList.getItemAnimator()).setSupportsChangeAnimations(false);
        selectedPhotos.clear();
        selectedPhotos.addAll(photoPicker.getAlbumPhotos(0));
        adapter = new PhotoAdapter(EasyPhotosActivity.this, selectedPhotos, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.photoList.setLayoutManager(gridLayoutManager);
        binding.photoList.setAdapter(adapter);

        // The flash switch is restored from and written to the same PHOTO_FLASH_SWITCH_STATUS key,
        // defaulting to off.
        boolean photoFlashSwitchStatus = SharedPrefs.getInstance().getBoolean("PHOTO_FLASH_SWITCH_STATUS", false);
        binding.flashCheckBox.setChecked(photoFlashSwitchStatus);
        binding.flashCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    SharedPrefs.getInstance().putBoolean("PHOTO_FLASH_SWITCH_STATUS", true);
                } else {
                    SharedPrefs.getInstance().putBoolean("PHOTO_FLASH_SWITCH_STATUS", false);
                }
            }
        });
    }

    /**
     * ResultCache is cleared before the path is put under keyOfEasyPhotosResult and the activity
     * finishes with RESULT_OK.
     */
    private void finishWithResult(String filePath) {
        Intent intent = new Intent();
        ResultCache.clear();
        intent.putExtra("keyOfEasyPhotosResult", filePath);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSelectionChanged() {
    }

    @Override
    public void onSelectError(@Nullable Integer reason) {
    }

    @Override
    public void onItemPreview(int position, int count, String path) {
        Logger.debug("data.path =====", path);
        // The preview's outcome comes back through onActivityResult.
        PicPreviewActivity.startForResultWithChat(this, path, true, true);
    }

    @Override
    public void onCameraClick() {
    }
}
