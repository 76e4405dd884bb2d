/*
 * Binds the activity_phone_login layout, keeping its RelativeLayout root and the NoScrollViewPager
 * found by id; both inflate overloads end in bind, so a missing pager surfaces as an exception
 * rather than as a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.NoScrollViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PhoneLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoScrollViewPager viewPager;

  private PhoneLoginBinding(@NonNull RelativeLayout rootView,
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
  public static PhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate plus an explicit addView; with attachToParent true, parent must not be null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneLoginBinding bind(@NonNull View rootView) {
    // On a null lookup the block is left early and id, still view_pager, is turned into its
    // resource name for the exception message.
    int id;
    missingId: {
      id = R.id.view_pager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only once the pager is found, so a wrong root type throws
      // ClassCastException after the id check passes.
      return new PhoneLoginBinding((RelativeLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
