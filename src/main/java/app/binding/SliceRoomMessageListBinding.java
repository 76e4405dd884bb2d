/*
 * Binds the slice_room_message_list layout, a FrameLayout root holding the ll_new_message_tip
 * LinearLayout, a RecyclerView and a TextView. bind resolves those three children by ID in order
 * and reuses the root itself as messageContainer. That field and getRoot therefore return the same
 * FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;

import androidx.viewbinding.ViewBinding;

public final class SliceRoomMessageListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llNewMessageTip;

  @NonNull
  public final RecyclerView recyclerViewMessage;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final TextView tvRongState;

  private SliceRoomMessageListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llNewMessageTip, @NonNull RecyclerView recyclerViewMessage,
      @NonNull FrameLayout messageContainer, @NonNull TextView tvRongState) {
    this.rootView = rootView;
    this.llNewMessageTip = llNewMessageTip;
    this.recyclerViewMessage = recyclerViewMessage;
    this.messageContainer = messageContainer;
    this.tvRongState = tvRongState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRoomMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from parent while the item
    // root is what gets returned and bound.
    View root = inflater.inflate(R.layout.slice_room_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomMessageListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Only three of the four fields need a lookup; a null from any of them breaks out with id set
    // to that view's ID.
    missingId: {
      id = R.id.ll_new_message_tip;
      LinearLayout llNewMessageTip = rootView.findViewById(id);
      if (llNewMessageTip == null) {
        break missingId;
      }

      id = R.id.recycler_view_message;
      RecyclerView recyclerViewMessage = rootView.findViewById(id);
      if (recyclerViewMessage == null) {
        break missingId;
      }

      // messageContainer is the root cast to FrameLayout rather than a found child, so it cannot
      // be missing and id is not updated for it. A root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout messageContainer = (FrameLayout) rootView;

      id = R.id.tv_rong_state;
      TextView tvRongState = rootView.findViewById(id);
      if (tvRongState == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as messageContainer, so changes
      // through either field affect the same view.
      return new SliceRoomMessageListBinding((FrameLayout) rootView, llNewMessageTip,
          recyclerViewMessage, messageContainer, tvRongState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
