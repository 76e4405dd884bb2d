package com.brarito.guigui.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import app.chat.panel.EmojiGridAdapter;
import app.chat.panel.EmojiGridPagerAdapter;

/**
 * The small-emoji page of the chat emoji panel: pages of emoji grids with one indicator dot per
 * page (EmojiGridPagerAdapter).
 */
public class EmojiPanelView extends LinearLayout {
    private final ViewPager viewPager;
    private final LinearLayout pointLayout;
    /**
     * The default of 20 emojis per page applies when setOnePageTotalNum is never called.
     */
    private int onePageTotalNum = 20;
    private EmojiGridPagerAdapter adapter;

    public EmojiPanelView(@NonNull Context context) {
        this(context, null);
    }

    /** Inflated from slice_room_send_message. */
    public EmojiPanelView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        viewPager = new ViewPager(context);
        // ViewPager needs an id to save and restore its state; a generated one cannot clash with
        // other views.
        viewPager.setId(View.generateViewId());
        // A height of 0 with weight 1 lets the pager take whatever height the dot row leaves.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        pointLayout = new LinearLayout(context);
        pointLayout.setOrientation(HORIZONTAL);
        pointLayout.setGravity(Gravity.CENTER);
        addView(pointLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Emojis per page; set before setSelectListener, which builds the pages.
     */
    public void setOnePageTotalNum(int onePageTotalNum) {
        this.onePageTotalNum = onePageTotalNum;
    }

    public void setSelectListener(EmojiGridAdapter.EmojiGridCallback listener) {
        // The old dots are cleared first, because the new adapter adds one dot per page into
        // pointLayout.
        pointLayout.removeAllViews();
        adapter = new EmojiGridPagerAdapter(getContext(), pointLayout, onePageTotalNum, listener);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(adapter);
    }

    public boolean isSupportedEmoji(String content) {
        // False until setSelectListener has built the adapter.
        return adapter != null && adapter.isEmoji(content);
    }

    /** The room input's name for isSupportedEmoji. */
    public boolean isEmoji(String content) {
        return isSupportedEmoji(content);
    }
}
