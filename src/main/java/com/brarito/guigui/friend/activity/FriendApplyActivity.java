/*
 * Hosts the friend application list by placing a FriendApplyListFragment into the layout's
 * container. When the activity is recreated, the fragment is not added again.
 */
package com.brarito.guigui.friend.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.binding.FriendApplyBinding;
import friend.apply.FriendApplyListFragment;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;

/**
 * The only work is in initContent and createBinding; supportsRoomFloating is overridden to return
 * false.
 */
public class FriendApplyActivity extends BaseActivity<FriendApplyBinding> {
    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            FriendApplyListFragment listFragment = FriendApplyListFragment.newInstance();
            // Added only on first creation; the fragment manager restores it afterwards.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, listFragment).commit();
        }
    }

    @Override
    public FriendApplyBinding createBinding() {
        return FriendApplyBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean supportsRoomFloating() {
        return false;
    }
}
