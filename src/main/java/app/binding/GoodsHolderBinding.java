/*
 * Wraps the goods item layout: a gift image, a number text and a gift name text under a
 * LinearLayout root. Inflation and binding share one path through bind, which finds the three
 * children and throws a NullPointerException naming the first one absent.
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
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class GoodsHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Looked up by id_iv_gift, so the field name and the layout id differ.
   */
  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvGiftName;

  private GoodsHolderBinding(@NonNull LinearLayout root, @NonNull ImageView ivGift,
      @NonNull TextView tvNum, @NonNull TextView tvGiftName) {
    this.root = root;
    this.ivGift = ivGift;
    this.tvNum = tvNum;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoodsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps bind working on the item root. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_goods_holderview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsHolderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The lookup order is id_iv_gift, id_tv_num, tv_gift_name. With id_tv_num and tv_gift_name
    // both missing, id_tv_num is reported.
    missingId: {
      id = R.id.id_iv_gift;
      ImageView ivGift = rootView.findViewById(R.id.id_iv_gift);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.id_tv_num;
      TextView tvNum = rootView.findViewById(R.id.id_tv_num);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(R.id.tv_gift_name);
      if (tvGiftName == null) {
        break missingId;
      }

      return new GoodsHolderBinding((LinearLayout) rootView, ivGift, tvNum, tvGiftName);
    }
    // id always names the lookup that broke out, rendered as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
