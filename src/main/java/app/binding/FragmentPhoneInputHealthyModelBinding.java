/*
 * Binds the fragment_phone_input_healthy_model layout, whose root is a RelativeLayout, to final
 * fields for six of its child views, including an ImageView, a nested RelativeLayout and a
 * BaseToolBar. Both inflate overloads lead to bind, which checks the six ids in a fixed order and
 * only then calls the private constructor, so every field of a returned object is non-null. A
 * layout missing any of these ids makes bind throw a NullPointerException naming the first missing
 * one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;

public final class FragmentPhoneInputHealthyModelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView tvInputPhoneNum;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final BaseToolBar toolbar;

  private FragmentPhoneInputHealthyModelBinding(@NonNull RelativeLayout root,
      @NonNull TextView tvInputPhoneNum, @NonNull ImageView ivDelete,
      @NonNull RelativeLayout rlPhone, @NonNull TextView tvGetCode, @NonNull TextView tvLabel,
      @NonNull BaseToolBar toolbar) {
    this.root = root;
    this.tvInputPhoneNum = tvInputPhoneNum;
    this.ivDelete = ivDelete;
    this.rlPhone = rlPhone;
    this.tvGetCode = tvGetCode;
    this.tvLabel = tvLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPhoneInputHealthyModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneInputHealthyModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_phone_input_healthy_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneInputHealthyModelBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the missing view for the error below.
    int id;
    missingId: {
      // The id id_et_input_phone_num is stored in the field tvInputPhoneNum. The view found must
      // be a TextView or a subclass of it.
      id = R.id.id_et_input_phone_num;
      TextView tvInputPhoneNum = rootView.findViewById(id);
      if (tvInputPhoneNum == null) {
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

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout. It is cast here and is kept apart from rlPhone,
      // which is a child found by id.
      return new FragmentPhoneInputHealthyModelBinding((RelativeLayout) rootView, tvInputPhoneNum,
          ivDelete, rlPhone, tvGetCode, tvLabel, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
