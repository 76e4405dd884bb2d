/*
 * Shows the ActivityIdeaBackBinding layout and nothing else: createBinding inflates it and
 * initContent adds no setup.
 */
package com.brarito.guigui.userCenter.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brarito.guigui.base.activity.BaseActivity;

import app.binding.ActivityIdeaBackBinding;

public class IdeaBackActivity extends BaseActivity<ActivityIdeaBackBinding> {
    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public ActivityIdeaBackBinding createBinding() {
        return ActivityIdeaBackBinding.inflate(getLayoutInflater());
    }
}
