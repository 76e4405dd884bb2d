package app.popup;

import android.content.Context;

import n2.SizedPopupWindow;

/**
 * Both overridden sizes return -1, the value of MATCH_PARENT.
 */
public class FullSizePopup extends SizedPopupWindow {
    public FullSizePopup(Context context) {
        super(context);
    }

    @Override
    public int getPopupWidth() {
        return -1;
    }

    @Override
    public int getPopupHeight() {
        return -1;
    }
}
