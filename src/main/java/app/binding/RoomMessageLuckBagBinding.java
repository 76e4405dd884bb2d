/*
 * Binds the item_room_message_luck_bag layout: a RelativeLayout root with an image view, a
 * UserPicView, two text views, and an included sub-layout wrapped in its own
 * IncludeRoomNickBinding. bind checks each view in turn. For the include, bind creates the nested
 * binding right after finding the view, so the result exposes that binding instead of a bare view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.userCenter.view.UserPicView;

public final class RoomMessageLuckBagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final UserPicView ivHead;

  @NonNull
  public final TextView tvReceiver;

  /**
   * Built in bind from the view with id include_room_nick_view; this class holds no separate field
   * for that view.
   */
  @NonNull
  public final IncludeRoomNickBinding roomNickView;

  @NonNull
  public final TextView tvLuckBagName;

  private RoomMessageLuckBagBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGift,
      @NonNull UserPicView ivHead, @NonNull TextView tvReceiver,
      @NonNull IncludeRoomNickBinding roomNickView, @NonNull TextView tvLuckBagName) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivHead = ivHead;
    this.tvReceiver = tvReceiver;
    this.roomNickView = roomNickView;
    this.tvLuckBagName = tvLuckBagName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMessageLuckBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMessageLuckBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_message_luck_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMessageLuckBagBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The field names drop the id_ prefix that these layout ids carry; for example, ivGift comes
      // from id_iv_gift.
      id = R.id.id_iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.id_iv_head;
      UserPicView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.id_tv_receiver;
      TextView tvReceiver = rootView.findViewById(id);
      if (tvReceiver == null) {
        break missingId;
      }

      // The include is first found as a plain View, so a missing include is reported under this id
      // before the nested bind is ever called.
      id = R.id.include_room_nick_view;
      View roomNickView = rootView.findViewById(id);
      if (roomNickView == null) {
        break missingId;
      }
      // Runs before tv_luck_bag_name is looked up, so any exception raised while binding the
      // nested layout comes ahead of a missing tv_luck_bag_name.
      IncludeRoomNickBinding binding_roomNickView = IncludeRoomNickBinding.bind(roomNickView);

      id = R.id.tv_luck_bag_name;
      TextView tvLuckBagName = rootView.findViewById(id);
      if (tvLuckBagName == null) {
        break missingId;
      }

      return new RoomMessageLuckBagBinding((RelativeLayout) rootView, ivGift, ivHead, tvReceiver,
          binding_roomNickView, tvLuckBagName);
    }
    // id can only be one of the five ids tried above, because the nested bind call does not change
    // this local.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
