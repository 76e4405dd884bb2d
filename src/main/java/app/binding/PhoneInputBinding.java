/*
 * Exposes the seven views of the phone-input fragment layout as typed final fields. Both inflate
 * overloads build the tree and hand it to bind. bind looks up the edit field, delete icon, phone
 * row, get-code text, label, back icon and register tip in that fixed order. It returns a new
 * instance only when every lookup succeeds, and otherwise throws an exception naming the first ID
 * it could not find. bind can also be used on a root inflated elsewhere, as long as that root is a
 * RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class PhoneInputBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts its argument to RelativeLayout, so any
   * other root type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInputPhoneNum;

  @NonNull
  public final ImageView ivDelete;

  /**
   * A RelativeLayout found inside the root by ID, separate from rootView itself.
   */
  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvRegisterTip;

  private PhoneInputBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInputPhoneNum, @NonNull ImageView ivDelete,
      @NonNull RelativeLayout rlPhone, @NonNull TextView tvGetCode,
      @NonNull TextView tvLabel, @NonNull ImageView ivBack,
      @NonNull TextView tvRegisterTip) {
    this.rootView = rootView;
    this.etInputPhoneNum = etInputPhoneNum;
    this.ivDelete = ivDelete;
    this.rlPhone = rlPhone;
    this.tvGetCode = tvGetCode;
    this.tvLabel = tvLabel;
    this.ivBack = ivBack;
    this.tvRegisterTip = tvRegisterTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the parent only contributes layout parameters; the view is added
    // below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so any break leaves id on the first
    // missing view; for example, if only id_tv_label is absent, the first four lookups pass and
    // the exception names that ID.
    missingId: {
      id = R.id.id_et_input_phone_num;
      EditText etInputPhoneNum = rootView.findViewById(id);
      if (etInputPhoneNum == null) {
        break missingId;
      }

      id = R.id.id_iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.id_rl_phone;
      RelativeLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.id_tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.id_tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // The last two lookups use IDs without the id_ prefix but follow the same check-and-break
      // rule.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_register_tip;
      TextView tvRegisterTip = rootView.findViewById(id);
      if (tvRegisterTip == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views, which keeps every @NonNull
      // field filled.
      return new PhoneInputBinding((RelativeLayout) rootView, etInputPhoneNum, ivDelete, rlPhone,
          tvGetCode, tvLabel, ivBack, tvRegisterTip);
    }
    // Turns the recorded int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
