/*
 * Binds the dialog_custom_mic_bg_picture layout, whose LinearLayout root holds one ImageView and
 * two TextViews. inflate yields the root, and bind finds the three children by id in order. If any
 * is absent, bind throws a NullPointerException naming the first absent id; otherwise it builds an
 * instance whose final fields keep those views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class MicBgPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView allMicSelect;

  @NonNull
  public final TextView resetPhoto;

  @NonNull
  public final TextView selectPhoto;

  private MicBgPictureBinding(@NonNull LinearLayout rootView, @NonNull ImageView allMicSelect,
      @NonNull TextView resetPhoto, @NonNull TextView selectPhoto) {
    this.rootView = rootView;
    this.allMicSelect = allMicSelect;
    this.resetPhoto = resetPhoto;
    this.selectPhoto = selectPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicBgPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicBgPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here, so the returned view is the layout root; attaching follows
    // only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_custom_mic_bg_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicBgPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // id holds the last id tried, so after a break it names the missing view; for example, it
    // names tv_reset_photo when only iv_allmic_select was found.
    missingId: {
      id = R.id.iv_allmic_select;
      ImageView allMicSelect = rootView.findViewById(id);
      if (allMicSelect == null) {
        break missingId;
      }

      id = R.id.tv_reset_photo;
      TextView resetPhoto = rootView.findViewById(id);
      if (resetPhoto == null) {
        break missingId;
      }

      id = R.id.tv_select_photo;
      TextView selectPhoto = rootView.findViewById(id);
      if (selectPhoto == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown instead of the missing-view error.
      return new MicBgPictureBinding((LinearLayout) rootView, allMicSelect, resetPhoto,
          selectPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
