/*
 * Binds the pop_first_up_mic_tip layout, whose root LinearLayout is the only view exposed. inflate
 * builds the layout, and bind wraps the root with no child lookups, so getRoot() and layout refer
 * to the same view.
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

public final class PopFirstUpMicTipBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  private PopFirstUpMicTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFirstUpMicTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFirstUpMicTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent only for layout params; attaching is done separately so
    // the inflated view is returned.
    View root = inflater.inflate(R.layout.pop_first_up_mic_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFirstUpMicTipBinding bind(@NonNull View rootView) {
    // A null root gets a named NullPointerException before the cast; a root that is not a
    // LinearLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout layout = (LinearLayout) rootView;

    return new PopFirstUpMicTipBinding((LinearLayout) rootView, layout);
  }
}
