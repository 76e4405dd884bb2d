/*
 * Binds an inflated tree whose RelativeLayout root contains a TextView and an
 * EasyRecyclerAndHolderView. inflate loads the layout and calls bind, which finds the text view
 * first and the recycler second. It builds the binding only when both exist and otherwise throws
 * with the missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;

public final class OnlineHeadCpBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView failedView;

    @NonNull
    public final EasyRecyclerAndHolderView recyclerView;

    private OnlineHeadCpBinding(@NonNull RelativeLayout rootView, @NonNull TextView failedView,
            @NonNull EasyRecyclerAndHolderView recyclerView) {
        this.rootView = rootView;
        this.failedView = failedView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineHeadCpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineHeadCpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params; attachToParent true also
        // needs that parent to be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_onlice_head_cp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineHeadCpBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        // failed_view is checked before recycler_view, so if both are absent the message names
        // failed_view.
        missingId: {
            id = R.id.failed_view;
            TextView failedView = rootView.findViewById(id);
            if (failedView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            EasyRecyclerAndHolderView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new OnlineHeadCpBinding((RelativeLayout) rootView, failedView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
