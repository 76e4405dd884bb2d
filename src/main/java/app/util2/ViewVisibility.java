/*
 * Wires click and touch listeners so that a panel view and the soft keyboard take turns: showing a
 * panel closes the keyboard for the focused view, and hiding one opens the keyboard on an input
 * view. Whether a hidden panel actually becomes INVISIBLE, and whether a touch on the input area
 * hides it, depends on shouldHideOnTouch, which combines keyboard and navigation-bar state from
 * NavBarUtils with the root layout's fitsSystemWindows. bindLinkedViews extends this to several
 * panels inside one container, where showOnly keeps only the clicked panel visible. The methods
 * that read a view's context cast it to Activity, so those views must sit in an Activity.
 */
package app.util2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.util2.KeyboardUtils;
import ui.NavBarUtils;

/**
 * 视图可见性管理器
 * 用于控制面板、键盘等视图的显示/隐藏联动
 * 
 * 使用方式：
 * 1. 基础用法：bindClickAndTouch(targetView, triggerButton, touchableView)
 * 2. 带回调：bindClickListeners(targetView, triggerButton, touchableView, callback)
 * 3. 多视图联动：bindLinkedViews(triggerView, touchView, callback, linkedViews...)
 */
public class ViewVisibility {
    
    /**
     * 可见性变化回调接口
     */
    public interface VisibilityCallback {
        /**
         * isVisible is true when a click showed a panel, and false when a click took the hiding
         * path or the touch area was released.
         */
        void onVisibilityChanged(boolean isVisible);
    }
    
    /**
     * 关联视图配置
     */
    public static class LinkedView {
        /**
         * The panel that is shown or hidden.
         */
        public final View targetView;
        /**
         * The view whose click toggles targetView.
         */
        public final View triggerView;
        
        public LinkedView(View targetView, View triggerView) {
            this.targetView = targetView;
            this.triggerView = triggerView;
        }
    }
    
    /**
     * 绑定点击触发和触摸隐藏的简单模式
     * 
     * @param targetView 目标视图（要显示/隐藏的视图）
     * @param triggerView 触发按钮
     * @param touchView 可触摸区域（点击时隐藏目标视图）
     */
    public static void bindClickAndTouch(View targetView,
                                          View triggerView,
                                          View touchView) {
        bindClickListeners(targetView, triggerView, touchView, null);
    }
    
    /**
     * 绑定点击触发和触摸隐藏，带回调
     * 
     * @param targetView 目标视图（要显示/隐藏的视图）
     * @param triggerView 触发按钮，可为null
     * @param touchView 可触摸区域（点击时隐藏目标视图）
     * @param callback 可见性变化回调，可为null
     */
    public static void bindClickListeners(View targetView,
                                           View triggerView,
                                           View touchView,
                                           VisibilityCallback callback) {
        // The cast requires the target view to sit in an Activity; any other context type throws
        // ClassCastException here, before any listener is set.
        final Activity context = (Activity) targetView.getContext();
        
        // 触发按钮点击事件：切换目标视图可见性
        if (triggerView != null) {
            triggerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // touchView doubles as the input view, so hiding the panel opens the keyboard
                    // on it.
                    boolean isShowing = toggleVisibility(targetView, touchView);
                    if (callback != null) {
                        callback.onVisibilityChanged(isShowing);
                    }
                }
            });
        }
        
        // 可触摸区域触摸事件（仅在需要时绑定）
        final boolean hideOnTouch = shouldHideOnTouch(context);
        if (hideOnTouch) {
            touchView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_UP hides the panel, and false is returned so touchView still
                    // handles the touch itself, for example to take focus.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        targetView.setVisibility(View.INVISIBLE);
                    }
                    return false;
                }
            });
        }
    }
    
    /**
     * 切换视图可见性
     * 
     * @param targetView 目标视图
     * @param inputView 输入框（用于软键盘控制）
     * @return true=已显示，false=已隐藏
     */
    public static boolean toggleVisibility(View targetView, View inputView) {
        // A view that is INVISIBLE or GONE counts as hidden, so the next toggle shows it.
        boolean willShow = (targetView.getVisibility() != View.VISIBLE);
        
        if (!willShow) {
            // On this path the panel becomes INVISIBLE only when shouldHideOnTouch holds, but the
            // return value is false either way.
            hideWithKeyboard(targetView, inputView);
        } else {
            showWithKeyboard(targetView);
        }
        
        return willShow;
    }
    
    /**
     * 判断是否需要在触摸时隐藏目标视图
     * 
     * @param activity 当前Activity
     * @return true=需要隐藏，false=不需要隐藏
     */
    public static boolean shouldHideOnTouch(Activity activity) {
        return computeHideCondition(
            NavBarUtils.isKeyboardVisible(activity),
            NavBarUtils.hasNavBar(activity),
            hasFitsSystemWindows(activity)
        );
    }
    
    /**
     * 计算是否需要隐藏的条件
     * 
     * @param isKeyboardVisible 键盘是否显示
     * @param hasNavBar 是否有导航栏
     * @param fitsSystemWindows 根布局是否适配系统窗口
     * @return true=需要隐藏，false=不需要隐藏
     */
    public static boolean computeHideCondition(boolean isKeyboardVisible,
                                               boolean hasNavBar,
                                               boolean fitsSystemWindows) {
        // For example: keyboard closed, nav bar present and a root that does not fit system
        // windows gives true; the same with a fitting root gives false; an open keyboard alone
        // gives true.
        return isKeyboardVisible || (hasNavBar && !fitsSystemWindows);
    }
    
    /**
     * 兼容API16以下版本的fitsSystemWindows检查
     * 
     * @param activity 当前Activity
     * @return 根布局是否适配系统窗口
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static boolean hasFitsSystemWindows(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The content view must already be set, since the first child of android.R.id.content
            // is read. Before Jelly Bean the answer is always false.
            final ViewGroup rootLayout = (ViewGroup) activity.findViewById(android.R.id.content);
            return rootLayout.getChildAt(0).getFitsSystemWindows();
        }
        return false;
    }
    
    /**
     * 带回调的联动绑定（核心方法）
     * 
     * @param triggerView 主面板视图
     * @param touchView 可触摸区域
     * @param callback 可见性变化回调，可为null
     * @param linkedViews 关联的目标视图数组
     */
    public static void bindLinkedViews(View triggerView,
                                       View touchView,
                                       final VisibilityCallback callback,
                                       LinkedView... linkedViews) {
        final Activity activity = (Activity) triggerView.getContext();
        
        // 为每个关联视图绑定点击事件
        for (final LinkedView linkedView : linkedViews) {
            // Every listener shares the same linkedViews array, so a click on one panel's trigger
            // can hide all the others.
            bindToggleListener(linkedView, linkedViews, touchView, triggerView, callback);
        }
        
        // 触摸 touchView 抬起时以 false 通知回调
        touchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && callback != null) {
                    callback.onVisibilityChanged(false);
                }
                return false;
            }
        });
    }
    
    /**
     * 简化版：多视图联动，无回调
     * @param triggerView 主面板视图
     * @param touchView 可触摸区域
     * @param linkedViews 关联的视图数组
     */
    public static void bindLinkedViewsSimple(View triggerView,
                                             View touchView,
                                             LinkedView... linkedViews) {
        bindLinkedViews(triggerView, touchView, null, linkedViews);
    }
    
    /**
     * 绑定单个切换监听器
     */
    private static void bindToggleListener(final LinkedView linkedView, 
                                           final LinkedView[] allViews, 
                                           final View touchView, 
                                           final View triggerView,
                                           final VisibilityCallback callback) {
        // The names swap here: targetView holds the LinkedView's trigger, which is the clicked
        // view, and viewToToggle holds its panel.
        final View targetView = linkedView.triggerView;
        final View viewToToggle = linkedView.targetView;
        
        targetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean result = null;
                
                // With the container open, a click on the trigger of the panel already showing
                // closes the container and opens the keyboard on touchView (false). A click on
                // another trigger swaps panels without closing anything (true).
                if (triggerView.getVisibility() == View.VISIBLE) {
                    // 主面板已显示，切换当前面板
                    if (viewToToggle.getVisibility() == View.VISIBLE) {
                        // The container is hidden, not the panel, so the panel stays VISIBLE
                        // inside it and reappears with the container on the next open.
                        hideWithKeyboard(triggerView, touchView);
                        result = false;
                    } else {
                        showLinkedView(viewToToggle, allViews);
                        result = true;
                    }
                } else {
                    // 主面板未显示，显示主面板并显示当前面板
                    showWithKeyboard(triggerView);
                    // The container is shown and the keyboard closed before the panel swap, so the
                    // chosen panel appears together with the container.
                    result = true;
                    showLinkedView(viewToToggle, allViews);
                }
                
                if (callback != null && result != null) {
                    callback.onVisibilityChanged(result);
                }
            }
        });
    }
    
    /**
     * 显示指定视图，隐藏其他所有关联视图
     * @param targetView 要显示的目标视图
     * @param allViews 所有关联视图数组
     */
    public static void showLinkedView(View targetView, LinkedView[] allViews) {
        showOnly(targetView, allViews);
    }
    
    /**
     * 显示指定视图，隐藏其他所有关联视图
     * @param targetView 要显示的目标视图
     * @param allViews 所有关联视图数组
     */
    private static void showOnly(View targetView, LinkedView[] allViews) {
        // Panels are matched by reference, and every other panel becomes GONE, taking no layout
        // space. The chosen view is made VISIBLE last, so it ends visible even when it is not in
        // the array.
        for (LinkedView linkedView : allViews) {
            if (linkedView.targetView != targetView) {
                linkedView.targetView.setVisibility(View.GONE);
            }
        }
        targetView.setVisibility(View.VISIBLE);
    }
    
    /**
     * 弹出软键盘，必要时将视图设为不可见
     * @param view 要隐藏的视图
     * @param inputView 输入框（用于弹出键盘）
     */
    public static void hideWithKeyboard(View view, View inputView) {
        final Activity context = (Activity) view.getContext();
        // The keyboard request always happens, but the view becomes INVISIBLE, keeping its layout
        // space, only when shouldHideOnTouch holds.
        KeyboardUtils.showKeyboard(inputView);
        if (shouldHideOnTouch(context)) {
            view.setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * 显示视图并收起软键盘
     * @param view 要显示的视图
     */
    public static void showWithKeyboard(View view) {
        final Activity context = (Activity) view.getContext();
        view.setVisibility(View.VISIBLE);
        // The keyboard is closed only when some view has focus; the view is made VISIBLE either
        // way.
        if (context.getCurrentFocus() != null) {
            KeyboardUtils.hideKeyboard(context.getCurrentFocus());
        }
    }
    
    /**
     * 隐藏视图，收起软键盘并清除当前焦点
     * @param view 要隐藏的视图
     */
    public static void hideView(View view) {
        final Activity context = (Activity) view.getContext();
        View currentFocus = context.getCurrentFocus();
        
        if (currentFocus != null) {
            // Focus is cleared after the keyboard is closed, so no view keeps focus while the
            // panel is GONE.
            KeyboardUtils.hideKeyboard(context.getCurrentFocus());
            currentFocus.clearFocus();
        }
        
        view.setVisibility(View.GONE);
    }
}
