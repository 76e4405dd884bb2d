/*
 * Gives typed access to an inflated layout whose root is a LinearLayout holding a TextView with ID
 * tv_text. Both inflate overloads read the layout and pass its root to bind, which finds the
 * TextView and builds the instance. The constructor is private, so bind is the one way to create
 * one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class ActivityTextOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private ActivityTextOneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but false, so parent only supplies layout params. The add happens
    // below on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.guiguimj_com_brarito_guigul_jwskpz25_activity_papsdb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextOneBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing, with its ID still in id.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ActivityTextOneBinding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads like "Missing required view with ID: <package>:id/tv_text".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
