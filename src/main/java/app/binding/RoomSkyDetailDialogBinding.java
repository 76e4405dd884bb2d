/*
 * Inflates the dialog_room_sky_detail layout and binds seventeen child views to final fields
 * beside the RelativeLayout root. These are three frame containers, four images, an avatar, a
 * progress bar and eight text or image views. Both inflate overloads end in bind, which looks each
 * ID up under the root in a fixed order. bind stops at the first absent ID with a
 * NullPointerException naming it. A returned binding therefore holds every view, and callers use
 * the fields without further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.common.views.font.FontTextView;

public final class RoomSkyDetailDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout allContainer;

  @NonNull
  public final FrameLayout controllerContainer;

  @NonNull
  public final FrameLayout timerContainer;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView bgReadyImage;

  @NonNull
  public final ImageView bgResultImage;

  @NonNull
  public final ImageView openImage;

  @NonNull
  public final OvalImageView userAvatar;

  @NonNull
  public final ProgressBar timerProgress;

  @NonNull
  public final FontTextView resultDesc;

  @NonNull
  public final FontTextView resultTitle;

  @NonNull
  public final TextView seeOtherLuckText;

  @NonNull
  public final TextView thanksText;

  /**
   * Filled from R.id.tv_thanks_2 but typed ImageView, so the view carrying that ID in the layout
   * has to be an ImageView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView thanksImage;

  @NonNull
  public final FontTextView timerTime;

  @NonNull
  public final FontTextView timerTitle;

  @NonNull
  public final TextView userNameText;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private RoomSkyDetailDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout allContainer, @NonNull FrameLayout controllerContainer,
      @NonNull FrameLayout timerContainer, @NonNull ImageView bgImage,
      @NonNull ImageView bgReadyImage, @NonNull ImageView bgResultImage,
      @NonNull ImageView openImage, @NonNull OvalImageView userAvatar,
      @NonNull ProgressBar timerProgress, @NonNull FontTextView resultDesc,
      @NonNull FontTextView resultTitle, @NonNull TextView seeOtherLuckText,
      @NonNull TextView thanksText, @NonNull ImageView thanksImage,
      @NonNull FontTextView timerTime, @NonNull FontTextView timerTitle,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.allContainer = allContainer;
    this.controllerContainer = controllerContainer;
    this.timerContainer = timerContainer;
    this.bgImage = bgImage;
    this.bgReadyImage = bgReadyImage;
    this.bgResultImage = bgResultImage;
    this.openImage = openImage;
    this.userAvatar = userAvatar;
    this.timerProgress = timerProgress;
    this.resultDesc = resultDesc;
    this.resultTitle = resultTitle;
    this.seeOtherLuckText = seeOtherLuckText;
    this.thanksText = thanksText;
    this.thanksImage = thanksImage;
    this.timerTime = timerTime;
    this.timerTitle = timerTitle;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout parameters from a parent and
   * must be added somewhere by the caller.
   */
  @NonNull
  public static RoomSkyDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSkyDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; a non-null parent only supplies layout parameters,
    // and when attachToParent is true the addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_room_sky_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSkyDetailDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before calling findViewById, so after any break id names the view that was
    // missing and the lookups after it are skipped.
    missingId: {
      id = R.id.fl_all_container;
      FrameLayout allContainer = rootView.findViewById(id);
      if (allContainer == null) {
        break missingId;
      }

      id = R.id.fl_controller_container;
      FrameLayout controllerContainer = rootView.findViewById(id);
      if (controllerContainer == null) {
        break missingId;
      }

      id = R.id.fl_timer_container;
      FrameLayout timerContainer = rootView.findViewById(id);
      if (timerContainer == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_bg_ready;
      ImageView bgReadyImage = rootView.findViewById(id);
      if (bgReadyImage == null) {
        break missingId;
      }

      id = R.id.iv_bg_result;
      ImageView bgResultImage = rootView.findViewById(id);
      if (bgResultImage == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView openImage = rootView.findViewById(id);
      if (openImage == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      OvalImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.pb_timer;
      ProgressBar timerProgress = rootView.findViewById(id);
      if (timerProgress == null) {
        break missingId;
      }

      id = R.id.tv_result_desc;
      FontTextView resultDesc = rootView.findViewById(id);
      if (resultDesc == null) {
        break missingId;
      }

      // The field resultTitle is filled from the ID spelled tv_result_tile, so a search for the
      // field's name will not find its layout ID.
      id = R.id.tv_result_tile;
      FontTextView resultTitle = rootView.findViewById(id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.tv_see_other_luck;
      TextView seeOtherLuckText = rootView.findViewById(id);
      if (seeOtherLuckText == null) {
        break missingId;
      }

      id = R.id.tv_thanks;
      TextView thanksText = rootView.findViewById(id);
      if (thanksText == null) {
        break missingId;
      }

      // This ID is looked up as an ImageView even though its name matches the tv_ prefix used for
      // the text views above.
      id = R.id.tv_thanks_2;
      ImageView thanksImage = rootView.findViewById(id);
      if (thanksImage == null) {
        break missingId;
      }

      id = R.id.tv_timer_time;
      FontTextView timerTime = rootView.findViewById(id);
      if (timerTime == null) {
        break missingId;
      }

      id = R.id.tv_timer_title;
      FontTextView timerTitle = rootView.findViewById(id);
      if (timerTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the view passed to bind is not a RelativeLayout.
      return new RoomSkyDetailDialogBinding((RelativeLayout) rootView, allContainer,
          controllerContainer, timerContainer, bgImage, bgReadyImage, bgResultImage, openImage,
          userAvatar, timerProgress, resultDesc, resultTitle, seeOtherLuckText, thanksText,
          thanksImage, timerTime, timerTitle, userNameText);
    }
    // getResourceName returns the full name of id in the form package:id/entry, e.g. ending in
    // id/pb_timer if the progress bar was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
