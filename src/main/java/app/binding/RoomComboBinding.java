/*
 * Binds slice_room_combo, a FrameLayout root holding a CircleProgressView and an ImageView. bind
 * checks the two children in order, then casts the root again to fill container. As a result,
 * container and getRoot() return the same FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.view.CircleProgressView;

/**
 * {@link ViewBinding} class for the
 * {@code layout/slice_room_combo.xml} file.
 */
public final class RoomComboBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleProgressView cpvCombo;

  @NonNull
  public final ImageView ivCombo;

  /**
   * This is an alias of rootView, not a separate child view.
   */
  @NonNull
  public final FrameLayout container;

  private RoomComboBinding(@NonNull FrameLayout rootView,
      @NonNull CircleProgressView cpvCombo, @NonNull ImageView ivCombo,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.cpvCombo = cpvCombo;
    this.ivCombo = ivCombo;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attachment happens through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.slice_room_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomComboBinding bind(@NonNull View rootView) {
    int id;
    // The container cast comes after both lookups. A wrong root type that also lacks a child
    // therefore produces the missing-id error rather than a ClassCastException.
    missingId: {
      id = R.id.cpv_combo;
      CircleProgressView cpvCombo = rootView.findViewById(id);
      if (cpvCombo == null) {
        break missingId;
      }

      id = R.id.iv_combo;
      ImageView ivCombo = rootView.findViewById(id);
      if (ivCombo == null) {
        break missingId;
      }

      FrameLayout container = (FrameLayout) rootView;

      return new RoomComboBinding((FrameLayout) rootView, cpvCombo, ivCombo, container);
    }
    // id holds whichever of cpv_combo or iv_combo failed first, so the message names exactly that
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
