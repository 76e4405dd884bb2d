/*
 * Shows an account-choice screen built from a JSON user list passed in the launch extras. If the
 * extras, the JSON or the parsed list is missing or empty, it shows a data-error toast and
 * finishes. The token comes either from the current session or from the extras. A plugin-built
 * fragment, given the reset flag, the token and the users, fills the container, and that
 * fragment's onDestroy is called when the activity is destroyed.
 */
package com.brarito.guigui.login.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.hjq.toast.ToastUtils;

import app.account.SessionManager;
import androidx.annotation.Nullable;
import app.fragment.BaseFragment;
import app.binding.AccountSelectBinding;
import app.gift.EventTracker;
import app.config3.PluginLoader;
import app.util2.JsonUtils;

import java.util.List;

public class AccountSelectActivity extends BaseActivity<AccountSelectBinding> {
    public static final String EXTRA_USER_LIST = "DATA_USER_LIST";
    public static final String EXTRA_TOKEN = "DATA_TOKEN";
    public static final String EXTRA_IS_RESET = "DATA_IS_RESET";
    public static int count;

    private BaseFragment currentFragment;

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        EventTracker.getInstance().trackEvent("account_select_create");
        setStatusBarMode(105);

        // Each guard below returns right after finish(), so the fragment is created only when all
        // three checks pass.
        if (navigator.getExtras() == null) {
            ToastUtils.show(R.string.data_error);
            finish();
            return;
        }

        String userListJson = navigator.getExtras().getString(EXTRA_USER_LIST);
        if (TextUtils.isEmpty(userListJson)) {
            ToastUtils.show(R.string.data_error);
            finish();
            return;
        }

        // With the reset flag set, the extra token is ignored and the session's stored token is
        // used; without it the extra is read and may be null.
        boolean isReset = navigator.getExtras().getBoolean(EXTRA_IS_RESET, false);
        String token = isReset ?
                SessionManager.getInstance().getToken() :
                navigator.getExtras().getString(EXTRA_TOKEN);

        // Elements are parsed as plain Object, so the list reaches the plugin untyped; a null
        // result and an empty list are both treated as bad data.
        List<Object> users = JsonUtils.parseList(userListJson, Object.class);
        if (users == null || users.size() == 0) {
            ToastUtils.show(R.string.data_error);
            finish();
            return;
        }

        currentFragment = PluginLoader.getInstance().getPlugin()
            .createFragment(isReset, token, users);
        getSupportFragmentManager()
            .beginTransaction()
            .add(R.id.fl_container, currentFragment)
            .commit();
    }

    @Override
    public void initToolbar(BaseToolBar toolbar) {
        toolbar.hideLine();
        toolbar.setBackgroundToolbar(R.color.c_transparent);
        toolbar.setBackIcon(R.mipmap.ic_back_white);
    }

    @Override
    public AccountSelectBinding createBinding() {
        return AccountSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean supportsRoomFloating() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // currentFragment stays null when initContent returned early, before creating it.
        if (currentFragment != null) {
            currentFragment.onDestroy();
        }
    }
}
