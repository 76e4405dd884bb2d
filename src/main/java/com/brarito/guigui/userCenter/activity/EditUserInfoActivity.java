/*
 * Hosts the user-info editing fragment supplied by the plugin loader and lets fragments intercept
 * the back key. On first creation the fragment is added to R.id.fl_rootView. Back presses are
 * first offered to each attached fragment implementing BackPressHandler, and the default behaviour
 * runs only if none of them handles it.
 */
package com.brarito.guigui.userCenter.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.brarito.guigui.base.custom.BaseToolBar;

import androidx.annotation.Nullable;

import app.binding.EditUserInfoActivityBinding;
import app.config3.PluginLoader;

import androidx.fragment.app.FragmentTransaction;

public class EditUserInfoActivity extends BaseActivity<EditUserInfoActivityBinding> {

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // Added only on first creation; the fragment manager restores it afterwards.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment editUserInfoFragment = PluginLoader.getInstance().getPlugin().createEditUserInfoFragment();
            transaction.add(R.id.fl_rootView, editUserInfoFragment);
            transaction.commit();
        }
    }

    @Override
    public void initToolbar(BaseToolBar baseToolBar) {
        super.initToolbar(baseToolBar);

    }


    @Override
    public EditUserInfoActivityBinding createBinding() {
        return EditUserInfoActivityBinding.inflate(getLayoutInflater());
    }

    /**
     * Implemented by a fragment that wants first say on back presses; returning true means it
     * handled the press and the activity must stay open.
     */
    public interface BackPressHandler {
        boolean handleBackPress();
    }

    /**
     * 处理物理返回：
     * 先交给实现 BackPressHandler 的 Fragment，被拦截则不再返回。
     */
    @Override
    public void onBackPressed() {
        // Fragments are asked in the fragment manager's order, and the first one returning true
        // stops the loop.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof BackPressHandler) {
                if (((BackPressHandler) f).handleBackPress()) {
                    return;
                }
            }
        }
        super.onBackPressed();
    }

}
