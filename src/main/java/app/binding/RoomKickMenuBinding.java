/*
 * Binds the slice_room_kick_menu layout: a LinearLayout root holding two menu rows and a cancel
 * row, each a RelativeLayout found by id. bind looks the three rows up in order, then reuses the
 * root as menuContainer, so the root appears both as rootView and as that public field. A missing
 * row ends in a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

/**
 * 房间踢人菜单
 * slice_room_kick_menu
 */
public final class RoomKickMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout item1;

    @NonNull
    public final RelativeLayout item2;

    @NonNull
    public final RelativeLayout cancelItem;

    /**
     * The same object as rootView and never looked up by id, so it cannot be the view reported
     * missing.
     */
    @NonNull
    public final LinearLayout menuContainer;

    private RoomKickMenuBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout item1,
            @NonNull RelativeLayout item2,
            @NonNull RelativeLayout cancelItem,
            @NonNull LinearLayout menuContainer) {
        this.rootView = rootView;
        this.item1 = item1;
        this.item2 = item2;
        this.cancelItem = cancelItem;
        this.menuContainer = menuContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomKickMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomKickMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so bind receives the root LinearLayout whether or not a
        // parent is given.
        View root = inflater.inflate(R.layout.slice_room_kick_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomKickMenuBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.rl_menu_item_1;
            RelativeLayout item1 = rootView.findViewById(R.id.rl_menu_item_1);
            if (item1 == null) {
                break missingId;
            }

            id = R.id.rl_menu_item_2;
            RelativeLayout item2 = rootView.findViewById(R.id.rl_menu_item_2);
            if (item2 == null) {
                break missingId;
            }

            id = R.id.rl_menu_item_cancel;
            RelativeLayout cancelItem = rootView.findViewById(R.id.rl_menu_item_cancel);
            if (cancelItem == null) {
                break missingId;
            }

            // The cast comes after the lookups here, so a wrong root type with all three rows
            // present fails with ClassCastException at this line. A missing row still takes
            // precedence and produces the missing-view exception.
            LinearLayout menuContainer = (LinearLayout) rootView;

            return new RoomKickMenuBinding((LinearLayout) rootView, item1, item2, cancelItem,
                    menuContainer);
        }
        // id is the first of rl_menu_item_1, rl_menu_item_2 and rl_menu_item_cancel that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
