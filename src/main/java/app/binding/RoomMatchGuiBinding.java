/*
 * Wraps the activity_room_match_gui layout, whose FrameLayout root holds six required children: an
 * ImageView, two SVGAImageViews from the svgaplayer library and three TextViews. inflate and
 * inflateAndAttach end in bind, which casts the root, looks up the six IDs in order and builds the
 * instance through the private constructor. The root is stored twice, as the private rootView
 * returned by getRoot and as the public rootLayout, and both refer to one object. A missing child
 * ends bind with a NullPointerException that names its ID.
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
import com.opensource.svgaplayer.SVGAImageView;

public final class RoomMatchGuiBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This field holds the same FrameLayout as rootView, because bind passes one object for both
     * parameters.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView blackImage;

    /**
     * picView and svgaView are both SVGAImageViews, found under iv_pic and iv_svga. Their
     * positions in the constructor call keep them apart, since the types match.
     */
    @NonNull
    public final SVGAImageView picView;

    @NonNull
    public final SVGAImageView svgaView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments are positional, and the three TextViews and two SVGAImageViews share types, so
     * bind's argument order must follow this list.
     */
    private RoomMatchGuiBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
            @NonNull ImageView blackImage, @NonNull SVGAImageView picView,
            @NonNull SVGAImageView svgaView, @NonNull TextView cancelText,
            @NonNull TextView descText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.blackImage = blackImage;
        this.picView = picView;
        this.svgaView = svgaView;
        this.cancelText = cancelText;
        this.descText = descText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomMatchGuiBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the view unattached, with no container from which to derive the root's layout
        // parameters.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static RoomMatchGuiBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the FrameLayout root itself comes back. A true attachToParent
        // requires a non-null parent.
        final View rootView = inflater.inflate(R.layout.activity_room_match_gui, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static RoomMatchGuiBinding bind(@NonNull final View rootView) {
        // Each lookup records its ID first so the failure below can name the missing view.
        final FrameLayout rootLayout = (FrameLayout) rootView;
        // The cast above runs before any lookup, so a root that is not a FrameLayout fails with a
        // ClassCastException even if every child is present.
        int id;
        // For example, if tv_desc is absent, the four earlier lookups have passed, the break skips
        // tv_title, and id names tv_desc in the error.
        missingId: {
        id = R.id.iv_black_img;
        final ImageView ivBlackImg = rootView.findViewById(R.id.iv_black_img);
        if (ivBlackImg == null) {
            break missingId;
        }

        id = R.id.iv_pic;
        final SVGAImageView ivPic = rootView.findViewById(R.id.iv_pic);
        if (ivPic == null) {
            break missingId;
        }

        id = R.id.iv_svga;
        final SVGAImageView ivSvga = rootView.findViewById(R.id.iv_svga);
        if (ivSvga == null) {
            break missingId;
        }

        id = R.id.tv_cancel;
        final TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
        if (tvCancel == null) {
            break missingId;
        }

        id = R.id.tv_desc;
        final TextView tvDesc = rootView.findViewById(R.id.tv_desc);
        if (tvDesc == null) {
            break missingId;
        }

        id = R.id.tv_title;
        final TextView tvTitle = rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            break missingId;
        }

        // rootLayout is passed twice, filling both rootView and the public rootLayout field with
        // the same root.
        return new RoomMatchGuiBinding(rootLayout, rootLayout, ivBlackImg,
                ivPic, ivSvga, tvCancel, tvDesc, tvTitle);
        }
        // The failed ID is resolved to its resource name so the exception states which child the
        // layout lacks.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
