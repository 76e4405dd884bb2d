/*
 * Holds typed references to the five child views of the dialog_decompose_success layout, whose
 * root is a LinearLayout. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or pass an already inflated root to bind directly. bind
 * looks up each child by id once, so later code reads the public fields instead of searching the
 * view tree again. A missing child stops binding with a NullPointerException naming the absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;

/**
 * Instances come only from bind, since the constructor is private. Every field is final, so the
 * view references are fixed for the life of the binding.
 */
public final class DecomposeSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FontTextView decomposeNumText;

  @NonNull
  public final TextView idNameText;

  private DecomposeSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout iconLayout, @NonNull TextView confirmText, @NonNull ImageView icon,
      @NonNull FontTextView decomposeNumText, @NonNull TextView idNameText) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.confirmText = confirmText;
    this.icon = icon;
    this.decomposeNumText = decomposeNumText;
    this.idNameText = idNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DecomposeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params are not resolved against any parent and
    // the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecomposeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root's layout params are built for that
    // parent's type while attaching is left to the explicit addView below. Passing attachToParent
    // true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_decompose_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecomposeSuccessBinding bind(@NonNull View rootView) {
    // When a required child view is missing, id holds its resource id.
    int id;
    // Each cast assumes the view found under that id has the declared type. A view of another type
    // throws ClassCastException at the cast, not the missing-view error below.
    missingId: {
      id = R.id.fl_icon;
      FrameLayout iconLayout = (FrameLayout) rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.id_tv_confirm;
      TextView confirmText = (TextView) rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_decompose_num;
      FontTextView decomposeNumText = (FontTextView) rootView.findViewById(id);
      if (decomposeNumText == null) {
        break missingId;
      }

      id = R.id.tv_id_name;
      TextView idNameText = (TextView) rootView.findViewById(id);
      if (idNameText == null) {
        break missingId;
      }

      // Casting the root requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all five children were found.
      return new DecomposeSuccessBinding((LinearLayout) rootView, iconLayout, confirmText, icon,
          decomposeNumText, idNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
