/*
 * An abstract base view that starts invisible and has a shape background in R.color.c_fa5959. It
 * calls the subclass's initView from its constructor, and it is registered with EventBus only
 * while attached to a window.
 */
package com.brarito.guigui.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.brarito.guigui.R;

import androidx.annotation.Nullable;

import app.util2.EventBusUtils;
import app.util2.GradientBuilder;

public abstract class BaseReadView extends View {

    public BaseReadView(Context context) {
        this(context, null);
    }

    public BaseReadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseReadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(INVISIBLE);
        GradientBuilder.create()
            .shape()
            .color(R.color.c_fa5959)
            .applyTo(this);
        // Called from this superclass constructor, so a subclass's initView runs before that
        // subclass's own field initializers and constructor body.
        initView();
    }

    public void hide() {
        setVisibility(View.INVISIBLE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach means any subscriber methods in a
        // subclass receive events only while the view is in a window.
        EventBusUtils.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtils.unregister(this);
    }

    public abstract void initView();
}
