/*
 * Binds the item_city_list_header_black layout, whose root is itself the only bound view. bind
 * casts the root to TextView and stores that one object both as the root and as textView. Both
 * inflate methods create the layout and then go through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarito.guigui.R;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * {@link ViewBinding} for {@code item_city_list_header_black.xml}
 */
public final class ItemCityListHeaderBlackBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * {@link ViewBinding} field for {@code item_city_list_header_black.xml}.
     */
    @NonNull
    public final TextView textView;

    private ItemCityListHeaderBlackBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCityListHeaderBlackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCityListHeaderBlackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.item_city_list_header_black, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCityListHeaderBlackBinding bind(@NonNull View rootView) {
        // No findViewById runs in this bind that could fail first, and casting null does not
        // throw. Without this check, a null root would give a binding whose fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root is the text view itself, so no id lookup is needed. The cast throws
        // ClassCastException if the layout root is some other kind of view.
        TextView textView = (TextView) rootView;

        return new ItemCityListHeaderBlackBinding((TextView) rootView, textView);
    }
}
