/*
 * Binds the activity_easy_photos layout: a ConstraintLayout root holding a CheckBox, two
 * ConstraintLayouts, a FailedView, a RecyclerView and three TextViews. Callers either use one of
 * the two inflate overloads or pass an existing root to bind. Either way bind resolves all eight
 * children before any binding exists, so a caller never sees a partly filled instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.FailedView;

public final class EasyPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox flashCheckBox;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final FailedView failedView;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final TextView flashText;

  /**
   * Private so that instances come only from bind, which has checked each argument for null first.
   */
  private EasyPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox flashCheckBox, @NonNull ConstraintLayout bottomLayout,
      @NonNull ConstraintLayout toolbarLayout, @NonNull FailedView failedView,
      @NonNull RecyclerView photoList, @NonNull TextView cancelText,
      @NonNull TextView completeText, @NonNull TextView flashText) {
    this.rootView = rootView;
    this.flashCheckBox = flashCheckBox;
    this.bottomLayout = bottomLayout;
    this.toolbarLayout = toolbarLayout;
    this.failedView = failedView;
    this.photoList = photoList;
    this.cancelText = cancelText;
    this.completeText = completeText;
    this.flashText = flashText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's XML
    // layout_width and layout_height are ignored at inflation; the caller must add the root
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself, which is what bind needs;
    // addView then attaches it when asked.
    View root = inflater.inflate(R.layout.activity_easy_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasyPhotosBinding bind(@NonNull View rootView) {
    // Each step keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // The eight lookups run in declaration order and stop at the first miss; for example a layout
    // lacking both cbFlash and tvCancel fails on cbFlash, and tvCancel is never searched.
    missingId: {
      id = R.id.cbFlash;
      CheckBox flashCheckBox = rootView.findViewById(id);
      if (flashCheckBox == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.failed_view;
      FailedView failedView = rootView.findViewById(id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView photoList = rootView.findViewById(id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView completeText = rootView.findViewById(id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.tvFlash;
      TextView flashText = rootView.findViewById(id);
      if (flashText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast still requires the root to be a
      // ConstraintLayout.
      return new EasyPhotosBinding((ConstraintLayout) rootView, flashCheckBox, bottomLayout,
          toolbarLayout, failedView, photoList, cancelText, completeText, flashText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
