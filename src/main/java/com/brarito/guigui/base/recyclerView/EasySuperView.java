package com.brarito.guigui.base.recyclerView;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.brarito.guigui.base.activity.BaseActivity;

import androidx.annotation.Nullable;

/**
 * RelativeLayout base that finds its hosting BaseActivity and runs a hook once, on the first
 * attach to a window.
 */
public class EasySuperView extends RelativeLayout {

    private BaseActivity baseActivity;
    private boolean firstAttachDone;

    public EasySuperView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        try {
            // Unwrap context wrappers until the hosting BaseActivity is found
            BaseActivity baseActivity2 = null;
            // Each pass moves one wrapper deeper. Reaching a non-ContextWrapper throws
            // ClassCastException, which the catch swallows, leaving baseActivity null.
            while (baseActivity2 == null) {
                if (context instanceof BaseActivity) {
                    baseActivity2 = (BaseActivity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            this.baseActivity = baseActivity2;
        } catch (Exception unused) {
        }
    }

    public BaseActivity getBaseActivity() {
        return this.baseActivity;
    }

    public void onFirstAttach() {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onAttachedToWindow can run many times as the view is detached and reattached; the flag
        // limits onFirstAttach to the first time.
        if (!this.firstAttachDone) {
            this.firstAttachDone = true;
            onFirstAttach();
        }
    }
}
