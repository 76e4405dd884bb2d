/*
 * Binds R.layout.slice_room_sky_jump_show, a FrameLayout root with a mask view, a background
 * ImageView, a picture view and a name text, into final fields. inflate creates the tree
 * unattached, adds it to the parent if asked, and calls bind. bind casts the root, resolves the
 * four children in order and throws naming the first missing ID.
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
import com.brarito.guigui.common.views.NiceImageView;
import com.brarito.guigui.common.views.font.FontTextView;

public final class SkyJumpShowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final FontTextView nameText;

    @NonNull
    public final NiceImageView picImage;

    @NonNull
    public final View maskView;

    private SkyJumpShowBinding(
            @NonNull FrameLayout root,
            @NonNull FrameLayout container,
            @NonNull View maskView,
            @NonNull ImageView backgroundImage,
            @NonNull NiceImageView picImage,
            @NonNull FontTextView nameText
    ) {
        this.root = root;
        this.container = container;
        this.maskView = maskView;
        this.backgroundImage = backgroundImage;
        this.picImage = picImage;
        this.nameText = nameText;
    }

    @NonNull
    public static SkyJumpShowBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root that is not a FrameLayout throws ClassCastException
        // before any child lookup; the same object becomes both root and container.
        FrameLayout container = (FrameLayout) rootView;
        int id;
        missingId:
        {
            // The lookup order is id_v_mask, iv_bg_background, iv_pic, tv_name; if, say, the first
            // two resolve and iv_pic is missing, the message names iv_pic and tv_name is never
            // searched.
            id = R.id.id_v_mask;
            View maskView = rootView.findViewById(R.id.id_v_mask);
            if (maskView != null) {
                id = R.id.iv_bg_background;
                ImageView backgroundImage = rootView.findViewById(R.id.iv_bg_background);
                if (backgroundImage != null) {
                    id = R.id.iv_pic;
                    NiceImageView picImage = rootView.findViewById(R.id.iv_pic);
                    if (picImage != null) {
                        id = R.id.tv_name;
                        FontTextView nameText = rootView.findViewById(R.id.tv_name);
                        if (nameText != null) {
                            // container fills both the root and container slots, so getRoot
                            // returns the same view as the container field.
                            return new SkyJumpShowBinding(container, container, maskView,
                                    backgroundImage, picImage, nameText);
                        }
                    }
                }
            }
        }
        // The message uses the resource name of whichever ID was assigned last, which is the one
        // whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static SkyJumpShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkyJumpShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.slice_room_sky_jump_show, parent, false);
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
