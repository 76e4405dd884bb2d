/*
 * Binds fragment_realtion_wall, a FrameLayout containing an included search bar, a
 * SwipeRecyclerView list, a WaveSideBar and a BaseToolBar. Both inflate overloads go through
 * inflateAndAttach, which inflates the layout and calls bind. bind resolves the four IDs in order,
 * wrapping the search bar view in a SearchBarBinding. It either returns a binding or throws,
 * naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * 布局 fragment_realtion_wall 的视图绑定：搜索栏 + 列表 + 字母索引
 */
public final class FriendListBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    /**
     * Nested binding created from the view found under R.id.ll_search_friend.
     */
    @NonNull public final SearchBarBinding searchFriendBinding;
    @NonNull public final SwipeRecyclerView relationWallList;
    @NonNull public final WaveSideBar sideBar;
    @NonNull public final BaseToolBar toolBar;

    private FriendListBinding(@NonNull FrameLayout root,
                              @NonNull SearchBarBinding searchBar,
                              @NonNull SwipeRecyclerView list,
                              @NonNull WaveSideBar sidebar,
                              @NonNull BaseToolBar toolbar) {
        this.rootView = root;
        this.searchFriendBinding = searchBar;
        this.relationWallList = list;
        this.sideBar = sidebar;
        this.toolBar = toolbar;
    }

    @NonNull public static FriendListBinding bind(@NonNull View rootView) {
        int id;
        // id always carries the ID of the latest lookup so the throw below can name the missing
        // one.
        id = R.id.ll_search_friend;
        View llSearchFriend = rootView.findViewById(id);
        if (llSearchFriend != null) {
            // Built before the list, side bar and toolbar are looked up, so an exception from the
            // nested bind propagates first.
            SearchBarBinding searchBar = SearchBarBinding.bind(llSearchFriend);
            id = R.id.recycler_view_relation_wall;
            SwipeRecyclerView list = rootView.findViewById(id);
            if (list != null) {
                id = R.id.side_bar;
                WaveSideBar sidebar = rootView.findViewById(id);
                if (sidebar != null) {
                    id = R.id.toolbar;
                    BaseToolBar toolbar = rootView.findViewById(id);
                    if (toolbar != null) {
                        // Throws ClassCastException if the root is not a FrameLayout.
                        return new FriendListBinding((FrameLayout) rootView, searchBar, list, sidebar, toolbar);
                    }
                }
            }
        }
        // For example, with ll_search_friend, recycler_view_relation_wall and side_bar found but
        // toolbar missing, id is R.id.toolbar and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull public static FriendListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static FriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return inflateAndAttach(inflater, parent, attachToParent);
    }

    @NonNull
    public static FriendListBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated view itself is returned and bound.
        View root = inflater.inflate(R.layout.fragment_realtion_wall, parent, false);
        // parent must be non-null here when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull @Override
    public FrameLayout getRoot() { return rootView; }
}
