/*
 * Binds the popu_timing_gift layout, a FrameLayout root with a single ImageView. Both inflate
 * methods end in bind, which looks up that one view and throws a NullPointerException naming its
 * id when it is absent.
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

public final class PopuTimingGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  private PopuTimingGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuTimingGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuTimingGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached at inflate time, so bind receives this layout's root. The parent is used only
    // for layout params and, if requested, for addView.
    View root = inflater.inflate(R.layout.popu_timing_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuTimingGiftBinding bind(@NonNull View rootView) {
    int id;
      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      // With only one view there is nothing left to skip, so the check throws right here instead
      // of breaking out of a block.
      if (icon == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    // Requires a FrameLayout root, or the cast throws a ClassCastException.
    return new PopuTimingGiftBinding((FrameLayout) rootView, icon);
   }
}
