/*
 * Binds a layout with a FrameLayout root to five required views: a StrokeEditText, three TextViews
 * and an ImageView. bind finds them by id in a fixed order and either returns a binding holding
 * all five or throws NullPointerException naming the first id it could not find. Both inflate
 * methods end in bind, so a layout lacking any of them fails as soon as it is inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.StrokeEditText;

public final class PhoneLoginCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Looked up under et_input_content; like the other fields here, its name drops the id's prefix,
   * so phone comes from id_tv_phone and back from iv_back.
   */
  @NonNull
  public final StrokeEditText inputContent;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView reGetCode;

  @NonNull
  public final TextView sendCode;

  private PhoneLoginCodeBinding(@NonNull FrameLayout root,
      @NonNull StrokeEditText inputContent, @NonNull TextView phone, @NonNull ImageView back,
      @NonNull TextView reGetCode, @NonNull TextView sendCode) {
    this.root = root;
    this.inputContent = inputContent;
    this.phone = phone;
    this.back = back;
    this.reGetCode = reGetCode;
    this.sendCode = sendCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhoneLoginCodeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // A view nested deeper in the tree is still found, since findViewById searches the whole
    // subtree under rootView.
    missingId: {
      id = R.id.et_input_content;
      StrokeEditText inputContent = rootView.findViewById(R.id.et_input_content);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.id_tv_phone;
      TextView phone = rootView.findViewById(R.id.id_tv_phone);
      if (phone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView back = rootView.findViewById(R.id.iv_back);
      if (back == null) {
        break missingId;
      }

      id = R.id.tv_re_get_code;
      TextView reGetCode = rootView.findViewById(R.id.tv_re_get_code);
      if (reGetCode == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView sendCode = rootView.findViewById(R.id.tv_send_code);
      if (sendCode == null) {
        break missingId;
      }

      return new PhoneLoginCodeBinding((FrameLayout) rootView, inputContent, phone, back,
          reGetCode, sendCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PhoneLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; inflating with attach set to true would return
    // the parent, which bind would then cast and search instead of the new root.
    View root = inflater.inflate(R.layout.fragment_phone_login_code_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
