/*
 * Wraps the view tree of the activity_cancel_account_code layout so that its LinearLayout root and
 * seven child views are reachable as final fields. Both inflate overloads end in bind, and bind
 * can also take a view inflated elsewhere. It finds every child by id once, so callers read fields
 * instead of repeating findViewById. All fields are set only in the private constructor, which
 * runs only after every lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;

public final class ActivityCancelAccountCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final TextView tvInputPhoneNum;

  @NonNull
  public final RelativeLayout rlPhoneInput;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView tvCancelAccount;

  @NonNull
  public final TextView tvReGetCode;

  @NonNull
  public final View viewLine;

  private ActivityCancelAccountCodeBinding(@NonNull LinearLayout root,
      @NonNull EditText etInputContent, @NonNull TextView tvInputPhoneNum,
      @NonNull RelativeLayout rlPhoneInput, @NonNull BaseToolBar toolbar,
      @NonNull TextView tvCancelAccount, @NonNull TextView tvReGetCode, @NonNull View viewLine) {
    this.root = root;
    this.etInputContent = etInputContent;
    this.tvInputPhoneNum = tvInputPhoneNum;
    this.rlPhoneInput = rlPhoneInput;
    this.toolbar = toolbar;
    this.tvCancelAccount = tvCancelAccount;
    this.tvReGetCode = tvReGetCode;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCancelAccountCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout's own root, while a
    // non-null parent still supplies layout params. Attaching is then done by hand below. Passing
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_cancel_account_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountCodeBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the missing view for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if several views are absent the error names the first
      // of them.
      id = R.id.et_input_content;
      EditText etInputContent = rootView.findViewById(id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.id_et_input_phone_num;
      TextView tvInputPhoneNum = rootView.findViewById(id);
      if (tvInputPhoneNum == null) {
        break missingId;
      }

      id = R.id.rl_phone_input;
      RelativeLayout rlPhoneInput = rootView.findViewById(id);
      if (rlPhoneInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_account;
      TextView tvCancelAccount = rootView.findViewById(id);
      if (tvCancelAccount == null) {
        break missingId;
      }

      id = R.id.tv_re_get_code;
      TextView tvReGetCode = rootView.findViewById(id);
      if (tvReGetCode == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCancelAccountCodeBinding((LinearLayout) rootView, etInputContent,
          tvInputPhoneNum, rlPhoneInput, toolbar, tvCancelAccount, tvReGetCode, viewLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
