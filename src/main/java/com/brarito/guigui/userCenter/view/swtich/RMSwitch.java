package com.brarito.guigui.userCenter.view.swtich;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.binding.SwitchViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * On/off switch: a rounded background (switch_view) with a square knob that sits at the start when
 * off and at the end when on. A tap toggles it; every change of the checked state, by a tap or by
 * setChecked, is reported to the change listener and to each added checked listener.
 */
public class RMSwitch extends RelativeLayout implements View.OnClickListener {

    private static final int COLOR_ON = Color.parseColor("#FF6B9EFD");
    private static final int COLOR_OFF = Color.parseColor("#FFDDDDDD");

    private final SwitchViewBinding binding;
    private final GradientDrawable background = new GradientDrawable();
    private final List<OnCheckedListener> checkedListeners = new ArrayList<>();
    private OnCheckedChangeListener changeListener;
    private boolean checked;

    public RMSwitch(Context context) {
        this(context, null);
    }

    public RMSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RMSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = SwitchViewBinding.inflateWithParent(LayoutInflater.from(context), this, true);
        // A radius far above half the height rounds both ends fully, which gives a pill shape.
        background.setCornerRadius(1000f);
        binding.bkgImage.setImageDrawable(background);
        GradientDrawable knob = new GradientDrawable();
        knob.setShape(GradientDrawable.OVAL);
        knob.setColor(Color.WHITE);
        binding.toggleView.setImageDrawable(knob);
        setOnClickListener(this);
        // Applies the initial unchecked look: COLOR_OFF, with the knob at the start.
        showState();
    }

    @Override
    public void onClick(View v) {
        // Goes through setChecked, so a tap notifies the listeners.
        setChecked(!checked);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Setting the current value only redraws and notifies no listener.
        if (this.checked == checked) {
            showState();
            return;
        }
        this.checked = checked;
        showState();
        // The change listener is called before the added listeners.
        if (changeListener != null) {
            changeListener.onCheckedChanged(this, checked);
        }
        // Iterates a copy, so a listener may add or remove listeners during the callback.
        for (OnCheckedListener listener : new ArrayList<>(checkedListeners)) {
            listener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.changeListener = listener;
    }

    public void addOnCheckedListener(OnCheckedListener listener) {
        // Null is ignored, and so is a listener already in the list (matched with equals).
        if (listener != null && !checkedListeners.contains(listener)) {
            checkedListeners.add(listener);
        }
    }

    /**
     * Drops every listener added with addOnCheckedListener (a recycled row adds its own again).
     */
    public void removeOnCheckedListeners() {
        checkedListeners.clear();
    }

    private void showState() {
        background.setColor(checked ? COLOR_ON : COLOR_OFF);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.toggleView.getLayoutParams();
        // The opposite rule is removed first. Keeping both rules would pin the knob to both edges.
        params.removeRule(checked ? RelativeLayout.ALIGN_PARENT_START : RelativeLayout.ALIGN_PARENT_END);
        params.addRule(checked ? RelativeLayout.ALIGN_PARENT_END : RelativeLayout.ALIGN_PARENT_START);
        // Reassigning the params requests a new layout, so the move shows.
        binding.toggleView.setLayoutParams(params);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RMSwitch switchView, boolean isChecked);
    }

    public interface OnCheckedListener {
        void onCheckedChanged(RMSwitch switchView, boolean isChecked);
    }
}
