/*
 * Binds the switch_view layout, whose root is a RelativeLayout holding a background image and a
 * square toggle image. Both inflate methods inflate the layout and call bind. bind looks up both
 * images by ID and throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.userCenter.view.swtich.SquareImageView;

/**
 * ViewBinding for R.layout.switch_view
 */
public final class SwitchViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView bkgImage;

    /**
     * Holds the root view itself, not a separate child: bind assigns the same RelativeLayout to
     * both root and this field.
     */
    @NonNull
    public final RelativeLayout toggleContainer;

    @NonNull
    public final SquareImageView toggleView;

    private SwitchViewBinding(@NonNull RelativeLayout root, @NonNull ImageView bkgImage,
            @NonNull RelativeLayout toggleContainer, @NonNull SquareImageView toggleView) {
        this.root = root;
        this.bkgImage = bkgImage;
        this.toggleContainer = toggleContainer;
        this.toggleView = toggleView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static SwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static SwitchViewBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.switch_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchViewBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the resource just searched, so the exception after the block names
        // it. A missing background stops the search before the toggle is looked up.
        missingId: {
            id = R.id.rm_switch_view_bkg;
            ImageView bkgImage = rootView.findViewById(id);
            if (bkgImage == null) {
                break missingId;
            }

            // The cast runs between the two lookups, so a root that is not a RelativeLayout throws
            // ClassCastException only after the background image was found.
            RelativeLayout toggleContainer = (RelativeLayout) rootView;

            id = R.id.rm_switch_view_toggle;
            SquareImageView toggleView = rootView.findViewById(id);
            if (toggleView == null) {
                break missingId;
            }

            return new SwitchViewBinding((RelativeLayout) rootView, bkgImage, toggleContainer,
                    toggleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
