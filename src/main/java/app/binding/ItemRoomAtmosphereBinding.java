/*
 * Binds the item_room_atmosphere layout. The inflate overloads build the view tree, and bind then
 * finds its six children by ID in order and wraps them together with the root, cast to
 * FrameLayout. The first ID that finds no view stops the lookups and is reported by resource name
 * in a NullPointerException.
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

import com.airbnb.lottie.LottieAnimationView;
import com.brarito.guigui.R;

/**
 * The constructor is private and every field is final, so instances come only from bind and their
 * views never change afterwards.
 */
public final class ItemRoomAtmosphereBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind fills it by casting the view passed to it.
     */
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final LottieAnimationView downloadStateView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView maskView;

    @NonNull
    public final ImageView musicStateView;

    @NonNull
    public final ImageView selectStateView;

    @NonNull
    public final TextView titleView;

    /**
     * Stores the references it is given; bind passes them only after each lookup has found a view.
     */
    private ItemRoomAtmosphereBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull LottieAnimationView downloadStateView,
            @NonNull ImageView iconView,
            @NonNull ImageView maskView,
            @NonNull ImageView musicStateView,
            @NonNull ImageView selectStateView,
            @NonNull TextView titleView
    ) {
        this.rootLayout = rootLayout;
        this.downloadStateView = downloadStateView;
        this.iconView = iconView;
        this.maskView = maskView;
        this.musicStateView = musicStateView;
        this.selectStateView = selectStateView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemRoomAtmosphereBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no LayoutParams until the caller attaches it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomAtmosphereBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here. When attachToParent is true, parent must be
        // non-null, and the root is added before bind checks its children.
        View root = inflater.inflate(R.layout.item_room_atmosphere, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomAtmosphereBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so a break leaves the ID of the missing view in it.
        int id;
        missingId:
        {
            // Example: with no iv_mask view, the first two lookups succeed, id moves to
            // R.id.iv_mask, the null result breaks out, and the exception message carries that
            // ID's resource name.
            id = R.id.iv_download_state;
            LottieAnimationView downloadStateView = rootView.findViewById(id);
            if (downloadStateView == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.iv_mask;
            ImageView maskView = rootView.findViewById(id);
            if (maskView == null) {
                break missingId;
            }

            id = R.id.iv_music_state;
            ImageView musicStateView = rootView.findViewById(id);
            if (musicStateView == null) {
                break missingId;
            }

            id = R.id.iv_select_state;
            ImageView selectStateView = rootView.findViewById(id);
            if (selectStateView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            // Here the FrameLayout cast comes last, so a root of another type throws
            // ClassCastException only after all six children have been found.
            return new ItemRoomAtmosphereBinding((FrameLayout) rootView, downloadStateView,
                    iconView, maskView, musicStateView, selectStateView, titleView);
        }
        // Turns the failing int ID into its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
