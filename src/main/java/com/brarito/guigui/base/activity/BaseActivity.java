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

import cr.l_2;

import e.j0_2;
import e.k0_2;

import app.event.ContextHolder;
import app.event.ContextWithCode;

import widget.DraggableView;

import jo.g_2;

import lifecycle.LifecycleHelper;

import app.gift.EventTracker;
import app.gift.LantaRenManager;

import app.presenter4.BaseView;
import app.presenter4.WeakObserverList;

import org.greenrobot.eventbus.ThreadMode;

import app.ui.state.BooleanState;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import utils.DensityUtils;
import app.util2.EventBusUtils;
import app.util2.ImageLoader2;
import utils.Logger;
import app.util2.NetworkType;
import app.util2.Router;
import app.util2.WindowUtils;

import widget.TopBannerView;

import x2.c_2;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc: Activity 基类抽象基类
 */
public abstract class BaseActivity<T extends c_2> extends AppCompatActivity {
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
    public u6LifecycleHolder lifecycleHolderPlaceholder;
}
