/*
 * Binds the slice_room_mic_hide_bottom layout, whose only bound view is its LinearLayout root.
 * bind does no lookups: it checks that the root is non-null, casts it, and stores it under both
 * rootView and bottomLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.brarito.guigui.R;

import java.util.Objects;

public final class SliceRoomMicHideBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  private SliceRoomMicHideBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRoomMicHideBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomMicHideBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind casts. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.slice_room_mic_hide_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomMicHideBottomBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException carrying the message rootView, since no lookup
    // follows that would catch a null root.
    Objects.requireNonNull(rootView, "rootView");

    // bottomLayout is the root itself, so getRoot and bottomLayout return the same object. A root
    // that is not a LinearLayout throws a ClassCastException here.
    LinearLayout bottomLayout = (LinearLayout) rootView;

    return new SliceRoomMicHideBottomBinding((LinearLayout) rootView, bottomLayout);
  }
}
