/*
 * Resolves the five views of the fragment_validate_code layout beneath its LinearLayout root: a
 * StrokeEditText input, phone and send-code texts, a back image and a re-get-code text. Inflation
 * leads into bind, which checks the ids in declaration order. It creates the holder only if every
 * one is present; otherwise it reports the first absent id in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.StrokeEditText;

public final class ValidateCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StrokeEditText inputContent;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView reGetCodeText;

  private ValidateCodeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull StrokeEditText inputContent, @NonNull TextView phoneText,
      @NonNull TextView sendCodeText, @NonNull ImageView backImage,
      @NonNull TextView reGetCodeText) {
    this.rootView = rootView;
    this.inputContent = inputContent;
    this.phoneText = phoneText;
    this.sendCodeText = sendCodeText;
    this.backImage = backImage;
    this.reGetCodeText = reGetCodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValidateCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValidateCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_validate_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidateCodeFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The order of lookups fixes which id is reported. If et_input_content is found but
      // id_tv_phone is not, the message names id_tv_phone even when later ids are also missing.
      id = R.id.et_input_content;
      // StrokeEditText is assigned from the generic findViewById, so a view with this id but of
      // another class fails with ClassCastException, not the missing-view error.
      StrokeEditText inputContent = rootView.findViewById(R.id.et_input_content);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.id_tv_phone;
      TextView phoneText = rootView.findViewById(R.id.id_tv_phone);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.id_tv_send_code;
      TextView sendCodeText = rootView.findViewById(R.id.id_tv_send_code);
      if (sendCodeText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = rootView.findViewById(R.id.iv_back);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.tv_re_get_code;
      TextView reGetCodeText = rootView.findViewById(R.id.tv_re_get_code);
      if (reGetCodeText == null) {
        break missingId;
      }

      return new ValidateCodeFragmentBinding((LinearLayout) rootView, inputContent, phoneText,
          sendCodeText, backImage, reGetCodeText);
    }
    // Every break lands here with id set to the failed lookup; concat builds the message from that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
