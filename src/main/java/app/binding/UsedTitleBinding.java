/*
 * Binds the item_used_title layout, whose root is a lone TextView, so there are no children to
 * look up.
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

public final class UsedTitleBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView title;

    /**
     * bind passes the same TextView to both parameters, making title and getRoot one object.
     */
    private UsedTitleBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.title = textView2;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static UsedTitleBinding bind(@NonNull View view) {
        // With no child lookups, the only checks are this null test and the following cast. The
        // null test throws NullPointerException with message rootView, and the cast throws
        // ClassCastException if the root is not a TextView.
        Objects.requireNonNull(view, "rootView");
        TextView textView = (TextView) view;
        return new UsedTitleBinding(textView, textView);
    }

    @NonNull
    public static UsedTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static UsedTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The root is attached only when z is true, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_used_title, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
