/*
 * Wraps the account-safety screen layout, whose root is a LinearLayout, and gives typed references
 * to its toolbar, the phone, QQ and WeChat binding rows, the find-account row, the cancel-account
 * row and three status texts. Callers either inflate the layout through an inflate overload or
 * pass an already inflated root to bind. Both paths end in bind, which resolves every view once
 * and builds the instance through the private constructor. The fields are final, so a binding
 * stays tied to the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;

public final class AccountSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bindPhoneLayout;

  @NonNull
  public final LinearLayout cancelAccountLayout;

  @NonNull
  public final RelativeLayout findAccountLayout;

  @NonNull
  public final RelativeLayout qqBindLayout;

  @NonNull
  public final RelativeLayout weChatBindLayout;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView cancelAccountStateText;

  @NonNull
  public final TextView cancelAccountTagText;

  @NonNull
  public final TextView phoneBindStateText;

  /**
   * The constructor is private, so the only way to get an instance is bind, which has already
   * checked that every argument is non-null.
   */
  private AccountSafeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bindPhoneLayout,
      @NonNull LinearLayout cancelAccountLayout, @NonNull RelativeLayout findAccountLayout,
      @NonNull RelativeLayout qqBindLayout, @NonNull RelativeLayout weChatBindLayout,
      @NonNull BaseToolBar toolbar, @NonNull TextView cancelAccountStateText,
      @NonNull TextView cancelAccountTagText, @NonNull TextView phoneBindStateText) {
    this.rootView = rootView;
    this.bindPhoneLayout = bindPhoneLayout;
    this.cancelAccountLayout = cancelAccountLayout;
    this.findAccountLayout = findAccountLayout;
    this.qqBindLayout = qqBindLayout;
    this.weChatBindLayout = weChatBindLayout;
    this.toolbar = toolbar;
    this.cancelAccountStateText = cancelAccountStateText;
    this.cancelAccountTagText = cancelAccountTagText;
    this.phoneBindStateText = phoneBindStateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters have no parent to produce LayoutParams for,
    // so they take effect only once a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call never attaches the view; a given parent only supplies LayoutParams for the root.
    // Attaching is done by addView below, so bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      // parent is used without a check, so attachToParent true requires a non-null parent, or this
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSafeBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // id holds the ID of the lookup in progress. Breaking out of this block leaves it at the
    // missing view's ID, which the lines after the block turn into the message.
    missingId: {
      id = R.id.ll_bind_phone;
      LinearLayout bindPhoneLayout = rootView.findViewById(id);
      if (bindPhoneLayout == null) {
        break missingId;
      }

      id = R.id.ll_cancel_account;
      LinearLayout cancelAccountLayout = rootView.findViewById(id);
      if (cancelAccountLayout == null) {
        break missingId;
      }

      id = R.id.rl_find_account;
      RelativeLayout findAccountLayout = rootView.findViewById(id);
      if (findAccountLayout == null) {
        break missingId;
      }

      id = R.id.rl_qq_bind;
      RelativeLayout qqBindLayout = rootView.findViewById(id);
      if (qqBindLayout == null) {
        break missingId;
      }

      id = R.id.rl_weChat_bind;
      RelativeLayout weChatBindLayout = rootView.findViewById(id);
      if (weChatBindLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_account_state;
      TextView cancelAccountStateText = rootView.findViewById(id);
      if (cancelAccountStateText == null) {
        break missingId;
      }

      id = R.id.tv_cancel_account_tag;
      TextView cancelAccountTagText = rootView.findViewById(id);
      if (cancelAccountTagText == null) {
        break missingId;
      }

      id = R.id.tv_phone_bind_state;
      TextView phoneBindStateText = rootView.findViewById(id);
      if (phoneBindStateText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // LinearLayout.
      return new AccountSafeBinding((LinearLayout) rootView, bindPhoneLayout, cancelAccountLayout,
          findAccountLayout, qqBindLayout, weChatBindLayout, toolbar, cancelAccountStateText,
          cancelAccountTagText, phoneBindStateText);
    }
    // getResourceName gives the full package:type/entry form, so a missing toolbar ends the
    // message with ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
