/*
 * Binds R.layout.item_room_bg_content, whose FrameLayout root holds an image, a select icon, two
 * TextViews and a selection-state view, into final fields. inflate creates the tree unattached,
 * adds it to the parent if asked, and passes the root to bind. bind looks the five children up by
 * ID and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.brarito.guigui.R;

public final class RoomBgContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView activeText;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView pic;

    @NonNull
    public final ImageView selectIcon;

    @NonNull
    public final View selectStateView;

    @NonNull
    public final TextView titleText;

    private RoomBgContentBinding(
            @NonNull FrameLayout root,
            @NonNull FrameLayout container,
            @NonNull ImageView pic,
            @NonNull ImageView selectIcon,
            @NonNull TextView activeText,
            @NonNull TextView titleText,
            @NonNull View selectStateView
    ) {
        this.root = root;
        this.container = container;
        this.pic = pic;
        this.selectIcon = selectIcon;
        this.activeText = activeText;
        this.titleText = titleText;
        this.selectStateView = selectStateView;
    }

    @NonNull
    public static RoomBgContentBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException rather than with the missing-ID message; the result serves as both
        // root and container.
        FrameLayout container = (FrameLayout) rootView;
        int id;
        missingId:
        {
            // Each id assignment comes before its lookup so the throw below names the failing
            // view; e.g. if iv_pic and iv_select resolve but tv_active does not, the message names
            // tv_active.
            id = R.id.iv_pic;
            ImageView pic = rootView.findViewById(R.id.iv_pic);
            if (pic != null) {
                id = R.id.iv_select;
                ImageView selectIcon = rootView.findViewById(R.id.iv_select);
                if (selectIcon != null) {
                    id = R.id.tv_active;
                    TextView activeText = rootView.findViewById(R.id.tv_active);
                    if (activeText != null) {
                        id = R.id.tv_title;
                        TextView titleText = rootView.findViewById(R.id.tv_title);
                        if (titleText != null) {
                            id = R.id.view_select_state;
                            View selectStateView = rootView.findViewById(R.id.view_select_state);
                            if (selectStateView != null) {
                                // container is passed twice, filling both root and container, so
                                // getRoot and the container field return the same FrameLayout.
                                return new RoomBgContentBinding(container, container, pic, selectIcon,
                                        activeText, titleText, selectStateView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static RoomBgContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomBgContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_room_bg_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
