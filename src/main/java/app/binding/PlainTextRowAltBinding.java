/*
 * Binds a layout whose LinearLayout root contains a TextView with id tv_text. inflate builds the
 * root detached, adds it to the parent only when asked, and passes it to bind, which looks up the
 * text view and wraps root and child together.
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

public final class PlainTextRowAltBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private PlainTextRowAltBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlainTextRowAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlainTextRowAltBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root, which bind casts to LinearLayout; parent
    // may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.guiguimj_com_brarito_guigul_owwfhe4_activity_wjfmqa0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlainTextRowAltBinding bind(@NonNull View rootView) {
    // findViewById searches the root and its descendants; if tv_text is absent, the id's resource
    // name goes into a NullPointerException instead of a binding with a null field.
    TextView tvText = rootView.findViewById(R.id.tv_text);
    if (tvText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_text);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new PlainTextRowAltBinding((LinearLayout) rootView, tvText);
  }
}
