/*
 * Binds R.layout.fragment_friend_list: a FrameLayout root containing two ImageViews, a
 * LinearLayout container, a SwipeRecyclerView, a SmartRefreshLayout and a TextView. bind resolves
 * the six children by ID in a fixed sequence and builds the binding only once all are present.
 * inflate creates the view tree and defers to bind, so both entry points enforce the same check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * 好友列表实例类
 *
 */
public final class FragmentFriendListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivFilterFriend;

    @NonNull
    public final ImageView ivFriendClose;

    @NonNull
    public final LinearLayout llContainer;

    /**
     * Typed as SwipeRecyclerView, so the layout must declare that class under
     * recycler_view_friend_list; a plain RecyclerView there would fail the implicit cast at the
     * assignment in bind.
     */
    @NonNull
    public final SwipeRecyclerView recyclerViewFriendList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvNotifyState;

    private FragmentFriendListBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivFilterFriend, @NonNull ImageView ivFriendClose,
            @NonNull LinearLayout llContainer, @NonNull SwipeRecyclerView recyclerViewFriendList,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvNotifyState) {
        this.rootView = rootView;
        this.ivFilterFriend = ivFilterFriend;
        this.ivFriendClose = ivFriendClose;
        this.llContainer = llContainer;
        this.recyclerViewFriendList = recyclerViewFriendList;
        this.refreshLayout = refreshLayout;
        this.tvNotifyState = tvNotifyState;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFriendListBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent, so the caller must add getRoot() to a container
        // or use it as content directly.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFriendListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_friend_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFriendListBinding bind(@NonNull View rootView) {
        int id;
        // Checks run as iv_filter_friend, iv_friend_close, ll_container,
        // recycler_view_friend_list, refreshLayout, then tv_notify_state. If both ll_container and
        // tv_notify_state are absent, only ll_container is reported, because the block exits at
        // the first failure.
        missingId: {
            id = R.id.iv_filter_friend;
            ImageView ivFilterFriend = rootView.findViewById(id);
            if (ivFilterFriend == null) {
                break missingId;
            }

            id = R.id.iv_friend_close;
            ImageView ivFriendClose = rootView.findViewById(id);
            if (ivFriendClose == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = rootView.findViewById(id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.recycler_view_friend_list;
            SwipeRecyclerView recyclerViewFriendList = rootView.findViewById(id);
            if (recyclerViewFriendList == null) {
                break missingId;
            }

            // Unlike the other IDs this one is camel case, so the layout must use exactly
            // refreshLayout for the lookup to succeed.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_notify_state;
            TextView tvNotifyState = rootView.findViewById(id);
            if (tvNotifyState == null) {
                break missingId;
            }

            return new FragmentFriendListBinding((FrameLayout) rootView, ivFilterFriend,
                    ivFriendClose, llContainer, recyclerViewFriendList, refreshLayout,
                    tvNotifyState);
        }
        // The failing ID is turned into its resource name for the message, and the
        // NullPointerException means no partial binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
