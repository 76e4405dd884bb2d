/*
 * Wraps the signature reward item: a goods name text, a goods picture, and count and prescription
 * texts under a RelativeLayout root. Inflating goes through bind, which finds the four children in
 * order and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;

public final class SignatureRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * A FontTextView looked up by id iv_goods_name; a view of another type under that id fails with
   * ClassCastException.
   */
  @NonNull
  public final FontTextView ivGoodsName;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsPrescription;

  private SignatureRewardBinding(@NonNull RelativeLayout root, @NonNull FontTextView ivGoodsName,
      @NonNull ImageView ivGoodsPic, @NonNull TextView tvGoodsCount,
      @NonNull TextView tvGoodsPrescription) {
    this.root = root;
    this.ivGoodsName = ivGoodsName;
    this.ivGoodsPic = ivGoodsPic;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsPrescription = tvGoodsPrescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SignatureRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching at inflate time keeps the return value as the item root, and the parent only
    // lends layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_signature_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureRewardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // With tv_goods_count and tv_goods_prescription both absent, the message names tv_goods_count,
    // which is checked third.
    missingId: {
      id = R.id.iv_goods_name;
      FontTextView ivGoodsName = rootView.findViewById(R.id.iv_goods_name);
      if (ivGoodsName == null) {
        break missingId;
      }

      id = R.id.iv_goods_pic;
      ImageView ivGoodsPic = rootView.findViewById(R.id.iv_goods_pic);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.tv_goods_count;
      TextView tvGoodsCount = rootView.findViewById(R.id.tv_goods_count);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_prescription;
      TextView tvGoodsPrescription = rootView.findViewById(R.id.tv_goods_prescription);
      if (tvGoodsPrescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, after all four
      // children were found.
      return new SignatureRewardBinding((RelativeLayout) rootView, ivGoodsName, ivGoodsPic,
          tvGoodsCount, tvGoodsPrescription);
    }
    // Reached only through a break, so id holds the failed lookup, rendered as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
