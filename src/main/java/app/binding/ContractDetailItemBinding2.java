/*
 * Wraps the contract detail item layout with typed references to its head image, sort icon, and
 * the contract name, expiry and nickname text views. Both inflate overloads funnel into bind,
 * which resolves each child by id in a fixed order and throws as soon as one is absent. A
 * RelativeLayout root is required, since bind casts the passed view to that type.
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
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.common.views.font.FontTextView;

public final class ContractDetailItemBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final OvalImageView ivHead;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final TextView tvContractExp;

  @NonNull
  public final TextView tvContractName;

  @NonNull
  public final FontTextView tvNickName;

  private ContractDetailItemBinding2(@NonNull RelativeLayout root, @NonNull OvalImageView ivHead,
      @NonNull ImageView ivSort, @NonNull TextView tvContractExp,
      @NonNull TextView tvContractName, @NonNull FontTextView tvNickName) {
    this.root = root;
    this.ivHead = ivHead;
    this.ivSort = ivSort;
    this.tvContractExp = tvContractExp;
    this.tvContractName = tvContractName;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContractDetailItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContractDetailItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the returned root equal to the
    // inflated item while still applying the parent's layout params. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_contract_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractDetailItemBinding2 bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Checks go iv_head, iv_sort, tv_contract_exp, tv_contract_name, tv_nick_name. A missing
    // tv_contract_exp is reported even if tv_nick_name is missing too.
    missingId: {
      id = R.id.iv_head;
      OvalImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = rootView.findViewById(R.id.iv_sort);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.tv_contract_exp;
      TextView tvContractExp = rootView.findViewById(R.id.tv_contract_exp);
      if (tvContractExp == null) {
        break missingId;
      }

      id = R.id.tv_contract_name;
      TextView tvContractName = rootView.findViewById(R.id.tv_contract_name);
      if (tvContractName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      // The nickname view must be a FontTextView; the assignment is checked by a runtime cast, so
      // a plain TextView with this id raises ClassCastException rather than the missing-view
      // error.
      FontTextView tvNickName = rootView.findViewById(R.id.tv_nick_name);
      if (tvNickName == null) {
        break missingId;
      }

      return new ContractDetailItemBinding2((RelativeLayout) rootView, ivHead, ivSort, tvContractExp, tvContractName, tvNickName);
    }
    // Reached only by a break, so id names the first failed lookup, given in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
