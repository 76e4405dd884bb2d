/*
 * Holds typed references to the three required children of the activity_room_bg_select layout, a
 * RecyclerView, a toolbar and a TextView, under a FrameLayout root. Inflation funnels into bind,
 * which checks the children in a fixed order. It either throws on the first absent id or returns a
 * holder whose fields never change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityRoomBgSelectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView tvConfirm;

    private ActivityRoomBgSelectBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
                                 @NonNull BaseToolBar toolbar, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRoomBgSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoomBgSelectBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created detached, and the parent, if given, only shapes its layout params. A
        // true attachToParent with a null parent would fail at addView.
        View root = inflater.inflate(R.layout.activity_room_bg_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoomBgSelectBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // Order matters for the error only: if both the toolbar and tvConfirm are absent, the
            // message names the toolbar, because the search stops at the first gap.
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

            return new ActivityRoomBgSelectBinding((FrameLayout) rootView, recyclerView, toolbar,
                    tvConfirm);
        }
        // Turns the numeric id into its package-qualified resource name so the exception text
        // names the view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
