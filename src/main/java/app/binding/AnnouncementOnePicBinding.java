/*
 * Binds one announcement list item whose ConstraintLayout root holds an oval picture, a name, an
 * index and a differ text, and exposes each as a typed final field. Inflating a new item and
 * binding an existing item view both go through bind, which checks the four child views before
 * building the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.common.views.font.FontTextView;

public final class AnnouncementOnePicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final OvalImageView picImage;

  @NonNull
  public final TextView differText;

  @NonNull
  public final FontTextView indexText;

  @NonNull
  public final TextView nameText;

  private AnnouncementOnePicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRoot, @NonNull OvalImageView picImage,
      @NonNull TextView differText, @NonNull FontTextView indexText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.picImage = picImage;
    this.differText = differText;
    this.indexText = indexText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementOnePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementOnePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends LayoutParams here. Attaching, if asked, happens below, and a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_announcement_one_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementOnePicBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.iv_pic;
      OvalImageView picImage = rootView.findViewById(id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.tvDiffer;
      TextView differText = rootView.findViewById(id);
      if (differText == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      FontTextView indexText = rootView.findViewById(id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new AnnouncementOnePicBinding((ConstraintLayout) rootView, itemRoot, picImage,
          differText, indexText, nameText);
    }
    // Reached only through a break, so id names the first missing child. For example, with iv_pic
    // and tvDiffer present but tvIndex absent, the message names tvIndex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
