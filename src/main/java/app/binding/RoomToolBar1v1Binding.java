/*
 * Binds slice_room_tool_bar_1v1, a ConstraintLayout root with ten children looked up by ID. bind
 * checks the children in a fixed order, takes the root itself as rootConstraint, and throws naming
 * the first ID that finds nothing. inflate builds the tree and then calls bind, so both paths
 * share the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.view.TimingGiftView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RoomToolBar1v1Binding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPrivateMessage;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final ImageView ivEmoj;

  /**
   * Typed as RelativeLayout, so the view under iv_func must be one, or bind fails with
   * ClassCastException.
   */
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

  /**
   * Found under the ID tg, not under an ID matching the field name.
   */
  @NonNull
  public final TimingGiftView timingGift;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvUnreadMessageNum;

  /**
   * Private, and only bind constructs it after all ten lookups succeed, so no field is ever null.
   */
  private RoomToolBar1v1Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPrivateMessage, @NonNull ConstraintLayout rootConstraint,
      @NonNull ImageView ivEmoj, @NonNull RelativeLayout ivFunc, @NonNull ImageView ivGift,
      @NonNull ImageView ivMute, @NonNull ImageView ivPrivateMessage,
      @NonNull ImageView ivRoomMute, @NonNull TimingGiftView timingGift,
      @NonNull TextView tvMessage, @NonNull TextView tvUnreadMessageNum) {
    this.rootView = rootView;
    this.flPrivateMessage = flPrivateMessage;
    this.rootConstraint = rootConstraint;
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
  public static RoomToolBar1v1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomToolBar1v1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. When attachToParent is true it must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.slice_room_tool_bar_1v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomToolBar1v1Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so a break leaves id equal to the failing lookup. For example, if
    // fl_private_message and iv_emoj exist but iv_func does not, the message names iv_func and
    // later IDs are never searched.
    missingId: {
      id = R.id.fl_private_message;
      FrameLayout flPrivateMessage = rootView.findViewById(id);
      if (flPrivateMessage == null) {
        break missingId;
      }

      // Needs no lookup because it is the root itself. The cast throws ClassCastException for a
      // non-ConstraintLayout root.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      id = R.id.iv_emoj;
      ImageView ivEmoj = rootView.findViewById(id);
      if (ivEmoj == null) {
        break missingId;
      }

      id = R.id.iv_func;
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

      // The ID here is R.id.tg, so a missing view produces a message ending in tg.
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

      // The ID tv_unRead_message_num is mixed case and must match the layout exactly. Passing this
      // check means every lookup succeeded.
      id = R.id.tv_unRead_message_num;
      TextView tvUnreadMessageNum = rootView.findViewById(id);
      if (tvUnreadMessageNum == null) {
        break missingId;
      }

      return new RoomToolBar1v1Binding((ConstraintLayout) rootView, flPrivateMessage, rootConstraint,
          ivEmoj, ivFunc, ivGift, ivMute, ivPrivateMessage, ivRoomMute, timingGift, tvMessage,
          tvUnreadMessageNum);
    }
    // Reached only through a break, and it converts the failing integer ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
