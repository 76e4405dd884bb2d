/*
 * Gives typed access to the views of the layout_topic_list layout: a FailedView, a RecyclerView
 * and a SmartRefreshLayout under a FrameLayout root. The inflate overloads build the tree and pass
 * its root to bind. bind looks up the three children in that order and either returns the binding
 * or throws with the resource name of the first missing ID.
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

/**
 * 视图绑定类 layout_topic_list
 */
public final class LayoutTopicListBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FailedView failedView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;


    private LayoutTopicListBinding(@NonNull FrameLayout rootView, @NonNull FailedView failedView, @NonNull RecyclerView recyclerView,
                                   @NonNull SmartRefreshLayout refreshLayout
    ) {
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
    public static LayoutTopicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTopicListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout's own root comes back even when a parent is
        // given. Attaching is done separately, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_topic_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTopicListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Setting id before each search means the labeled break leaves id on the view that was
            // not found, which the code after the block reports.
            id = R.id.failed_view;
            FailedView failedView = rootView.findViewById(id);
            if (failedView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root. Every child has been found by this point, so
            // each field of the new binding is non-null.
            return new LayoutTopicListBinding((FrameLayout) rootView, failedView, recyclerView, refreshLayout
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
