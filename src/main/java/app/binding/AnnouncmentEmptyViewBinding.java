/*
 * Wraps the LinearLayout root of layout_announment_empty_view so callers can either inflate the
 * layout or adopt a view that is already inflated. The layout exposes no child references, so the
 * only check is on the root itself. Both inflate overloads pass their result to bind.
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

/**
 * {@link ViewBinding} class for the
 * {@code layout/layout_announment_empty_view.xml} file.
 */
public final class AnnouncmentEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AnnouncmentEmptyViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncmentEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncmentEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent is passed only so the inflater can build layout params
    // for root. addView attaches when asked, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_announment_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncmentEmptyViewBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView. A root that is
    // not a LinearLayout fails at the cast below with a ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new AnnouncmentEmptyViewBinding((LinearLayout) rootView);
  }
}
