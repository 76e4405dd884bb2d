/*
 * Custom toolbar view that inflates its own layout binding and exposes setters for its back icon,
 * title, subtitle, left and right menu, tab layout, divider line and background. Construction
 * resolves the hosting Activity from the context, inflates the binding, applies the XML style and
 * title attributes, and only then adds the inflated root as a child. Clicks on the back icon come
 * back to this view's accept, which forwards them to the Activity's back handling. Menu clicks go
 * to caller-supplied consumers through ClickDebounce. A group of alias methods at the end maps
 * other method names onto the same menu setters.
 */
package com.brarito.guigui.base.custom;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.tabLayout.CustomTabLayout;

import app.binding.BaseToolbarBinding;

import io.reactivex.functions.Consumer;

import app.util2.AppUtils;
import app.util2.ClickDebounce;

import base.Bindable;

public class BaseToolBar extends FrameLayout implements Consumer<View>, Bindable<BaseToolbarBinding> {

    /**
     * Style codes read by setStyle; any other value falls through to the light style.
     */
    public static final short STYLE_LIGHT = 0X0001;
    public static final short STYLE_TRANSPARENT = 0X0000;//透明背景，白色菜单+标题
    public static final short STYLE_WEB = 0X0002;
    /**
     * Null when no Activity can be found in the context chain; then the back button does nothing.
     */
    private Activity activity;
    private BaseToolbarBinding binding;


    public BaseToolBar(@NonNull Context context) {
        super(context);
        init(context, null);
    }


    public BaseToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    public BaseToolBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // A plain Activity context is used directly. A themed wrapper is unwrapped until an
        // Activity or a non-wrapper context is reached.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else if (context instanceof ContextThemeWrapper) {
            // Walks the wrapped base contexts; the Activity stays null when none of them is one.
            Context base = ((ContextThemeWrapper) context).getBaseContext();
            while (base instanceof ContextWrapper && !(base instanceof Activity)) {
                base = ((ContextWrapper) base).getBaseContext();
            }
            if (base instanceof Activity) {
                activity = (Activity) base;
            }
        }
        // The binding is created before the attributes are read, because setStyle and setTitle
        // write into its views.
        binding = createBinding(context, this);
        if (attrs != null) {
            // Only attributes present in the XML show up in this index loop, so a missing barStyle
            // leaves the layout's own colours untouched rather than applying STYLE_LIGHT.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseToolBar, 0, 0);
            int count = typedArray.getIndexCount();
            for (int i = 0; i < count; i++) {
                int index = typedArray.getIndex(i);
                // 0: 风格, 1: 标题
                switch (index) {
                    case R.styleable.BaseToolBar_barStyle:
                        setStyle(typedArray.getInt(index, STYLE_LIGHT));
                        break;
                    case R.styleable.BaseToolBar_barTitle:
                        setTitle(typedArray.getString(index));
                        break;
                }
            }
            typedArray.recycle();
        }
        // The binding was inflated without attaching to its parent, so the root is added here,
        // after styling.
        addView(binding.getRoot());
        // Back-icon clicks pass through ClickDebounce to accept below, with this view as the
        // consumer.
        ClickDebounce.throttleClick(binding.toolbarBackIcon, this);
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the view whose id is toolBarBack acts. It calls onBackPressed only while an
        // Activity was found and is not finishing.
        switch (view.getId()) {
            case R.id.toolBarBack:
                if (activity != null && !activity.isFinishing()) {
                    activity.onBackPressed();
                }
                break;
        }
    }

    @Override
    public BaseToolbarBinding createBinding(Context context, ViewGroup container) {
        // Inflated with attachToParent false; init adds the root itself.
        return BaseToolbarBinding.inflate(LayoutInflater.from(context), container, false);
    }

    /**
     * 设置风格
     *
     * @param style
     */
    public void setStyle(int style) {
        // Web and transparent styles hide the divider line. The light style only recolours it, so
        // a line hidden by an earlier style call stays hidden until showLine.
        switch (style) {
            case STYLE_WEB:
                binding.toolbarBackground.setBackgroundColor(AppUtils.getColorValue(R.color.web_toolbar_bg));
                binding.toolbarBackIcon.setImageResource(R.mipmap.ic_back_white);
                binding.toolbarTitle.setTextColor(AppUtils.getColorValue(R.color.c_text_main_color));
                binding.toolbarSubtitle.setTextColor(AppUtils.getColorValue(R.color.c_text_main_color));
                binding.toolbarMenuText.setTextColor(AppUtils.getColorValue(R.color.c_text_main_color));
                binding.toolbarLeftMenuText.setTextColor(AppUtils.getColorValue(R.color.c_text_main_color));
                binding.toolbarLine.setVisibility(GONE);
                break;
            case STYLE_LIGHT:
            default:
                binding.toolbarBackground.setBackgroundColor(AppUtils.getColorValue(R.color.c_f8f8f8));
                binding.toolbarBackIcon.setImageResource(R.mipmap.ic_back_black);
                binding.toolbarTitle.setTextColor(AppUtils.getColorValue(R.color.c_242323));
                binding.toolbarSubtitle.setTextColor(AppUtils.getColorValue(R.color.c_242323));
                binding.toolbarMenuText.setTextColor(AppUtils.getColorValue(R.color.c_242323));
                binding.toolbarLeftMenuText.setTextColor(AppUtils.getColorValue(R.color.c_242323));
                binding.toolbarLine.setBackgroundColor(AppUtils.getColorValue(R.color.c_line_color));
                break;
            case STYLE_TRANSPARENT:
                binding.toolbarBackground.setBackgroundColor(AppUtils.getColorValue(R.color.c_transparent));
                binding.toolbarBackIcon.setImageResource(R.mipmap.ic_back_white);
                binding.toolbarTitle.setTextColor(AppUtils.getColorValue(R.color.c_text_main_color));
                binding.toolbarSubtitle.setTextColor(AppUtils.getColorValue(R.color.c_text_main_color));
                binding.toolbarMenuText.setTextColor(AppUtils.getColorValue(R.color.c_text_main_color));
                binding.toolbarLeftMenuText.setTextColor(AppUtils.getColorValue(R.color.c_text_main_color));
                binding.toolbarLine.setVisibility(GONE);
                break;
        }
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // Null and empty titles both clear the text instead of leaving the previous title.
        if (TextUtils.isEmpty(title)) {
            binding.toolbarTitle.setText("");
        } else {
            binding.toolbarTitle.setText(title);
        }
    }

    /**
     * 设置副标题
     *
     * @param subTitle
     */
    public void setSubTitle(String subTitle) {
        // An empty or null subtitle hides the view entirely, while any other value shows it again.
        if (TextUtils.isEmpty(subTitle)) {
            binding.toolbarSubtitle.setVisibility(GONE);
        } else {
            binding.toolbarSubtitle.setVisibility(VISIBLE);
            binding.toolbarSubtitle.setText(subTitle);
        }
    }

    /**
     * 左侧菜单文案
     *
     * @param title
     * @param consumer
     */
    public void setLeftText(String title, Consumer<View> consumer) {
        binding.toolbarLeftMenuText.setText(title);
        binding.toolbarLeftMenuText.setVisibility(VISIBLE);
        ClickDebounce.throttleClick(binding.toolbarLeftMenuText, consumer);
    }

    /**
     * Calling this getter makes the tab layout visible as a side effect.
     */
    public CustomTabLayout getTabLayout() {
        binding.tabLayout.setVisibility(VISIBLE);
        return binding.tabLayout;
    }

    /**
     * 右侧菜单文案
     *
     * @param title
     * @param consumer
     */
    public void setMenuText(String title, Consumer<View> consumer) {
        // Menu text and menu icon share one slot: showing the text hides the icon, and setMenuIcon
        // does the reverse.
        binding.toolbarMenuText.setText(title);
        binding.toolbarMenuIcon.setVisibility(GONE);
        binding.toolbarMenuText.setVisibility(VISIBLE);
        ClickDebounce.throttleClick(binding.toolbarMenuText, consumer);
    }

    public void setMenuIcon(int icon, Consumer<View> consumer) {
        binding.toolbarMenuIcon.setImageResource(icon);
        binding.toolbarMenuIcon.setVisibility(VISIBLE);
        binding.toolbarMenuText.setVisibility(GONE);
        ClickDebounce.throttleClick(binding.toolbarMenuIcon, consumer);
    }


    public void setMenuEnable(boolean enable) {
        // Affects only the text menu; an icon set through setMenuIcon is not touched.
        binding.toolbarMenuText.setEnabled(enable);
    }

    public void setMenuEnableColor(int textColor) {
        // Takes a color-state-list resource id, so the text colour can follow the enabled state
        // set by setMenuEnable.
        ColorStateList colorStateList = getResources().getColorStateList(textColor);
        binding.toolbarMenuText.setTextColor(colorStateList);
    }

    /**
     * 更新菜单名称
     *
     * @param menuName
     */
    public void updateMenuText(String menuName) {
        binding.toolbarMenuText.setText(menuName);
    }

    /**
     * 隐藏menu
     */
    public void hideMenu() {
        // Hides only the text menu; a menu icon stays visible.
        binding.toolbarMenuText.setVisibility(GONE);
    }

    /**
     * 显示menu
     */
    public void showMenu() {
        binding.toolbarMenuText.setVisibility(VISIBLE);
    }

    /**
     * 设置后退icon
     *
     * @param backIcon
     */
    public void setBackIcon(int backIcon) {
        binding.toolbarBackIcon.setImageResource(backIcon);
    }

    /**
     * 隐藏后退
     */
    public void hideBack() {
        binding.toolbarBackIcon.setVisibility(GONE);
    }

    /**
     * 设置标题颜色
     *
     * @param color
     */
    public void setTitleColor(int color) {
        // Takes a color resource id and resolves it through AppUtils; setTitleTextColor takes a
        // raw color value instead.
        binding.toolbarTitle.setTextColor(AppUtils.getColorValue(color));
    }

    /**
     * 设置主标题字体大小
     *
     * @param data
     */
    public void setTitleSize(int data) {
        // The size is read in scaled pixels, so 18 means 18sp.
        binding.toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, data);
    }

    /**
     * 设置副标题字体颜色
     *
     * @param color
     */
    public void setSubTitleColor(int color) {
        binding.toolbarSubtitle.setTextColor(AppUtils.getColorValue(color));
    }

    /**
     * 设置分割线颜色
     *
     * @param color
     */
    public void setLineColor(int color) {
        binding.toolbarLine.setBackgroundColor(AppUtils.getColorValue(color));
    }

    /**
     * 设置标题透明度
     *
     * @param alpha
     */
    public void setTitleAlpha(float alpha) {
        // Subtitle fades together with the title; getTitleAlpha reports the title's value only.
        binding.toolbarTitle.setAlpha(alpha);
        binding.toolbarSubtitle.setAlpha(alpha);
    }

    /**
     * 设置toolbar透明度
     *
     * @param alpha
     */
    public void setToolBarAlpha(float alpha) {
        // Fades only the background and divider; icons and text keep their own alpha.
        binding.toolbarLine.setAlpha(alpha);
        binding.toolbarBackground.setAlpha(alpha);
    }

    /**
     * 获取到标题透明度
     *
     * @return
     */
    public float getTitleAlpha() {
        return binding.toolbarTitle.getAlpha();
    }

    /**
     * 隐藏分割线
     */
    public void hideLine() {
        // INVISIBLE keeps the line's space in the layout, unlike the GONE used by the web and
        // transparent styles.
        binding.toolbarLine.setVisibility(INVISIBLE);
    }

    /**
     * 显示分割线
     */
    public void showLine() {
        binding.toolbarLine.setVisibility(VISIBLE);
    }

    /**
     * 设置background颜色
     *
     * @param color
     */
    public void setBackgroundToolbar(int color) {
        binding.toolbarBackground.setBackgroundColor(AppUtils.getColorValue(color));
    }

    // The names some screens call.

    public void setRightIcon(int icon, Consumer<View> consumer) {
        setMenuIcon(icon, consumer);
    }

    /**
     * Despite its name, this replaces the single menu icon rather than adding a second one.
     */
    public void addRightIcon(int icon, Consumer<View> consumer) {
        setMenuIcon(icon, consumer);
    }

    public void setRightText(String title, Consumer<View> consumer) {
        setMenuText(title, consumer);
    }

    public void setRightAction(String title, Consumer<View> consumer) {
        setMenuText(title, consumer);
    }

    public void setMenu(String title, Consumer<View> consumer) {
        setMenuText(title, consumer);
    }

    /**
     * The color is a color value, not a resource.
     */
    public void setTitleTextColor(int color) {
        binding.toolbarTitle.setTextColor(color);
    }

    /**
     * The bar over a picture: transparent background, white menu and title.
     */
    public void applyStyle() {
        setStyle(STYLE_TRANSPARENT);
    }
}
