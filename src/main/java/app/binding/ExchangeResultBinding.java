/*
 * Binds the dialog_exchange_result layout, exposing six TextViews as final fields next to the
 * LinearLayout root. inflate creates the view tree and hands it to bind. Only bind checks that
 * every expected child exists, so a layout edit that removes or renames one of these IDs surfaces
 * as an exception when the binding is built, not as a later null dereference.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class ExchangeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView diamondBalanceNum;

  @NonNull
  public final TextView exchangeGoldNum;

  @NonNull
  public final TextView exchangeGoldTitle;

  @NonNull
  public final TextView transactionTime;

  @NonNull
  public final TextView useDiamondNum;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found.
   */
  private ExchangeResultBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
      @NonNull TextView diamondBalanceNum, @NonNull TextView exchangeGoldNum,
      @NonNull TextView exchangeGoldTitle, @NonNull TextView transactionTime,
      @NonNull TextView useDiamondNum) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.diamondBalanceNum = diamondBalanceNum;
    this.exchangeGoldNum = exchangeGoldNum;
    this.exchangeGoldTitle = exchangeGoldTitle;
    this.transactionTime = transactionTime;
    this.useDiamondNum = useDiamondNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_exchange_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeResultBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the block it still holds the ID of the
    // view that was missing.
    int id;
    // Each lookup breaks out on null, so only the first missing view is reported: if
    // tv_exchange_gold_num is absent, id equals R.id.tv_exchange_gold_num at the break,
    // tv_exchange_gold_title and the later IDs are never searched, and the message names that one.
    missingId: {
      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_diamond_balance_num;
      TextView diamondBalanceNum = rootView.findViewById(id);
      if (diamondBalanceNum == null) {
        break missingId;
      }

      id = R.id.tv_exchange_gold_num;
      TextView exchangeGoldNum = rootView.findViewById(id);
      if (exchangeGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_exchange_gold_title;
      TextView exchangeGoldTitle = rootView.findViewById(id);
      if (exchangeGoldTitle == null) {
        break missingId;
      }

      id = R.id.tv_transaction_time;
      TextView transactionTime = rootView.findViewById(id);
      if (transactionTime == null) {
        break missingId;
      }

      id = R.id.tv_use_diamond_num;
      TextView useDiamondNum = rootView.findViewById(id);
      if (useDiamondNum == null) {
        break missingId;
      }

      return new ExchangeResultBinding((LinearLayout) rootView, cancelText, diamondBalanceNum,
          exchangeGoldNum, exchangeGoldTitle, transactionTime, useDiamondNum);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
