/*
 * Wraps the room mic slice, a LinearLayout whose root is also exposed as the mics field. bind
 * performs no child lookups, so its only checks are a null test and the cast.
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

public final class RoomMicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mics;

  private RoomMicsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mics) {
    this.rootView = rootView;
    this.mics = mics;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMicsBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // mics and rootView refer to one view, so children added through mics appear under getRoot().
    LinearLayout mics = (LinearLayout) rootView;

    return new RoomMicsBinding((LinearLayout) rootView, mics);
  }

  @NonNull
  public static RoomMicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, then added to parent only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.slice_room_mics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
