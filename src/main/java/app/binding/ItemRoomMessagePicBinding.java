/*
 * Binds the item_room_message_pic layout: a RelativeLayout root holding a head view, a picture and
 * an included nick section. inflate creates the tree without attaching it and passes it to bind.
 * bind looks up id_iv_head, id_iv_pic and include_room_nick_view in that order. It wraps the last
 * in its own binding and throws at the first id it cannot find.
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

public final class ItemRoomMessagePicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final UserPicView ivHead;

  @NonNull
  public final ImageView ivPic;

  /**
   * This is a nested binding rather than a view; its own fields reach the views inside the
   * included section.
   */
  @NonNull
  public final IncludeRoomNickBinding includeRoomNick;

  private ItemRoomMessagePicBinding(@NonNull RelativeLayout root, @NonNull UserPicView ivHead,
      @NonNull ImageView ivPic, @NonNull IncludeRoomNickBinding includeRoomNick) {
    this.root = root;
    this.ivHead = ivHead;
    this.ivPic = ivPic;
    this.includeRoomNick = includeRoomNick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRoomMessagePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomMessagePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the item root, not parent, so bind searches the
    // item's own tree.
    View root = inflater.inflate(R.layout.item_room_message_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomMessagePicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.id_iv_head;
      UserPicView ivHead = rootView.findViewById(R.id.id_iv_head);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.id_iv_pic;
      ImageView ivPic = rootView.findViewById(R.id.id_iv_pic);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.include_room_nick_view;
      // The included section is first fetched as a plain View, so a missing include is reported
      // here by its id. Only then is it passed to IncludeRoomNickBinding.bind, whose result is
      // stored.
      View includeRoomNickView = rootView.findViewById(R.id.include_room_nick_view);
      if (includeRoomNickView == null) {
        break missingId;
      }
      IncludeRoomNickBinding includeRoomNick = IncludeRoomNickBinding.bind(includeRoomNickView);

      // Reached only when all three lookups succeed. The cast requires a RelativeLayout root.
      return new ItemRoomMessagePicBinding((RelativeLayout) rootView, ivHead, ivPic,
          includeRoomNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
