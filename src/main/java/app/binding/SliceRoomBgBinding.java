/*
 * Binds the slice_room_bg layout, a FrameLayout-rooted tree holding a background ImageView, a
 * ScalableVideoView from the scalablevideoview library and a mask View. inflate inflates the
 * layout and passes it to bind. bind reuses the root as the container field, then looks up
 * iv_room_bg, video_view and view_room_bg_mask, and returns a binding only when all three exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.yqritc.scalablevideoview.ScalableVideoView;

public final class SliceRoomBgBinding implements ViewBinding
{

    @NonNull
    private final FrameLayout rootView;

    /**
     * Refers to the root FrameLayout itself, not to a separate child.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView roomBg;

    @NonNull
    public final ScalableVideoView videoView;

    /**
     * Kept as plain View, so no widget-specific methods can be called on it without a cast.
     */
    @NonNull
    public final View roomBgMask;

    private SliceRoomBgBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
            @NonNull ImageView roomBg, @NonNull ScalableVideoView videoView,
            @NonNull View roomBgMask) {
        this.rootView = rootView;
        this.container = container;
        this.roomBg = roomBg;
        this.videoView = videoView;
        this.roomBgMask = roomBgMask;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliceRoomBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the check below attaches the root by hand, and that
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.slice_room_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomBgBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Casting before the labeled lookups means a root that is not a FrameLayout fails at
            // once with ClassCastException.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.iv_room_bg;
            ImageView roomBg = rootView.findViewById(id);
            if (roomBg == null) {
                break missingId;
            }

            id = R.id.video_view;
            // Assigning to ScalableVideoView inserts a cast on findViewById's generic result, so a
            // view of another type with this ID throws ClassCastException rather than being
            // reported as missing.
            ScalableVideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.view_room_bg_mask;
            View roomBgMask = rootView.findViewById(id);
            if (roomBgMask == null) {
                break missingId;
            }

            return new SliceRoomBgBinding((FrameLayout) rootView, container, roomBg, videoView,
                roomBgMask);
        }
        // id still holds the ID whose lookup returned null, since each step sets id before it
        // looks up and breaks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
