/*
 * Gives typed access to the item_bach_decomposition layout: a LinearLayout root with a selection
 * container, an icon and three text views in final fields. Both inflate overloads build the tree
 * and pass it to bind, which looks up five children by id in declaration order and builds the
 * binding only when all are present. llRoot is not looked up; it is the root itself, so llRoot and
 * getRoot() return the same object.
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

public final class HeadgearItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.id_rl_selected, whose name carries an extra id_ prefix compared with the
   * field.
   */
  @NonNull
  public final RelativeLayout rlSelected;

  @NonNull
  public final ImageView ivHeadgearIcon;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final FontTextView tvGoodDay;

  @NonNull
  public final TextView tvHeadgearCount;

  @NonNull
  public final TextView tvIconName;

  private HeadgearItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlSelected,
      @NonNull ImageView ivHeadgearIcon, @NonNull LinearLayout llRoot,
      @NonNull FontTextView tvGoodDay, @NonNull TextView tvHeadgearCount,
      @NonNull TextView tvIconName) {
    this.rootView = rootView;
    this.rlSelected = rlSelected;
    this.ivHeadgearIcon = ivHeadgearIcon;
    this.llRoot = llRoot;
    this.tvGoodDay = tvGoodDay;
    this.tvHeadgearCount = tvHeadgearCount;
    this.tvIconName = tvIconName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadgearItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadgearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the root rather than parent is returned; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bach_decomposition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadgearItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.id_rl_selected;
      RelativeLayout rlSelected = rootView.findViewById(R.id.id_rl_selected);
      if (rlSelected == null) {
        break missingId;
      }

      id = R.id.iv_headgear_icon;
      ImageView ivHeadgearIcon = rootView.findViewById(R.id.iv_headgear_icon);
      if (ivHeadgearIcon == null) {
        break missingId;
      }

      // Taken from rootView with a cast instead of findViewById, so id is not updated and this
      // step can never be the reported missing view; a root that is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_good_day;
      FontTextView tvGoodDay = rootView.findViewById(R.id.tv_good_day);
      if (tvGoodDay == null) {
        break missingId;
      }

      id = R.id.tv_headgear_count;
      TextView tvHeadgearCount = rootView.findViewById(R.id.tv_headgear_count);
      if (tvHeadgearCount == null) {
        break missingId;
      }

      id = R.id.tv_icon_name;
      TextView tvIconName = rootView.findViewById(R.id.tv_icon_name);
      if (tvIconName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llRoot.
      return new HeadgearItemBinding((LinearLayout) rootView, rlSelected, ivHeadgearIcon, llRoot,
          tvGoodDay, tvHeadgearCount, tvIconName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
