/*
 * Sets the popup's width and height from two overridable methods, both WRAP_CONTENT by default.
 */
package n2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Base of a popup whose subclass gives its size: getPopupWidth() the width, getPopupHeight() the height, as layout values
 * (-1 = MATCH_PARENT, -2 = WRAP_CONTENT) or pixels. The size is applied when the popup is built.
 */
public class SizedPopupWindow extends PopupWindow {

    public SizedPopupWindow(Context context) {
        super(context);
        // Overrides run inside this constructor, before the subclass constructor body, so they
        // cannot rely on fields that body sets.
        setWidth(getPopupWidth());
        setHeight(getPopupHeight());
    }

    public int getPopupWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getPopupHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
