/*
 * Binds the item_slide_first layout: a LinearLayout root with a RelativeLayout container, one
 * ImageView, one FontTextView and three TextViews. Both inflate overloads inflate the layout and
 * funnel into bind. bind looks up the six children by ID in field order and builds the holder only
 * after all are found. The result exposes the children as public final fields and the root through
 * getRoot.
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

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemSlideFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final ImageView ivHeadgearIcon;

  @NonNull
  public final FontTextView tvGoodDay;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsType;

  @NonNull
  public final TextView tvHeadgearCount;

  private ItemSlideFirstBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlContent, @NonNull ImageView ivHeadgearIcon,
      @NonNull FontTextView tvGoodDay, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsType, @NonNull TextView tvHeadgearCount) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.ivHeadgearIcon = ivHeadgearIcon;
    this.tvGoodDay = tvGoodDay;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsType = tvGoodsType;
    this.tvHeadgearCount = tvHeadgearCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlideFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlideFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says. The addView afterwards keeps the
    // inflated root as the returned view while still letting parent shape its layout params.
    View root = inflater.inflate(R.layout.item_slide_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlideFirstBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // All six lookups share one exit: any null breaks out with id holding the ID just searched, so
    // only the first missing view is reported.
    missingId: {
      // The container is found under id_rl_content, the same ID name item_home_find uses.
      // findViewById searches only this root's tree, so each layout resolves its own copy.
      id = R.id.id_rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.iv_headgear_icon;
      ImageView ivHeadgearIcon = rootView.findViewById(id);
      if (ivHeadgearIcon == null) {
        break missingId;
      }

      id = R.id.tv_good_day;
      FontTextView tvGoodDay = rootView.findViewById(id);
      if (tvGoodDay == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_type;
      TextView tvGoodsType = rootView.findViewById(id);
      if (tvGoodsType == null) {
        break missingId;
      }

      id = R.id.tv_headgear_count;
      TextView tvHeadgearCount = rootView.findViewById(id);
      if (tvHeadgearCount == null) {
        break missingId;
      }

      // All six references are non-null at this point; the root cast requires the inflated layout
      // to remain a LinearLayout.
      return new ItemSlideFirstBinding((LinearLayout) rootView, rlContent, ivHeadgearIcon,
          tvGoodDay, tvGoodsName, tvGoodsType, tvHeadgearCount);
    }
    // getResourceName turns the failing int ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
