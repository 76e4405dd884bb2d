/*
 * Wraps the item_room_wonderful_activities layout: a LinearLayout root with one required
 * ImageView, reachable as ivPic and pic. bind finds that view under R.id.iv_pic or throws a
 * NullPointerException naming that id. The inflate methods create the layout before binding it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.brarito.guigui.R;

public final class ItemRoomWonderfulActivitiesBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPic;

    /** The names the screens use for these views; each is the same view as the field it is set from. */
    public final ImageView pic;

    private ItemRoomWonderfulActivitiesBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivPic) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.pic = ivPic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomWonderfulActivitiesBinding bind(@NonNull View rootView) {
        int id;
        {
            // This is the only lookup, so a failure always reports iv_pic. The LinearLayout cast
            // runs only after it succeeds, so a root of the wrong type surfaces as
            // ClassCastException.
            id = R.id.iv_pic;
            ImageView ivPic = rootView.findViewById(R.id.iv_pic);
            if (ivPic != null) {
                return new ItemRoomWonderfulActivitiesBinding((LinearLayout) rootView, ivPic);
            }
        }
        final var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemRoomWonderfulActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomWonderfulActivitiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so bind receives the layout root rather than parent. Attaching then
        // needs a non-null parent.
        final var root = inflater.inflate(R.layout.item_room_wonderful_activities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
