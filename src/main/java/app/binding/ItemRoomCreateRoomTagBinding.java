/*
 * Wraps the item_room_create_room_tag layout: a RelativeLayout root with one required TextView,
 * held under both itemLabelTv and label. bind finds that view by id or throws a
 * NullPointerException naming it. The inflate methods create the layout before binding it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.brarito.guigui.R;

public final class ItemRoomCreateRoomTagBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView itemLabelTv;

    /** The names the screens use for these views; each is the same view as the field it is set from. */
    public final TextView label;

    private ItemRoomCreateRoomTagBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView itemLabelTv) {
        this.rootView = rootView;
        this.itemLabelTv = itemLabelTv;
        this.label = itemLabelTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a single lookup, the id reported on failure is always R.id.item_label_tv. A root that
     * is not a RelativeLayout throws ClassCastException at the cast instead, after the lookup
     * succeeds.
     */
    @NonNull
    public static ItemRoomCreateRoomTagBinding bind(@NonNull View rootView) {
        int id;
        {
            id = R.id.item_label_tv;
            TextView itemLabelTv = rootView.findViewById(R.id.item_label_tv);
            if (itemLabelTv != null) {
                return new ItemRoomCreateRoomTagBinding((RelativeLayout) rootView, itemLabelTv);
            }
        }
        final var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemRoomCreateRoomTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomCreateRoomTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root for bind. parent must be
        // non-null when attachToParent is true.
        final var root = inflater.inflate(R.layout.item_room_create_room_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
