/*
 * Binds the dialog_integralshop_translate layout: a LinearLayout root with several TextViews, an
 * ImageView, a nested LinearLayout, an EditText and two FontTextViews. The inflate overloads build
 * the tree and defer to bind, which resolves the nine looked-up children in a fixed order and
 * throws naming the first id it cannot find.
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
import com.brarito.guigui.common.views.font.FontTextView;

public final class HeadgearExchangeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind stores the root view itself here, so rootLayout and getRoot() always
   * refer to the same object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView headgearIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText exchangeNumInput;

  @NonNull
  public final FontTextView fragmentNumText;

  @NonNull
  public final TextView headgearNameText;

  @NonNull
  public final TextView increaseButton;

  @NonNull
  public final TextView reduceButton;

  @NonNull
  public final FontTextView totalPriceText;

  /**
   * Takes the root twice, once as rootView and once as rootLayout; bind passes the same cast view
   * for both.
   */
  private HeadgearExchangeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton, @NonNull ImageView headgearIcon,
      @NonNull LinearLayout contentLayout, @NonNull EditText exchangeNumInput,
      @NonNull FontTextView fragmentNumText, @NonNull TextView headgearNameText,
      @NonNull TextView increaseButton, @NonNull TextView reduceButton,
      @NonNull FontTextView totalPriceText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.headgearIcon = headgearIcon;
    this.contentLayout = contentLayout;
    this.exchangeNumInput = exchangeNumInput;
    this.fragmentNumText = fragmentNumText;
    this.headgearNameText = headgearNameText;
    this.increaseButton = increaseButton;
    this.reduceButton = reduceButton;
    this.totalPriceText = totalPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadgearExchangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller is responsible for
    // adding the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadgearExchangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the new root rather than the parent;
    // when attachToParent is true the root is added with addView afterwards, which still gives
    // bind the view it expects.
    View root = inflater.inflate(R.layout.dialog_integralshop_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadgearExchangeDialogBinding bind(@NonNull View rootView) {
    // Each step keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException straight away instead of a missing-view error.
      LinearLayout ll_container = (LinearLayout) rootView;

      // From here each lookup can leave the block by break, and id then names the view that was
      // missing.
      id = R.id.id_tv_cancel;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.id_tv_confirm;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.iv_headgear_icon;
      ImageView headgearIcon = rootView.findViewById(id);
      if (headgearIcon == null) {
        break missingId;
      }

      id = R.id.ll_fragment;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_exchange_num;
      EditText exchangeNumInput = rootView.findViewById(id);
      if (exchangeNumInput == null) {
        break missingId;
      }

      id = R.id.tv_fragment_num;
      FontTextView fragmentNumText = rootView.findViewById(id);
      if (fragmentNumText == null) {
        break missingId;
      }

      id = R.id.tv_headgear_name;
      TextView headgearNameText = rootView.findViewById(id);
      if (headgearNameText == null) {
        break missingId;
      }

      id = R.id.tv_increase;
      TextView increaseButton = rootView.findViewById(id);
      if (increaseButton == null) {
        break missingId;
      }

      id = R.id.tv_reduce;
      TextView reduceButton = rootView.findViewById(id);
      if (reduceButton == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      FontTextView totalPriceText = rootView.findViewById(id);
      if (totalPriceText == null) {
        break missingId;
      }

      // The cast of rootView repeats the one made into ll_container and yields the same object,
      // passed for both rootView and rootLayout.
      return new HeadgearExchangeDialogBinding((LinearLayout) rootView, ll_container,
          cancelButton, confirmButton, headgearIcon, contentLayout, exchangeNumInput,
          fragmentNumText, headgearNameText, increaseButton, reduceButton, totalPriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
