/*
 * Wraps a caller-supplied ViewBinding in a ContentPopup and adds no behaviour of its own.
 */
package app.dialog2;

import android.content.Context;

import widget.ContentPopup;

import androidx.viewbinding.ViewBinding;

public class CustomDialog extends ContentPopup {

    public CustomDialog(Context context, ViewBinding viewBinding) {
        super(context, viewBinding);
    }
}
