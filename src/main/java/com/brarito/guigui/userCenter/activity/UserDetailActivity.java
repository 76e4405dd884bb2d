/*
 * Hosts a user's profile page. It reads the target user and the page type from the ActivityRouter
 * extras and forces the self page when the target is the signed-in user. It then adds the fragment
 * the plugin builds into fl_container, and with no signed-in user it shows an error toast and
 * closes.
 */
package com.brarito.guigui.userCenter.activity;

import android.os.Bundle;

import app.fragment.BaseFragment;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.BaseActivity;
import com.hjq.toast.ToastUtils;

import androidx.annotation.Nullable;

import app.binding.ActivityUserDetailBinding;
import app.account.SessionManager;
import app.config3.PluginLoader;

/**
 * 用户详情
 **/
public class UserDetailActivity extends BaseActivity<ActivityUserDetailBinding> {
    /**
     * 用户ID
     */
    public static final String EXTRA_USER_ID = "DATA_USER_ID";
    /**
     * 页面类型 自己或对方
     */
    public static final String EXTRA_PAGE_TYPE = "DATA_PAGE_TYPE";
    /**
     * 查看用户详情申请类型
     */
    public static final String EXTRA_APPLY_TYPE = "DATA_APPLY_TYPE";
    /**
     * Key for the position passed to the plugin fragment; it defaults to 0.
     */
    public static final String EXTRA_TYPE_POSITION = "DATA_TYPE_POSITION";

    /**
     * 打开自己个人中心
     */
    public static final int PAGE_TYPE_SELF = 0x2D0F;

    /**
     * 打开其他人个人中心
     */
    public static final int PAGE_TYPE_OTHER = 0x2D10;

    private int applyType;
    private int typePosition;
    private int pageType;
    private String userId;

    @Override
    public ActivityUserDetailBinding createBinding() {
        return ActivityUserDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // This check runs before myId is read below, because that line dereferences getUser().
        if (SessionManager.getInstance().getUser() == null) {
            ToastUtils.show(R.string.data_error);
            finish();
            return;
        }
        String myId = String.valueOf(SessionManager.getInstance().getUser().userId);
        // With no extras, the page opens on the signed-in user with applyType and typePosition
        // left at 0.
        if (ActivityRouter.getExtras() != null) {
            pageType = ActivityRouter.getExtras().getInt(EXTRA_PAGE_TYPE, PAGE_TYPE_SELF);
            userId = ActivityRouter.getExtras().getString(EXTRA_USER_ID);
            // With extras present, a missing applyType defaults to 1.
            applyType = ActivityRouter.getExtras().getInt(EXTRA_APPLY_TYPE, 1);
            typePosition = ActivityRouter.getExtras().getInt(EXTRA_TYPE_POSITION, 0);
        } else {
            pageType = PAGE_TYPE_SELF;
            userId = myId;
        }
        // For example, extras with PAGE_TYPE_OTHER and the user's own id still open the self page;
        // a null userId keeps the given type, because equals(null) is false.
        if (myId.equals(userId)) pageType = PAGE_TYPE_SELF;

        // The plugin decides which fragment to build; the activity only hosts it.
        BaseFragment fragment = PluginLoader.getInstance().getPlugin().createUserDetailFragment(
                pageType, userId, applyType, typePosition
        );
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, fragment)
                .commit();
    }

    @Override
    public boolean supportsRoomFloating() {
        return false;
    }

}
