/*
 * Renders a flat list of labels as rounded chips in a wrapping layout and marks a chip selected
 * when its label is in the selected list. setLabels stores both lists and builds the chips, and
 * refresh rebuilds every chip from the stored lists. A chip click passes through the debounce
 * helper, calls the listener and then calls refresh. The chips are therefore redrawn from the
 * selected list as it stands after the listener returns.
 */
package com.brarito.guigui.userCenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.PersonalLabelItemBean;

import app.binding.ViewLabelSelectBinding;
import label.LabelView;
import app.personal.label.PersonalLabelListener;
import app.util2.ClickDebounce;
import app.util2.GradientBuilder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import io.reactivex.functions.Consumer;

public class LabelSelectView extends LinearLayout implements LabelView {

    private PersonalLabelListener clickListener;
    private ViewLabelSelectBinding binding;
    private List<PersonalLabelItemBean> labels;
    private List<PersonalLabelItemBean> selectedLabels;

    public LabelSelectView(@NonNull Context context) {
        this(context, null);
    }

    public LabelSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewLabelSelectBinding.inflate(LayoutInflater.from(context), null, false);
        addView(binding.getRoot());
    }

    public static LabelSelectView create(Context context) {
        return new LabelSelectView(context);
    }

    /**
     * Clears the wrap layout and inflates one chip per label, so calling it again never leaves old
     * chips behind. It reads selectedLabels, so setLabels must have run first. An empty label list
     * leaves the layout empty.
     */
    private void setDates(List<PersonalLabelItemBean> list) {
        binding.warpLayout.removeAllViews();
        for (PersonalLabelItemBean label : list) {
            View childView = View.inflate(getContext(), R.layout.view_user_label, null);
            // Each chip gets its own background with corner radius 17: the first color for the
            // normal state and the second for the selected state, which setSelected below switches
            // between.
            GradientBuilder gradientBuilder = GradientBuilder.create().cornerRadius(17.0F);
            gradientBuilder.solidColor(R.color.c_1affffff).normalState();
            gradientBuilder.solidColor(R.color.c_0091ff).selectedState();
            gradientBuilder.applyTo(childView);
            ((TextView) childView.findViewById(R.id.tv_label)).setText(label.labelName);
            ClickDebounce.setOnClick(childView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Without a listener a click does nothing, not even a rebuild.
                    if (clickListener != null) {
                        clickListener.onLabelClick(label);
                        refresh();
                    }
                }
            });
            binding.warpLayout.addView(childView);
            // Membership goes through List.contains, so it follows PersonalLabelItemBean.equals; a
            // label listed twice still gets one chip per entry.
            if (selectedLabels.contains(label)) {
                childView.setSelected(true);
            } else {
                childView.setSelected(false);
            }

        }
    }

    @Override
    public void refresh() {
        // Rebuilds from the stored label list, which is null until setLabels runs.
        setDates(labels);
    }

    /**
     * Keeps references to both lists, not copies, so changes made to them later show on the next
     * refresh.
     */
    public void setLabels(List<PersonalLabelItemBean> labels, List<PersonalLabelItemBean> selectedLabels) {
        this.selectedLabels = selectedLabels;
        this.labels = labels;
        setDates(labels);
    }

    /**
     * The listener is read at click time, so setting it after the chips are built still takes
     * effect.
     */
    public void setOnClickItemDate(PersonalLabelListener listener) {
        this.clickListener = listener;
    }

}
