/*
 * Collects the room tool bar's views: the private message frame with its icon and unread count,
 * the emoji, function, gift, mute and room-mute controls, the timing gift view and the message
 * label. inflate creates the tree from its layout, and bind resolves nine children by id before
 * calling the private constructor. container is not looked up: it is the root itself, so container
 * and getRoot() return the same ConstraintLayout. bind fails fast, naming the first missing child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.view.TimingGiftView;

public final class RoomToolBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPrivateMessage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivEmoj;

  @NonNull
  public final RelativeLayout ivFunc;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivPrivateMessage;

  @NonNull
  public final ImageView ivRoomMute;

  @NonNull
  public final TimingGiftView timingGift;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvUnreadMessageNum;

  private RoomToolBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPrivateMessage, @NonNull ConstraintLayout container,
      @NonNull ImageView ivEmoj, @NonNull RelativeLayout ivFunc, @NonNull ImageView ivGift,
      @NonNull ImageView ivMute, @NonNull ImageView ivPrivateMessage,
      @NonNull ImageView ivRoomMute, @NonNull TimingGiftView timingGift,
      @NonNull TextView tvMessage, @NonNull TextView tvUnreadMessageNum) {
    this.rootView = rootView;
    this.flPrivateMessage = flPrivateMessage;
    this.container = container;
    this.ivEmoj = ivEmoj;
    this.ivFunc = ivFunc;
    this.ivGift = ivGift;
    this.ivMute = ivMute;
    this.ivPrivateMessage = ivPrivateMessage;
    this.ivRoomMute = ivRoomMute;
    this.timingGift = timingGift;
    this.tvMessage = tvMessage;
    this.tvUnreadMessageNum = tvUnreadMessageNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand gives the root layout params
    // derived from the parent in either case. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.slice_room_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomToolBarBinding bind(@NonNull View rootView) {


    int id;
    missingId: {
      id = R.id.fl_private_message;
      FrameLayout flPrivateMessage = rootView.findViewById(id);
      if (flPrivateMessage == null) {
        break missingId;
      }

      // There is no findViewById here because the root is reused. This cast runs only after
      // fl_private_message is found, so a wrong root type shows up as ClassCastException only once
      // that first child exists.
      ConstraintLayout container = (ConstraintLayout) rootView;


      id = R.id.iv_emoj;
      ImageView ivEmoj = rootView.findViewById(id);
      if (ivEmoj == null) {
        break missingId;
      }

      id = R.id.iv_func;
      // The lookup result is assigned to a RelativeLayout, so the element with this id must be a
      // RelativeLayout or a subclass, or a ClassCastException is thrown.
      RelativeLayout ivFunc = rootView.findViewById(id);
      if (ivFunc == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = rootView.findViewById(id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_private_message;
      ImageView ivPrivateMessage = rootView.findViewById(id);
      if (ivPrivateMessage == null) {
        break missingId;
      }

      id = R.id.iv_room_mute;
      ImageView ivRoomMute = rootView.findViewById(id);
      if (ivRoomMute == null) {
        break missingId;
      }

      // The field name differs from the id, so searching the layout for the field name finds
      // nothing. The element carries the id tg.
      id = R.id.tg;
      TimingGiftView timingGift = rootView.findViewById(id);
      if (timingGift == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_unRead_message_num;
      TextView tvUnreadMessageNum = rootView.findViewById(id);
      if (tvUnreadMessageNum == null) {
        break missingId;
      }

      return new RoomToolBarBinding((ConstraintLayout) rootView, flPrivateMessage, container,
          ivEmoj, ivFunc, ivGift, ivMute, ivPrivateMessage, ivRoomMute, timingGift, tvMessage,
          tvUnreadMessageNum);
    }
    // This point is reached only through break, so id holds the last id assigned, which is the one
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
