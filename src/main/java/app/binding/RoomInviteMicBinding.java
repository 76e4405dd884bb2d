/*
 * Binds a LinearLayout-rooted layout to a RecyclerView, a BaseToolBar and a nested
 * SearchBarBinding for an included search bar. bind first finds the included view by id and hands
 * it to SearchBarBinding.bind, then finds the remaining two views, throwing NullPointerException
 * that names the first id absent; the inflate methods end by calling bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;

public final class RoomInviteMicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * A binding for a sub-layout rather than a single view; its views are reached through this
   * field, e.g. searchFriend.getRoot() for the included root.
   */
  @NonNull
  public final SearchBarBinding searchFriend;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseToolBar toolbar;

  private RoomInviteMicBinding(@NonNull LinearLayout root, @NonNull SearchBarBinding searchFriend,
      @NonNull RecyclerView recyclerView, @NonNull BaseToolBar toolbar) {
    this.root = root;
    this.searchFriend = searchFriend;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomInviteMicBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_search_friend;
      // Typed as plain View because only SearchBarBinding.bind needs its concrete type; the null
      // check runs first, so a missing include is reported here under ll_search_friend.
      View llSearchFriend = rootView.findViewById(R.id.ll_search_friend);
      if (llSearchFriend == null) {
        break missingId;
      }
      SearchBarBinding searchFriend = SearchBarBinding.bind(llSearchFriend);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new RoomInviteMicBinding((LinearLayout) rootView, searchFriend, recyclerView, toolbar
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RoomInviteMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomInviteMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_room_invite_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
