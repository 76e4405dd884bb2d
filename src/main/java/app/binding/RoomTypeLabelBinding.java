/*
 * Binds a room-type label item: a RelativeLayout root with one item_label_tv text child. Both
 * inflate overloads lead to inflateWithParent and then to bind. bind finds the label or throws a
 * NullPointerException with the missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class RoomTypeLabelBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final TextView label;

    private RoomTypeLabelBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static RoomTypeLabelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static RoomTypeLabelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Identical to inflateWithParent; with attachToParent true, the parent must be non-null.
        return inflateWithParent(inflater, parent, attachToParent);
    }

    @androidx.annotation.NonNull
    public static RoomTypeLabelBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the item root rather than parent,
        // whatever attachToParent says.
        View root = inflater.inflate(R.layout.item_room_create_room_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static RoomTypeLabelBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup sets id first so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.item_label_tv;
            // findViewById searches the root and all its descendants, so the label may sit at any
            // depth.
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            // Throws ClassCastException if the item's root is not a RelativeLayout.
            return new RoomTypeLabelBinding((RelativeLayout) rootView, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
