/*
 * Exposes the views of the item_dress_mall_props layout through final fields: a ConstraintLayout
 * root, two ImageViews, a LinearLayout, a FontTextView and a TextView. inflate builds the view
 * tree and forwards its root to bind. bind resolves the five ids one after another and throws a
 * NullPointerException carrying the first missing id's resource name. Only a fully resolved set of
 * views reaches the private constructor.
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

public final class ItemDressMallPropsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llFragment;

  @NonNull
  public final FontTextView tvFragmentNum;

  @NonNull
  public final TextView tvPropsType;

  private ItemDressMallPropsBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageIcon,
      @NonNull ImageView ivImage, @NonNull LinearLayout llFragment,
      @NonNull FontTextView tvFragmentNum, @NonNull TextView tvPropsType) {
    this.root = root;
    this.imageIcon = imageIcon;
    this.ivImage = ivImage;
    this.llFragment = llFragment;
    this.tvFragmentNum = tvFragmentNum;
    this.tvPropsType = tvPropsType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDressMallPropsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDressMallPropsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's root comes back for bind. The optional parent
    // then only provides layout params, unless attachToParent asks addView to attach the root.
    View root = inflater.inflate(R.layout.item_dress_mall_props, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDressMallPropsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the missing view for the error below.
    int id;
    missingId: {
      // These ids mix camelCase (imageIcon, ivImage, tvPropsType) and snake_case (ll_fragment,
      // tv_fragment_num), so each lookup must use the exact id declared in the layout.
      id = R.id.imageIcon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_fragment;
      LinearLayout llFragment = rootView.findViewById(id);
      if (llFragment == null) {
        break missingId;
      }

      id = R.id.tv_fragment_num;
      // Must resolve to a FontTextView or a subclass, or the assignment throws ClassCastException.
      FontTextView tvFragmentNum = rootView.findViewById(id);
      if (tvFragmentNum == null) {
        break missingId;
      }

      id = R.id.tvPropsType;
      TextView tvPropsType = rootView.findViewById(id);
      if (tvPropsType == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException here.
      return new ItemDressMallPropsBinding((ConstraintLayout) rootView, imageIcon, ivImage,
          llFragment, tvFragmentNum, tvPropsType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
