/*
 * Wraps a layout whose root is a lone TextView so callers get typed access to it; either inflate
 * overload loads the layout and passes the root to bind, which builds the wrapper without any
 * child lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class ChatSystemSafeTipBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textView;

    private ChatSystemSafeTipBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatSystemSafeTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatSystemSafeTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so its layout params shape the root, and
        // attaching happens below only on request, which means attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_chat_system_safe_tip_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatSystemSafeTipBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Root and text view are the same object, so a root of any other type fails this cast with
        // ClassCastException.
        TextView textView = (TextView) rootView;

        return new ChatSystemSafeTipBinding((TextView) rootView, textView);
    }
}
