/*
 * Subclass of SizedPopupWindow that only overrides the reported width and height so the popup
 * fills its parent, leaving all other behaviour to the base class.
 */
package app.popup;

import android.content.Context;
import android.view.ViewGroup;

import n2.SizedPopupWindow;

/**
 * Both overridden sizes return MATCH_PARENT (-1).
 */
public class FullSizePopup extends SizedPopupWindow {
    public FullSizePopup(Context context) {
        super(context);
    }

    @Override
    public int getPopupWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getPopupHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
