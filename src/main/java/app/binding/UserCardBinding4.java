/*
 * Wraps the slice_room_user_card layout, whose root must be a ConstraintLayout, and holds its
 * required children in public final fields. Both inflate overloads end in bind. bind casts the
 * root first, then finds twenty children by id in a fixed order, stopping at the first absent one
 * and throwing a NullPointerException with its resource name. Icons, wrapper layouts and labels
 * come in parallel sets for invite, mic lock, mic off, mic on, push mic down and push mic up,
 * alongside llControl and a UserCardViewNew.
 */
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

public final class UserCardBinding4 implements androidx.viewbinding.ViewBinding {
  /**
   * Same instance as container; both come from the single cast of the root at the start of bind.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id; bind assigns the root itself here.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout container;

  @androidx.annotation.NonNull
  public final ImageView ivInvite;

  @androidx.annotation.NonNull
  public final ImageView ivMicLock;

  @androidx.annotation.NonNull
  public final ImageView ivMicOff;

  @androidx.annotation.NonNull
  public final ImageView ivMicOn;

  @androidx.annotation.NonNull
  public final ImageView ivPushMicDown;

  @androidx.annotation.NonNull
  public final ImageView ivPushMicUp;

  /**
   * Its id, R.id.llControl, is camelCase while its siblings use snake_case ids. The lookup in bind
   * must match the layout's id exactly if either side is renamed.
   */
  @androidx.annotation.NonNull
  public final LinearLayout llControl;

  @androidx.annotation.NonNull
  public final LinearLayout llInvite;

  @androidx.annotation.NonNull
  public final LinearLayout llMicLock;

  @androidx.annotation.NonNull
  public final LinearLayout llMicOff;

  @androidx.annotation.NonNull
  public final LinearLayout llMicOn;

  @androidx.annotation.NonNull
  public final LinearLayout llPushMicDown;

  @androidx.annotation.NonNull
  public final LinearLayout llPushMicUp;

  /**
   * Must be declared as UserCardViewNew in the layout; a different class under
   * slice_room_user_card raises a ClassCastException at its assignment in bind.
   */
  @androidx.annotation.NonNull
  public final UserCardViewNew sliceRoomUserCard;

  @androidx.annotation.NonNull
  public final TextView tvInvite;

  @androidx.annotation.NonNull
  public final TextView tvMicLock;

  @androidx.annotation.NonNull
  public final TextView tvMicOff;

  @androidx.annotation.NonNull
  public final TextView tvMicOn;

  @androidx.annotation.NonNull
  public final TextView tvPushMicDown;

  @androidx.annotation.NonNull
  public final TextView tvPushMicUp;

  /**
   * Takes references exactly as found. bind, the only caller, has already checked that each one is
   * non-null.
   */
  private UserCardBinding4(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ConstraintLayout container, @androidx.annotation.NonNull ImageView ivInvite,
      @androidx.annotation.NonNull ImageView ivMicLock, @androidx.annotation.NonNull ImageView ivMicOff, @androidx.annotation.NonNull ImageView ivMicOn,
      @androidx.annotation.NonNull ImageView ivPushMicDown, @androidx.annotation.NonNull ImageView ivPushMicUp,
      @androidx.annotation.NonNull LinearLayout llControl, @androidx.annotation.NonNull LinearLayout llInvite,
      @androidx.annotation.NonNull LinearLayout llMicLock, @androidx.annotation.NonNull LinearLayout llMicOff,
      @androidx.annotation.NonNull LinearLayout llMicOn, @androidx.annotation.NonNull LinearLayout llPushMicDown,
      @androidx.annotation.NonNull LinearLayout llPushMicUp, @androidx.annotation.NonNull UserCardViewNew sliceRoomUserCard,
      @androidx.annotation.NonNull TextView tvInvite, @androidx.annotation.NonNull TextView tvMicLock, @androidx.annotation.NonNull TextView tvMicOff,
      @androidx.annotation.NonNull TextView tvMicOn, @androidx.annotation.NonNull TextView tvPushMicDown,
      @androidx.annotation.NonNull TextView tvPushMicUp) {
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

  /**
   * Returns ConstraintLayout so callers can use the root without a cast.
   */
  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must add getRoot to a hierarchy.
   */
  @androidx.annotation.NonNull
  public static UserCardBinding4 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static UserCardBinding4 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the card root that bind needs to cast to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.slice_room_user_card, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so if bind throws, the root stays attached to parent.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static UserCardBinding4 bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup. A root of another type fails with a ClassCastException
      // even if every child exists, and no missing-view message is produced.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // From here, id is updated before each lookup. For example, with iv_invite present and
      // iv_mic_lock absent, the break leaves id equal to R.id.iv_mic_lock.
      id = R.id.iv_invite;
      ImageView ivInvite = rootView.findViewById(R.id.iv_invite);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.iv_mic_lock;
      ImageView ivMicLock = rootView.findViewById(R.id.iv_mic_lock);
      if (ivMicLock == null) {
        break missingId;
      }

      id = R.id.iv_mic_off;
      ImageView ivMicOff = rootView.findViewById(R.id.iv_mic_off);
      if (ivMicOff == null) {
        break missingId;
      }

      id = R.id.iv_mic_on;
      ImageView ivMicOn = rootView.findViewById(R.id.iv_mic_on);
      if (ivMicOn == null) {
        break missingId;
      }

      id = R.id.iv_push_mic_down;
      ImageView ivPushMicDown = rootView.findViewById(R.id.iv_push_mic_down);
      if (ivPushMicDown == null) {
        break missingId;
      }

      id = R.id.iv_push_mic_up;
      ImageView ivPushMicUp = rootView.findViewById(R.id.iv_push_mic_up);
      if (ivPushMicUp == null) {
        break missingId;
      }

      id = R.id.llControl;
      LinearLayout llControl = rootView.findViewById(R.id.llControl);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.ll_invite;
      LinearLayout llInvite = rootView.findViewById(R.id.ll_invite);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.ll_mic_lock;
      LinearLayout llMicLock = rootView.findViewById(R.id.ll_mic_lock);
      if (llMicLock == null) {
        break missingId;
      }

      id = R.id.ll_mic_off;
      LinearLayout llMicOff = rootView.findViewById(R.id.ll_mic_off);
      if (llMicOff == null) {
        break missingId;
      }

      id = R.id.ll_mic_on;
      LinearLayout llMicOn = rootView.findViewById(R.id.ll_mic_on);
      if (llMicOn == null) {
        break missingId;
      }

      id = R.id.ll_push_mic_down;
      LinearLayout llPushMicDown = rootView.findViewById(R.id.ll_push_mic_down);
      if (llPushMicDown == null) {
        break missingId;
      }

      id = R.id.ll_push_mic_up;
      LinearLayout llPushMicUp = rootView.findViewById(R.id.ll_push_mic_up);
      if (llPushMicUp == null) {
        break missingId;
      }

      // The order is icons, then wrappers, then this card, then labels. This order fixes which id
      // the message names when several views are absent at once.
      id = R.id.slice_room_user_card;
      UserCardViewNew sliceRoomUserCard = rootView.findViewById(R.id.slice_room_user_card);
      if (sliceRoomUserCard == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = rootView.findViewById(R.id.tv_invite);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_mic_lock;
      TextView tvMicLock = rootView.findViewById(R.id.tv_mic_lock);
      if (tvMicLock == null) {
        break missingId;
      }

      id = R.id.tv_mic_off;
      TextView tvMicOff = rootView.findViewById(R.id.tv_mic_off);
      if (tvMicOff == null) {
        break missingId;
      }

      id = R.id.tv_mic_on;
      TextView tvMicOn = rootView.findViewById(R.id.tv_mic_on);
      if (tvMicOn == null) {
        break missingId;
      }

      id = R.id.tv_push_mic_down;
      TextView tvPushMicDown = rootView.findViewById(R.id.tv_push_mic_down);
      if (tvPushMicDown == null) {
        break missingId;
      }

      id = R.id.tv_push_mic_up;
      TextView tvPushMicUp = rootView.findViewById(R.id.tv_push_mic_up);
      if (tvPushMicUp == null) {
        break missingId;
      }

      // This cast repeats the one done on entry to bind, so it cannot fail here.
      return new UserCardBinding4((ConstraintLayout) rootView, container, ivInvite, ivMicLock,
          ivMicOff, ivMicOn, ivPushMicDown, ivPushMicUp, llControl, llInvite, llMicLock, llMicOff,
          llMicOn, llPushMicDown, llPushMicUp, sliceRoomUserCard, tvInvite, tvMicLock, tvMicOff,
          tvMicOn, tvPushMicDown, tvPushMicUp);
    }
    // Runs only on the failure path, turning the recorded int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
