package com.brarito.guigui.common.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The input box of codes and passwords; reports each change of its text to one listener.
 */
public class StrokeEditText extends AppCompatEditText {

    /**
     * Hears the box's text. Every change reaches onTextChanged, onInputChanged and
     * afterTextChanged; a full box (its maxLength reached, or any text when it has none) also
     * reaches onInputComplete, onTextEntered and onInputFinished, and a box that is not full
     * onTextCleared. Listeners override the calls they need.
     */
    public interface TextChangedListener {
        default void beforeTextChanged(CharSequence text) {
        }

        default void onTextChanged(CharSequence text) {
        }

        default void onInputChanged(CharSequence text) {
        }

        default void afterTextChanged(CharSequence text) {
        }

        default void onInputComplete(CharSequence text) {
        }

        default void onTextEntered(CharSequence text) {
        }

        default void onInputFinished(CharSequence text) {
        }

        default void onTextCleared(CharSequence text) {
        }
    }

    /**
     * Holds only one listener; setting another replaces it, and null stops all calls.
     */
    private TextChangedListener textChangedListener;

    public StrokeEditText(Context context) {
        super(context);
        init();
    }

    public StrokeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StrokeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textChangedListener != null) {
                    // Receives the text as it was before the change.
                    textChangedListener.beforeTextChanged(s);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangedListener == null) {
                    return;
                }
                textChangedListener.onTextChanged(s);
                textChangedListener.onInputChanged(s);
                textChangedListener.afterTextChanged(s);
                // The limit is read on every change, so a maxLength set later in code also counts.
                int max = getMaxLength();
                // Full means the length has reached maxLength, for example 6 of 6; with no limit,
                // any non-empty text is full. An empty box is never full, so emptying the box
                // reaches onTextCleared.
                boolean full = max > 0 ? s.length() >= max : s.length() > 0;
                if (full) {
                    textChangedListener.onInputComplete(s);
                    textChangedListener.onTextEntered(s);
                    textChangedListener.onInputFinished(s);
                } else {
                    textChangedListener.onTextCleared(s);
                }
            }
        });
    }

    public void setTextChangedListener(TextChangedListener listener) {
        this.textChangedListener = listener;
    }

    /**
     * The maxLength the layout gives the box, or 0 when it has none.
     */
    private int getMaxLength() {
        // If there are several LengthFilters, the first one wins.
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return 0;
    }

    public void clearText() {
        // This goes through the watcher like any other change, so the listener hears
        // onTextCleared.
        setText("");
    }
}
