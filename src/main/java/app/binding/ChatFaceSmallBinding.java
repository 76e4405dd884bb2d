/*
 * Gives typed access to a chat face item whose layout root is itself a TextView. Both inflate
 * overloads go through inflateAndAttach, which inflates item_chat_face_small and hands the root to
 * bind. The cast in bind is the only place the view type is checked.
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

import java.util.Objects;

/**
 * 聊天小表情item，根视图本身即为 TextView。
 */
public final class ChatFaceSmallBinding implements ViewBinding {
    /**
     * Holds the same object as textView, because bind passes one TextView for both.
     */
    @NonNull private final TextView rootView;
    @NonNull public final TextView textView;

    private ChatFaceSmallBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override @NonNull public TextView getRoot() { return rootView; }

    @NonNull public static ChatFaceSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ChatFaceSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return inflateAndAttach(inflater, parent, attachToParent);
    }

    @NonNull
    public static ChatFaceSmallBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot as false makes inflate return the inflated view rather than the
        // parent, while a non-null parent still supplies matching layout params.
        View root = inflater.inflate(R.layout.item_chat_face_small, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static ChatFaceSmallBinding bind(@NonNull View root) {
        Objects.requireNonNull(root, "rootView");
        // Needs no child lookup because the root is the text view; throws ClassCastException if
        // the root is any other view type.
        TextView tv = (TextView) root;
        return new ChatFaceSmallBinding(tv, tv);
    }
}
