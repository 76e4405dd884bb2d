/*
 * Binds the activity_global_notify_high layout, whose FrameLayout root holds four required
 * children: a FailedView, a RecyclerView, a SmartRefreshLayout and a BaseToolBar. inflate creates
 * the tree and passes it to bind. bind resolves each child by id in turn and either returns the
 * binding or throws a NullPointerException that names the first missing id. The fields are final
 * and set once, so callers can read them without null checks.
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
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.common.views.FailedView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class GlobalNotifyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FailedView failedView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final BaseToolBar toolbar;

    private GlobalNotifyBinding(@NonNull FrameLayout rootView, @NonNull FailedView failedView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.failedView = failedView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GlobalNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GlobalNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so inflate returns the new root itself. Attaching is then
        // done by hand with addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_global_notify_high, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlobalNotifyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        // Breaking out of this block is the only way to reach the throw below. A complete set of
        // lookups returns from inside it.
        missingId: {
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

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            return new GlobalNotifyBinding((FrameLayout) rootView, failedView, recyclerView,
                    refreshLayout, toolbar);
        }
        // getResourceName turns the numeric id back into its package:type/name form, so the
        // message points at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
