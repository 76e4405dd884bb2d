/*
 * Shows the male icon for sex 1 and the female icon for sex 2, and hides itself for any other
 * value.
 */
package com.brarito.guigui.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.brarito.guigui.R;

/**
 * Function: 男女图片展示
 */
public class SexImageView extends AppCompatImageView {
    public SexImageView(Context context) {
        super(context);
    }

    public SexImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SexImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Any value other than 1 or 2, including 0, sets GONE, so the view takes no space.
     */
    public void setSex(int sex) {
        if (sex == 1){
            setImageResource(R.mipmap.ic_male);
            setVisibility(View.VISIBLE);
        } else if(sex == 2){
            setImageResource(R.mipmap.ic_female);
            setVisibility(View.VISIBLE);
        }else {
            setVisibility(View.GONE);
        }


    }
}
