/*
 * Wraps a room chat message row: a user picture, an included nickname block and a chat bubble for
 * the text. bind resolves the picture first, then the include's view, which it hands to
 * IncludeRoomNickBinding.bind to get a nested binding, then the bubble. The nested binding is
 * built before the bubble is checked, so if the bubble is missing the nested binding is created
 * and then dropped when the exception is thrown.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.userCenter.view.UserPicView;
import com.brarito.guigui.userCenter.view.chatbubble.ChatBubbleView;

public final class RoomMessageChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final UserPicView ivHead;

  /**
   * A nested binding rather than a view, created from the view with id include_room_nick_view.
   */
  @NonNull
  public final IncludeRoomNickBinding nickView;

  @NonNull
  public final ChatBubbleView tvMessage;

  private RoomMessageChatBinding(@NonNull RelativeLayout root, @NonNull UserPicView ivHead,
      @NonNull IncludeRoomNickBinding nickView, @NonNull ChatBubbleView tvMessage) {
    this.root = root;
    this.ivHead = ivHead;
    this.nickView = nickView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomMessageChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMessageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the row itself; the parent, if any, only shapes
    // layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_room_message_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMessageChatBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.id_iv_head;
      UserPicView ivHead = rootView.findViewById(R.id.id_iv_head);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.include_room_nick_view;
      // Only the include's own view is checked here. Any exception thrown inside
      // IncludeRoomNickBinding.bind propagates directly and does not pass through the message
      // built below.
      View nickView = rootView.findViewById(R.id.include_room_nick_view);
      if (nickView == null) {
        break missingId;
      }
      IncludeRoomNickBinding binding_nickView = IncludeRoomNickBinding.bind(nickView);

      id = R.id.tv_message;
      ChatBubbleView tvMessage = rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        break missingId;
      }

      return new RoomMessageChatBinding((RelativeLayout) rootView, ivHead, binding_nickView,
          tvMessage);
    }
    // id names the first failed lookup among id_iv_head, include_room_nick_view and tv_message, in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
