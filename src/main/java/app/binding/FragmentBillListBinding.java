/*
 * Binds the bill-list fragment layout: a FrameLayout root holding a failure view, a RecyclerView
 * and a refresh layout. inflate builds the tree and passes the root to bind. bind finds the three
 * children by id in a fixed order and either returns the immutable binding or throws naming the
 * first absent id. Callers read the public fields to fill the list, drive refreshing and show or
 * hide the failure view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.FailedView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentBillListBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final FailedView failedView;

@NonNull
public final RecyclerView recyclerView;

@NonNull
public final SmartRefreshLayout refreshLayout;

private FragmentBillListBinding(@NonNull FrameLayout rootView,
        @NonNull FailedView failedView, @NonNull RecyclerView recyclerView,
        @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.failedView = failedView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
}

@Override
@NonNull
public FrameLayout getRoot() {
    return rootView;
}

@NonNull
public static FragmentBillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static FragmentBillListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the root's XML layout parameters match it; attach stays false
    // so the call returns the layout root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_bill_list, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static FragmentBillListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
        // The order of the checks is failed_view, recycler_view, then refreshLayout. The generic
        // findViewById takes each expected type from its variable, so a view of another type under
        // one of these ids throws ClassCastException.
        id = R.id.failed_view;
        FailedView failedView = rootView.findViewById(R.id.failed_view);
        if (failedView == null) {
            break missingId;
        }

        id = R.id.recycler_view;
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        if (recyclerView == null) {
            break missingId;
        }

        id = R.id.refreshLayout;
        SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
        if (refreshLayout == null) {
            break missingId;
        }

        // The cast requires the layout root to be a FrameLayout; any other root type throws
        // ClassCastException.
        return new FragmentBillListBinding((FrameLayout) rootView, failedView, recyclerView,
            refreshLayout);
    }
    // id keeps the value set before the lookup that failed. If failed_view exists and
    // recycler_view does not, the message names recycler_view and refreshLayout is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
