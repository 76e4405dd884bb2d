/*
 * LinearLayout that inflates a description TextView and a tappable "more" bar. When the text has
 * more than maxCollapsedLines lines, it clamps the text and shows the bar. Debounced taps on the
 * bar post ToggleTextRunnable, which switches between full and clamped text and its label.
 * onLayout decides whether the text is expandable only until the first toggle sets measured. After
 * that, only the toggle or an explicit updateCollapseState changes the clamp. Throughout,
 * isExpanded true marks the clamped state, whose next tap will show the full text.
 */
package com.brarito.guigui.userCenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.brarito.guigui.R;

import io.reactivex.functions.Consumer;

import app.util2.ClickDebounce;

public class CollapsibleTextView extends LinearLayout implements Consumer<View> {

    private TextView descTextView;
    private LinearLayout descOpLayout;
    private TextView moreTextView;
    private boolean isExpandable;
    private boolean isExpanded;
    /**
     * Fixed at 2 here; the static getter exposes it to ToggleTextRunnable.
     */
    private int maxCollapsedLines = 2;
    /**
     * Once true, onLayout stops re-clamping, so text set later is re-evaluated only through
     * updateCollapseState or by resetting this with setMeasured.
     */
    private boolean measured;

    public CollapsibleTextView(Context context) {
        super(context);
        initView(context);
    }

    public CollapsibleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CollapsibleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = inflate(context, R.layout.collapsible_textview_layout, this);
        descTextView = rootView.findViewById(R.id.desc_tv);
        descOpLayout = rootView.findViewById(R.id.desc_op_ll);
        moreTextView = findViewById(R.id.tvMore);
        // 对描述文本后的更多文本点击
        ClickDebounce.throttleClick(descOpLayout, this);
    }
    @Override
    public void accept(View view) throws Exception {
        // Posting defers the toggle to a later message on the UI thread, after the current click
        // dispatch returns.
        post(new ToggleTextRunnable());
    }

    public class ToggleTextRunnable implements Runnable{
        @Override
        public void run() {
            // When isExpanded is true the text is clamped, so this branch shows all lines, labels
            // the bar to collapse, and clears the flag. The next tap takes the other branch,
            // clamps back to maxCollapsedLines and sets the flag again. When isExpandable is
            // false, nothing happens.
            if (isExpandable && isExpanded) {
                getDescText(CollapsibleTextView.this).setMaxLines(Integer.MAX_VALUE);
                getMoreText(CollapsibleTextView.this).setText("收起");
                isExpanded = false;
                measured = true;
            } else if (isExpandable && !isExpanded) {
                getDescText(CollapsibleTextView.this).setMaxLines(getMaxCollapsedLines(CollapsibleTextView.this));
                getMoreText(CollapsibleTextView.this).setText("展开");
                isExpanded = true;
                measured = true;
            }
        }
    }

    public void updateCollapseState(){
        // getLineCount is 0 until the text has been laid out, so this only gives a correct result
        // after layout.
        if (descTextView.getLineCount() > maxCollapsedLines) {
            descTextView.setMaxLines(maxCollapsedLines); // 可以收起、展开
            descOpLayout.setVisibility(VISIBLE);
            isExpandable = true;
            isExpanded = true;
        } else {
            descOpLayout.setVisibility(GONE);
            isExpandable = false;
        }
    }



    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs on every layout pass until the first toggle. Once the user has toggled, the passes
        // no longer reset the chosen state.
        if (!measured) {
            if (descTextView.getLineCount() > maxCollapsedLines) {
                descTextView.setMaxLines(maxCollapsedLines); // 可以收起、展开
                descOpLayout.setVisibility(VISIBLE);
                isExpandable = true;
                isExpanded = true;
            } else {
                descOpLayout.setVisibility(GONE);
                isExpandable = false;
            }
        }
    }

    public void setText(String text) {
        descTextView.setText(text);
        // requestLayout leads to onLayout, which only re-checks the line count while measured is
        // still false.
        requestLayout();   // 加请求布局
    }

    public void setTextColor(@ColorInt int color) {
        descTextView.setTextColor(color);
    }

    /**
     * Static accessors give the inner runnable access to the state. setExpanded and setMeasured
     * return the value passed in.
     */
    public static boolean isExpandable(CollapsibleTextView collapsibleTextView) {
        return collapsibleTextView.isExpandable;
    }

    public static boolean isExpanded(CollapsibleTextView collapsibleTextView) {
        return collapsibleTextView.isExpanded;
    }

    public static boolean setExpanded(CollapsibleTextView collapsibleTextView,boolean value) {
        collapsibleTextView.isExpanded = value;
        return value;
    }

    public static TextView getDescText(CollapsibleTextView collapsibleTextView) {
        return collapsibleTextView.descTextView;
    }

    public static TextView getMoreText(CollapsibleTextView collapsibleTextView) {
        return collapsibleTextView.moreTextView;
    }

    public static boolean setMeasured(CollapsibleTextView collapsibleTextView,boolean view) {
        collapsibleTextView.measured = view;
        return view;
    }

    public static int getMaxCollapsedLines(CollapsibleTextView collapsibleTextView) {
        return collapsibleTextView.maxCollapsedLines;
    }
}
