/*
 * Shows a nickname with up to three plates beside it: a noble nameplate and the charm and wealth
 * level badges. Layout attributes set the text size in pixels, the default color and which plates
 * are used, and the plates are sized from the text size. setStyledText picks the name color and
 * the noble plate, preferring a PAG animation over a PNG from the resource directory.
 * setCharmAndWealth fills the two badges from the level cache, and setText shows the bare name
 * with every plate hidden.
 */
package com.brarito.guigui.userCenter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.guigui.R;

import app.binding.ViewUserNameBinding;
import charm.LevelCharm;
import app.level.LevelCache;
import app.util2.AppUtils;
import app.util2.FileUtils;
import app.util2.ImageLoader2;
import app.util2.PagUtils;
import app.wealth.WealthLevel;

import app.level2.LevelResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public class UserNameView extends FrameLayout {

    private static final float SCALE_FACTOR = 1.5f;    // 铭牌尺寸相对文字大小的倍数

    private ViewUserNameBinding binding;

    /**
     * These field defaults hold only when attrs is null; then the text size is 0 and the default
     * color is 0, which is fully transparent.
     */
    private boolean showIcon;
    private boolean showCharm;
    private boolean showWealth;
    private int textSize;
    private int defaultColor;
    private boolean useCustomColor = true;

    public UserNameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Showing a badge only resizes it and does not make it visible. The container becomes a square
     * of textSize times 1.5 and the level number gets half the text size, so textSize 24 px gives
     * 36 px and 12 px. Hiding sets GONE.
     */
    private void toggleBadge(boolean isShow, FrameLayout container, TextView levelText) {
        if (isShow) {
            applySize(container);
            levelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * 0.5f);
        } else {
            container.setVisibility(GONE);
        }
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // Inflated with attach true, so the binding's root becomes a child of this view.
        binding = ViewUserNameBinding.inflate(LayoutInflater.from(context), this, true);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserNameView);

            showIcon = typedArray.getBoolean(R.styleable.UserNameView_unv_b_showIcon, true);
            showCharm = typedArray.getBoolean(R.styleable.UserNameView_unv_a_showCharm, false);
            showWealth = typedArray.getBoolean(R.styleable.UserNameView_unv_c_showWealth, false);
            useCustomColor = typedArray.getBoolean(R.styleable.UserNameView_unv_d_useCustomColor, true);
            // The default is 12 px, not 12 sp, because getDimension returns pixels and the value
            // is later applied with COMPLEX_UNIT_PX.
            textSize = (int) typedArray.getDimension(R.styleable.UserNameView_unv_f_textSize, 12);
            defaultColor = typedArray.getColor(R.styleable.UserNameView_unv_e_defaultColor, AppUtils.getColorValue(R.color.c_text_main_color));
            typedArray.recycle();
        }

        binding.nickNameCustom.setTextColor(defaultColor);
        binding.nickNameCustom.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // The noble plate uses the same 1.5 factor as the badges and keeps its visibility when
        // shown.
        if (showIcon) {
            applySize(binding.nobleNameplate);
        } else {
            binding.nobleNameplate.setVisibility(GONE);
        }

        toggleBadge(showCharm, binding.charmNameplate, binding.charmLevelName);
        toggleBadge(showWealth, binding.wealthNameplate, binding.wealthLevelName);
        PagUtils.setRepeatCount(binding.pagView, -1);
    }

    private void applySize(View v) {
        // Each plate's parent must give it LinearLayout.LayoutParams, or this cast throws
        // ClassCastException. Width and height both become textSize times 1.5, so 12 px text gives
        // 18 px.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
        lp.height = lp.width = (int) (textSize * SCALE_FACTOR);
        v.setLayoutParams(lp);
    }

    public void setTextWithId(CharSequence text, int level) {
        // The noble level is looked up in LevelCache and passed on; the result must be non-null,
        // since setStyledText reads from it at once.
        LevelResources resources = LevelCache.getInstance().getNobleLevel(level);
        setStyledText(text, resources);
    }

    public void setStyledText(CharSequence text, LevelResources resources) {
        // A level with no name means no noble styling: the call falls to setText, which hides all
        // three plates and uses the default color.
        if (TextUtils.isEmpty(resources.getLevelName())) {
            setText(text);
        } else {
            // 处理颜色
            if (useCustomColor && !TextUtils.isEmpty(resources.getNickColor())) {
                // A malformed color string falls back to the default color.
                try {
                    binding.nickNameCustom.setTextColor(Color.parseColor(resources.getNickColor()));
                } catch (IllegalArgumentException e) {
                    binding.nickNameCustom.setTextColor(defaultColor);
                }
            } else {
                binding.nickNameCustom.setTextColor(defaultColor);
            }

            // 处理贵族图标
            if (showIcon) {
                // 保持可见性
                binding.nobleNameplate.setVisibility(VISIBLE);

                // 尝试加载PAG动画
                File pagFile = new File(FileUtils.getResourceDir(), resources.getNameplatePag());
                // The PAG file is preferred. If it is missing the PNG is used, and if that is
                // missing too the whole noble plate is hidden.
                if (pagFile.exists()) {
                    // INVISIBLE keeps the icon's space in the layout while the PAG view plays.
                    binding.nobleNameplateIcon.setVisibility(INVISIBLE);
                    binding.pagView.setVisibility(VISIBLE);
                    PagUtils.play(binding.pagView, pagFile.getPath());
                } else {
                    // 加载静态图片
                    binding.nobleNameplateIcon.setVisibility(VISIBLE);
                    binding.pagView.setVisibility(INVISIBLE);
                    // Stops an animation left from an earlier call before the static image takes
                    // over.
                    PagUtils.stop(binding.pagView);
                    File pngFile = new File(FileUtils.getResourceDir(), resources.getNameplatePng());
                    if (pngFile.exists()) {
                        ImageLoader2.loadFile(binding.nobleNameplateIcon, pngFile);
                    } else {
                        binding.nobleNameplate.setVisibility(GONE);
                    }
                }

            } else {
                binding.nobleNameplate.setVisibility(GONE);
            }

            // 设置文本
            binding.nickNameCustom.setText(text);
        }
    }

    /**
     * Takes the wealth level first and the charm level second. Each badge is made visible, then
     * hidden again if its icon path is empty or the file is missing. Visibility here depends only
     * on the icon files, not on showCharm or showWealth. The level number becomes the badge text,
     * so level 15 shows "15".
     */
    public void setCharmAndWealth(int wealthLevel, int charmLevel) {
        binding.wealthNameplate.setVisibility(VISIBLE);
        WealthLevel wealthLevelEntity = LevelCache.getInstance().getWealthLevel(wealthLevel);
        File wealthFile = new File(FileUtils.getResourceDir(), wealthLevelEntity.getIconUrl());
        // The empty check comes first, so exists is never asked about a file built from an empty
        // path.
        if (!TextUtils.isEmpty(wealthLevelEntity.getIconUrl()) && wealthFile.exists()) {
            ImageLoader2.loadFile(binding.wealthNameplateIcon, wealthFile);
            binding.wealthLevelName.setText(String.valueOf(wealthLevel));
        } else {
            binding.wealthNameplate.setVisibility(GONE);
        }

        binding.charmNameplate.setVisibility(VISIBLE);
        LevelCharm charmLevelEntity = LevelCache.getInstance().getCharmLevel(charmLevel);
        File charmFile = new File(FileUtils.getResourceDir(), charmLevelEntity.getIconPath());
        if (!TextUtils.isEmpty(charmLevelEntity.getIconPath()) && charmFile.exists()) {
            ImageLoader2.loadFile(binding.charmNameplateIcon, charmFile);
            binding.charmLevelName.setText(String.valueOf(charmLevel));
        } else {
            binding.charmNameplate.setVisibility(GONE);
        }
    }

    /**
     * Returns the name text only, not the plates.
     */
    public String getText() {
        return binding.nickNameCustom.getText().toString();
    }

    /**
     * Only stored; the name changes color at the next setText or setStyledText call.
     */
    public void setDefaultColor(int color) {
        defaultColor = color;
    }

    /**
     * Sizes or hides the charm badge through toggleBadge; showing it does not undo a GONE set
     * earlier.
     */
    public void setShowCharm(boolean isShow) {
        showCharm = isShow;
        toggleBadge(isShow, binding.charmNameplate, binding.charmLevelName);
    }

    /**
     * Same as setShowCharm for the wealth badge; a badge already GONE stays GONE.
     */
    public void setShowWealth(boolean isShow) {
        showWealth = isShow;
        toggleBadge(isShow, binding.wealthNameplate, binding.wealthLevelName);
    }

    /**
     * Plain name with no plates: all three plates go GONE and the name takes the default color.
     */
    public void setText(CharSequence text) {
        binding.wealthNameplate.setVisibility(GONE);
        binding.charmNameplate.setVisibility(GONE);
        binding.nobleNameplate.setVisibility(GONE);
        binding.nickNameCustom.setText(text);
        binding.nickNameCustom.setTextColor(defaultColor);
    }

    /**
     * style is a Typeface style such as Typeface.BOLD, applied to the default typeface.
     */
    public void setTextStyle(int style) {
        binding.nickNameCustom.setTypeface(Typeface.defaultFromStyle(style));
    }

    public UserNameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public UserNameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    // The screens call the name and the level plates under these names too.

    public void setName(String name, int nobleLevel) {
        setTextWithId(name, nobleLevel);
    }

    public void setNickName(String name, int nobleLevel) {
        setTextWithId(name, nobleLevel);
    }

    public void setNameAndLevel(String name, int nobleLevel) {
        setTextWithId(name, nobleLevel);
    }

    public void setNameWithLevel(String name, int nobleLevel) {
        setTextWithId(name, nobleLevel);
    }

    public void setNicknameAndLevel(String name, int nobleLevel) {
        setTextWithId(name, nobleLevel);
    }

    /**
     * Like setCharmAndWealth, these aliases take the wealth level first.
     */
    public void setLevels(int wealthLevel, int charmLevel) {
        setCharmAndWealth(wealthLevel, charmLevel);
    }

    public void setLevel(int wealthLevel, int charmLevel) {
        setCharmAndWealth(wealthLevel, charmLevel);
    }

    public void setLevelIcons(int wealthLevel, int charmLevel) {
        setCharmAndWealth(wealthLevel, charmLevel);
    }

    public void setLevelInfo(int wealthLevel, int charmLevel) {
        setCharmAndWealth(wealthLevel, charmLevel);
    }
}
