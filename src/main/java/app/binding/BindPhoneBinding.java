/*
 * Inflates or wraps the activity_bind_phone layout and holds a typed reference to its
 * NoScrollViewPager, so callers reach the pager without a lookup each time. Both inflate overloads
 * end in bind, which does the single findViewById and builds the immutable holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.NoScrollViewPager;

public final class BindPhoneBinding implements ViewBinding {
  /**
   * The root view of this ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoScrollViewPager viewPager;

  private BindPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params; attaching is done
    // by hand afterwards, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindPhoneBinding bind(@NonNull View rootView) {
    NoScrollViewPager viewPager = rootView.findViewById(R.id.view_pager);
    if (viewPager == null) {
      // With one required view the ID is fixed, so no labelled block is needed to track which
      // lookup failed.
      String missingView = rootView.getResources().getResourceName(R.id.view_pager);
      throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }

    // The cast throws ClassCastException if the layout root is not a RelativeLayout.
    return new BindPhoneBinding((RelativeLayout) rootView, viewPager);
  }
}
