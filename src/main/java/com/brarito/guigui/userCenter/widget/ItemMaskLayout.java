package com.brarito.guigui.userCenter.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.binding.MaskItemBinding;

/**
 * Full-size mask laid over a list item (layout_item_mask) with a "remove" button (tvRemove).
 */
public class ItemMaskLayout extends FrameLayout {

    public ItemMaskLayout(@NonNull Context context) {
        super(context);
        MaskItemBinding.inflate(LayoutInflater.from(context), this, true);
        // Match-parent in both directions, so the mask covers the whole item once added.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
