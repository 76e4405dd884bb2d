/*
 * Binds a screen layout made of a toolbar and a WarpLinearLayout under a LinearLayout root.
 * inflate passes through inflateWithParent, which inflates the layout, adds it to a parent when
 * asked, and calls bind. bind finds id_warp and then toolbar, and either returns a holder with
 * final fields or throws a NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.common.views.WarpLinearLayout;

public final class WarpToolbarBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final WarpLinearLayout warpLayout;

    @androidx.annotation.NonNull
    public final BaseToolBar toolbar;

    private WarpToolbarBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull WarpLinearLayout warpLayout, @androidx.annotation.NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.warpLayout = warpLayout;
        this.toolbar = toolbar;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static WarpToolbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Leaves the root detached and without layout params from any container.
        return inflateWithParent(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static WarpToolbarBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root itself; attaching is done below
        // only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_edit_friend_purpose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static WarpToolbarBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup sets id first so a missing view is reported by its resource name.
        int id;
        missingId: {
            // id_warp is checked first, so a layout lacking both views reports id_warp.
            id = R.id.id_warp;
            WarpLinearLayout warpLayout = rootView.findViewById(id);
            if (warpLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The LinearLayout cast throws ClassCastException if the root is another type.
            return new WarpToolbarBinding((LinearLayout) rootView, warpLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
