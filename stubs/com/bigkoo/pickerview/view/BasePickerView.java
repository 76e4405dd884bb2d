// Stand-in for Bigkoo's Android-PickerView (not served by any registry): a picker shown as a
// bottom dialog with a title bar (cancel, title, submit) above a row of wheel columns. Submit
// hands the picked values to the listener and closes it; cancel only closes it.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {

    protected final PickerOptions options;
    protected LinearLayout wheels;
    private Dialog dialog;
    private TextView titleView;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
    }

    /**
     * Fills {@link #wheels} with the columns; called each time the picker is shown.
     */
    protected abstract void buildWheels();

    /**
     * Reads the columns and calls the listener; the submit button is passed as the view.
     */
    protected abstract void returnData(View submit);

    public void setTitleText(String text) {
        options.textContentTitle = text;
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        wheels.removeAllViews();
        buildWheels();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    protected NumberPicker addColumn(int min, int max, int value, final String[] displayed) {
        NumberPicker column = new NumberPicker(options.context);
        column.setDisplayedValues(null);
        column.setMinValue(min);
        column.setMaxValue(Math.max(min, max));
        if (displayed != null) {
            column.setDisplayedValues(displayed);
        }
        column.setValue(Math.max(min, Math.min(value, Math.max(min, max))));
        column.setWrapSelectorWheel(options.cyclic);
        wheels.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return column;
    }

    /**
     * Always a bottom Dialog, whatever isDialog says; the library draws a picker that is not a
     * dialog over the activity's own view.
     */
    private Dialog createDialog() {
        Dialog picker = new Dialog(options.context);
        picker.requestWindowFeature(Window.FEATURE_NO_TITLE);
        picker.setCancelable(options.cancelable);
        picker.setCanceledOnTouchOutside(options.cancelable);

        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColorWheel);

        LinearLayout bar = new LinearLayout(options.context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(options.bgColorTitle);
        TextView cancel = barText(options.textContentCancel, options.textColorCancel, options.textSizeSubmitCancel);
        titleView = barText(options.textContentTitle, options.textColorTitle, options.textSizeTitle);
        titleView.setGravity(Gravity.CENTER);
        final TextView submit = barText(options.textContentConfirm, options.textColorConfirm, options.textSizeSubmitCancel);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
                dismiss();
            }
        });

        wheels = new LinearLayout(options.context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        picker.setContentView(root);
        Window window = picker.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return picker;
    }

    private TextView barText(String text, int color, int sizeSp) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                options.context.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
