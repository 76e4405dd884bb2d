package com.brarito.guigui.base.activity;

import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.brarito.guigui.R;
import com.brarito.guigui.base.application.App;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.push.banner.manager.LowerGlobalNotifyManager;
import com.brarito.guigui.push.banner.manager.TopBannerManager;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.bean.MicInfo;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.brarito.guigui.lantaren.view.WaveView;
import com.umeng.analytics.MobclickAgent;

import app.account.SessionManager;

import app.network.AppConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.event.ContextHolder;
import app.event.ContextWithCode;

import widget.DraggableView;

import io.reactivex.functions.Consumer;

import lifecycle.LifecycleHelper;

import app.gift.EventTracker;
import app.gift.LantaRenManager;

import app.presenter4.BaseView;
import app.presenter4.WeakObserverList;

import org.greenrobot.eventbus.ThreadMode;

import app.ui.state.BooleanState;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DensityUtils;
import app.util2.EventBusUtils;
import app.util2.ImageLoader2;
import app.util2.KeyboardHeightWatcher;
import app.util2.Logger;
import app.util2.NetworkType;
import app.util2.Router;
import app.util2.WindowUtils;


import androidx.viewbinding.ViewBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc: Activity 基类抽象基类
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    /**
     * Shared across all instances, so the last writer wins; starts as an empty string.
     */
    public static String localClassName = "";
    /**
     * Custom transition animation resource ids for closing; zero unless a subclass or setup code
     * assigns them.
     */
    public int activityCloseEnterAnim;
    public int activityCloseExitAnim;

    /**
     * 是否触碰隐藏键盘 默认为true
     */
    private boolean hideKeyboardOnTouch = true;

    // 生命周期托管辅助工具类
    public LifecycleHelper lifecycleHelper;
    // The same helper under the names the screens call it by
    public LifecycleHelper navigator;
    public LifecycleHelper launcher;
    public LifecycleHelper activityHelper;
    public LifecycleHelper intentHelper;
    public LifecycleHelper ActivityRouter;

    public T binding;

    /**
     * Floating bubble of the room the user is in, shown on screens that support it.
     */
    private DraggableView roomFloatingView;

    public abstract T createBinding();

    public abstract void initContent(@Nullable Bundle savedInstanceState);

    /**
     * Called with the page's BaseToolBar (id toolbar) when its layout has one, after initContent.
     */
    public void initToolbar(BaseToolBar toolBar) {
    }

    /**
     * The presenter of the given class from the App's model cache, with the view attached to it
     * (as App.getModelWithInit); callers cast it to the contract they use.
     */
    @SuppressWarnings("unchecked")
    public <P> P obtainComponent(Class presenterClass, app.presenter4.BaseView view) {
        return (P) App.getInstance().getModelWithInit(presenterClass, view);
    }

    /**
     * Whether the floating bubble of the current room shows on this screen.
     */
    public boolean supportsRoomFloating() {
        return true;
    }

    /**
     * Whether top banner notices may show on this screen.
     */
    public boolean supportsTopBanner() {
        return true;
    }

    /**
     * Dark status bar icons (for light pages).
     */
    public boolean useDarkStatusBar() {
        return false;
    }

    /**
     * Transparent status bar (the screens pass style 105); the content stays below the action bar.
     */
    public void applyStatusBarStyle(int style) {
        android.view.Window window = getWindow();
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    public void setStatusBarMode(int style) {
        applyStatusBarStyle(style);
    }

    public void setWindowMode(int style) {
        applyStatusBarStyle(style);
    }

    /**
     * Transparent status bar; darkIcons gives dark icons for light pages.
     */
    public void setTransparentStatusBar(boolean darkIcons) {
        applyStatusBarStyle(105);
        if (darkIcons && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleHelper = new LifecycleHelper(this);
        navigator = lifecycleHelper;
        launcher = lifecycleHelper;
        activityHelper = lifecycleHelper;
        intentHelper = lifecycleHelper;
        ActivityRouter = lifecycleHelper;
        if (useDarkStatusBar()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        binding = createBinding();
        if (binding != null) {
            setContentView(binding.getRoot());
        }
        // Screens with @Subscribe methods receive their events while they live.
        if (EventBusUtils.hasSubscribeMethods(this, BaseActivity.class)) {
            EventBusUtils.register(this);
        }
        // The soft keyboard is watched for the slices that follow it (the room's input bar and
        // settings): its height when it shows, ContextHolder when it hides.
        KeyboardHeightWatcher.watch(this, new KeyboardHeightWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {
                EventBus.getDefault().post(new ContextWithCode(BaseActivity.this, height));
            }

            @Override
            public void onKeyboardHidden(int height) {
                EventBus.getDefault().post(new ContextHolder(BaseActivity.this));
            }
        });
        initContent(savedInstanceState);
        // after initContent, where screens read what their bar shows (a list's type, a user's id)
        View toolBar = binding == null ? null : binding.getRoot().findViewById(R.id.toolbar);
        if (toolBar instanceof BaseToolBar) {
            initToolbar((BaseToolBar) toolBar);
        }
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        localClassName = getClass().getSimpleName();
        MobclickAgent.onResume(this);
        updateRoomFloating();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void finish() {
        super.finish();
        if (activityCloseEnterAnim != 0 || activityCloseExitAnim != 0) {
            overridePendingTransition(activityCloseEnterAnim, activityCloseExitAnim);
        }
    }

    /**
     * Shows the bubble of the current room (tap: back into the room; close: leave it) while the
     * user is in a room, on screens that support it and are not the room itself.
     */
    private void updateRoomFloating() {
        boolean show = supportsRoomFloating() && !(this instanceof RoomActivity)
                && LantaRenManager.getInstance().isInRoom();
        if (!show) {
            if (roomFloatingView != null) {
                roomFloatingView.hide();
            }
            return;
        }
        if (roomFloatingView == null) {
            roomFloatingView = new DraggableView(this, R.layout.view_room_floating, "room_floating",
                    DensityUtils.getScreenWidth() - DensityUtils.dp2px(80), DensityUtils.getScreenHeight() / 2);
            roomFloatingView.view.setOnClickListener(v -> {
                RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                if (roomInfo != null) {
                    Router.openRoom(this, roomInfo.getRoomId(), roomInfo.getRoomType(), roomInfo.getRoomPassword());
                }
            });
            roomFloatingView.view.findViewById(R.id.id_iv_close).setOnClickListener(v -> {
                LantaRenManager.getInstance().leaveRoom();
                roomFloatingView.hide();
            });
        }
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo != null) {
            ImageLoader2.load((ImageView) roomFloatingView.view.findViewById(R.id.id_iv_head),
                    AppConfig.toFullImageUrl(roomInfo.getRoomPic()), R.mipmap.ic_pic_default_oval);
        }
        roomFloatingView.show();
        ((WaveView) roomFloatingView.view.findViewById(R.id.id_wave_view)).start();
    }

    /**
     * A touch outside the focused EditText hides the soft keyboard (while hideKeyboardOnTouch is
     * on).
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (hideKeyboardOnTouch && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = getCurrentFocus();
            if (focus instanceof EditText) {
                Rect rect = new Rect();
                focus.getGlobalVisibleRect(rect);
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setHideKeyboardOnTouch(boolean hideKeyboardOnTouch) {
        this.hideKeyboardOnTouch = hideKeyboardOnTouch;
    }
}
