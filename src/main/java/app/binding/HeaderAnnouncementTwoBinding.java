/*
 * Binds the item_header_announment_two layout to typed fields. inflate builds the view tree and
 * passes it to bind, which looks up twenty-four child views by id and stops at the first one that
 * is absent. Only bind calls the private constructor, so every instance holds every view, and the
 * root is reachable only through getRoot. A missing view ends bind with a NullPointerException
 * naming that view's resource. A root that is not a ConstraintLayout fails its cast only after
 * every lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;

public final class HeaderAnnouncementTwoBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public views form Center, Left and Right groups. Each group has a frame, a picture and a
   * name view numbered 1 and 2, one linear layout, and one Differ text view numbered 1 only.
   */
  @NonNull
  public final FrameLayout flCenter1;

  @NonNull
  public final FrameLayout flCenter2;

  @NonNull
  public final FrameLayout flLeft1;

  @NonNull
  public final FrameLayout flLeft2;

  @NonNull
  public final FrameLayout flRight1;

  @NonNull
  public final FrameLayout flRight2;

  @NonNull
  public final OvalImageView ivPicCenter1;

  @NonNull
  public final OvalImageView ivPicCenter2;

  @NonNull
  public final OvalImageView ivPicLeft1;

  @NonNull
  public final OvalImageView ivPicLeft2;

  @NonNull
  public final OvalImageView ivPicRight1;

  @NonNull
  public final OvalImageView ivPicRight2;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvDifferCenter1;

  @NonNull
  public final TextView tvDifferLeft1;

  @NonNull
  public final TextView tvDifferRight1;

  @NonNull
  public final TextView tvNameCenter1;

  @NonNull
  public final TextView tvNameCenter2;

  @NonNull
  public final TextView tvNameLeft1;

  @NonNull
  public final TextView tvNameLeft2;

  @NonNull
  public final TextView tvNameRight1;

  @NonNull
  public final TextView tvNameRight2;

  /**
   * Private, so bind is the only way to build one; it stores each argument unchanged and relies on
   * bind having already checked all of them for null.
   */
  private HeaderAnnouncementTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCenter1, @NonNull FrameLayout flCenter2,
      @NonNull FrameLayout flLeft1, @NonNull FrameLayout flLeft2, @NonNull FrameLayout flRight1,
      @NonNull FrameLayout flRight2, @NonNull OvalImageView ivPicCenter1,
      @NonNull OvalImageView ivPicCenter2, @NonNull OvalImageView ivPicLeft1,
      @NonNull OvalImageView ivPicLeft2, @NonNull OvalImageView ivPicRight1,
      @NonNull OvalImageView ivPicRight2, @NonNull LinearLayout llCenter,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull TextView tvDifferCenter1, @NonNull TextView tvDifferLeft1,
      @NonNull TextView tvDifferRight1, @NonNull TextView tvNameCenter1,
      @NonNull TextView tvNameCenter2, @NonNull TextView tvNameLeft1,
      @NonNull TextView tvNameLeft2, @NonNull TextView tvNameRight1, @NonNull TextView tvNameRight2) {
    this.rootView = rootView;
    this.flCenter1 = flCenter1;
    this.flCenter2 = flCenter2;
    this.flLeft1 = flLeft1;
    this.flLeft2 = flLeft2;
    this.flRight1 = flRight1;
    this.flRight2 = flRight2;
    this.ivPicCenter1 = ivPicCenter1;
    this.ivPicCenter2 = ivPicCenter2;
    this.ivPicLeft1 = ivPicLeft1;
    this.ivPicLeft2 = ivPicLeft2;
    this.ivPicRight1 = ivPicRight1;
    this.ivPicRight2 = ivPicRight2;
    this.llCenter = llCenter;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.tvDifferCenter1 = tvDifferCenter1;
    this.tvDifferLeft1 = tvDifferLeft1;
    this.tvDifferRight1 = tvDifferRight1;
    this.tvNameCenter1 = tvNameCenter1;
    this.tvNameCenter2 = tvNameCenter2;
    this.tvNameLeft1 = tvNameLeft1;
    this.tvNameLeft2 = tvNameLeft2;
    this.tvNameRight1 = tvNameRight1;
    this.tvNameRight2 = tvNameRight2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static HeaderAnnouncementTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAnnouncementTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters can be built for it, but false stops
    // the inflater from attaching; attaching is done once, by hand, below. With a null parent,
    // LayoutInflater does not apply the root's own layout attributes.
    View root = inflater.inflate(R.layout.item_header_announment_two, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child view throws only after the root is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static HeaderAnnouncementTwoBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried.
    // The block ends in a return, so reaching the code after it always means a view was missing.
    missingId: {
      // Lookups run in field order and stop at the first failure. If flCenter1 is found but
      // flCenter2 is not, id is left at R.id.flCenter2 and only that view is reported, even if
      // later views are also absent.
      id = R.id.flCenter1;
      FrameLayout flCenter1 = rootView.findViewById(id);
      if (flCenter1 == null) {
        break missingId;
      }

      id = R.id.flCenter2;
      FrameLayout flCenter2 = rootView.findViewById(id);
      if (flCenter2 == null) {
        break missingId;
      }

      id = R.id.flLeft1;
      FrameLayout flLeft1 = rootView.findViewById(id);
      if (flLeft1 == null) {
        break missingId;
      }

      id = R.id.flLeft2;
      FrameLayout flLeft2 = rootView.findViewById(id);
      if (flLeft2 == null) {
        break missingId;
      }

      id = R.id.flRight1;
      FrameLayout flRight1 = rootView.findViewById(id);
      if (flRight1 == null) {
        break missingId;
      }

      id = R.id.flRight2;
      FrameLayout flRight2 = rootView.findViewById(id);
      if (flRight2 == null) {
        break missingId;
      }

      id = R.id.iv_pic_center_1;
      OvalImageView ivPicCenter1 = rootView.findViewById(id);
      if (ivPicCenter1 == null) {
        break missingId;
      }

      id = R.id.iv_pic_center_2;
      OvalImageView ivPicCenter2 = rootView.findViewById(id);
      if (ivPicCenter2 == null) {
        break missingId;
      }

      id = R.id.iv_pic_left_1;
      OvalImageView ivPicLeft1 = rootView.findViewById(id);
      if (ivPicLeft1 == null) {
        break missingId;
      }

      id = R.id.iv_pic_left_2;
      OvalImageView ivPicLeft2 = rootView.findViewById(id);
      if (ivPicLeft2 == null) {
        break missingId;
      }

      id = R.id.iv_pic_Right_1;
      OvalImageView ivPicRight1 = rootView.findViewById(id);
      if (ivPicRight1 == null) {
        break missingId;
      }

      id = R.id.iv_pic_Right_2;
      OvalImageView ivPicRight2 = rootView.findViewById(id);
      if (ivPicRight2 == null) {
        break missingId;
      }

      id = R.id.llCenter;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.llLeft;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tvDifferCenter1;
      TextView tvDifferCenter1 = rootView.findViewById(id);
      if (tvDifferCenter1 == null) {
        break missingId;
      }

      id = R.id.tvDifferLeft1;
      TextView tvDifferLeft1 = rootView.findViewById(id);
      if (tvDifferLeft1 == null) {
        break missingId;
      }

      id = R.id.tvDifferRight1;
      TextView tvDifferRight1 = rootView.findViewById(id);
      if (tvDifferRight1 == null) {
        break missingId;
      }

      id = R.id.tvNameCenter1;
      TextView tvNameCenter1 = rootView.findViewById(id);
      if (tvNameCenter1 == null) {
        break missingId;
      }

      id = R.id.tvNameCenter2;
      TextView tvNameCenter2 = rootView.findViewById(id);
      if (tvNameCenter2 == null) {
        break missingId;
      }

      id = R.id.tvNameLeft1;
      TextView tvNameLeft1 = rootView.findViewById(id);
      if (tvNameLeft1 == null) {
        break missingId;
      }

      id = R.id.tvNameLeft2;
      TextView tvNameLeft2 = rootView.findViewById(id);
      if (tvNameLeft2 == null) {
        break missingId;
      }

      id = R.id.tvNameRight1;
      TextView tvNameRight1 = rootView.findViewById(id);
      if (tvNameRight1 == null) {
        break missingId;
      }

      id = R.id.tvNameRight2;
      TextView tvNameRight2 = rootView.findViewById(id);
      if (tvNameRight2 == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null. The cast throws
      // ClassCastException if the root is some other type.
      return new HeaderAnnouncementTwoBinding((ConstraintLayout) rootView, flCenter1, flCenter2,
          flLeft1, flLeft2, flRight1, flRight2, ivPicCenter1, ivPicCenter2, ivPicLeft1, ivPicLeft2,
          ivPicRight1, ivPicRight2, llCenter, llLeft, llRight, tvDifferCenter1, tvDifferLeft1,
          tvDifferRight1, tvNameCenter1, tvNameCenter2, tvNameLeft1, tvNameLeft2, tvNameRight1,
          tvNameRight2);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For the case
    // traced above, the message ends in id/flCenter2.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
