package com.brarito.guigui.lantaren.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.bean.MicInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.gift.LantaRenManager;

import app.binding.MicNameBinding;

import java.io.File;

import app.util2.AppUtils;
import app.util2.GradientBuilder;
import app.util2.ImageLoader2;
import app.util2.PagUtils;
import app.util2.FileUtils;

import app.config3.PluginLoader;

import app.level2.LevelResources;

import app.level.LevelCache;

/**
 * Shows a mic seat's name, its seat number and an optional noble nameplate, animated or static.
 */
public class MicNameView extends FrameLayout {

    private MicNameBinding binding;
    private int            textSize;
    private int            textColor;

    /**
     * The nameplate box is derived from the text size, e.g. 20px text gives a 24px by 19px box
     * (20*1.2, 20*0.83*1.2).
     */
    private static final float widthRatio  = 1.2f;
    private static final float heightRatio = 0.83f;

    public MicNameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MicNameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public MicNameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        binding = MicNameBinding.inflateAttach(LayoutInflater.from(context), this, true);
        // Without attributes textSize and textColor stay 0, so the name gets size 0 and a
        // transparent color.
        if (attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MicNameView);
            textSize = (int) typedArray.getDimension(R.styleable.MicNameView_mnv_b_textSize, 10);
            textColor = typedArray.getColor(R.styleable.MicNameView_mnv_a_textColor, AppUtils.getColorValue(R.color.c_text_main_color));
            typedArray.recycle();
        }

        binding.micName.setTextColor(textColor);
        binding.micName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        binding.micPosition.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * 0.9f);

        ViewGroup.LayoutParams layoutParams = binding.nameplateLayout.getLayoutParams();
        layoutParams.width = (int) (textSize * widthRatio);
        layoutParams.height = (int) (textSize * heightRatio * widthRatio);
        binding.nameplateLayout.setLayoutParams(layoutParams);
        PagUtils.setRepeatCount(binding.micPag, -1);
    }

    //设置渐变色
    private void applyGradient(String startColorHex, String endColorHex) {
        // 获取TextView的宽度
        int width = binding.micName.getWidth();
        // Before layout the width is 0, which would give a zero-width gradient; text size times
        // character count is used as an estimate instead.
        if (width == 0) {
            // 如果TextView尚未测量其宽度，则估算文本的宽度
            width = (int)(binding.micName.getPaint().getTextSize() * binding.micName.getText().length());
        }

        // 创建一个线性渐变色对象
        LinearGradient gradient = new LinearGradient(0, 0, width, 0,
                Color.parseColor(startColorHex), Color.parseColor(endColorHex),
                Shader.TileMode.CLAMP);

        // 应用渐变色到TextView的画笔
        binding.micName.getPaint().setShader(gradient);
        // 设置文本加粗
        binding.micName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public void bindMicInfo(boolean isDark, MicInfo micInfo) {
        binding.micPosition.setVisibility(VISIBLE);
        // Seats are numbered from 1 on screen, so mic id 0 shows as 1.
        int micPosition = micInfo.getMicId() + 1;
        // Two-digit numbers are shrunk to 8sp to fit the oval; this is never undone when the view
        // is later bound to a lower seat.
        if (micPosition >= 10) {
            binding.micPosition.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        }
        String OwnerPosition = micPosition == 0 ? "1" : micPosition + "";
        binding.micPosition.setText(OwnerPosition);
        GradientBuilder builder = GradientBuilder.create().oval();
        if (isDark){
            // In dark mode only the owner's seat takes the sex color; every other seat stays
            // translucent white.
            if (micPosition == 0 && LantaRenManager.getInstance().isRoomOwner()) {
                builder.setSolidColorRes(PluginLoader.getInstance().getPlugin().getSexColor(micInfo.getMicUser().getSex()));
            } else {
                builder.setSolidColorRes(R.color.c_33ffffff);
            }
        } else {
            if (micInfo.getMicUser() != null) {
                builder.setSolidColorRes(PluginLoader.getInstance().getPlugin().getSexColor(micInfo.getMicUser().getSex()));
            } else {
                builder.setSolidColorRes(R.color.c_33ffffff);
            }
        }

        builder.applyTo(binding.micPosition);
    }

    public void setNameStyled(String name, int nobleId) {
        LevelResources nobleInfoById = LevelCache.getInstance().getNobleLevel(nobleId);
        applyNameStyle(name, nobleInfoById);
    }

    public void applyNameStyle(String name, LevelResources nobleInfo) {
        // An empty level name means no noble level, and the plain style is restored.
        if (TextUtils.isEmpty(nobleInfo.getLevelName())) {
            //没有贵族
            setText(name);
            return;
        }

        //有贵族
        binding.nameplateLayout.setVisibility(VISIBLE);
        String[] colors = nobleInfo.getMicNickColors();
        // Both gradient ends must be set; the paint shader is cleared so an earlier gradient does
        // not survive.
        if (TextUtils.isEmpty(colors[0]) ||
                TextUtils.isEmpty(colors[1])) {
            //昵称颜色没有配置，使用默认样式
            binding.micName.setTextColor(textColor);
            binding.micName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.micName.getPaint().setShader(null);
            binding.micName.invalidate();
            binding.micName.setText(name);
        } else {
            binding.micName.setText(name);
            applyGradient(colors[0], colors[1]);
        }

        File nameplatePag = new File(FileUtils.getResourceDir(), nobleInfo.getMicNameplatePag());
        // The animated nameplate file wins over the static badge; if neither file exists the whole
        // nameplate is hidden.
        if (nameplatePag.exists()) {
            binding.micPag.setVisibility(VISIBLE);
            binding.nobleBadge.setVisibility(INVISIBLE);
            PagUtils.playFile(binding.micPag, nameplatePag.getPath());
        } else {
            binding.micPag.setVisibility(INVISIBLE);
            PagUtils.stop(binding.micPag);

            //使用图片显示贵族标识
            binding.nobleBadge.setVisibility(VISIBLE);
            File badge = new File(FileUtils.getResourceDir(), nobleInfo.getMicNameplatePng());
            if (badge.exists()){
                ImageLoader2.loadFile(binding.nobleBadge, badge);
            } else {
                //logo都没有
                binding.nameplateLayout.setVisibility(GONE);
            }
        }
    }

    public String getText() {
        return binding.micName.getText().toString();
    }

    /**
     * Resets every noble styling change, so reused views show a plain name.
     */
    public void setText(String name) {
        binding.nameplateLayout.setVisibility(GONE);
        binding.micName.setText(name);
        binding.micName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.micName.setTextColor(textColor);
        binding.micName.getPaint().setShader(null);
        binding.micName.invalidate();
    }
}
