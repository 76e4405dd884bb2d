/*
 * Wraps the popup for typing a gift count, exposing its text input and send icon. Inflating and
 * binding both end in bind, which requires both children and a LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class GiftNumInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivSend;

  private GiftNumInputBinding(@NonNull LinearLayout root, @NonNull EditText etContent,
      @NonNull ImageView ivSend) {
    this.root = root;
    this.etContent = etContent;
    this.ivSend = ivSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftNumInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftNumInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that bind receives the inflated item, not the parent; the parent, when
    // given, only supplies layout params. Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.pop_gift_num_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftNumInputBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // et_content is checked before iv_send, so when both are missing the error names et_content.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(R.id.et_content);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = rootView.findViewById(R.id.iv_send);
      if (ivSend == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new GiftNumInputBinding((LinearLayout) rootView, etContent, ivSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
