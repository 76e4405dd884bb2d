package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;

import e.j0_2;
import e.k0_2;
import x2.c_2;

/**
 * Holds the views of the activity_room_bg_select layout; the root must be a FrameLayout, and all
 * three children are required.
 */
public final class ActivityRoomBgSelectBinding implements c_2 {
    @j0_2
    private final FrameLayout rootView;

    @j0_2
    public final RecyclerView recyclerView;

    @j0_2
    public final BaseToolBar toolbar;

    @j0_2
    public final TextView tvConfirm;

    private ActivityRoomBgSelectBinding(@j0_2 FrameLayout rootView, @j0_2 RecyclerView recyclerView,
                                 @j0_2 BaseToolBar toolbar, @j0_2 TextView tvConfirm) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @j0_2
    public FrameLayout a() {
        return rootView;
    }

    @j0_2
    public static ActivityRoomBgSelectBinding inflate(@j0_2 LayoutInflater inflater) {
        // Without a parent, the root's layout_* attributes are ignored.
        return inflate(inflater, null, false);
    }

    @j0_2
    public static ActivityRoomBgSelectBinding inflate(@j0_2 LayoutInflater inflater,
                                               @k0_2 ViewGroup parent, boolean attachToParent) {
        // Attach is deferred to the addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_room_bg_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j0_2
    public static ActivityRoomBgSelectBinding bind(@j0_2 View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout, even after all children
            // are found.
            return new ActivityRoomBgSelectBinding((FrameLayout) rootView, recyclerView, toolbar,
                    tvConfirm);
        }
        // Resources.NotFoundException is thrown here instead if the id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
