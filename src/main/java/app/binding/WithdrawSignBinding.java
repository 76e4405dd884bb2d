/*
 * Exposes the thirteen views of the wallet-signing screen layout as typed final fields: four edit
 * fields, three images, an agreement row, the toolbar and four text views. Both inflate overloads
 * build the view tree and pass it to bind. bind resolves each view in a fixed order, from the
 * account field through the card start-time text. It returns a new instance only when every lookup
 * succeeds, and otherwise throws an exception naming the first ID that was missing. Callers
 * holding an already inflated LinearLayout root can call bind directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;

/**
 * 钱包签约
 */
public final class WithdrawSignBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts its argument to LinearLayout, so any other root
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with ID et_aplipy_account; the field name and the resource ID differ, so
   * renaming one does not affect the other.
   */
  @NonNull
  public final EditText etAlipayAccount;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final ImageView ivAgreeSelect;

  @NonNull
  public final ImageView ivIdentityNational;

  @NonNull
  public final ImageView ivIdentityPositive;

  /**
   * A LinearLayout found inside the root by its own ID, separate from rootView.
   */
  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvBindInfo;

  @NonNull
  public final TextView tvCardEndTime;

  @NonNull
  public final TextView tvCardStartTime;

  private WithdrawSignBinding(@NonNull LinearLayout rootView, @NonNull EditText etAlipayAccount,
      @NonNull EditText etIdCard, @NonNull EditText etName, @NonNull EditText etPhoneNum,
      @NonNull ImageView ivAgreeSelect, @NonNull ImageView ivIdentityNational,
      @NonNull ImageView ivIdentityPositive, @NonNull LinearLayout llAgree,
      @NonNull BaseToolBar toolbar, @NonNull TextView tvAgree, @NonNull TextView tvBindInfo,
      @NonNull TextView tvCardEndTime, @NonNull TextView tvCardStartTime) {
    this.rootView = rootView;
    this.etAlipayAccount = etAlipayAccount;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.etPhoneNum = etPhoneNum;
    this.ivAgreeSelect = ivAgreeSelect;
    this.ivIdentityNational = ivIdentityNational;
    this.ivIdentityPositive = ivIdentityPositive;
    this.llAgree = llAgree;
    this.toolbar = toolbar;
    this.tvAgree = tvAgree;
    this.tvBindInfo = tvBindInfo;
    this.tvCardEndTime = tvCardEndTime;
    this.tvCardStartTime = tvCardStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the parent only lends layout parameters; the view is added below
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_withdraw_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawSignBinding bind(@NonNull View rootView) {
    int id;
    // Each of the thirteen steps stores its ID in id before searching, so a break leaves id on the
    // first missing view; for example, with everything present except tv_agree, the first nine
    // lookups pass and the exception names tv_agree.
    missingId: {
      id = R.id.et_aplipy_account;
      EditText etAlipayAccount = rootView.findViewById(id);
      if (etAlipayAccount == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = rootView.findViewById(id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = rootView.findViewById(id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.iv_agree_select;
      ImageView ivAgreeSelect = rootView.findViewById(id);
      if (ivAgreeSelect == null) {
        break missingId;
      }

      id = R.id.iv_identity_national;
      ImageView ivIdentityNational = rootView.findViewById(id);
      if (ivIdentityNational == null) {
        break missingId;
      }

      id = R.id.iv_identity_positive;
      ImageView ivIdentityPositive = rootView.findViewById(id);
      if (ivIdentityPositive == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = rootView.findViewById(id);
      if (llAgree == null) {
        break missingId;
      }

      // Looked up by the same toolbar ID the cancellation layout uses; IDs only need to be unique
      // within this root's tree.
      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_bind_info;
      TextView tvBindInfo = rootView.findViewById(id);
      if (tvBindInfo == null) {
        break missingId;
      }

      id = R.id.tv_card_end_time;
      TextView tvCardEndTime = rootView.findViewById(id);
      if (tvCardEndTime == null) {
        break missingId;
      }

      id = R.id.tv_card_start_time;
      TextView tvCardStartTime = rootView.findViewById(id);
      if (tvCardStartTime == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null views, so every @NonNull field
      // is filled; the argument order must match the constructor's parameter order.
      return new WithdrawSignBinding((LinearLayout) rootView, etAlipayAccount, etIdCard, etName,
          etPhoneNum, ivAgreeSelect, ivIdentityNational, ivIdentityPositive, llAgree, toolbar,
          tvAgree, tvBindInfo, tvCardEndTime, tvCardStartTime);
    }
    // getResourceName turns the int ID recorded at the break into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
