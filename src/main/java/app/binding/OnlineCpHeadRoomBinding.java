/*
 * Binds the item_onlinecp_head_room layout, a LinearLayout root holding a NiceImageView with id
 * iv_room_icon and a TextView with id tv_room_name. inflate creates the view tree and passes it to
 * bind, which resolves both children by id and constructs the binding, or throws if either is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.NiceImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class OnlineCpHeadRoomBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final NiceImageView ivRoomIcon;

    @NonNull public final TextView tvRoomName;

    private OnlineCpHeadRoomBinding(@NonNull LinearLayout rootView,
            @NonNull NiceImageView ivRoomIcon, @NonNull TextView tvRoomName) {
        this.rootView = rootView;
        this.ivRoomIcon = ivRoomIcon;
        this.tvRoomName = tvRoomName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineCpHeadRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineCpHeadRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps inflate from returning the parent instead of the item; the root
        // is added by hand below, so bind always receives the item's own root.
        View root = inflater.inflate(R.layout.item_onlinecp_head_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineCpHeadRoomBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can name it
        int id;
        // iv_room_icon is checked before tv_room_name, so when both are absent the exception names
        // iv_room_icon.
        missingId: {
            id = R.id.iv_room_icon;
            NiceImageView ivRoomIcon = rootView.findViewById(id);
            if (ivRoomIcon == null) {
                break missingId;
            }

            id = R.id.tv_room_name;
            TextView tvRoomName = rootView.findViewById(id);
            if (tvRoomName == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // LinearLayout.
            return new OnlineCpHeadRoomBinding((LinearLayout) rootView, ivRoomIcon, tvRoomName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
