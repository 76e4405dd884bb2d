/*
 * Binds slice_room_gif_setting, a FrameLayout root holding a LinearLayout and three TextViews.
 * bind resolves the children by ID in field order and throws on the first missing one. The root is
 * exposed twice, through getRoot and through the public rootFrame field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RoomGifSettingBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout llContainer;

    /**
     * The same object as rootView, taken from the root in bind and not looked up by ID. It
     * therefore can never be the cause of a missing-view exception.
     */
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final TextView tvClearFire;

    @NonNull
    public final TextView tvCloseFire;

    @NonNull
    public final TextView tvOpenFire;

    /**
     * Private, so every instance comes from bind after all four ID lookups have succeeded.
     */
    private RoomGifSettingBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llContainer, @NonNull FrameLayout rootFrame, @NonNull TextView tvClearFire, @NonNull TextView tvCloseFire, @NonNull TextView tvOpenFire) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.rootFrame = rootFrame;
        this.tvClearFire = tvClearFire;
        this.tvCloseFire = tvCloseFire;
        this.tvOpenFire = tvOpenFire;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomGifSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomGifSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the optional parent only contributes layout params.
        // Attachment is done next, and only with a non-null parent.
        View root = inflater.inflate(R.layout.slice_room_gif_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomGifSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ll_container;
            LinearLayout llContainer = rootView.findViewById(id);
            if (llContainer == null) {
                break missingId;
            }

            // Taken from the root itself, so no ID check or break is needed. The cast throws
            // ClassCastException if the root is not a FrameLayout.
            FrameLayout rootFrame = (FrameLayout) rootView;

            // Three TextView checks follow, and any miss ends the block with id set to that view's
            // ID. For example, if tv_clear_fire and tv_close_fire exist but tv_open_fire does not,
            // the message names tv_open_fire.
            id = R.id.tv_clear_fire;
            TextView tvClearFire = rootView.findViewById(id);
            if (tvClearFire == null) {
                break missingId;
            }

            id = R.id.tv_close_fire;
            TextView tvCloseFire = rootView.findViewById(id);
            if (tvCloseFire == null) {
                break missingId;
            }

            id = R.id.tv_open_fire;
            TextView tvOpenFire = rootView.findViewById(id);
            if (tvOpenFire == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as rootFrame.
            return new RoomGifSettingBinding((FrameLayout) rootView, llContainer, rootFrame, tvClearFire, tvCloseFire, tvOpenFire);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
