/*
 * Picks one image from the camera or gallery, can route it through UCrop and then a preview or
 * full-screen crop screen, and hands the final file to the attached UploadContract views via
 * dispatch. Each launcher sets awaitingResult and starts an activity with its own request code.
 * The host must forward results to handleActivityResult, which routes them by code: a pick or
 * photo goes to startCrop or handlePickedFile, a UCrop result goes to handlePickedFile, and the
 * preview and full-screen crop results go to deliverImage. awaitingResult and outputFile carry
 * state across these activity round trips.
 */
package app.presenter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.main.activity.PicCropActivity;
import com.brarito.guigui.main.activity.PicPreviewActivity;
import com.hjq.toast.ToastUtils;
import com.yalantis.ucrop.UCrop;

import app.common.ValueConverter;

import java.io.File;

import app.contract2.ActivityContracts;
import app.presenter4.WeakObserverList;

import app.util2.AppUtils;
import app.util2.FileNameUtils;
import app.util2.FileUtils;
import app.util2.ImageLoader2;
import app.util2.Logger;
import app.util2.ObservableHelper;

import net.ApiCallback;

public class ImagePickPresenter
        extends WeakObserverList<ActivityContracts.UploadContract>
        implements ActivityContracts.ImageSelectContract {

    /**
     * Target file for the camera, read back on 19022; in actionMode 1 it is replaced by the picked
     * file so the 19033 result can deliver it.
     */
    private File outputFile;
    private boolean circleCrop;
    /**
     * 0 delivers the picked file directly, 1 goes through PicPreviewActivity and 2 through
     * PicCropActivity; any other value acts like 0.
     */
    private int actionMode = 0;
    /**
     * True while a result from one of this presenter's launches is pending. handleActivityResult
     * ignores every result while it is false, and modes 1 and 2 keep it true across their extra
     * activity.
     */
    private boolean awaitingResult;
    /**
     * Ratio handed to UCrop, 1:1 unless set.
     */
    private int aspectY = 1;
    private int aspectX = 1;
    /**
     * Read only when circleCrop is false.
     */
    private boolean showBottomControls;
    /**
     * Gallery picks and camera photos go through UCrop first, but a GIF from the gallery skips it
     * whatever this says.
     */
    private boolean useCrop = true;

    public ImagePickPresenter(ActivityContracts.UploadContract view) {
        super(view);
    }

    public ImagePickPresenter(ActivityContracts.UploadContract view, boolean useCrop) {
        super(view);
        this.useCrop = useCrop;
    }

    public ImagePickPresenter(ActivityContracts.UploadContract view, boolean useCrop, int actionMode) {
        super(view);
        this.useCrop = useCrop;
        this.actionMode = actionMode;
    }

    /**
     * Last step of every path. Files that fail to decode end the request with an error. GIFs are
     * handed over untouched, so they are never compressed. Other files above 512 * 1024 = 524288
     * bytes are compressed before they reach onFileReady.
     */
    private void deliverImage(File imageFile) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.outWidth = 10;
            options.outHeight = 10;
            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
            // A null bitmap means the file could not be decoded; throwing sends it to the same
            // error path, which also clears the pending flag.
            if (bitmap == null) throw new Exception();
        } catch (Exception e) {
            awaitingResult = false;
            dispatch((Callback<ActivityContracts.UploadContract>) view -> view.onError("请检查您选中的图片！"));
            return;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the MIME type without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        // a decoder may leave the type unknown (null), as the pick above allows for: not a GIF then
        if (!TextUtils.isEmpty(options.outMimeType) && options.outMimeType.contains("gif")) {
            dispatch((Callback<ActivityContracts.UploadContract>) view -> view.onFileReady(imageFile));
            return;
        }

        // For example, a 600000-byte JPEG is compressed, while a 400000-byte one is delivered as
        // it is.
        if (imageFile.length() > 512 * 1024) {
            ObservableHelper.subscribeAsync(new ApiCallback<File>() {
                @Override
                public void onSuccess(File compressed) {
                    // Receives the file the emitter block emitted, which is either the compressed
                    // copy or the original.
                    notifyViewSuccessFromCrop(ImagePickPresenter.this,
                            view -> view.onFileReady(compressed));
                }

                @Override
                public void onError(ApiException apiException) {
                    notifyViewFailureFromCrop(ImagePickPresenter.this,
                            view -> view.onError("图片压缩失败"));
                }
            }, emitter -> {
                // The copy goes to a timestamped file in the image directory. When compressImage
                // returns false, the original file is emitted instead, so a false result still
                // yields a file rather than an error.
                String compressPath = FileUtils.getImageDir() + System.currentTimeMillis() + ".png";
                if (ImageLoader2.compressImage(imageFile.getPath(), 1024L, compressPath)) {
                    emitter.onNext(new File(compressPath));
                } else {
                    emitter.onNext(imageFile);
                }
            });
        } else {
            dispatch((Callback<ActivityContracts.UploadContract>) view -> view.onFileReady(imageFile));
        }
    }

    /**
     * Routes a picked or cropped file by actionMode. Modes 1 and 2 start another activity and
     * leave awaitingResult true, so that activity's 19033 or 19034 result passes the guard in
     * handleActivityResult.
     */
    private void handlePickedFile(Fragment fragment, File pickedFile) {
        if (actionMode == 1) {
            // Stored here because the preview result is delivered from outputFile, not from the
            // returned intent.
            outputFile = pickedFile;
            PicPreviewActivity.startForResultFromFragment(fragment, outputFile.getPath(), 19033);
        } else if (actionMode == 2) {
            PicCropActivity.startForResultFromFragment(fragment, pickedFile.getPath(), 19034);
        } else if (awaitingResult) {
            deliverImage(pickedFile);
            awaitingResult = false;
        }
    }

    /**
     * Opens UCrop on sourceUri with the set ratio and a new timestamped destination file. UCrop
     * returns to the fragment with UCrop.REQUEST_CROP, and the output Uri is in the result intent.
     */
    private void startCrop(Fragment fragment, Uri sourceUri) {
        ValueConverter.setCropEnabled(true);
        Uri destUri = Uri.fromFile(new File(FileUtils.getImageDir() + "/user_photo_" + System.currentTimeMillis() + ".png"));
        UCrop uCrop = UCrop.of(sourceUri, destUri);
        uCrop.withAspectRatio(aspectX, aspectY);

        // Circle mode shows a round dimmed mask with no grid, frame or bottom controls.
        if (circleCrop) {
            UCrop.Options uCropOptions = new UCrop.Options();
            uCropOptions.setShowCropGrid(false);
            uCropOptions.setShowCropFrame(false);
            uCropOptions.setCircleDimmedLayer(true);
            uCropOptions.setHideBottomControls(true);
            uCropOptions.setCropFrameStrokeWidth(5);
            uCrop.withOptions(uCropOptions);
        } else {
            UCrop.Options uCropOptions = new UCrop.Options();
            // Bottom controls appear only when requested, and then a toolbar title describing them
            // is shown too.
            uCropOptions.setHideBottomControls(!showBottomControls);
            if (showBottomControls) {
                uCropOptions.setToolbarTitle("底部按钮切换旋转和缩放");
            }
            uCropOptions.setShowCropGrid(false);
            uCropOptions.setAllowedGestures(1, 2, 3);
            // With free-style cropping off, the frame stays at aspectX:aspectY.
            uCropOptions.setFreeStyleCropEnabled(false);
            uCropOptions.setCropFrameStrokeWidth(5);
            uCrop.withOptions(uCropOptions);
        }

        uCrop.start(fragment.getActivity(), fragment);
    }

    /**
     * Launches the camera; the photo is written to outputFile and returns as
     * 19022.
     */
    @Override
    public void openCamera(Fragment fragment) {
        // outputFile is replaced even when no camera app is found and the method returns early.
        outputFile = new File(FileUtils.getImageDir() + System.currentTimeMillis() + ".png");
        if (!AppUtils.isIntentResolvable(MediaStore.ACTION_IMAGE_CAPTURE)) {
            ToastUtils.show("手机没有安装相机，请检查");
            return;
        }

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(fragment.getContext(), "com.brarito.guigul.provider", outputFile);
            Logger.info("sampleuri", "SDK>=24相机拍摄存储的uri:" + uri.getScheme() + ":" + uri.getSchemeSpecificPart());
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputFile));
        }

        // Set just before launching so the 19022 result is accepted.
        awaitingResult = true;
        fragment.startActivityForResult(cameraIntent, 19022);
    }

    @Override
    public void setAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    /**
     * Opens the gallery; results return as 19011. The outputFile made here is not used by that
     * path.
     */
    @Override
    public void openGallery(Fragment fragment) {
        outputFile = new File(FileUtils.getImageDir() + System.currentTimeMillis() + ".png");
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setType("image/*");
        // Set before launching so the 19011 result passes the guard.
        awaitingResult = true;
        try {
            fragment.startActivityForResult(pickIntent, 19011);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("手机没有安装相册，请检查");
        }
    }

    @Override
    public void handleActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        // Only results that follow one of this presenter's launches get past this point; any other
        // result, such as one for another request in the same fragment, returns here.
        if (!awaitingResult) return;

        // Any code other than RESULT_OK, such as a cancel, ends the pending request.
        if (resultCode != Activity.RESULT_OK) {
            awaitingResult = false;
            return;
        }

        String pickedPath;
        // The codes are 19011 gallery, 19022 camera, UCrop.REQUEST_CROP for UCrop, 19033 preview
        // and 19034 full-screen crop; an unknown code reaches default and leaves the flag as it
        // is.
        switch (requestCode) {
            case 19011:
                if (data == null) {
                    awaitingResult = false;
                    dispatch((Callback<ActivityContracts.UploadContract>) view -> view.onError("相册选择失败"));
                    return;
                }
                Uri selectedUri = data.getData();
                pickedPath = FileNameUtils.getPathFromUri(selectedUri);
                // An empty path ends the request with an error before any decoding.
                if (TextUtils.isEmpty(pickedPath)) {
                    awaitingResult = false;
                    dispatch((Callback<ActivityContracts.UploadContract>) view -> view.onError("相册选择失败"));
                    return;
                }
                // A GIF is not cropped; this holds for this pick only, useCrop stays as set.
                boolean crop = useCrop;
                if (pickedPath.endsWith(".gif")) {
                    crop = false;
                } else {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(pickedPath, options);
                    String mimeType = options.outMimeType;
                    // The MIME type without its first six characters, so image/gif gives gif and
                    // image/png gives png; an unknown type gives placeholder text, which is never
                    // treated as GIF.
                    String formatName = TextUtils.isEmpty(mimeType) ? "未能识别的图片" : mimeType.substring(6, mimeType.length());
                    if (formatName.contains("gif")) {
                        crop = false;
                    }
                }
                if (crop) {
                    // The decode check runs before cropping, so an undecodable file ends the
                    // request with an error before UCrop opens.
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.outWidth = 10;
                        options.outHeight = 10;
                        Bitmap bitmap = BitmapFactory.decodeFile(pickedPath, options);
                        if (bitmap == null) throw new Exception();
                    } catch (Exception e) {
                        awaitingResult = false;
                        dispatch((Callback<ActivityContracts.UploadContract>) view -> view.onError("请检查您选中的图片！"));
                        return;
                    }
                    // The crop starts from the content Uri returned by the gallery, not from
                    // pickedPath.
                    startCrop(fragment, data.getData());
                } else if (!TextUtils.isEmpty(pickedPath)) {
                    handlePickedFile(fragment, new File(pickedPath));
                } else {
                    awaitingResult = false;
                    dispatch((Callback<ActivityContracts.UploadContract>) view -> view.onError("相册选择失败"));
                }
                return;
            case 19022:
                // The camera wrote the photo to outputFile, so no intent data is read here.
                if (useCrop) {
                    startCrop(fragment, Uri.fromFile(outputFile));
                } else {
                    handlePickedFile(fragment, outputFile);
                }
                return;
            case UCrop.REQUEST_CROP:
                // UCrop.getOutput returns the destination Uri that startCrop chose.
                pickedPath = FileNameUtils.getPathFromUri(UCrop.getOutput(data));
                if (TextUtils.isEmpty(pickedPath)) {
                    awaitingResult = false;
                    dispatch((Callback<ActivityContracts.UploadContract>) view -> view.onError("裁剪后获取图片地址异常"));
                } else {
                    handlePickedFile(fragment, new File(pickedPath));
                }
                return;
            case 19033:
                awaitingResult = false;
                // outputFile holds the file stored by handlePickedFile in mode 1.
                deliverImage(outputFile);
                return;
            case 19034:
                awaitingResult = false;
                // The cropped file's path is read from the DATA_FILE_PATH extra of the returned
                // intent.
                String cropFilePath = data.getStringExtra("DATA_FILE_PATH");
                if (TextUtils.isEmpty(cropFilePath)) {
                    awaitingResult = false;
                    dispatch((Callback<ActivityContracts.UploadContract>) view -> view.onError("全屏裁剪跳转传递数据异常"));
                } else {
                    deliverImage(new File(cropFilePath));
                }
                return;
            default:
        }
    }

    /**
     * These setters take effect on the next launch or result; actionMode is read when a file
     * reaches handlePickedFile.
     */
    public void setCircleCrop(boolean circleCrop) { this.circleCrop = circleCrop; }
    public void setActionMode(int actionMode) { this.actionMode = actionMode; }
    public void setShowBottomControls(boolean showBottomControls) { this.showBottomControls = showBottomControls; }
    public void setUseCrop(boolean useCrop) { this.useCrop = useCrop; }
    public void setAspectX(int aspectX) { this.aspectX = aspectX; }
    public void setAspectY(int aspectY) { this.aspectY = aspectY; }

    // Lets the compression callback dispatch to the view.
    public static void notifyViewSuccessFromCrop(ImagePickPresenter instance, Callback<ActivityContracts.UploadContract> callback) {
        instance.dispatch(callback);
    }

    /**
     * Same as the method above; the two names only mark which outcome calls them.
     */
    public static void notifyViewFailureFromCrop(ImagePickPresenter instance, Callback<ActivityContracts.UploadContract> callback) {
        instance.dispatch(callback);
    }
}
