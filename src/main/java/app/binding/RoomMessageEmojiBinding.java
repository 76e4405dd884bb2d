/*
 * Binds the item_room_message_emoj layout, rooted in a RelativeLayout, exposing an animation view,
 * a GIF ImageView, a UserPicView head, a result ImageView and a nested binding for an included
 * nickname layout. inflate routes through bind, which resolves the four direct views, then the
 * include root, and wraps that include in its own IncludeRoomNickBinding. The nested binding is
 * created inside bind, so its checks run as part of binding this row.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.userCenter.view.UserPicView;
import com.brarito.guigui.lantaren.view.MicAnimPlayView;

public final class RoomMessageEmojiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MicAnimPlayView idAnimView;

  @NonNull
  public final ImageView idAnimViewGif;

  @NonNull
  public final UserPicView idIvHead;

  @NonNull
  public final ImageView idIvResult;

  /**
   * Held as a nested binding rather than a raw View, so callers reach the included layout's
   * children through that binding's fields.
   */
  @NonNull
  public final IncludeRoomNickBinding includeRoomNick;

  private RoomMessageEmojiBinding(@NonNull RelativeLayout rootView,
      @NonNull MicAnimPlayView idAnimView, @NonNull ImageView idAnimViewGif,
      @NonNull UserPicView idIvHead, @NonNull ImageView idIvResult,
      @NonNull IncludeRoomNickBinding includeRoomNick) {
    this.rootView = rootView;
    this.idAnimView = idAnimView;
    this.idAnimViewGif = idAnimViewGif;
    this.idIvHead = idIvHead;
    this.idIvResult = idIvResult;
    this.includeRoomNick = includeRoomNick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMessageEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMessageEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_message_emoj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMessageEmojiBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error below.
    int id;
    missingId: {
      id = R.id.id_anim_view;
      MicAnimPlayView idAnimView = rootView.findViewById(R.id.id_anim_view);
      if (idAnimView == null) {
        break missingId;
      }

      id = R.id.id_anim_view_gif;
      ImageView idAnimViewGif = rootView.findViewById(R.id.id_anim_view_gif);
      if (idAnimViewGif == null) {
        break missingId;
      }

      id = R.id.id_iv_head;
      UserPicView idIvHead = rootView.findViewById(R.id.id_iv_head);
      if (idIvHead == null) {
        break missingId;
      }

      id = R.id.id_iv_result;
      ImageView idIvResult = rootView.findViewById(R.id.id_iv_result);
      if (idIvResult == null) {
        break missingId;
      }

      // The included layout is found by its id include_room_nick_view, and only once it is found
      // is it handed to the nested bind.
      id = R.id.include_room_nick_view;
      View includeRoomNick = rootView.findViewById(R.id.include_room_nick_view);
      if (includeRoomNick == null) {
        break missingId;
      }
      // IncludeRoomNickBinding.bind works on the included subtree only; any exception it throws
      // propagates out of this method instead of going through the missing-id message below.
      IncludeRoomNickBinding binding_includeRoomNick = IncludeRoomNickBinding.bind(includeRoomNick);

      return new RoomMessageEmojiBinding((RelativeLayout) rootView, idAnimView, idAnimViewGif,
          idIvHead, idIvResult, binding_includeRoomNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
