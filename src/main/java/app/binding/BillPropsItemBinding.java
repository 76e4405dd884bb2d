/*
 * Holds typed references to the views of one bill item row, so callers can fill them without
 * repeated lookups. Callers either use inflate, which creates the item layout and then calls bind,
 * or call bind on an existing view. bind checks all five required children and fails fast, naming
 * the first one that is absent. Four extra fields alias four of those children, so a write through
 * either name reaches the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;

public final class BillPropsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView itemCount;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemMsg;

  @NonNull
  public final ImageView itemPic;

  @NonNull
  public final LinearLayout goldInfo;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final FontTextView amountText;
  public final TextView descText;
  public final ImageView propIcon;
  public final TextView timeText;

  private BillPropsItemBinding(@NonNull ConstraintLayout rootView, @NonNull FontTextView itemCount,
      @NonNull TextView itemDate, @NonNull TextView itemMsg, @NonNull ImageView itemPic,
      @NonNull LinearLayout goldInfo) {
    this.rootView = rootView;
    this.itemCount = itemCount;
    this.itemDate = itemDate;
    this.itemMsg = itemMsg;
    this.itemPic = itemPic;
    this.goldInfo = goldInfo;
    this.amountText = itemCount;
    this.descText = itemMsg;
    this.propIcon = itemPic;
    this.timeText = itemDate;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillPropsItemBinding bind(@NonNull View view) {
    // id is declared outside the labeled block so that, after any break, it still holds the ID
    // whose lookup returned null. For example, if item_count_tv was found but item_date_tv was
    // not, the message names item_date_tv.
    int id;
    missingId: {
      id = R.id.item_count_tv;
      FontTextView itemCount = view.findViewById(id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.item_date_tv;
      TextView itemDate = view.findViewById(id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_msg_tv;
      TextView itemMsg = view.findViewById(id);
      if (itemMsg == null) {
        break missingId;
      }

      id = R.id.item_pic_iv;
      ImageView itemPic = view.findViewById(id);
      if (itemPic == null) {
        break missingId;
      }

      id = R.id.ll_gold_info;
      LinearLayout goldInfo = view.findViewById(id);
      if (goldInfo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view with a different root type throws
      // ClassCastException rather than the missing-view error.
      return new BillPropsItemBinding((ConstraintLayout) view, itemCount, itemDate, itemMsg,
          itemPic, goldInfo);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BillPropsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillPropsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater give the root layout params that suit the
    // parent without attaching it; attaching is handled separately below.
    View root = inflater.inflate(R.layout.item_bill_props_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
