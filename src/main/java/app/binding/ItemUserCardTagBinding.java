/*
 * Binds item_user_card_tag with no ID lookups. bind casts the root it is given, and the inflate
 * overloads inflate the layout, attach it to a parent if asked, then delegate to bind.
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
 * item_user_card_tag 对应 Binding。
 * 根视图本身即标签 TextView，tagView 与根视图为同一对象。
 */
public final class ItemUserCardTagBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tagView;

    private ItemUserCardTagBinding(@NonNull TextView rootView, @NonNull TextView tagView) {
        this.rootView = rootView;
        this.tagView = tagView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserCardTagBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied until the caller adds
        // it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserCardTagBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater never attaches; parent only supplies LayoutParams, and it must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_user_card_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserCardTagBinding bind(@NonNull View rootView) {
        // A null root stops here with the message rootView; any other view type fails at the cast
        // below with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        TextView tag = (TextView) rootView;
        return new ItemUserCardTagBinding(tag, tag);
    }
}
