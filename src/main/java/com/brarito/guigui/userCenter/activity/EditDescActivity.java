/*
 * Hosts a single fragment, obtained from the plugin loader's current plugin, inside the
 * R.id.fl_rootView container of the inflated EditDescBinding layout. The base activity calls
 * createBinding to get the view binding and initContent to set up the content, and the fragment
 * supplies the actual editing UI.
 */
package com.brarito.guigui.userCenter.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;

import app.binding.EditDescBinding;
import app.config3.PluginLoader;

import androidx.annotation.Nullable;

import androidx.fragment.app.FragmentTransaction;

public class EditDescActivity extends BaseActivity<EditDescBinding> {

    public static final String userDescKey = "DATA_USER_DESC";


    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {

        // Added only on first creation; the fragment manager restores it afterwards.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The plugin decides the fragment's concrete class, not this activity.
            Fragment editDescFragment = PluginLoader.getInstance().getPlugin().createEditDescFragment();
            transaction.add(R.id.fl_rootView, editDescFragment);
            transaction.commit();
        }


    }

    @Override
    public EditDescBinding createBinding() {
        return EditDescBinding.inflate(getLayoutInflater());
    }
}
