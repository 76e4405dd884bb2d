/*
 * Wraps the slice_room_invite layout: a LinearLayout root holding a FailedView, two LinearLayout
 * invite rows and a RecyclerView. bind looks each child up by ID and stops at the first one
 * absent. When all four are present it builds the binding, which also exposes the root a second
 * time as container. inflate only builds the tree before delegating to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.FailedView;

public final class RoomInviteBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * This refers to the same LinearLayout as rootView.
   */
  @androidx.annotation.NonNull
  public final LinearLayout container;

  @androidx.annotation.NonNull
  public final FailedView failedView;

  @androidx.annotation.NonNull
  public final LinearLayout llInviteQq;

  @androidx.annotation.NonNull
  public final LinearLayout llInviteWeChat;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  private RoomInviteBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull LinearLayout container,
      @androidx.annotation.NonNull FailedView failedView, @androidx.annotation.NonNull LinearLayout llInviteQq,
      @androidx.annotation.NonNull LinearLayout llInviteWeChat, @androidx.annotation.NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.failedView = failedView;
    this.llInviteQq = llInviteQq;
    this.llInviteWeChat = llInviteWeChat;
    this.recyclerView = recyclerView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static RoomInviteBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RoomInviteBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params for the root come from parent when one is given. Attaching happens by hand
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.slice_room_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RoomInviteBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order written. If both failed_view and recycler_view were missing, only
      // failed_view would be named, because the block is left at the first null.
      id = R.id.failed_view;
      FailedView failedView = rootView.findViewById(id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.ll_invite_qq;
      LinearLayout llInviteQq = rootView.findViewById(id);
      if (llInviteQq == null) {
        break missingId;
      }

      id = R.id.ll_invite_weChat;
      LinearLayout llInviteWeChat = rootView.findViewById(id);
      if (llInviteWeChat == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A missing child is therefore
      // reported before a root of the wrong type could fail with a ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new RoomInviteBinding((LinearLayout) rootView, container, failedView, llInviteQq,
          llInviteWeChat, recyclerView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
