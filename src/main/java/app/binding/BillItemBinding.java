/*
 * Wraps the view tree inflated from R.layout.item_bill_item and exposes its twelve child views as
 * final fields, plus a second set of nine fields that point at some of those same views. Callers
 * either call inflate, which builds the tree and hands it to bind, or call bind directly on a tree
 * they already hold. bind looks up every child by id in a fixed order and throws on the first one
 * it cannot find, so a built binding holds every view. The root must be a RelativeLayout, because
 * bind casts it to one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class BillItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final FontTextView itemMeiCountTv;

  @NonNull
  public final ImageView itemMeiPicIv;

  @NonNull
  public final TextView itemMsgTv;

  @NonNull
  public final ImageView itemPicIv;

  @NonNull
  public final ImageView graffitiFlagIv;

  @NonNull
  public final LinearLayout llGoldInfo;

  @NonNull
  public final LinearLayout llTopContainer;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final TextView timeText;
  public final FontTextView charmText;
  public final ImageView charmIcon;
  public final ImageView goodsIcon;
  public final TextView goodsNumText;
  public final TextView titleText;
  public final FontTextView amountText;
  public final ImageView currencyIcon;
  public final ImageView handPaintedTag;

  private BillItemBinding(@NonNull RelativeLayout rootView, @NonNull FontTextView itemCountTv,
      @NonNull TextView itemDateTv, @NonNull ImageView itemGiftIv, @NonNull TextView itemGiftNumTv,
      @NonNull RelativeLayout itemLeftRl, @NonNull FontTextView itemMeiCountTv,
      @NonNull ImageView itemMeiPicIv, @NonNull TextView itemMsgTv, @NonNull ImageView itemPicIv,
      @NonNull ImageView graffitiFlagIv,
      @NonNull LinearLayout llGoldInfo, @NonNull LinearLayout llTopContainer) {
    this.rootView = rootView;
    this.itemCountTv = itemCountTv;
    this.itemDateTv = itemDateTv;
    this.itemGiftIv = itemGiftIv;
    this.itemGiftNumTv = itemGiftNumTv;
    this.itemLeftRl = itemLeftRl;
    this.itemMeiCountTv = itemMeiCountTv;
    this.itemMeiPicIv = itemMeiPicIv;
    this.itemMsgTv = itemMsgTv;
    this.itemPicIv = itemPicIv;
    this.graffitiFlagIv = graffitiFlagIv;
    this.llGoldInfo = llGoldInfo;
    this.llTopContainer = llTopContainer;
    // Each alias points at the same view as one field above, so text or images set through either
    // name show in one place; amountText and itemCountTv, for example, are both the FontTextView
    // found under R.id.item_count_tv.
    this.timeText = itemDateTv;
    this.charmText = itemMeiCountTv;
    this.charmIcon = itemMeiPicIv;
    this.goodsIcon = itemGiftIv;
    this.goodsNumText = itemGiftNumTv;
    this.titleText = itemMsgTv;
    this.amountText = itemCountTv;
    this.currencyIcon = itemPicIv;
    this.handPaintedTag = graffitiFlagIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is attached to nothing,
    // so the caller must add it somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the item view itself rather than
    // the parent; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_bill_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is updated before each lookup, and the lookups run in this order, so the error names
      // the first view the tree lacks.
      id = R.id.item_count_tv;
      FontTextView itemCountTv = rootView.findViewById(id);
      if (itemCountTv == null) {
        break missingId;
      }

      id = R.id.item_date_tv;
      TextView itemDateTv = rootView.findViewById(id);
      if (itemDateTv == null) {
        break missingId;
      }

      id = R.id.item_gift_iv;
      ImageView itemGiftIv = rootView.findViewById(id);
      if (itemGiftIv == null) {
        break missingId;
      }

      id = R.id.item_gift_num_tv;
      TextView itemGiftNumTv = rootView.findViewById(id);
      if (itemGiftNumTv == null) {
        break missingId;
      }

      id = R.id.item_left_rl;
      RelativeLayout itemLeftRl = rootView.findViewById(id);
      if (itemLeftRl == null) {
        break missingId;
      }

      id = R.id.item_mei_count_tv;
      FontTextView itemMeiCountTv = rootView.findViewById(id);
      if (itemMeiCountTv == null) {
        break missingId;
      }

      id = R.id.item_mei_pic_iv;
      ImageView itemMeiPicIv = rootView.findViewById(id);
      if (itemMeiPicIv == null) {
        break missingId;
      }

      id = R.id.item_msg_tv;
      TextView itemMsgTv = rootView.findViewById(id);
      if (itemMsgTv == null) {
        break missingId;
      }

      id = R.id.item_pic_iv;
      ImageView itemPicIv = rootView.findViewById(id);
      if (itemPicIv == null) {
        break missingId;
      }

      id = R.id.iv_graffiti_flag;
      ImageView graffitiFlagIv = rootView.findViewById(id);
      if (graffitiFlagIv == null) {
        break missingId;
      }

      id = R.id.ll_gold_info;
      LinearLayout llGoldInfo = rootView.findViewById(id);
      if (llGoldInfo == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayout llTopContainer = rootView.findViewById(id);
      if (llTopContainer == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new BillItemBinding((RelativeLayout) rootView, itemCountTv, itemDateTv, itemGiftIv,
          itemGiftNumTv, itemLeftRl, itemMeiCountTv, itemMeiPicIv, itemMsgTv, itemPicIv, graffitiFlagIv,
          llGoldInfo, llTopContainer);
    }
    // Reaching this line means a lookup returned null; getResourceName turns the int id into its
    // package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
