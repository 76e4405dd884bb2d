/*
 * Requests Android runtime permissions for a fragment and reports the outcome to an RxJava
 * Observer. showFragment checks first whether all permissions are held: if so the observer gets
 * onNext at once. Otherwise it stores the fragment and the requested count, may show an
 * explanation dialog, and hands the request to EasyPermissions. Results come back through the
 * EasyPermissions callback methods. A grant reaches onNext only when every requested permission
 * was granted. Permanently denied storage, camera or audio permissions open a dialog that leads to
 * the app settings screen.
 */
package app.resource;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.activity.ActivityStack;
import app.contract2.FragmentContracts;
import permission.PermissionDialog;
import app.ui.dialog2.ChoiceDialog;
import app.util2.AppUtils;
import app.util2.Logger;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.application.App;
import com.brarito.guigui.base.request.exception.ApiException;

import io.reactivex.Observer;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionRequester implements FragmentContracts.FragmentPresenter, EasyPermissions.PermissionCallbacks {
    public static final int REQUEST_CODE = 2001;
    public static final String TAG = "PermissionContract_";
    /**
     * Request code for the settings screen opened from showSettingsDialog; its result goes to the
     * fragment's onActivityResult.
     */
    public static final int SETTINGS_REQUEST_CODE = 1023;

    /**
     * Records which permission triggered the settings dialog; a denial of either storage
     * permission stores READ_EXTERNAL_STORAGE.
     */
    private String pendingPermission;

    /**
     * Set by showFragment and cleared by onDestroy; the denial handler and settings dialog
     * dereference it, so they must run between those two calls.
     */
    private Fragment fragment;
    private Observer<List<String>> callback;//回调
    /**
     * Number of permissions in the last request that was not already fully granted, compared with
     * the granted list to decide on success.
     */
    private int requestedCount;

    public PermissionRequester(Observer<List<String>> callback) {
        this.callback = callback;
    }

    @Override
    public void release() {
        Logger.log(TAG, "请求权限:onActivityResult");
    }

    @Override
    public void onDestroy() {
        Logger.log(TAG, "请求权限:onDestroy");
        fragment = null;
    }

    @Override
    public void showFragment(Fragment fragment, String... permissions) {//发起权限请求
        this.fragment = fragment;
        List<String> permissionList = Arrays.asList(permissions);
        // All permissions must already be granted; even one missing sends the whole set through
        // the request path.
        if (EasyPermissions.hasPermissions(App.appContext, permissions)) {
            Logger.log(TAG, "该权限已获取：" + permissions.toString());
            callback.onNext(permissionList);
        } else {
            // Stored before any dialog so onPermissionsGranted can tell a full grant from a
            // partial one. Example: asking for CAMERA and RECORD_AUDIO stores 2, and a grant list
            // of size 1 produces no onNext.
            requestedCount = permissions.length;

            PermissionDialog dialog = new PermissionDialog(fragment.getContext());
            dialog.setCanceledOnTouchOutside(false);
            // selectPermissions decides from the list whether an explanation dialog is needed;
            // when it returns false the system prompt is requested directly.
            boolean isShowDialog = dialog.selectPermissions(permissionList);
            //判断是否显示权限说明弹窗
            if (isShowDialog){
                dialog.setCallback(new PermissionDialog.PermissionCallback() {
                    @Override
                    public void onConfirm() {
                        // An empty or null array reports error -9 instead of issuing a request.
                        if (permissions == null || permissions.length == 0) {
                            callback.onError(new ApiException(-9, "数据异常"));
                            return;
                        }

                        Logger.log(TAG, "开始请求权限：" + permissions);
                        // A NullPointerException from the request becomes the same -9 error; the
                        // dialog is dismissed in both cases.
                        try {
                            EasyPermissions.requestPermissions(fragment, "为了更好地体验App，请开启所需权限", 1, permissions);
                        } catch (NullPointerException exception) {
                            callback.onError(new ApiException(-9, "数据异常"));
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }else {//显示系统权限请求
                Logger.log(TAG, "开始请求权限：" + permissions);
                EasyPermissions.requestPermissions(fragment, "为了更好地体验App，请开启所需权限", 1, permissions);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        StringBuilder nearPerms = new StringBuilder();
        for (String permission : perms) {
            nearPerms.append(permission).append(":::");
        }
        Logger.log(TAG, "请求权限成功：" + nearPerms.toString());

        // The granted list may be only a subset; onNext fires only when its size equals
        // requestedCount, and the remaining permissions are reported through onPermissionsDenied.
        if (requestedCount == perms.size()) {
            callback.onNext(perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //系统权限回调
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // isValidActivity turns true after the first denied permission for which no rationale may
        // be shown, whether or not a settings dialog opened.
        boolean isValidActivity = false;
        StringBuilder deniedPerms = new StringBuilder();
        for (String permission : perms) {
            deniedPerms.append(permission).append(":::");
        }
        for (String perm : perms) {
            // A false rationale result after a denial means the system will not prompt again, so
            // only the settings screen can grant the permission.
            boolean shouldShow = fragment.shouldShowRequestPermissionRationale(perm);
            if (!shouldShow) {
                Activity activity = ActivityStack.getInstance().getTopActivity();
                // The settings dialog is offered only when the top activity is a BaseActivity that
                // is not finishing. Each permanently denied permission in a handled group opens
                // its own dialog, so denying storage and camera together shows two.
                if (activity instanceof BaseActivity && !activity.isFinishing()) {
                    switch (perm) {
                        case Manifest.permission.READ_EXTERNAL_STORAGE:
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                            pendingPermission = Manifest.permission.READ_EXTERNAL_STORAGE;
                            showSettingsDialog(AppUtils.getString(R.string.file_permission_access));
                            break;
                        case Manifest.permission.CAMERA:
                            pendingPermission = Manifest.permission.CAMERA;
                            showSettingsDialog(AppUtils.getString(R.string.camera_permission_access));
                            break;
                        case Manifest.permission.RECORD_AUDIO:
                            pendingPermission = Manifest.permission.RECORD_AUDIO;
                            showSettingsDialog(AppUtils.getString(R.string.audio_permission_access));
                            break;
                        default:
                            // Reports an error only when no earlier denied permission was treated
                            // as permanent in this loop.
                            if (!isValidActivity) {
                                //其它情况一律回调失败
                                callback.onError(new Throwable());
                            }
                            break;

                    }
                }
                isValidActivity = true;
            }
        }
        // If every denial still allows a rationale, the loop did nothing, so the observer gets
        // onError here.
        if (!isValidActivity) {
            //其它情况一律回调失败
            callback.onError(new Throwable());
        }

        Logger.log(TAG, "用户拒绝授权：" + deniedPerms.toString());
    }

    //点击去授权
    private void showSettingsDialog(String msg) {
        ChoiceDialog choiceDialog = new ChoiceDialog(fragment.getContext());
        choiceDialog.setMessageText(msg);
        choiceDialog.setConfirmListener(new ChoiceDialog.ConfirmListener() {
            @Override
            public void onConfirm(ChoiceDialog dialog) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", "com.brarito.guigul", null);
                intent.setData(uri);
                // Launched from the fragment so the result returns to it under
                // SETTINGS_REQUEST_CODE; this class does not handle that result itself.
                fragment.startActivityForResult(intent, SETTINGS_REQUEST_CODE);
            }
        });
        choiceDialog.show();
    }
}
