package n2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Base of a popup whose subclass gives its size: A() the width, C() the height, as layout values
 * (-1 = MATCH_PARENT, -2 = WRAP_CONTENT) or pixels. The size is applied when the popup is built.
 */
public class q_2 extends PopupWindow {

    public q_2(Context context) {
        super(context);
        // A() and C() run inside the constructor, before subclass fields are initialised.
        // Overrides must not read instance fields.
        setWidth(A());
        setHeight(C());
    }

    public int A() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int C() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
