package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of dialog_mall_props_preview, the dress-up props preview with its buy and send
 * buttons, under a LinearLayout root; each field is non-null once built.
 */
public final class DialogMallPropsPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView fragmentNumText;

  @NonNull
  public final ImageView goodsIcon;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView sendText;

  /**
   * Here argument order matches field order. Six of the eight views are TextView, so swapping two
   * of them still compiles.
   */
  private DialogMallPropsPreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView buyText,
      @NonNull TextView descText, @NonNull TextView fragmentNumText, @NonNull ImageView goodsIcon,
      @NonNull ImageView imageIcon, @NonNull TextView nameText,
      @NonNull TextView originalPriceText, @NonNull TextView sendText) {
    this.rootView = rootView;
    this.buyText = buyText;
    this.descText = descText;
    this.fragmentNumText = fragmentNumText;
    this.goodsIcon = goodsIcon;
    this.imageIcon = imageIcon;
    this.nameText = nameText;
    this.originalPriceText = originalPriceText;
    this.sendText = sendText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMallPropsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMallPropsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Params come from parent, but the view is added only if attachToParent is true, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_mall_props_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMallPropsPreviewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so that a missing one can be named in the error.
    int id;
    // The first null lookup breaks here, keeping its id for the message below.
    missingId: {
      id = R.id.tv_buy;
      TextView buyText = rootView.findViewById(id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_fragment_num;
      TextView fragmentNumText = rootView.findViewById(id);
      if (fragmentNumText == null) {
        break missingId;
      }

      id = R.id.iv_goods_icon;
      ImageView goodsIcon = rootView.findViewById(id);
      if (goodsIcon == null) {
        break missingId;
      }

      // This id and tvOriginalPrice are spelled unlike the tv_ ids around them. R.id names must
      // match the layout exactly, so renaming one side alone stops this from compiling.
      id = R.id.imageIcon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView originalPriceText = rootView.findViewById(id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView sendText = rootView.findViewById(id);
      if (sendText == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new DialogMallPropsPreviewBinding((LinearLayout) rootView, buyText, descText,
          fragmentNumText, goodsIcon, imageIcon, nameText, originalPriceText, sendText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
