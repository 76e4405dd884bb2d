/*
 * Hosts a HomeFriendFragment in the layout's container, reusing the fragment manager's restored
 * instance after recreation. It forwards onDestroy to that fragment.
 */
package com.brarito.guigui.friend.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.fragment.BaseFragment;
import app.binding.BackgroundImageBinding;
import app.home.HomeFriendFragment;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;

public class FriendListActivity extends BaseActivity<BackgroundImageBinding> {

    private BaseFragment fragment;

    @Override
    public boolean supportsRoomFloating() {
        return false;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // On recreation, takes the fragment the fragment manager restored into the container. Only
        // when none is found does it fall through and add a new one, which avoids stacking
        // duplicates.
        if (savedInstanceState != null) {
            fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
            if (fragment != null) {
                return;
            }
        }
        fragment = HomeFriendFragment.newInstance(200);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
    }

    @Override
    public BackgroundImageBinding createBinding() {
        return BackgroundImageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment may be null if none was found or created, hence the check before forwarding
        // onDestroy.
        if (fragment != null) {
            fragment.onDestroy();
        }
    }
}
