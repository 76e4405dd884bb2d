/*
 * Binds the slice_room_mic_hide_top layout, a FrameLayout root with a close image and a finish
 * text view. The root is also exposed a second time as container. Callers inflate through inflate,
 * or call bind on an existing tree. bind looks up iv_close and then tv_finish, and throws
 * NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class SliceRoomMicHideTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView ivClose;

  /**
   * This is the root itself, the same FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvFinish;

  private SliceRoomMicHideTopBinding(@NonNull FrameLayout root, @NonNull ImageView ivClose,
      @NonNull FrameLayout container, @NonNull TextView tvFinish) {
    this.root = root;
    this.ivClose = ivClose;
    this.container = container;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SliceRoomMicHideTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomMicHideTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slice_room_mic_hide_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomMicHideTopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      // Assigned between the two lookups without changing id, so a failure of tv_finish still
      // reports tv_finish. The root cast runs before that lookup, so a root that is not a
      // FrameLayout throws ClassCastException even when tv_finish is missing.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(R.id.tv_finish);
      if (tvFinish == null) {
        break missingId;
      }

      return new SliceRoomMicHideTopBinding((FrameLayout) rootView, ivClose, container, tvFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
