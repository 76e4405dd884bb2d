/*
 * Binds a menu layout made of seven numbered RelativeLayout items and a cancel item, all inside a
 * LinearLayout root. Inflation routes through bind, which resolves the eight items in numeric
 * order and throws on the first absent one. The menuLayout field is not looked up: it is the root
 * view itself, so menuLayout and getRoot() return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SliceRoomMicMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The seven numbered items are separate fields rather than an array, so callers address each
     * by name. The numbering matches the ids id_rl_menu_item_1 through id_rl_menu_item_7.
     */
    @NonNull
    public final RelativeLayout menuItem1;

    @NonNull
    public final RelativeLayout menuItem2;

    @NonNull
    public final RelativeLayout menuItem3;

    @NonNull
    public final RelativeLayout menuItem4;

    @NonNull
    public final RelativeLayout menuItem5;

    @NonNull
    public final RelativeLayout menuItem6;

    @NonNull
    public final RelativeLayout menuItem7;

    @NonNull
    public final RelativeLayout menuItemCancel;

    /**
     * Same instance as rootView, exposed publicly under the menu name.
     */
    @NonNull
    public final LinearLayout menuLayout;

    private SliceRoomMicMenuBinding(@NonNull LinearLayout rootView,
                             @NonNull RelativeLayout menuItem1, @NonNull RelativeLayout menuItem2,
                             @NonNull RelativeLayout menuItem3, @NonNull RelativeLayout menuItem4,
                             @NonNull RelativeLayout menuItem5, @NonNull RelativeLayout menuItem6,
                             @NonNull RelativeLayout menuItem7, @NonNull RelativeLayout menuItemCancel,
                             @NonNull LinearLayout menuLayout) {
        this.rootView = rootView;
        this.menuItem1 = menuItem1;
        this.menuItem2 = menuItem2;
        this.menuItem3 = menuItem3;
        this.menuItem4 = menuItem4;
        this.menuItem5 = menuItem5;
        this.menuItem6 = menuItem6;
        this.menuItem7 = menuItem7;
        this.menuItemCancel = menuItemCancel;
        this.menuLayout = menuLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliceRoomMicMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container-specific layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomMicMenuBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced false here so the inflater returns the menu's own root rather than the
        // parent. A true attachToParent then adds it with parent.addView, which needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.slice_room_mic_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomMicMenuBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The ids carry an id_rl_ prefix that the field names drop, so renaming an id in the
            // layout must be matched here.
            id = R.id.id_rl_menu_item_1;
            RelativeLayout menuItem1 = rootView.findViewById(id);
            if (menuItem1 == null) {
                break missingId;
            }

            id = R.id.id_rl_menu_item_2;
            RelativeLayout menuItem2 = rootView.findViewById(id);
            if (menuItem2 == null) {
                break missingId;
            }

            id = R.id.id_rl_menu_item_3;
            RelativeLayout menuItem3 = rootView.findViewById(id);
            if (menuItem3 == null) {
                break missingId;
            }

            id = R.id.id_rl_menu_item_4;
            RelativeLayout menuItem4 = rootView.findViewById(id);
            if (menuItem4 == null) {
                break missingId;
            }

            id = R.id.id_rl_menu_item_5;
            RelativeLayout menuItem5 = rootView.findViewById(id);
            if (menuItem5 == null) {
                break missingId;
            }

            id = R.id.id_rl_menu_item_6;
            RelativeLayout menuItem6 = rootView.findViewById(id);
            if (menuItem6 == null) {
                break missingId;
            }

            id = R.id.id_rl_menu_item_7;
            RelativeLayout menuItem7 = rootView.findViewById(id);
            if (menuItem7 == null) {
                break missingId;
            }

            // Cancel is checked last, so a layout missing both item 3 and cancel reports only item
            // 3.
            id = R.id.id_rl_menu_item_cancel;
            RelativeLayout menuItemCancel = rootView.findViewById(id);
            if (menuItemCancel == null) {
                break missingId;
            }

            // There is no lookup for menuLayout; the root is reused, so the layout root must be a
            // LinearLayout or this cast throws ClassCastException.
            LinearLayout menuLayout = (LinearLayout) rootView;

            return new SliceRoomMicMenuBinding((LinearLayout) rootView, menuItem1, menuItem2, menuItem3,
                    menuItem4, menuItem5, menuItem6, menuItem7, menuItemCancel, menuLayout);
        }
        // Reachable only through a break, so id always names a child for which findViewById
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
