/*
 * Share sheet for a single image. The clicked platform button comes in through accept, which
 * checks the image URL, asks for storage permissions and downloads the image. The file then goes
 * to the QQ, QQ Zone, WeChat or Moments share call picked by the button id. setImageUrl must be
 * called before a click, and setShareTag supplies the tag reported after each platform share.
 * Button ids that match no platform fall back to ShareDialog's own handling, and the dialog is
 * dismissed after the switch.
 */
package app.ui.dialog;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.brarito.guigui.R;
import com.brarito.guigui.main.activity.WebViewActivity;
import com.hjq.toast.ToastUtils;

import app.api.ActivityApi;
import app.activity.ActivityStack;
import app.login.sdk.QqManager;
import app.wechat.StatisticsManager;
import app.util2.DownloadHelper;
import app.util2.PermissionLauncher;

import java.io.File;

public class ImageShareDialog extends ShareDialog {

    private static String TAG = "ImageShareSelectDialog";
    private String imageUrl;
    private String shareTag;


    public ImageShareDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Uses the first passed context if it is non-null, else the top activity from ActivityStack;
     * for example, create() and create((Context) null) both use the top activity.
     */
    public static ImageShareDialog create(Context... contexts){
        Context context = contexts.length == 0 ? null : contexts[0];
        context = context == null ? ActivityStack.getInstance().getTopActivity() : context;
        return new ImageShareDialog(context);
    }

    @Override
    public void accept(View view) throws Exception {
        // An empty or null URL ends the share at once with a toast and a dismiss, before any
        // permission request.
        if(TextUtils.isEmpty(imageUrl)){
            ToastUtils.show("分享图片失误");
            this.dismiss();
            return;
        }
        // The permission request runs against the current activity, which need not be the dialog's
        // own context.
        PermissionLauncher.LauncherBuilder builder = PermissionLauncher.LauncherBuilder.createWithCurrentActivity();
        builder.withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        builder.build().startFragment(new PermissionLauncher.SimpleResultCallback() {
            @Override
            public void onFailure(Throwable e) {
                ToastUtils.show("权限申请失败！");
            }

            @Override
            public void onCancel() {
                // The download is started from onCancel of this callback, while onFailure only
                // shows a toast and leaves the dialog open.
                DownloadHelper.getInstance().downloadWithCallback(imageUrl, new DownloadHelper.DownloadCallback() {
                    @Override
                    public void onCompleted(File bitmap, String fileName) {
                        try {
                            performShare(ImageShareDialog.this, view, bitmap);
                        } catch (Exception e) {
                            // Any exception from a platform share call is routed to onError, so
                            // the user sees the same toast and the dialog closes.
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("分享图片失误");
                        dismiss();
                    }
                });
            }
        });
    }

    /**
     * Static entry used from the download callback; it only forwards to the instance's
     * shareToPlatform.
     */
    public static void performShare(ImageShareDialog imageShareSelectDialog, View view, File file) throws Exception {
        imageShareSelectDialog.shareToPlatform(view, file);
    }

    private void shareToPlatform(View view, File file) throws Exception {
        switch (view.getId()) {
            case R.id.ll_share_qq:    //qq好友分享
                QqManager.getInstance().shareImageToQQ(file.getAbsolutePath());
                // Only the four platform branches report the share; the default branch does not.
                trackShare();
                break;
            case R.id.ll_share_qq_zone://qq空间分享
                QqManager.getInstance().shareImageToQzone(file.getAbsolutePath());
                trackShare();
                break;
            case R.id.ll_share_weChat: //微信好友分享
                StatisticsManager.getInstance().shareImageToWeChat(file);
                trackShare();
                break;
            case R.id.ll_share_weChat_circle://微信朋友圈分享
                StatisticsManager.getInstance().shareImageToMoments(file);
                trackShare();
                break;
            default:
                super.accept(view);
                break;
        }
        // Runs after every branch, including the fallback to super.accept.
        dismiss();
    }

    /**
     * Reports the share with the current shareTag, which is null unless setShareTag was called,
     * and then posts the web view's JS callback event.
     */
    private void trackShare() {
        ActivityApi.shareActivity(shareTag);
        WebViewActivity.postJsCallbackEvent();
    }

    public void setShareTag(String shareTag) {
        this.shareTag = shareTag;
    }

    public ImageShareDialog setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    /**
     * Static read of the URL held by the given dialog.
     */
    public static String getImageUrl(ImageShareDialog imageShareSelectDialog) {
        return imageShareSelectDialog.imageUrl;
    }
}
