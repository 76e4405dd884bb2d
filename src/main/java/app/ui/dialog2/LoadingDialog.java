/*
 * Keeps one shared loading dialog for the app, created on demand from a context, shown by
 * showLoading and hidden by hideLoading, both of which swallow any error. getInstance replaces the
 * shared dialog once its owner activity is destroyed. dismiss keeps the dialog on screen for at
 * least MIN_SHOW_TIME by posting a delayed message to the handler, which calls dismiss again.
 * release clears the shared instance and the handler, so the next getInstance builds a fresh
 * dialog.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.binding.LoadingDialogBinding;
import app.config3.PluginLoader;

import app.activity.ActivityStack;

/**
 * 加载动画
 */
public class LoadingDialog extends Dialog {
    private static final long MIN_SHOW_TIME = 500L;
    private static LoadingDialog instance;
    private long showTime;
    /**
     * Bound to the looper of the thread that constructs the dialog; its only message, what 0,
     * re-enters dismiss.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            dismiss();
        }
    };

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        LoadingDialogBinding binding = LoadingDialogBinding.inflate(getLayoutInflater(), null, false);
        PluginLoader.getInstance().getPlugin().initLoadingView(binding);
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        // Dialog sets no owner by itself; getInstance reads it to drop an instance whose activity
        // is gone.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
    }

    /**
     * 隐藏加载动画
     */
    public static void hideLoading(Context context) {
        // When nothing is showing, getInstance creates a dialog and dismiss releases it at once,
        // since showTime is still 0 and the elapsed time exceeds MIN_SHOW_TIME.
        try {
            LoadingDialog.getInstance(context).dismiss();
        } catch (Throwable ignored) {
        }
    }

    public static LoadingDialog getInstance(Context context) {
        // A dialog without an owner activity, built from a non-Activity context, is never replaced
        // by this check.
        if (instance != null && instance.getOwnerActivity() != null && instance.getOwnerActivity().isDestroyed()) {
            instance.release();
        }
        if (instance == null) {
            try {
                // If construction throws a NullPointerException, it retries with the top activity
                // from ActivityStack.
                instance = new LoadingDialog(context);
            } catch (NullPointerException ignored) {
                instance = new LoadingDialog(ActivityStack.getInstance().getTopActivity());
            }
        }
        return instance;
    }

    /**
     * 销毁实例
     */
    private void release() {
        instance = null;
        if (handler != null) {
            handler.removeMessages(0);
            handler = null;
        }
    }

    /**
     * 显示加载动画
     */
    public static void showLoading(Context context) {
        try {
            LoadingDialog.getInstance(context).show();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void dismiss() {
        // Returns when no shared instance exists, such as after release.
        if (instance == null)
            return;
        try {
            //显示不足500毫秒时，延迟到满500毫秒后再过100毫秒消失
            if (System.currentTimeMillis() - showTime >= MIN_SHOW_TIME) {
                super.dismiss();
                release();
            } else {
                // Example: dismissed 200ms after show, the message is sent with a 500 - 200 + 100
                // = 400ms delay, and handleMessage calls dismiss again at 600ms, past the minimum.
                handler.sendEmptyMessageDelayed(0, MIN_SHOW_TIME - (System.currentTimeMillis() - showTime) + 100);
            }
        } catch (Exception ignored) {
            release();
        }
    }

    @Override
    public void show() {
        try {
            if (handler != null) {
                // Cancels a pending delayed dismiss, so showing again within the minimum time is
                // not closed by the earlier request; showTime is recorded only after super.show
                // succeeds.
                handler.removeMessages(0);
            }
            super.show();
            showTime = System.currentTimeMillis();
        } catch (Exception ignored) {
            release();
        }
    }

    // A fragment's loading dialog is also what its pages open other screens through: the screen
    // starts from the dialog's activity, with the bundle as the intent's extras.

    private Intent intent(Class<?> target, Bundle bundle) {
        Intent intent = new Intent(getContext(), target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public void launchActivity(Class<?> target) {
        getContext().startActivity(intent(target, null));
    }

    public void launchActivity(Class<?> target, Bundle bundle) {
        getContext().startActivity(intent(target, bundle));
    }

    public void startActivity(Class<?> target, Bundle bundle) {
        getContext().startActivity(intent(target, bundle));
    }

    public void startActivityForResult(Fragment from, Class<?> target, int requestCode) {
        from.startActivityForResult(intent(target, null), requestCode);
    }

    public void startActivityForResult(Fragment from, Class<?> target, Bundle bundle, int requestCode) {
        from.startActivityForResult(intent(target, bundle), requestCode);
    }
}
