package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import base.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.common.views.WarpLinearLayout;

/**
 * Holds a WarpLinearLayout and a BaseToolBar; both are required, and the root must be a
 * LinearLayout.
 */
public final class WarpToolbarBinding implements ViewBinding {
    @annotation.NonNull
    private final LinearLayout rootView;

    @annotation.NonNull
    public final WarpLinearLayout warpLayout;

    @annotation.NonNull
    public final BaseToolBar toolbar;

    private WarpToolbarBinding(@annotation.NonNull LinearLayout rootView,
            @annotation.NonNull WarpLinearLayout warpLayout, @annotation.NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.warpLayout = warpLayout;
        this.toolbar = toolbar;
    }

    @Override
    @annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @annotation.NonNull
    public static WarpToolbarBinding inflate(@annotation.NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @annotation.NonNull
    public static WarpToolbarBinding inflateWithParent(@annotation.NonNull LayoutInflater inflater,
            @annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent's layout params still apply, then added below
        // only on request.
        View root = inflater.inflate(R.layout.activity_edit_friend_purpose, parent, false);
        // A null parent with attachToParent true throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NonNull
    public static WarpToolbarBinding bind(@annotation.NonNull View rootView) {
        // Each lookup sets id first so a missing view is reported by its resource name.
        int id;
        missingId: {
            // Lookups run in order, so when several views are missing only the first, id_warp
            // before toolbar, is named in the exception.
            id = R.ViewIds.id_warp;
            WarpLinearLayout warpLayout = rootView.findViewById(id);
            if (warpLayout == null) {
                break missingId;
            }

            id = R.ViewIds.toolbar;
            BaseToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // A non-LinearLayout root fails with ClassCastException only after both views are
            // found.
            return new WarpToolbarBinding((LinearLayout) rootView, warpLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
