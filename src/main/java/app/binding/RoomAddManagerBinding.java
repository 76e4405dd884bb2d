/*
 * Wraps the room-add-manager layout: a failure text, a search bar, a recycler view and the
 * toolbar. bind looks each one up by id in a fixed order. The search bar is the one child kept as
 * a nested SearchBarBinding rather than as a bare view, built by passing the found subtree to that
 * class's own bind. A null from any lookup here ends in a NullPointerException naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;

public final class RoomAddManagerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView failedView;

    /**
     * This field is a nested binding over the ll_search_friend subtree, not a view; reach the
     * search bar's children through it.
     */
    @NonNull
    public final SearchBarBinding searchFriendLayout;

    @NonNull
    public final EasyRecyclerAndHolderView recyclerView;

    @NonNull
    public final BaseToolBar toolBar;

    private RoomAddManagerBinding(@NonNull FrameLayout rootView,
            @NonNull TextView failedView, @NonNull SearchBarBinding searchFriendLayout,
            @NonNull EasyRecyclerAndHolderView recyclerView, @NonNull BaseToolBar toolBar) {
        this.rootView = rootView;
        this.failedView = failedView;
        this.searchFriendLayout = searchFriendLayout;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomAddManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomAddManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_room_add_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomAddManagerBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.failedView;
            TextView failedView = (TextView) rootView.findViewById(id);
            if (failedView == null) {
                break missingId;
            }

            id = R.id.ll_search_friend;
            // This lookup is kept as a plain View because it only serves as input to the nested
            // bind below.
            View searchFriendLayout = rootView.findViewById(id);
            if (searchFriendLayout == null) {
                break missingId;
            }
            // Only null checks in this method break to the label. Whatever SearchBarBinding.bind
            // throws passes straight out, without the outer missing-id message.
            SearchBarBinding binding_searchFriendLayout = SearchBarBinding.bind(searchFriendLayout);

            id = R.id.recycler_view;
            EasyRecyclerAndHolderView recyclerView = (EasyRecyclerAndHolderView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolBar = (BaseToolBar) rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            // The cast makes FrameLayout the required root type of activity_room_add_manager.
            return new RoomAddManagerBinding((FrameLayout) rootView, failedView,
                    binding_searchFriendLayout, recyclerView, toolBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
