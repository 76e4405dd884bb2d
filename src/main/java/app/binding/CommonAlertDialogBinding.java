/*
 * Inflates the dialog_common_alert layout and looks up its two text views by ID. It keeps them,
 * with the RelativeLayout root, in final fields, so callers reach them without repeating lookups.
 * Both inflate overloads end in bind, which throws a NullPointerException naming the first ID it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class CommonAlertDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final TextView okText;

  private CommonAlertDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alertText, @NonNull TextView okText) {
    this.rootView = rootView;
    this.alertText = alertText;
    this.okText = okText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout
    // parameters; attaching happens just below, and only then must parent be non-null.
    View root = inflater.inflate(R.layout.dialog_common_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still holding the ID that failed: if tv_alert_text is
    // found but tv_ok is not, id is R.id.tv_ok when the message is built.
    missingId: {
      id = R.id.tv_alert_text;
      TextView alertText = rootView.findViewById(id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView okText = rootView.findViewById(id);
      if (okText == null) {
        break missingId;
      }

      return new CommonAlertDialogBinding((RelativeLayout) rootView, alertText, okText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
