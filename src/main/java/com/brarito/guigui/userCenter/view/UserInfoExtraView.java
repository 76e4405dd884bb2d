/*
 * Text view whose content is filled entirely by the loaded plugin's bindUserInfoExtra. Every
 * setter turns its input into a UserInfo and ends in applyUserInfo.
 */
package com.brarito.guigui.userCenter.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.bean.UserDetailBean;

import app.config3.PluginLoader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserInfoExtraView extends AppCompatTextView {

    public UserInfoExtraView(@NonNull Context context) {
        super(context);
    }

    public UserInfoExtraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UserInfoExtraView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSelfInfo() {
        // Shows the extras for the current user, built by UserInfo.buildSelf, with isOppositeSex
        // set to true like the other setters.
        UserInfo info = UserInfo.buildSelf();
        setUserInfoExtra(info);
    }

    public void applyUserInfo(UserInfo userInfo, boolean isOppositeSex) {
        PluginLoader.getInstance().getPlugin().bindUserInfoExtra(this, userInfo, isOppositeSex);
    }

    public void setUserInfoExtra(UserDetailBean bean) {
        setUserInfoExtra(UserInfo.buildUserDetail(bean));
    }

    public void setUserInfoExtra(UserInfo userInfo) {
        // Always passes true; only a direct call to applyUserInfo can pass false.
        applyUserInfo(userInfo, true);
    }

}
