package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import x2.c_2;

import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.view.TimingGiftView;

import e.j0_2;
import e.k0_2;

/**
 * Binding for the one-on-one room toolbar; rootConstraint is the same object as rootView, and all
 * other child views are required.
 */
public final class RoomToolBar1v1Binding implements c_2 {

  @j0_2
  private final ConstraintLayout rootView;

  @j0_2
  public final FrameLayout flPrivateMessage;

  @j0_2
  public final ConstraintLayout rootConstraint;

  @j0_2
  public final ImageView ivEmoj;

  @j0_2
  public final RelativeLayout ivFunc;

  @j0_2
  public final ImageView ivGift;

  @j0_2
  public final ImageView ivMute;

  @j0_2
  public final ImageView ivPrivateMessage;

  @j0_2
  public final ImageView ivRoomMute;

  @j0_2
  public final TimingGiftView timingGift;

  @j0_2
  public final TextView tvMessage;

  @j0_2
  public final TextView tvUnreadMessageNum;

  private RoomToolBar1v1Binding(@j0_2 ConstraintLayout rootView,
      @j0_2 FrameLayout flPrivateMessage, @j0_2 ConstraintLayout rootConstraint,
      @j0_2 ImageView ivEmoj, @j0_2 RelativeLayout ivFunc, @j0_2 ImageView ivGift,
      @j0_2 ImageView ivMute, @j0_2 ImageView ivPrivateMessage,
      @j0_2 ImageView ivRoomMute, @j0_2 TimingGiftView timingGift,
      @j0_2 TextView tvMessage, @j0_2 TextView tvUnreadMessageNum) {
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
  @j0_2
  public ConstraintLayout a() {
    return rootView;
  }

  @j0_2
  public static RoomToolBar1v1Binding inflate(@j0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j0_2
  public static RoomToolBar1v1Binding inflate(@j0_2 LayoutInflater inflater,
      @k0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only provides layout params; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.slice_room_tool_bar_1v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0_2
  public static RoomToolBar1v1Binding bind(@j0_2 View rootView) {
    int id;
    // Lookups run in field order and each sets id first, so only the first missing view is
    // reported; later ones go unchecked.
    missingId: {
      id = R.ViewIds.fl_private_message;
      FrameLayout flPrivateMessage = rootView.findViewById(id);
      if (flPrivateMessage == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      id = R.ViewIds.iv_emoj;
      ImageView ivEmoj = rootView.findViewById(id);
      if (ivEmoj == null) {
        break missingId;
      }

      // Despite the iv prefix this id is bound as a RelativeLayout; a view of another type fails
      // the implicit cast in findViewById's result.
      id = R.ViewIds.iv_func;
      RelativeLayout ivFunc = rootView.findViewById(id);
      if (ivFunc == null) {
        break missingId;
      }

      id = R.ViewIds.iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.ViewIds.iv_mute;
      ImageView ivMute = rootView.findViewById(id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.ViewIds.iv_private_message;
      ImageView ivPrivateMessage = rootView.findViewById(id);
      if (ivPrivateMessage == null) {
        break missingId;
      }

      id = R.ViewIds.iv_room_mute;
      ImageView ivRoomMute = rootView.findViewById(id);
      if (ivRoomMute == null) {
        break missingId;
      }

      // The short id tg is bound to the timingGift field; the field name does not change which
      // view is looked up.
      id = R.ViewIds.tg;
      TimingGiftView timingGift = rootView.findViewById(id);
      if (timingGift == null) {
        break missingId;
      }

      id = R.ViewIds.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The id keeps its mixed case, and the field name differs from the resource name.
      id = R.ViewIds.tv_unRead_message_num;
      TextView tvUnreadMessageNum = rootView.findViewById(id);
      if (tvUnreadMessageNum == null) {
        break missingId;
      }

      // rootView and rootConstraint are the same view, so both fields stay the same object.
      return new RoomToolBar1v1Binding((ConstraintLayout) rootView, flPrivateMessage, rootConstraint,
          ivEmoj, ivFunc, ivGift, ivMute, ivPrivateMessage, ivRoomMute, timingGift, tvMessage,
          tvUnreadMessageNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
