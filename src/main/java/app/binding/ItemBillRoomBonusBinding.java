/*
 * Gives typed access to the views of the item_bill_room_bonus layout, a RelativeLayout root and
 * seven children, among them a FontTextView, an ImageView and two LinearLayouts. A binding is
 * built either by inflate, which inflates the layout and passes its root on, or by calling bind
 * directly on an existing view. bind looks the seven ids up in sequence and constructs the binding
 * only after all succeed, so callers can read every field without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;

public final class ItemBillRoomBonusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FontTextView itemCountTv;

  @NonNull
  public final TextView itemDateTv;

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

  private ItemBillRoomBonusBinding(@NonNull RelativeLayout root,
      @NonNull FontTextView itemCountTv, @NonNull TextView itemDateTv,
      @NonNull RelativeLayout itemLeftRl, @NonNull TextView itemMsgTv,
      @NonNull ImageView itemPicIv, @NonNull LinearLayout llGoldInfo,
      @NonNull LinearLayout llTopContainer) {
    this.root = root;
    this.itemCountTv = itemCountTv;
    this.itemDateTv = itemDateTv;
    this.itemLeftRl = itemLeftRl;
    this.itemMsgTv = itemMsgTv;
    this.itemPicIv = itemPicIv;
    this.llGoldInfo = llGoldInfo;
    this.llTopContainer = llTopContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBillRoomBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillRoomBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, so bind gets the item's own root.
    // addView runs only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bill_room_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillRoomBonusBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the missing view for the error below.
    int id;
    missingId: {
      id = R.id.item_count_tv;
      // The view with this id must be a FontTextView or a subclass of it; a plain TextView under
      // the same id would fail this assignment with ClassCastException.
      FontTextView itemCountTv = rootView.findViewById(id);
      if (itemCountTv == null) {
        break missingId;
      }

      id = R.id.item_date_tv;
      TextView itemDateTv = rootView.findViewById(id);
      if (itemDateTv == null) {
        break missingId;
      }

      id = R.id.item_left_rl;
      RelativeLayout itemLeftRl = rootView.findViewById(id);
      if (itemLeftRl == null) {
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

      id = R.id.ll_gold_info;
      LinearLayout llGoldInfo = rootView.findViewById(id);
      if (llGoldInfo == null) {
        break missingId;
      }

      // ll_top_container is the last lookup, so it is reported only when all six earlier ids were
      // found.
      id = R.id.ll_top_container;
      LinearLayout llTopContainer = rootView.findViewById(id);
      if (llTopContainer == null) {
        break missingId;
      }

      return new ItemBillRoomBonusBinding((RelativeLayout) rootView, itemCountTv, itemDateTv,
          itemLeftRl, itemMsgTv, itemPicIv, llGoldInfo, llTopContainer);
    }
    // The numeric id left by the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
