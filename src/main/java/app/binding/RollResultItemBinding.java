/*
 * Binds item_roll_result_item, a LinearLayout root holding an ImageView, a StarsLevelView, a
 * FontTextView and a TextView. inflate hands the new root to bind, which fetches the four children
 * in order. bind throws an exception naming the first missing id; otherwise the private
 * constructor stores all four references along with the root.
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
import com.brarito.guigui.common.views.StarsLevelView;
import com.brarito.guigui.common.views.font.FontTextView;

/**
 * {@link ViewBinding} class for the
 * {@code layout/item_roll_result_item.xml} file.
 */
public final class RollResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  /**
   * This view is found under the id slv_head_stars, which does not follow the field name. Renaming
   * that id in the layout must also change the lookup in bind.
   */
  @NonNull
  public final StarsLevelView starsHeadView;

  /**
   * Whatever the layout declares under tv_good_day must be a FontTextView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FontTextView tvGoodDay;

  @NonNull
  public final TextView tvName;

  private RollResultItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull StarsLevelView starsHeadView, @NonNull FontTextView tvGoodDay,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.starsHeadView = starsHeadView;
    this.tvGoodDay = tvGoodDay;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RollResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RollResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This overload always inflates with attachToRoot false. A true attachToParent then adds root
    // to parent, which must be non-null for that call.
    View root = inflater.inflate(R.layout.item_roll_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RollResultItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block for the first-miss exit. Example: if only tv_name is absent, the first three
    // lookups succeed and id ends as R.id.tv_name. The thrown message then ends in id/tv_name.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.slv_head_stars;
      StarsLevelView starsHeadView = rootView.findViewById(id);
      if (starsHeadView == null) {
        break missingId;
      }

      id = R.id.tv_good_day;
      FontTextView tvGoodDay = rootView.findViewById(id);
      if (tvGoodDay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type surfaces only when all four children were
      // found.
      return new RollResultItemBinding((LinearLayout) rootView, ivPic, starsHeadView, tvGoodDay,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
