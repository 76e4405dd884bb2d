/*
 * Launches either a permission-gated image pick or an activity-for-result by adding a headless
 * PermissionFragment over the current activity's content view. A LauncherBuilder, or the Builder
 * that wraps it, copies its settings into a PermissionLauncher. The launcher's start methods pack
 * those settings into a PermissionFragment.Params and commit the fragment. On attach the fragment
 * reads the Params, then either starts the stored Intent for result or hands the permissions to
 * its helpers. The outcome goes to the IntentHandler or the ResultCallback, and the fragment
 * removes itself; Params live in memory only, so a fragment without them dismisses itself on
 * attach.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.contract2.ActivityContracts;
import app.contract2.FragmentContracts;
import app.activity.ActivityStack;
import app.presenter.ImagePickPresenter;
import app.presenter.ResultHelper;
import app.resource.PermissionRequester;

import com.brarito.guigui.base.activity.BaseActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.fragment.app.FragmentTransaction;

import java.io.File;

/**
 * 权限获取的工具类，路由管理
 */

public class PermissionLauncher {

    /**
     * Receives the outcome of a startFragment request. SimpleResultCallback subclasses get
     * onFailure or onCancel for the two permission outcomes, while every other callback gets
     * onError for a failure.
     */
    public interface ResultCallback {
        void onFilePicked(File file);

        void onError(Throwable e);

        /** The private chat's names for the photo result; it passes the two calls above on. */
        default void onPhotoResult(File file) {}
        default void onPhotoError(Throwable e) {}
    }

    /**
     * Extra key that startActivityWithSaveFlag sets to true inside the route_data bundle.
     */
    public static final String SAVE_DATA_KEY = "UCropEntity_DATA_CURRENT_SAVE";
    private BaseActivity activity;//上下文
    private String[] permissions;//所需要使用的权限数组
    /**
     * Copied into Params.type, which setupHelpers hands to the picker as its action mode.
     */
    private int type = 0;
    /**
     * Copied into Params.enabled, which setupHelpers passes to the picker's setUseCrop.
     */
    private boolean enabled = true;//是否裁剪
    /**
     * maxCount and minCount reach the picker as its X and Y aspect values, not as counts.
     */
    private int maxCount = 1;
    private int minCount = 1;
    /**
     * exclusive becomes the picker's circle-crop flag, and style becomes the fragment's type,
     * which chooses gallery, camera or the source dialog.
     */
    private boolean exclusive;
    private int style;
    /**
     * autoFinish turns on the picker's bottom controls.
     */
    private boolean autoFinish;

    /**
     * Image mode puts every setting plus the callback into Params and adds the fragment over
     * android.R.id.content. Nothing else happens here: the work starts in the fragment's onAttach
     * once the commit runs. No IntentHandler is set, so the fragment takes the permission path.
     */
    public void startFragment(ResultCallback callback) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        PermissionFragment.Params params = PermissionFragment.Params.create()
                .setType(type)
                .setEnabled(enabled)
                .setExclusive(exclusive)
                .setPermissions(permissions)
                .setStyle(style)
                .setCallback(callback)
                .setMaxCount(maxCount)
                .setMinCount(minCount)
                .setAutoFinish(autoFinish);
        PermissionFragment fragment = params.build();
        transaction.add(android.R.id.content, fragment);
        transaction.commit();
    }

    /**
     * Intent mode puts the extras under route_data and parks the target Intent in the handler; the
     * fragment reads it on attach and calls startActivityForResult. Only type, enabled, exclusive,
     * permissions and style are copied, and no ResultCallback is set, so the result reaches only
     * handler.handleIntent.
     */
    public void startActivity(Class activityClass, Bundle extras, IntentHandler handler) {
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra("route_data", extras);
        handler.setIntent(intent);

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        PermissionFragment.Params params = PermissionFragment.Params.create()
                .setType(type)
                .setEnabled(enabled)
                .setExclusive(exclusive)
                .setPermissions(permissions)
                .setStyle(style)
                .setIntentHandler(handler);
        PermissionFragment fragment = params.build();
        transaction.add(android.R.id.content, fragment);
        transaction.commit();
    }

    /**
     * Same as the three-argument form, with a new empty extras Bundle.
     */
    public void startActivity(Class activityClass, IntentHandler handler) {
        startActivity(activityClass, new Bundle(), handler);
    }

    /**
     * Writes the flag into the caller's own Bundle before launching, so that Bundle object keeps
     * SAVE_DATA_KEY set afterwards.
     */
    public void startActivityWithSaveFlag(Class activityClass, Bundle extras, IntentHandler handler) {
        extras.putBoolean(SAVE_DATA_KEY, true);
        startActivity(activityClass, extras, handler);
    }

    public void startActivityWithSaveFlag(Class activityClass, IntentHandler handler) {
        startActivityWithSaveFlag(activityClass, new Bundle(), handler);
    }

    /**
     * 处理Activity跳转返回的结果，通过IntentHandler返回对应的Intent
     */
    public abstract static class IntentHandler {
        /**
         * Set by startActivity before the fragment is built and read once in onAttach. It stays
         * null for a handler that never went through startActivity.
         */
        private Intent intent;

        /**
         * Called only for RESULT_OK, with an empty Intent when the activity returned no data;
         * results with any other code produce no call.
         */
        public abstract void handleIntent(Intent result);

        Intent getIntent() {
            return intent;
        }

        void setIntent(Intent intent) {
            this.intent = intent;
        }
    }


    /**
     * Compared in onRefreshData against the style value, which is the fragment's type. 19011 opens
     * the gallery, 19022 opens the camera, and any other value shows the source dialog.
     */
    public static final int REQUEST_CODE_PICK = 19011;
    public static final int REQUEST_CODE_CAPTURE = 19022;

    /**
     * Headless helper fragment that owns one request from start to result and removes itself when
     * done. The permission outcomes arrive through onLoadData, onRationaleDenied and onRefreshData, and the picked
     * file arrives through onFileReady.
     */
    public static class PermissionFragment extends Fragment implements ActivityContracts.UploadContract, FragmentContracts.DataView, pub.devrel.easypermissions.EasyPermissions.RationaleCallbacks {

        /**
         * Both helpers are created in setupHelpers on attach and are null before that; the null
         * checks in the result methods rely on this.
         */
        private ImagePickPresenter permissionHelper;
        private FragmentContracts.ActivityPresenter uiHelper;
        private Params params;
        /**
         * Non-null selects intent mode. When it is null the fragment follows the permission and
         * image path, and callback is set only for that path.
         */
        private IntentHandler intentHandler;
        private String[] permissions;
        private ResultCallback callback;
        /**
         * Holds Params.style, not Params.type; the picker's action mode gets Params.type instead.
         */
        private int type;

        /**
         * Clears params first, so even a detached fragment drops its settings. Removal uses
         * commitAllowingStateLoss because it can run from result callbacks after the activity has
         * saved its state, where a plain commit throws.
         */
        private void dismiss() {
            params = null;
            if (getActivity() == null) {
                return;
            }
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        /**
         * Returns true whenever a handler exists, which stops onActivityResult there. The fragment
         * is dismissed for any result code, but the handler hears only about RESULT_OK. In image
         * mode the handler is null and this returns false.
         */
        private boolean handleResult(int resultCode, Intent data, IntentHandler handler) {
            if (handler != null) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        handler.handleIntent(new Intent());
                    } else {
                        handler.handleIntent(data);
                    }
                }
                dismiss();
                return true;
            }
            return false;
        }

        /**
         * Must run after params is set and before any of the fields below are read. It maps Params
         * onto the picker as described on the launcher's fields, and copies the handler, callback,
         * permissions and style.
         */
        private void setupHelpers() {
            permissionHelper = new ImagePickPresenter(this);

            uiHelper = new ResultHelper(this);

            permissionHelper.setCircleCrop(Params.isExclusive(params));
            permissionHelper.setActionMode(Params.getType(params));
            permissionHelper.setUseCrop(Params.isEnabled(params));
            permissionHelper.setAspectX(Params.getMaxCount(params));
            permissionHelper.setAspectY(Params.getMinCount(params));
            permissionHelper.setShowBottomControls(Params.isAutoFinish(params));

            intentHandler = Params.getIntentHandler(params);
            callback = Params.getCallback(params);
            permissions = Params.getPermissions(params);
            type = Params.getStyle(params);
        }

        /**
         * Creates a fragment with no Params. Params.build follows this with setParams; a fragment
         * left without Params dismisses itself on attach.
         */
        public static PermissionFragment newInstance() {
            return new PermissionFragment();
        }

        /**
         * Permission-failure path: a SimpleResultCallback gets onFailure and any other callback
         * gets onError, then the fragment dismisses itself. onRationaleDenied funnels into the
         * same path.
         */
        @Override
        public void onLoadData() {
            //获取权限失败，则通知失败处理
            if (callback instanceof SimpleResultCallback) {
                ((SimpleResultCallback) callback).onFailure(new Exception("获取权限失败"));
            } else {
                callback.onError(new Exception("获取权限失败"));
            }
            dismiss();
        }

        @Override
        public void onRationaleDenied(int requestCode) {
            Logger.log("PermissionContract_", "权限功能描述弹窗被拒绝：onRationaleDenied");
            onLoadData();
        }

        /**
         * Helper errors always go to onError, even for a SimpleResultCallback, whose default
         * onError does nothing.
         */
        @Override
        public void onError(String s) {
            callback.onError(new Exception(s));
            dismiss();
        }

        /**
         * For a SimpleResultCallback the request ends at the permission step: onCancel is called
         * and the fragment is dismissed. For other callbacks the image source is opened according
         * to type. Returns early if setupHelpers never ran.
         */
        @Override
        public void onRefreshData() {
            if (callback instanceof SimpleResultCallback) {
                ((SimpleResultCallback) callback).onCancel();
                dismiss();
                return;
            }
            if (uiHelper == null) {
                return;
            }

            if (type == REQUEST_CODE_PICK) {
                permissionHelper.openGallery(this);
            } else if (type == REQUEST_CODE_CAPTURE) {
                permissionHelper.openCamera(this);
            } else {
                AppUtils.showAvatarSourceDialog(this, permissionHelper);
            }
        }

        /**
         * The picked file goes to onFilePicked and the fragment removes itself; a
         * SimpleResultCallback ignores the file by default.
         */
        @Override
        public void onFileReady(File file) {
            //图片获取成功，处理逻辑
            callback.onFilePicked(file);
            dismiss();
        }

        @Override
        public void onRationaleAccepted(int requestCode) {
        }

        /**
         * Intent mode is settled first by handleResult. In image mode only RESULT_OK results are
         * passed on to the picker together with this fragment.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);

            if (handleResult(resultCode, data, intentHandler)) {
                return;
            }

            // Reached only in image mode; this is null when onAttach returned before setupHelpers.
            if (permissionHelper == null) {
                return;
            }
            if (resultCode == Activity.RESULT_OK) {
                permissionHelper.handleActivityResult(this, requestCode, resultCode, data);
            }
            // The settings request makes uiHelper release its state whatever the result code.
            if (requestCode == PermissionRequester.SETTINGS_REQUEST_CODE) {
                uiHelper.release();
            }

        }

        /**
         * Everything starts here, on attach after the transaction commits. A fragment rebuilt by
         * the framework through its no-argument constructor has no params, so it removes itself
         * instead of running without settings.
         */
        @Override
        public void onAttach(@NonNull Context context) {
            super.onAttach(context);

            if (params == null) {
                dismiss();
                return;
            }

            setupHelpers();

            if (intentHandler != null) {
                // The mask keeps the millisecond clock to 16 bits, so the request code is only the
                // low bits of the time and is never negative.
                startActivityForResult(intentHandler.getIntent(), (int) (System.currentTimeMillis() & 0xFFFF));
                return;
            }

            // Image mode: the permission request starts, and its outcome comes back through
            // onLoadData, onRationaleDenied or onRefreshData.
            uiHelper.showFragment(this, permissions);
        }

        /**
         * Android delivers the permission results to this fragment because the request was made
         * from it. They are forwarded to EasyPermissions with the helper's presenter as receiver,
         * and ignored when the helpers were never set up.
         */
        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (uiHelper == null) {
                return;
            }
            Logger.log("PermissionContract_", "onRequestPermissionsResult");
            pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, uiHelper.getPresenter());
        }

        /**
         * Guards every launch from this fragment, including the one in onAttach: without an
         * activity the launch is skipped and the fragment is dismissed.
         */
        @Override
        public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
            if (getActivity() == null) {
                dismiss();
                return;
            }
            super.startActivityForResult(intent, requestCode, options);
        }

        /**
         * Carries settings from PermissionLauncher to the fragment by reference, not through the
         * fragment's arguments Bundle. Setters are package-private and chain; getters are static
         * and take the Params to read. Defaults match the launcher's: type 0, enabled true, both
         * counts 1.
         */
        public static class Params {
            private int type = 0;
            private boolean enabled = true;
            private int maxCount = 1;
            private int minCount = 1;
            private Intent intent;
            private IntentHandler intentHandler;
            private String[] permissions;
            private ResultCallback callback;
            private boolean exclusive;
            private int style;
            private boolean autoFinish;

            private Params() {
            }

            static int getType(Params params) {
                return params.type;
            }

            Params setType(int type) {
                this.type = type;
                return this;
            }

            static boolean isEnabled(Params params) {
                return params.enabled;
            }

            static IntentHandler getIntentHandler(Params params) {
                return params.intentHandler;
            }

            Params setIntentHandler(IntentHandler intentHandler) {
                this.intentHandler = intentHandler;
                return this;
            }

            Params setEnabled(boolean enabled) {
                this.enabled = enabled;
                return this;
            }

            static boolean isExclusive(Params params) {
                return params.exclusive;
            }

            Params setExclusive(boolean exclusive) {
                this.exclusive = exclusive;
                return this;
            }

            static String[] getPermissions(Params params) {
                return params.permissions;
            }

            Params setPermissions(String[] permissions) {
                this.permissions = permissions;
                return this;
            }

            static int getStyle(Params params) {
                return params.style;
            }

            Params setStyle(int style) {
                this.style = style;
                return this;
            }

            static ResultCallback getCallback(Params params) {
                return params.callback;
            }

            Params setCallback(ResultCallback callback) {
                this.callback = callback;
                return this;
            }

            static int getMaxCount(Params params) {
                return params.maxCount;
            }

            Params setMaxCount(int maxCount) {
                this.maxCount = maxCount;
                return this;
            }

            static int getMinCount(Params params) {
                return params.minCount;
            }

            Params setMinCount(int minCount) {
                this.minCount = minCount;
                return this;
            }

            static boolean isAutoFinish(Params params) {
                return params.autoFinish;
            }

            Params setAutoFinish(boolean autoFinish) {
                this.autoFinish = autoFinish;
                return this;
            }

            public static Params create() {
                return new Params();
            }

            /**
             * Each call makes a new fragment that holds this same Params object.
             */
            public PermissionFragment build() {
                PermissionFragment fragment = PermissionFragment.newInstance();
                fragment.setParams(this);
                return fragment;
            }
        }

        private void setParams(Params params) {
            this.params = params;
        }
    }

    /**
     * Callback for permission-only requests: onLoadData maps to onFailure, onRefreshData maps to
     * onCancel, and the file and error callbacks are empty by default.
     */
    public abstract static class SimpleResultCallback implements ResultCallback {
        public abstract void onFailure(Throwable e);

        public abstract void onCancel();

        @Override
        public void onFilePicked(File file) {
        }

        @Override
        public void onError(Throwable t) {
        }
    }

    /**
     * 创建PermissionLauncher
     */
    public static class LauncherBuilder {

        private BaseActivity activity;//上下文
        private String[] permissions;//所需要使用的权限数组
        /**
         * Callers set these public fields directly, as Builder does, and build copies them as they
         * are; withPermissions is the only setter.
         */
        public int type = 0;
        public boolean enabled = true;//是否裁剪
        public int maxCount = 1;
        public int minCount = 1;
        public boolean exclusive;
        public int style;
        public boolean autoFinish;


        private LauncherBuilder(BaseActivity activity) {
            this.activity = activity;
        }

        /**
         * Takes the top of ActivityStack, which must be a BaseActivity or the cast throws
         * ClassCastException.
         */
        public static LauncherBuilder createWithCurrentActivity() {
            return new LauncherBuilder((BaseActivity) ActivityStack.getInstance().getCurrentActivity());
        }

        /**
         * A null activity falls back to the top of ActivityStack, under the same cast rule.
         */
        public static LauncherBuilder create(final BaseActivity activity) {
            BaseActivity ac = activity == null ? (BaseActivity) ActivityStack.getInstance().getCurrentActivity() : activity;
            return new LauncherBuilder(ac);
        }


        public LauncherBuilder withPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        //构建Launcher
        public PermissionLauncher build() {
            // Copies every field, so later changes to this builder do not reach a launcher that is
            // already built.
            PermissionLauncher launcher = new PermissionLauncher();
            launcher.activity = this.activity;
            launcher.permissions = this.permissions;
            launcher.type = this.type;
            launcher.enabled = this.enabled;
            launcher.exclusive = this.exclusive;
            launcher.style = this.style;
            launcher.maxCount = this.maxCount;
            launcher.minCount = this.minCount;
            launcher.autoFinish = this.autoFinish;
            return launcher;
        }
    }

    /**
     * Starts the request; the outcome reaches the callback (see startFragment).
     */
    public void request(ResultCallback callback) {
        startFragment(callback);
    }

    /**
     * The private chat's builder: crop, mode and requestCode become the launcher's crop switch,
     * action mode and image source (style).
     */
    public static class Builder {
        /**
         * Each Builder owns one LauncherBuilder. build writes crop, mode and requestCode into it
         * first, so the latest values win on every build.
         */
        private final LauncherBuilder builder;
        public boolean crop = true;
        public int mode = 0;
        /**
         * For example, requestCode set to REQUEST_CODE_CAPTURE (19022) with mode left at 0 makes
         * the fragment open the camera from onRefreshData, with the picker in action mode 0.
         * Leaving requestCode at 0 shows the source dialog instead.
         */
        public int requestCode;

        private Builder(BaseActivity activity) {
            builder = LauncherBuilder.create(activity);
        }

        public static Builder with(BaseActivity activity) {
            return new Builder(activity);
        }

        public Builder permissions(String... permissions) {
            builder.withPermissions(permissions);
            return this;
        }

        public PermissionLauncher build() {
            builder.enabled = crop;
            builder.type = mode;
            builder.style = requestCode;
            return builder.build();
        }
    }

    /**
     * A permission-only request: onGranted once every permission is granted, onFailed otherwise.
     */
    public abstract static class PermissionCallback extends SimpleResultCallback {
        /**
         * Renames the SimpleResultCallback outcomes. The file and error callbacks stay empty, so
         * errors raised through onError(String) are not reported here.
         */
        public abstract void onFailed(Throwable error);

        public abstract void onGranted();

        @Override
        public void onFailure(Throwable e) {
            onFailed(e);
        }

        @Override
        public void onCancel() {
            onGranted();
        }
    }
}
