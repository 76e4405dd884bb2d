package app.dialog2;

import android.content.Context;

import widget.ContentPopup;

import x2.c_2;

/**
 * Adds nothing to ContentPopup; the layout comes entirely from the given binding.
 */
public class CustomDialog extends ContentPopup {

    public CustomDialog(Context context, c_2 viewBinding) {
        super(context, viewBinding);
    }
}
