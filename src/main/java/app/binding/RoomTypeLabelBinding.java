package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.ViewBinding;

import com.brarito.guigui.R;

/**
 * Binds the single item_label_tv TextView; the root must be a RelativeLayout.
 */
public final class RoomTypeLabelBinding implements ViewBinding {
    @annotation.NonNull
    private final RelativeLayout rootView;

    @annotation.NonNull
    public final TextView label;

    private RoomTypeLabelBinding(@annotation.NonNull RelativeLayout rootView, @annotation.NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @annotation.NonNull
    public static RoomTypeLabelBinding inflate(@annotation.NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @annotation.NonNull
    public static RoomTypeLabelBinding inflateWithParent(@annotation.NonNull LayoutInflater inflater,
            @annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; the parent gives layout params, and addView runs only when asked.
        View root = inflater.inflate(R.layout.item_room_create_room_type, parent, false);
        // Callers passing true must give a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NonNull
    public static RoomTypeLabelBinding bind(@annotation.NonNull View rootView) {
        // Each lookup sets id first so a missing view is reported by its resource name.
        int id;
        missingId: {
            // If no view has item_label_tv, the exception names that id through getResourceName.
            id = R.ViewIds.item_label_tv;
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            // A root of another type fails here with ClassCastException.
            return new RoomTypeLabelBinding((RelativeLayout) rootView, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
