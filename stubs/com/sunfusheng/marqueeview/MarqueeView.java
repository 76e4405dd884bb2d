// Stand-in for sunfusheng's MarqueeView (not served by any registry): a ViewFlipper that shows one
// line of text per item and flips to the next every 3 seconds.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView<T> extends ViewFlipper {

    private final List<T> messages = new ArrayList<>();

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The interval is fixed here, and the library's own XML attributes (interval, animation,
        // text style) are not read.
        setFlipInterval(3000);
    }

    public List<T> getMessages() {
        return messages;
    }

    public void startWithList(List<T> list) {
        stopFlipping();
        removeAllViews();
        messages.clear();
        if (list == null) return;
        messages.addAll(list);
        for (T item : messages) {
            TextView text = new TextView(getContext());
            text.setSingleLine(true);
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setText(item instanceof CharSequence ? (CharSequence) item : String.valueOf(item));
            addView(text);
        }
        if (messages.size() > 1) startFlipping();
    }
}
