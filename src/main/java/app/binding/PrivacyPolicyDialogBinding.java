/*
 * Holds typed references to the four text views of the privacy-policy dialog layout. Both inflate
 * overloads create the tree and call bind. bind resolves the alert text, link, OK and title views
 * in that order. It returns an instance only when all four exist and otherwise throws an exception
 * naming the missing ID.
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

public final class PrivacyPolicyDialogBinding implements ViewBinding {
  /**
   * Root exposed by getRoot; bind casts its argument to RelativeLayout, so a different root type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAlertText;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private PrivacyPolicyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAlertText, @NonNull TextView tvLink, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAlertText = tvAlertText;
    this.tvLink = tvLink;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the parent only supplies layout parameters;
    // the flag is handled below and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being searched, so a break reports the first absent view in
    // the order alert text, link, OK, title.
    missingId: {
      id = R.id.tv_alert_text;
      TextView tvAlertText = rootView.findViewById(id);
      if (tvAlertText == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four lookups succeeded by this point, so every @NonNull field receives a real view.
      return new PrivacyPolicyDialogBinding((RelativeLayout) rootView, tvAlertText, tvLink, tvOk,
          tvTitle);
    }
    // getResourceName converts the recorded ID into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
