/*
 * Binds the item_view_integral layout: a FrameLayout root holding two ImageViews, a LinearLayout,
 * two TextViews and a FontTextView. bind casts the root first, then looks up six views by id in
 * field order. The constructor exposes one image view under two names, ivTag and ivGoodsTag. Any
 * missing view aborts bind with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;

public final class ViewIntegralBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root itself, the same object getRoot returns; it is never looked up by id.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivHeadgearIcon;

  @NonNull
  public final LinearLayout llFragment;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvFragmentNum;

  @NonNull
  public final FontTextView tvHeadgearName;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final ImageView ivGoodsTag;

  private ViewIntegralBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView ivHeadgearIcon, @NonNull LinearLayout llFragment, @NonNull ImageView ivTag,
      @NonNull TextView tvExchange, @NonNull TextView tvFragmentNum,
      @NonNull FontTextView tvHeadgearName) {
    this.rootView = rootView;
    this.container = container;
    this.ivHeadgearIcon = ivHeadgearIcon;
    this.llFragment = llFragment;
    this.ivTag = ivTag;
    this.tvExchange = tvExchange;
    this.tvFragmentNum = tvFragmentNum;
    this.tvHeadgearName = tvHeadgearName;
    // Assigned from the constructor's ivTag parameter rather than looked up, so it needs no null
    // check of its own: bind has already rejected a missing tlv_tag.
    this.ivGoodsTag = ivTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntegralBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a FrameLayout throws
      // ClassCastException before any lookup. No break can happen here, so id is always set before
      // the code after the block reads it.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_headgear_icon;
      ImageView ivHeadgearIcon = rootView.findViewById(id);
      if (ivHeadgearIcon == null) {
        break missingId;
      }

      id = R.id.ll_fragment;
      LinearLayout llFragment = rootView.findViewById(id);
      if (llFragment == null) {
        break missingId;
      }

      // Both ivTag and, through the constructor, ivGoodsTag come from the id tlv_tag, so renaming
      // that id in the layout means changing it here.
      id = R.id.tlv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_fragment_num;
      TextView tvFragmentNum = rootView.findViewById(id);
      if (tvFragmentNum == null) {
        break missingId;
      }

      id = R.id.tv_headgear_name;
      FontTextView tvHeadgearName = rootView.findViewById(id);
      if (tvHeadgearName == null) {
        break missingId;
      }

      return new ViewIntegralBinding((FrameLayout) rootView, container, ivHeadgearIcon, llFragment,
          ivTag, tvExchange, tvFragmentNum, tvHeadgearName);
    }
    // Names the first of the six ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
