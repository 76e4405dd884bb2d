/*
 * Binds the two-picture announcement item layout, whose root is a ConstraintLayout, to typed
 * fields: two OvalImageView pictures, a differ TextView, a FontTextView index and two name
 * TextViews. inflate builds the tree and may add it to a parent, then hands the root to bind. bind
 * resolves the six children in a fixed order and fails on the first one absent. Only bind's
 * success path reaches the private constructor, so every field of a returned binding refers to a
 * real view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AnnouncementTwoPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final OvalImageView picOne;

  @NonNull
  public final OvalImageView picTwo;

  @NonNull
  public final TextView differ;

  @NonNull
  public final FontTextView index;

  @NonNull
  public final TextView nameOne;

  @NonNull
  public final TextView nameTwo;

  private AnnouncementTwoPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull OvalImageView picOne,
      @NonNull OvalImageView picTwo, @NonNull TextView differ, @NonNull FontTextView index,
      @NonNull TextView nameOne, @NonNull TextView nameTwo) {
    this.rootView = rootView;
    this.container = container;
    this.picOne = picOne;
    this.picTwo = picTwo;
    this.differ = differ;
    this.index = index;
    this.nameOne = nameOne;
    this.nameTwo = nameTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementTwoPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementTwoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only supplies layout params, and the inflater returns the item
    // root instead of the parent.
    View root = inflater.inflate(R.layout.item_announcement_two_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementTwoPicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // No lookup or null check is needed for the root, but a root of another class throws
      // ClassCastException before any child is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_pic_one;
      OvalImageView picOne = rootView.findViewById(R.id.iv_pic_one);
      if (picOne == null) {
        break missingId;
      }

      id = R.id.iv_pic_two;
      OvalImageView picTwo = rootView.findViewById(R.id.iv_pic_two);
      if (picTwo == null) {
        break missingId;
      }

      // Each id is stored before its search, so after a break the error names the view that was
      // just not found.
      id = R.id.tvDiffer;
      TextView differ = rootView.findViewById(R.id.tvDiffer);
      if (differ == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      FontTextView index = rootView.findViewById(R.id.tvIndex);
      if (index == null) {
        break missingId;
      }

      id = R.id.tvNameOne;
      TextView nameOne = rootView.findViewById(R.id.tvNameOne);
      if (nameOne == null) {
        break missingId;
      }

      id = R.id.tvNameTwo;
      TextView nameTwo = rootView.findViewById(R.id.tvNameTwo);
      if (nameTwo == null) {
        break missingId;
      }

      return new AnnouncementTwoPicBinding((ConstraintLayout) rootView, container, picOne, picTwo,
          differ, index, nameOne, nameTwo);
    }
    // For example, if tvIndex is absent after both pictures and differ were found, id still holds
    // tvIndex and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
