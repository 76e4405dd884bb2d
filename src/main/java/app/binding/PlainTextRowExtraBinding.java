/*
 * Binds a layout whose LinearLayout root contains a TextView with id tv_text. inflate creates the
 * root unattached, optionally adds it to the parent, and then relies on bind to find the text view
 * and build the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PlainTextRowExtraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private PlainTextRowExtraBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlainTextRowExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlainTextRowExtraBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root instead of the parent, which is
    // what bind expects; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.guiguimj_com_brarito_guigul_umwpyf5_activity_lphxxc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlainTextRowExtraBinding bind(@NonNull View rootView) {
    // If tv_text is not found under the root, the resource name of the id is put into a
    // NullPointerException so the failure names the missing view.
    TextView tvText = rootView.findViewById(R.id.tv_text);
    if (tvText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_text);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new PlainTextRowExtraBinding((LinearLayout) rootView, tvText);
  }
}
