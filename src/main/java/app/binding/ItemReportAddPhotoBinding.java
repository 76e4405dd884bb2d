/*
 * Wraps a layout whose root is itself a FrameLayout, so the photo field and the root are one
 * object. inflate builds the tree and hands it to bind, which checks for null and casts without
 * any id lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemReportAddPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout photo;

  private ItemReportAddPhotoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout photo) {
    this.rootView = rootView;
    this.photo = photo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the FrameLayout itself; any attaching to a non-null
    // parent is done by the addView below.
    View root = inflater.inflate(R.layout.item_report_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportAddPhotoBinding bind(@NonNull View rootView) {
    // No id lookup runs here, so this check is the only guard against a null root and fires before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a FrameLayout; photo and rootView end
    // up the same reference.
    FrameLayout photo = (FrameLayout) rootView;

    return new ItemReportAddPhotoBinding((FrameLayout) rootView, photo);
  }
}
