/*
 * Binds the exchange layout to typed view fields, so callers reach its button, input, toolbar and
 * texts without their own lookups. Either inflate overload builds the hierarchy from one layout
 * resource and hands its root to bind. bind looks up eight views by id in a fixed order. It
 * returns a binding holding them, or throws on the first one that is absent. Every field is final
 * and set once in the private constructor, so a binding keeps the views of the hierarchy it was
 * built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.common.views.font.FontTextView;

public final class ActivityExchangeGoldBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final Button btExchange;

  @androidx.annotation.NonNull
  public final EditText etExchangeChiliNum;

  @androidx.annotation.NonNull
  public final BaseToolBar toolbar;

  @androidx.annotation.NonNull
  public final TextView tvCanGetGoldNum;

  @androidx.annotation.NonNull
  public final TextView tvCanGetWealthNum;

  @androidx.annotation.NonNull
  public final TextView tvExchangeAll;

  @androidx.annotation.NonNull
  public final TextView tvExchangeRuleDesc;

  @androidx.annotation.NonNull
  public final FontTextView tvPawBalance;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final TextView canGetGoldNumText;
  public final TextView canGetWealthNumText;
  public final EditText chiliNumInput;
  public final TextView exchangeAllText;
  public final Button exchangeButton;
  public final TextView exchangeRuleDescText;
  public final FontTextView pawBalanceText;

  private ActivityExchangeGoldBinding(@androidx.annotation.NonNull LinearLayout root, @androidx.annotation.NonNull Button btExchange,
      @androidx.annotation.NonNull EditText etExchangeChiliNum, @androidx.annotation.NonNull BaseToolBar toolbar,
      @androidx.annotation.NonNull TextView tvCanGetGoldNum, @androidx.annotation.NonNull TextView tvCanGetWealthNum,
      @androidx.annotation.NonNull TextView tvExchangeAll, @androidx.annotation.NonNull TextView tvExchangeRuleDesc,
      @androidx.annotation.NonNull FontTextView tvPawBalance) {
    // Only bind calls this constructor, and only after every lookup has found its view, so no
    // field here is ever null.
    this.root = root;
    this.btExchange = btExchange;
    this.etExchangeChiliNum = etExchangeChiliNum;
    this.toolbar = toolbar;
    this.tvCanGetGoldNum = tvCanGetGoldNum;
    this.tvCanGetWealthNum = tvCanGetWealthNum;
    this.tvExchangeAll = tvExchangeAll;
    this.tvExchangeRuleDesc = tvExchangeRuleDesc;
    this.tvPawBalance = tvPawBalance;
    // The toolbar gets no second name; code reaches it through toolbar alone.
    this.canGetGoldNumText = tvCanGetGoldNum;
    this.canGetWealthNumText = tvCanGetWealthNum;
    this.chiliNumInput = etExchangeChiliNum;
    this.exchangeAllText = tvExchangeAll;
    this.exchangeButton = btExchange;
    this.exchangeRuleDescText = tvExchangeRuleDesc;
    this.pawBalanceText = tvPawBalance;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    // Returns the very view passed to bind, already cast to LinearLayout there, not a copy or a
    // new lookup.
    return root;
  }

  @androidx.annotation.NonNull
  public static ActivityExchangeGoldBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityExchangeGoldBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params that fit
    // parent without adding the view; the add, if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_exchange_gold, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws a
      // NullPointerException before any binding exists.
      parent.addView(root);
    }
    // Binding happens after the add, so if a view is missing the exception comes while root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Accepts only a LinearLayout that contains every required id, either on itself or on a
   * descendant. For example, a hierarchy holding every id except tv_paw_balance passes seven
   * checks and leaves the block with id set to tv_paw_balance. The exception then names that
   * entry.
   */
  @androidx.annotation.NonNull
  public static ActivityExchangeGoldBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaving the block early keeps id at the first view that is missing.
    int id;
    missingId: {
      // Checks run in field order. When several views are absent, only the first one here is
      // reported, so reordering these steps changes the message.
      id = R.id.bt_exchange;
      Button btExchange = (Button) rootView.findViewById(R.id.bt_exchange);
      if (btExchange == null) {
        break missingId;
      }

      id = R.id.et_exchange_chili_num;
      EditText etExchangeChiliNum = (EditText) rootView.findViewById(R.id.et_exchange_chili_num);
      if (etExchangeChiliNum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_can_get_gold_num;
      TextView tvCanGetGoldNum = (TextView) rootView.findViewById(R.id.tv_can_get_gold_num);
      if (tvCanGetGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_can_get_wealth_num;
      TextView tvCanGetWealthNum = (TextView) rootView.findViewById(R.id.tv_can_get_wealth_num);
      if (tvCanGetWealthNum == null) {
        break missingId;
      }

      id = R.id.tv_exchange_all;
      TextView tvExchangeAll = (TextView) rootView.findViewById(R.id.tv_exchange_all);
      if (tvExchangeAll == null) {
        break missingId;
      }

      id = R.id.tv_exchange_rule_desc;
      TextView tvExchangeRuleDesc = (TextView) rootView.findViewById(R.id.tv_exchange_rule_desc);
      if (tvExchangeRuleDesc == null) {
        break missingId;
      }

      id = R.id.tv_paw_balance;
      FontTextView tvPawBalance = (FontTextView) rootView.findViewById(R.id.tv_paw_balance);
      if (tvPawBalance == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root of another type throws ClassCastException here
      // even though every lookup succeeded.
      return new ActivityExchangeGoldBinding((LinearLayout) rootView, btExchange,
          etExchangeChiliNum, toolbar, tvCanGetGoldNum, tvCanGetWealthNum, tvExchangeAll,
          tvExchangeRuleDesc, tvPawBalance);
    }
    // getResourceName gives the full package:type/entry form, for example ending in
    // id/bt_exchange, so the message names the id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull promise of bind for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
