/*
 * Binds the popu_integral layout, whose LinearLayout root holds one FontTextView found by
 * tv_integral_num. inflate builds the tree, and bind checks that single view before wrapping it.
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
import com.brarito.guigui.common.views.font.FontTextView;

public final class PopuIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView tvIntegralNum;

  private PopuIntegralBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView tvIntegralNum) {
    this.rootView = rootView;
    this.tvIntegralNum = tvIntegralNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout parameters but never attached by the inflater.
    // Attaching happens only below and needs a non-null parent.
    View root = inflater.inflate(R.layout.popu_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuIntegralBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.tv_integral_num;
      FontTextView tvIntegralNum = rootView.findViewById(id);
      if (tvIntegralNum == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new PopuIntegralBinding((LinearLayout) rootView, tvIntegralNum);
    }
    // Reached only when tv_integral_num is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
