package com.brarito.guigui.common.views.tabLayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The app's tab layout: a material TabLayout that also tells the selected position and where a
 * tab's centre lies.
 */
public class CustomTabLayout extends TabLayout {

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getCurrentPosition() {
        // -1 when no tab is selected.
        return getSelectedTabPosition();
    }

    /**
     * The x of the tab's centre inside this layout, or 0 when there is no such tab.
     */
    public float getTabCenterX(int position) {
        Tab tab = getTabAt(position);
        // The position is out of range, or the tab has no view yet.
        if (tab == null || tab.view == null) {
            return 0;
        }
        // Left edge plus half the width: a tab at left 200 with width 120 gives 260.
        return tab.view.getLeft() + tab.view.getWidth() / 2f;
    }
}
