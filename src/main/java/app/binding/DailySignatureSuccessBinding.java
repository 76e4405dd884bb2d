/*
 * Wraps the view tree inflated from the dialog_dailysignature_success layout and holds a typed
 * reference to each of eight required child views under a LinearLayout root. A caller either calls
 * inflate, which inflates the layout, optionally adds it to a parent and then hands it to bind, or
 * calls bind directly on a tree inflated elsewhere. bind finds each child by id and then either
 * builds the binding or throws, so every public field is non-null once an instance exists.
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
import com.brarito.guigui.common.views.font.FontTextView;

public final class DailySignatureSuccessBinding implements ViewBinding {
  /**
   * The outermost view of the layout. bind casts the view it receives to LinearLayout, so a root
   * of any other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final FontTextView ivGoodsName;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsPrescription;

  @NonNull
  public final TextView tvSignNotifyContent;

  @NonNull
  public final TextView tvTitle;

  private DailySignatureSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfirm, @NonNull FontTextView ivGoodsName,
      @NonNull ImageView ivGoodsPic, @NonNull LinearLayout llContent,
      @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsPrescription,
      @NonNull TextView tvSignNotifyContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.ivGoodsName = ivGoodsName;
    this.ivGoodsPic = ivGoodsPic;
    this.llContent = llContent;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsPrescription = tvGoodsPrescription;
    this.tvSignNotifyContent = tvSignNotifyContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailySignatureSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated tree stays unattached and the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailySignatureSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so inflate returns the new root rather than
    // the parent, while the parent still supplies its layout parameters. When attachToParent is
    // true the parent must be non-null, or addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_dailysignature_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailySignatureSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw after it. Lookups run in
    // field order, so if several views are missing only the first one's id is reported.
    missingId: {
      id = R.id.id_tv_confirm;
      TextView tvConfirm = rootView.findViewById(R.id.id_tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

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

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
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

      id = R.id.tv_sign_notify_content;
      TextView tvSignNotifyContent = rootView.findViewById(R.id.tv_sign_notify_content);
      if (tvSignNotifyContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new DailySignatureSuccessBinding((LinearLayout) rootView, tvConfirm, ivGoodsName,
          ivGoodsPic, llContent, tvGoodsCount, tvGoodsPrescription, tvSignNotifyContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
