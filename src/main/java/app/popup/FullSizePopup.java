package app.popup;

import android.content.Context;

import n2.q_2;

/**
 * Both overridden sizes return -1, the value of MATCH_PARENT.
 */
public class FullSizePopup extends q_2 {
    public FullSizePopup(Context context) {
        super(context);
    }

    @Override
    public int A() {
        return -1;
    }

    @Override
    public int C() {
        return -1;
    }
}
