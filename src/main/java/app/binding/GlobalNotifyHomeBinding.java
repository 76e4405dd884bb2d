/*
 * Wraps the inflated activity_global_notify_home layout in an object holding typed references to
 * its root LinearLayout and eight child views. Both inflate methods inflate the layout and pass
 * the result to bind. bind looks up each required child by ID in a fixed order and builds an
 * instance only when every one is found. Otherwise it throws a NullPointerException naming the
 * first missing resource, so callers get a fully populated binding or an exception, never partial
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.common.views.FailedView;
import com.brarito.guigui.userCenter.view.GlobalNotifyItemView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ViewBinding for R.layout.activity_global_notify_home
 */
public final class GlobalNotifyHomeBinding implements ViewBinding {
    /**
     * Top-level view of the layout; bind casts the view it is given to LinearLayout and stores it
     * here unchanged.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final FailedView failedView;

    @NonNull
    public final ImageView highLineImage;

    @NonNull
    public final LinearLayout goHighListLayout;

    @NonNull
    public final GlobalNotifyItemView notifyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout highNotifyContainer;

    @NonNull
    public final BaseToolBar toolbar;

    /**
     * Private, so instances only come from bind, which has already null-checked every child
     * argument.
     */
    private GlobalNotifyHomeBinding(@NonNull LinearLayout root, @NonNull FailedView failedView,
            @NonNull ImageView highLineImage, @NonNull LinearLayout goHighListLayout,
            @NonNull GlobalNotifyItemView notifyView, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout highNotifyContainer,
            @NonNull BaseToolBar toolbar) {
        this.root = root;
        this.failedView = failedView;
        this.highLineImage = highLineImage;
        this.goHighListLayout = goHighListLayout;
        this.notifyView = notifyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.highNotifyContainer = highNotifyContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static GlobalNotifyHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static GlobalNotifyHomeBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params for the root.
        // Attaching is left to addView below, so the inflated root is returned rather than the
        // parent.
        View root = inflater.inflate(R.layout.activity_global_notify_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlobalNotifyHomeBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to the resource just searched, so the
        // code after the block can name it. For example, if failed_view and iv_high_line are found
        // but ll_go_high_list is not, id is R.id.ll_go_high_list, the exception names that ID and
        // later views are never looked up.
        missingId: {
            id = R.id.failed_view;
            FailedView failedView = rootView.findViewById(id);
            if (failedView == null) {
                break missingId;
            }

            id = R.id.iv_high_line;
            ImageView highLineImage = rootView.findViewById(id);
            if (highLineImage == null) {
                break missingId;
            }

            id = R.id.ll_go_high_list;
            LinearLayout goHighListLayout = rootView.findViewById(id);
            if (goHighListLayout == null) {
                break missingId;
            }

            id = R.id.notify_view;
            GlobalNotifyItemView notifyView = rootView.findViewById(id);
            if (notifyView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rl_high_notify_container;
            RelativeLayout highNotifyContainer = rootView.findViewById(id);
            if (highNotifyContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the cast throws ClassCastException if
            // the layout's root is not a LinearLayout.
            LinearLayout rootView2 = (LinearLayout) rootView;

            return new GlobalNotifyHomeBinding(rootView2, failedView, highLineImage, goHighListLayout, notifyView, recyclerView, refreshLayout, highNotifyContainer, toolbar);
        }
        // Converts the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
