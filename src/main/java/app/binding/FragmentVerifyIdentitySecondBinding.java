/*
 * Binds a layout rooted at a LinearLayout that holds a StrokeEditText input and a TextView. Both
 * inflate overloads inflate the layout and end in bind. bind looks up et_input_content, then
 * tv_send_code. It either builds the binding or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.StrokeEditText;

public final class FragmentVerifyIdentitySecondBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final StrokeEditText etInputContent;

  @androidx.annotation.NonNull
  public final TextView tvSendCode;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final StrokeEditText contentInput;
  public final TextView sendCodeText;

  /**
   * Reached only from bind after both views are found, so neither field is null.
   */
  private FragmentVerifyIdentitySecondBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull StrokeEditText etInputContent, @androidx.annotation.NonNull TextView tvSendCode) {
    this.root = root;
    this.etInputContent = etInputContent;
    this.tvSendCode = tvSendCode;
    this.contentInput = etInputContent;
    this.sendCodeText = tvSendCode;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind was given.
    return root;
  }

  @androidx.annotation.NonNull
  public static FragmentVerifyIdentitySecondBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentVerifyIdentitySecondBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params here. attachToParent true also needs parent to be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_verify_identity_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view leaves root already inside parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing both ids. If et_input_content exists but
   * tv_send_code does not, id is set to tv_send_code before the break, and that name is reported.
   */
  @androidx.annotation.NonNull
  public static FragmentVerifyIdentitySecondBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaving the block early keeps id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_input_content;
      StrokeEditText etInputContent = (StrokeEditText) rootView.findViewById(R.id.et_input_content);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = (TextView) rootView.findViewById(R.id.tv_send_code);
      if (tvSendCode == null) {
        break missingId;
      }

      // Cast without a check; a root of a different type throws ClassCastException.
      return new FragmentVerifyIdentitySecondBinding((LinearLayout) rootView, etInputContent,
          tvSendCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
