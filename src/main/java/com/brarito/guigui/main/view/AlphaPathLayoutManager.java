/*
 * Lays out RecyclerView children along a Path, using the base PathLayoutManager. Each child is
 * also scaled and faded by its vertical distance from the list's center. A tick sound plays when a
 * new child reaches the center band while the list is scrolling.
 */
package com.brarito.guigui.main.view;

import android.content.Context;
import android.graphics.Path;
import android.view.View;

import com.wuyr.pathlayoutmanager.PathLayoutManager;

import androidx.annotation.NonNull;

import app.util2.DensityUtils;
import app.util2.SoundPlayer;

public class AlphaPathLayoutManager extends PathLayoutManager {

    public Context context;
    public int scrollRange;
    /**
     * Holds the hashCode of the last child that entered the center band. 0 means no child has done
     * so yet.
     */
    public int lastViewHash;
    public boolean isScrolling = false;

    public AlphaPathLayoutManager(Context context, Path path, int scrollRange, int option) {
        super(path, scrollRange, option);
        this.context = context;
        this.scrollRange = scrollRange;
    }

    public AlphaPathLayoutManager(Path path, int scrollRange) {
        super(path, scrollRange);
        this.scrollRange = scrollRange;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        isScrolling = state != 0;
    }

    @Override
    public void layoutDecorated(@NonNull View view, int left, int top, int right, int bottom) {
        super.layoutDecorated(view, left, top, right, bottom);

        // Shrink and fade children by their distance from the vertical center
        float lp = (top + view.getHeight() / 2 - getHeight() / 2);
        // Scale drops 0.2 for every 2×scrollRange pixels of distance. For example, with
        // scrollRange 500, a child 100 px off center gets 1 − 100/1000×0.2 = 0.98 and is drawn
        // fully opaque. A child 300 px off gets 0.94 and is drawn at half alpha.
        float offset = 1 - Math.abs(lp) / (scrollRange * 2) * 0.2f;
        view.setPivotX(DensityUtils.dip2px(24.0F));
        view.setPivotY(view.getHeight() / 2);
        view.setScaleX(offset);
        view.setScaleY(offset);
        // Scale above 0.96 means the child is within 0.4×scrollRange of the center.
        if (offset > 0.96f) {
            // Before any child has been centered, this forces the idle state. As a result, the
            // first child to reach the center does not tick.
            if (lastViewHash == 0) {
                onScrollStateChanged(0);
            }

            // The sound plays only when a different view takes the center band and a scroll is in
            // progress.
            if (lastViewHash != view.hashCode()) {
                if (isScrolling) {
                    SoundPlayer.getInstance().play(SoundPlayer.tickSoundId);
                }
                lastViewHash = view.hashCode();
            }
            view.setAlpha(1f);
        } else {
            view.setAlpha(0.5f);
        }
    }

}
