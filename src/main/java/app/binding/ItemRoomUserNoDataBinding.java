/*
 * Wraps the item_room_user_no_data layout, which has no child lookups. bind only null-checks the
 * root and casts it, and both inflate overloads feed their result to bind.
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
 * item_room_user_no_data 对应 Binding，根视图为 TextView。
 */
public final class ItemRoomUserNoDataBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    private ItemRoomUserNoDataBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomUserNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout_ attributes on the root have no effect until the caller
        // attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomUserNoDataBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false keeps attaching under this method's control, and parent only shapes the root's
        // LayoutParams. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_room_user_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomUserNoDataBinding bind(@NonNull View rootView) {
        // A null argument fails fast with the message rootView; a root that is not a TextView
        // throws ClassCastException at the cast below.
        Objects.requireNonNull(rootView, "rootView");
        return new ItemRoomUserNoDataBinding((TextView) rootView);
    }
}
