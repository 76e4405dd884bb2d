package app.contract2;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.io.File;

import app.presenter4.BaseView;

/**
 * ActivityContracts - Activity契约
 *
 * 包含图片选择、文件上传等接口
 */
public interface ActivityContracts {

    /** 图片选择 */
    interface ImageSelectContract {
        /**
         * The request codes are all distinct, so one result handler can route gallery, camera,
         * PicPreviewActivity and PicCropActivity replies.
         */
        int REQUEST_GALLERY = 19011;
        int REQUEST_CAMERA = 19022;
        int REQUEST_PIC_PREVIEW = 19033;
        int REQUEST_PIC_CROP = 19034;

        void openGallery(Fragment fragment);
        void openCamera(Fragment fragment);
        void handleActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data);
        /**
         * Stores the crop aspect ratio for the next crop.
         */
        void setAspectRatio(int aspectX, int aspectY);
    }

    /** 文件上传 */
    interface UploadContract extends BaseView {
        void onError(String msg);
        /**
         * The file is handed to the view once it is ready for upload.
         */
        void onFileReady(File file);
    }
}
