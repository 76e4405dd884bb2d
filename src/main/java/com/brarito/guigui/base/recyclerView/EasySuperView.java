/*
 * RelativeLayout base that finds its hosting BaseActivity from the constructor context and calls
 * onFirstAttach the first time the view is attached to a window. Subclasses override onFirstAttach
 * for one-time setup.
 */
package com.brarito.guigui.base.recyclerView;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.brarito.guigui.base.activity.BaseActivity;

import androidx.annotation.Nullable;

public class EasySuperView extends RelativeLayout {

    private BaseActivity baseActivity;
    private boolean firstAttachDone;

    public EasySuperView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        try {
            // Unwrap context wrappers until the hosting BaseActivity is found
            BaseActivity hostActivity = null;
            // Walks the ContextWrapper chain; a context that is not a wrapper, or a null base
            // context, throws, and the exception is swallowed, leaving baseActivity null.
            while (hostActivity == null) {
                if (context instanceof BaseActivity) {
                    hostActivity = (BaseActivity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            this.baseActivity = hostActivity;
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
        // firstAttachDone is never reset, so later reattachments skip onFirstAttach.
        if (!this.firstAttachDone) {
            this.firstAttachDone = true;
            onFirstAttach();
        }
    }
}
