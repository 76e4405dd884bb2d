/*
 * Lets a BaseDialog subclass refresh its content each time it appears: show calls prepareContent
 * and then BaseDialog.show, and setupListeners is left empty so subclasses need not wire clicks.
 */
package app.ui.dialog2;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;

public abstract class PreparedDialog<T extends ViewBinding> extends BaseDialog<T> {
    public PreparedDialog(@NonNull Context context) {
        super(context);
    }

    public PreparedDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void show() {
        prepareContent();
        super.show();
    }

    public abstract void prepareContent();
}
