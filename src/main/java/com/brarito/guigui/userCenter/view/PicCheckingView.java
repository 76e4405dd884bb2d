/*
 * Image view that loads a fixed checking picture from each of its constructors and offers show and
 * hide to switch its visibility.
 */
package com.brarito.guigui.userCenter.view;

import android.content.Context;
import android.util.AttributeSet;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.NiceImageView;

import app.util2.ImageLoader2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PicCheckingView extends NiceImageView {

    public PicCheckingView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PicCheckingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PicCheckingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        ImageLoader2.setImage(this, R.mipmap.ic_pic_checking);
    }

    /**
     * Only a visible view is set to GONE; an INVISIBLE one keeps its state and its space in the
     * layout.
     */
    public void hide() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }

    /**
     * Sets VISIBLE whatever the state was before.
     */
    public void show() {
        setVisibility(VISIBLE);
    }
}
