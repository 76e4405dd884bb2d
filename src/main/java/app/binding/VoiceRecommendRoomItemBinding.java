/*
 * Binds the item_voice_recommend_room layout: a RelativeLayout root with thirteen looked-up views.
 * These include an SVGA animation view, several image views, a NiceImageView and several text
 * views, and the root is also exposed as container. inflate always passes the layout root to bind.
 * bind finds the views in a fixed order and stops at the first missing one with a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.brarito.guigui.R;
import com.brarito.guigui.common.views.NiceImageView;
import com.brarito.guigui.common.views.font.FontTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class VoiceRecommendRoomItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView doorDynamic;

  @NonNull
  public final ImageView doorStatic;

  @NonNull
  public final ImageView defaultRoomBg;

  @NonNull
  public final ImageView footprint;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ImageView redTip;

  @NonNull
  public final ImageView roomOnlineNumState;

  @NonNull
  public final NiceImageView roomPic;

  /**
   * Not looked up: bind sets it to the root, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout onlineNumLayout;

  @NonNull
  public final TextView onlineNum;

  @NonNull
  public final FontTextView roomName;

  @NonNull
  public final TextView roomState;

  @NonNull
  public final TextView roomTag;

  private VoiceRecommendRoomItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView doorDynamic, @NonNull ImageView doorStatic,
      @NonNull ImageView defaultRoomBg, @NonNull ImageView footprint, @NonNull ImageView lock,
      @NonNull ImageView redTip, @NonNull ImageView roomOnlineNumState,
      @NonNull NiceImageView roomPic, @NonNull RelativeLayout container,
      @NonNull LinearLayout onlineNumLayout, @NonNull TextView onlineNum,
      @NonNull FontTextView roomName, @NonNull TextView roomState, @NonNull TextView roomTag) {
    this.rootView = rootView;
    this.doorDynamic = doorDynamic;
    this.doorStatic = doorStatic;
    this.defaultRoomBg = defaultRoomBg;
    this.footprint = footprint;
    this.lock = lock;
    this.redTip = redTip;
    this.roomOnlineNumState = roomOnlineNumState;
    this.roomPic = roomPic;
    this.container = container;
    this.onlineNumLayout = onlineNumLayout;
    this.onlineNum = onlineNum;
    this.roomName = roomName;
    this.roomState = roomState;
    this.roomTag = roomTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceRecommendRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceRecommendRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root. When requested,
    // addView attaches it afterwards, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_voice_recommend_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceRecommendRoomItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in this order, and the first null breaks to the throw with id naming that view.
    // For example, if iv_lock and tv_room_tag are both missing, only iv_lock is reported, because
    // the search stops there.
    missingId: {
      id = R.id.door_dynamic;
      // The target type is inferred from the variable, so a view under door_dynamic that is not an
      // SVGAImageView throws a ClassCastException rather than breaking out.
      SVGAImageView doorDynamic = rootView.findViewById(id);
      if (doorDynamic == null) {
        break missingId;
      }

      id = R.id.door_static;
      ImageView doorStatic = rootView.findViewById(id);
      if (doorStatic == null) {
        break missingId;
      }

      id = R.id.iv_default_room_bg;
      ImageView defaultRoomBg = rootView.findViewById(id);
      if (defaultRoomBg == null) {
        break missingId;
      }

      id = R.id.iv_footprint;
      ImageView footprint = rootView.findViewById(id);
      if (footprint == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView lock = rootView.findViewById(id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.iv_red_tip;
      ImageView redTip = rootView.findViewById(id);
      if (redTip == null) {
        break missingId;
      }

      id = R.id.iv_room_online_num_state;
      ImageView roomOnlineNumState = rootView.findViewById(id);
      if (roomOnlineNumState == null) {
        break missingId;
      }

      id = R.id.iv_room_pic;
      NiceImageView roomPic = rootView.findViewById(id);
      if (roomPic == null) {
        break missingId;
      }

      // The root is taken directly, with no lookup or null check. id still holds R.id.iv_room_pic
      // at this point, but no break can happen before the next assignment changes it.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.ll_online_num;
      LinearLayout onlineNumLayout = rootView.findViewById(id);
      if (onlineNumLayout == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      TextView onlineNum = rootView.findViewById(id);
      if (onlineNum == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      FontTextView roomName = rootView.findViewById(id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.tv_room_state;
      TextView roomState = rootView.findViewById(id);
      if (roomState == null) {
        break missingId;
      }

      id = R.id.tv_room_tag;
      TextView roomTag = rootView.findViewById(id);
      if (roomTag == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast requires a RelativeLayout root.
      return new VoiceRecommendRoomItemBinding((RelativeLayout) rootView, doorDynamic, doorStatic,
          defaultRoomBg, footprint, lock, redTip, roomOnlineNumState, roomPic, container,
          onlineNumLayout, onlineNum, roomName, roomState, roomTag);
    }
    // Uses the resource name of the last id that was set, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
