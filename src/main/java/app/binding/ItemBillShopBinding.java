/*
 * Gives typed access to the nine views of a list item layout whose root is a RelativeLayout.
 * inflate builds the tree from the item layout and hands it to bind. bind finds each view by id in
 * a fixed order and throws with the resource name of the first one missing; otherwise it builds
 * the binding. Six of the views are also stored under a second field name, and each such pair
 * holds the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemBillShopBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout for this field, so a tree with another root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind casts the lookup result to FontTextView, so a view of another type with this id fails
   * with a ClassCastException.
   */
  @NonNull
  public final FontTextView itemCountTv;

  @NonNull
  public final TextView itemDateTv;

  @NonNull
  public final ImageView itemGiftIv;

  @NonNull
  public final TextView itemGiftNumTv;

  @NonNull
  public final RelativeLayout itemLeftRl;

  @NonNull
  public final TextView itemMsgTv;

  @NonNull
  public final ImageView itemPicIv;

  @NonNull
  public final LinearLayout llGoldInfo;

  @NonNull
  public final LinearLayout llTopContainer;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final ImageView giftImage;
  public final TextView giftNum;
  public final FontTextView itemCount;
  public final TextView itemDate;
  public final TextView msgText;
  public final ImageView picImage;

  private ItemBillShopBinding(@NonNull RelativeLayout rootView, @NonNull FontTextView itemCountTv,
      @NonNull TextView itemDateTv, @NonNull ImageView itemGiftIv, @NonNull TextView itemGiftNumTv,
      @NonNull RelativeLayout itemLeftRl, @NonNull TextView itemMsgTv,
      @NonNull ImageView itemPicIv, @NonNull LinearLayout llGoldInfo,
      @NonNull LinearLayout llTopContainer) {
    this.rootView = rootView;
    this.itemCountTv = itemCountTv;
    this.itemDateTv = itemDateTv;
    this.itemGiftIv = itemGiftIv;
    this.itemGiftNumTv = itemGiftNumTv;
    this.itemLeftRl = itemLeftRl;
    this.itemMsgTv = itemMsgTv;
    this.itemPicIv = itemPicIv;
    this.llGoldInfo = llGoldInfo;
    this.llTopContainer = llTopContainer;
    // Aliases reuse the same arguments, so giftImage and itemGiftIv are one view and a change made
    // through either name shows through both.
    this.giftImage = itemGiftIv;
    this.giftNum = itemGiftNumTv;
    this.itemCount = itemCountTv;
    this.itemDate = itemDateTv;
    this.msgText = itemMsgTv;
    this.picImage = itemPicIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the item's own root; the parent, if given, only
    // supplies layout params, and attaching happens in the addView below.
    View root = inflater.inflate(R.layout.item_bill_shop_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup: if item_count_tv and item_date_tv are found but
      // item_gift_iv is absent, the break leaves id equal to R.id.item_gift_iv and the exception
      // names that view.
      id = R.id.item_count_tv;
      FontTextView itemCountTv = (FontTextView) rootView.findViewById(id);
      if (itemCountTv == null) {
        break missingId;
      }

      id = R.id.item_date_tv;
      TextView itemDateTv = (TextView) rootView.findViewById(id);
      if (itemDateTv == null) {
        break missingId;
      }

      id = R.id.item_gift_iv;
      ImageView itemGiftIv = (ImageView) rootView.findViewById(id);
      if (itemGiftIv == null) {
        break missingId;
      }

      id = R.id.item_gift_num_tv;
      TextView itemGiftNumTv = (TextView) rootView.findViewById(id);
      if (itemGiftNumTv == null) {
        break missingId;
      }

      id = R.id.item_left_rl;
      RelativeLayout itemLeftRl = (RelativeLayout) rootView.findViewById(id);
      if (itemLeftRl == null) {
        break missingId;
      }

      id = R.id.item_msg_tv;
      TextView itemMsgTv = (TextView) rootView.findViewById(id);
      if (itemMsgTv == null) {
        break missingId;
      }

      id = R.id.item_pic_iv;
      ImageView itemPicIv = (ImageView) rootView.findViewById(id);
      if (itemPicIv == null) {
        break missingId;
      }

      id = R.id.ll_gold_info;
      LinearLayout llGoldInfo = (LinearLayout) rootView.findViewById(id);
      if (llGoldInfo == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayout llTopContainer = (LinearLayout) rootView.findViewById(id);
      if (llTopContainer == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast fails with ClassCastException
      // if the root is not a RelativeLayout.
      return new ItemBillShopBinding((RelativeLayout) rootView, itemCountTv, itemDateTv,
          itemGiftIv, itemGiftNumTv, itemLeftRl, itemMsgTv, itemPicIv, llGoldInfo, llTopContainer);
    }
    // Turns the failing id into its resource name for the message; a NullPointerException is
    // thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
