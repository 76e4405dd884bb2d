package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.view.UserCardViewNew;

/**
 * Holds every view of the slice_room_user_card layout. All fields are final and set only by bind,
 * so each one is non-null once an instance exists.
 */
public final class UserCardBinding4 implements x2.c_2 {
  @e.j0_2
  private final ConstraintLayout rootView;

  @e.j0_2
  public final ConstraintLayout container;

  @e.j0_2
  public final ImageView ivInvite;

  @e.j0_2
  public final ImageView ivMicLock;

  @e.j0_2
  public final ImageView ivMicOff;

  @e.j0_2
  public final ImageView ivMicOn;

  @e.j0_2
  public final ImageView ivPushMicDown;

  @e.j0_2
  public final ImageView ivPushMicUp;

  @e.j0_2
  public final LinearLayout llControl;

  @e.j0_2
  public final LinearLayout llInvite;

  @e.j0_2
  public final LinearLayout llMicLock;

  @e.j0_2
  public final LinearLayout llMicOff;

  @e.j0_2
  public final LinearLayout llMicOn;

  @e.j0_2
  public final LinearLayout llPushMicDown;

  @e.j0_2
  public final LinearLayout llPushMicUp;

  @e.j0_2
  public final UserCardViewNew sliceRoomUserCard;

  @e.j0_2
  public final TextView tvInvite;

  @e.j0_2
  public final TextView tvMicLock;

  @e.j0_2
  public final TextView tvMicOff;

  @e.j0_2
  public final TextView tvMicOn;

  @e.j0_2
  public final TextView tvPushMicDown;

  @e.j0_2
  public final TextView tvPushMicUp;

  private UserCardBinding4(@e.j0_2 ConstraintLayout rootView,
      @e.j0_2 ConstraintLayout container, @e.j0_2 ImageView ivInvite,
      @e.j0_2 ImageView ivMicLock, @e.j0_2 ImageView ivMicOff, @e.j0_2 ImageView ivMicOn,
      @e.j0_2 ImageView ivPushMicDown, @e.j0_2 ImageView ivPushMicUp,
      @e.j0_2 LinearLayout llControl, @e.j0_2 LinearLayout llInvite,
      @e.j0_2 LinearLayout llMicLock, @e.j0_2 LinearLayout llMicOff,
      @e.j0_2 LinearLayout llMicOn, @e.j0_2 LinearLayout llPushMicDown,
      @e.j0_2 LinearLayout llPushMicUp, @e.j0_2 UserCardViewNew sliceRoomUserCard,
      @e.j0_2 TextView tvInvite, @e.j0_2 TextView tvMicLock, @e.j0_2 TextView tvMicOff,
      @e.j0_2 TextView tvMicOn, @e.j0_2 TextView tvPushMicDown,
      @e.j0_2 TextView tvPushMicUp) {
    // Only bind calls this constructor, after each view has been found or the root has been cast.
    this.rootView = rootView;
    this.container = container;
    this.ivInvite = ivInvite;
    this.ivMicLock = ivMicLock;
    this.ivMicOff = ivMicOff;
    this.ivMicOn = ivMicOn;
    this.ivPushMicDown = ivPushMicDown;
    this.ivPushMicUp = ivPushMicUp;
    this.llControl = llControl;
    this.llInvite = llInvite;
    this.llMicLock = llMicLock;
    this.llMicOff = llMicOff;
    this.llMicOn = llMicOn;
    this.llPushMicDown = llPushMicDown;
    this.llPushMicUp = llPushMicUp;
    this.sliceRoomUserCard = sliceRoomUserCard;
    this.tvInvite = tvInvite;
    this.tvMicLock = tvMicLock;
    this.tvMicOff = tvMicOff;
    this.tvMicOn = tvMicOn;
    this.tvPushMicDown = tvPushMicDown;
    this.tvPushMicUp = tvPushMicUp;
  }

  @Override
  @e.j0_2
  public ConstraintLayout a() {
    return rootView;
  }

  @e.j0_2
  public static UserCardBinding4 inflate(@e.j0_2 LayoutInflater inflater) {
    // With no parent the layout is inflated without parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @e.j0_2
  public static UserCardBinding4 inflate(@e.j0_2 LayoutInflater inflater,
      @e.k0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the return value is the layout's own root. The parent
    // is still passed so the root's layout params come from it. Attaching is done below.
    View root = inflater.inflate(R.layout.slice_room_user_card, parent, false);
    // If attachToParent is true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any required id fails here with the exception from bind, even after the
    // root has been added to parent.
    return bind(root);
  }

  @e.j0_2
  public static UserCardBinding4 bind(@e.j0_2 View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so a failed lookup reports its own resource name. Lookups run
    // in field order, so the first missing view is the one reported, even when several are absent.
    missingId: {
      // container is the root view itself, not a looked-up child, so it always equals rootView.
      // The cast throws ClassCastException if the root is not a ConstraintLayout. The missing-id
      // path never reports that case.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.ViewIds.iv_invite;
      ImageView ivInvite = rootView.findViewById(R.ViewIds.iv_invite);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.ViewIds.iv_mic_lock;
      ImageView ivMicLock = rootView.findViewById(R.ViewIds.iv_mic_lock);
      if (ivMicLock == null) {
        break missingId;
      }

      id = R.ViewIds.iv_mic_off;
      ImageView ivMicOff = rootView.findViewById(R.ViewIds.iv_mic_off);
      if (ivMicOff == null) {
        break missingId;
      }

      id = R.ViewIds.iv_mic_on;
      ImageView ivMicOn = rootView.findViewById(R.ViewIds.iv_mic_on);
      if (ivMicOn == null) {
        break missingId;
      }

      id = R.ViewIds.iv_push_mic_down;
      ImageView ivPushMicDown = rootView.findViewById(R.ViewIds.iv_push_mic_down);
      if (ivPushMicDown == null) {
        break missingId;
      }

      id = R.ViewIds.iv_push_mic_up;
      ImageView ivPushMicUp = rootView.findViewById(R.ViewIds.iv_push_mic_up);
      if (ivPushMicUp == null) {
        break missingId;
      }

      id = R.ViewIds.llControl;
      LinearLayout llControl = rootView.findViewById(R.ViewIds.llControl);
      if (llControl == null) {
        break missingId;
      }

      id = R.ViewIds.ll_invite;
      LinearLayout llInvite = rootView.findViewById(R.ViewIds.ll_invite);
      if (llInvite == null) {
        break missingId;
      }

      id = R.ViewIds.ll_mic_lock;
      LinearLayout llMicLock = rootView.findViewById(R.ViewIds.ll_mic_lock);
      if (llMicLock == null) {
        break missingId;
      }

      id = R.ViewIds.ll_mic_off;
      LinearLayout llMicOff = rootView.findViewById(R.ViewIds.ll_mic_off);
      if (llMicOff == null) {
        break missingId;
      }

      id = R.ViewIds.ll_mic_on;
      LinearLayout llMicOn = rootView.findViewById(R.ViewIds.ll_mic_on);
      if (llMicOn == null) {
        break missingId;
      }

      id = R.ViewIds.ll_push_mic_down;
      LinearLayout llPushMicDown = rootView.findViewById(R.ViewIds.ll_push_mic_down);
      if (llPushMicDown == null) {
        break missingId;
      }

      id = R.ViewIds.ll_push_mic_up;
      LinearLayout llPushMicUp = rootView.findViewById(R.ViewIds.ll_push_mic_up);
      if (llPushMicUp == null) {
        break missingId;
      }

      // This lookup succeeds only if the view with this id is a UserCardViewNew. A view of another
      // type throws ClassCastException at the assignment instead of reaching the null check.
      id = R.ViewIds.slice_room_user_card;
      UserCardViewNew sliceRoomUserCard = rootView.findViewById(R.ViewIds.slice_room_user_card);
      if (sliceRoomUserCard == null) {
        break missingId;
      }

      id = R.ViewIds.tv_invite;
      TextView tvInvite = rootView.findViewById(R.ViewIds.tv_invite);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.ViewIds.tv_mic_lock;
      TextView tvMicLock = rootView.findViewById(R.ViewIds.tv_mic_lock);
      if (tvMicLock == null) {
        break missingId;
      }

      id = R.ViewIds.tv_mic_off;
      TextView tvMicOff = rootView.findViewById(R.ViewIds.tv_mic_off);
      if (tvMicOff == null) {
        break missingId;
      }

      id = R.ViewIds.tv_mic_on;
      TextView tvMicOn = rootView.findViewById(R.ViewIds.tv_mic_on);
      if (tvMicOn == null) {
        break missingId;
      }

      id = R.ViewIds.tv_push_mic_down;
      TextView tvPushMicDown = rootView.findViewById(R.ViewIds.tv_push_mic_down);
      if (tvPushMicDown == null) {
        break missingId;
      }

      id = R.ViewIds.tv_push_mic_up;
      TextView tvPushMicUp = rootView.findViewById(R.ViewIds.tv_push_mic_up);
      if (tvPushMicUp == null) {
        break missingId;
      }

      return new UserCardBinding4((ConstraintLayout) rootView, container, ivInvite, ivMicLock,
          ivMicOff, ivMicOn, ivPushMicDown, ivPushMicUp, llControl, llInvite, llMicLock, llMicOff,
          llMicOn, llPushMicDown, llPushMicUp, sliceRoomUserCard, tvInvite, tvMicLock, tvMicOff,
          tvMicOn, tvPushMicDown, tvPushMicUp);
    }
    // Reached only through a break, so id holds the first id whose view was null.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is the full package:type/entry name, for example "pkg:id/iv_invite".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
