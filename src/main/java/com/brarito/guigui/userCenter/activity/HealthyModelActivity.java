/*
 * Shows whether healthy mode is on and lets the user turn it on by setting a password, turn it off
 * after a password dialog in verify mode, or open a password-reset screen. initContent draws the
 * views from the current mode flag and routes all three buttons, throttled, to accept. The dialog
 * callbacks and the HealthyModeChangedEvent subscriber all redraw through refreshModeViews, so the
 * screen follows the flag whichever path changed it. While the mode is on, the toolbar back button
 * is hidden and onKeyDown consumes every key.
 */
package com.brarito.guigui.userCenter.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.main.bean.HealthyManager;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

import app.ui.dialog.PasswordDialog;

import app.binding.ActivityHealthymodelBinding;

import io.reactivex.functions.Consumer;

import event.HealthyModeChangedEvent;

import org.greenrobot.eventbus.ThreadMode;

import app.util2.ClickDebounce;

import app.util2.ModeGuardedConsumer;

public class HealthyModelActivity extends BaseActivity<ActivityHealthymodelBinding> implements Consumer<View> {

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        refreshModeViews();
        // Clicks pass through ClickDebounce before reaching accept, which tells the three buttons
        // apart by view id.
        ClickDebounce.throttleClick(binding.tvOpenHealthModel, this);
        ClickDebounce.throttleClick(binding.tvCloseHealthModel, this);
        ClickDebounce.throttleClick(binding.tvResetPassword, this);
    }

    private void refreshModeViews() {
        // The two branches are mirror images; both set every view so a redraw is correct from
        // either previous state.
        if (ModeGuardedConsumer.instance.isHealthyModelOpen()) {
            // With the mode on, the back button is hidden so the screen cannot be left from the
            // toolbar.
            binding.toolbar.hideBack();
            binding.ivModelClosed.setVisibility(View.INVISIBLE);
            binding.ivModelOpened.setVisibility(View.VISIBLE);
            binding.tvModelClosedTip.setVisibility(View.INVISIBLE);
            binding.tvModelOpenedTip.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps each button's layout space, so the layout does not
            // shift when the mode flips.
            binding.tvOpenHealthModel.setVisibility(View.INVISIBLE);
            binding.tvCloseHealthModel.setVisibility(View.VISIBLE);
            binding.tvResetPassword.setVisibility(View.VISIBLE);
        } else {
            // The closed state makes the back button visible again by looking up toolBarBack
            // inside the toolbar directly.
            binding.toolbar.findViewById(R.id.toolBarBack).setVisibility(View.VISIBLE);
            binding.ivModelClosed.setVisibility(View.VISIBLE);
            binding.ivModelOpened.setVisibility(View.INVISIBLE);
            binding.tvModelClosedTip.setVisibility(View.VISIBLE);
            binding.tvModelOpenedTip.setVisibility(View.INVISIBLE);
            binding.tvOpenHealthModel.setVisibility(View.VISIBLE);
            binding.tvCloseHealthModel.setVisibility(View.INVISIBLE);
            binding.tvResetPassword.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public ActivityHealthymodelBinding createBinding() {
        return ActivityHealthymodelBinding.inflate(getLayoutInflater());
    }

    /**
     * Runs on the main thread, so it can touch the views when a mode change is posted from
     * elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HealthyModeChangedEvent event) {
        refreshModeViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true here consumes the key instead of passing it to the default handling. With
        // the mode on, back therefore cannot close the screen, and other keys are blocked as well.
        // With the mode off, behaviour falls through to super.
        return ModeGuardedConsumer.instance.isHealthyModelOpen() || super.onKeyDown(keyCode, event);
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.tv_open_health_model) {
            PasswordDialog.create(this).setCallback(new PasswordDialog.PasswordCallback() {
                @Override
                public void onPasswordSet(String password) {
                    // The password from the dialog is stored, and the views are redrawn right away
                    // rather than waiting for an event.
                    HealthyManager.instance().saveHealthyPassword(password);
                    refreshModeViews();
                    ToastUtils.show(R.string.text_healthy_model_isopen);
                }
            }).show();
        } else if (view.getId() == R.id.tv_close_health_model) {
            // Closing opens the dialog with MODE_VERIFY, unlike opening, which uses the default
            // create.
            PasswordDialog.createWithMode(this, PasswordDialog.MODE_VERIFY).setCallback(new PasswordDialog.PasswordCallback() {
                @Override
                public void onPasswordSet(String password) {
                    HealthyManager.instance().closeHealthyModel();
                    refreshModeViews();
                    ToastUtils.show(R.string.text_healthy_model_isclose);
                }
            }).show();
        } else if (view.getId() == R.id.tv_reset_password) {
            // The forgotten-password path closes the mode after a phone code check instead of a
            // password.
            activityHelper.startActivity(HealthyModelResetPasswordActivity.class);
        }
    }
}
