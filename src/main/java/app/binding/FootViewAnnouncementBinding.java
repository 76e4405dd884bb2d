/*
 * Binds the announcement list footer, a layout with no child views exposed, so the binding carries
 * only its ConstraintLayout root. Both inflate overloads end in bind, which performs no id lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class FootViewAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FootViewAnnouncementBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootViewAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootViewAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_foot_view_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootViewAnnouncementBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so this check keeps a null root out of the
    // binding. The cast below would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FootViewAnnouncementBinding((ConstraintLayout) rootView);
  }
}
