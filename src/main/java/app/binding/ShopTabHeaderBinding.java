/*
 * Binds the item_shop_tab_header layout: a StarsLevelView and a level description TextView inside
 * a LinearLayout root. inflate creates the layout, adds it to parent when asked, and passes the
 * root to bind. bind finds both children by id and throws a NullPointerException naming the first
 * one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.StarsLevelView;

public final class ShopTabHeaderBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StarsLevelView starsLevelView;

  @NonNull
  public final TextView tvLevelDesc;

  private ShopTabHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull StarsLevelView starsLevelView, @NonNull TextView tvLevelDesc) {
    this.rootView = rootView;
    this.starsLevelView = starsLevelView;
    this.tvLevelDesc = tvLevelDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the inflater returns the new view. When requested, the view
    // is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_shop_tab_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopTabHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Order matters for the error: if slv_head_stars is missing, tv_level_desc is not looked up
    // and the message names slv_head_stars.
    missingId: {
      id = R.id.slv_head_stars;
      StarsLevelView starsLevelView = rootView.findViewById(R.id.slv_head_stars);
      if (starsLevelView == null) {
        break missingId;
      }

      id = R.id.tv_level_desc;
      TextView tvLevelDesc = rootView.findViewById(R.id.tv_level_desc);
      if (tvLevelDesc == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both lookups succeed and throws
      // ClassCastException for any other root type.
      return new ShopTabHeaderBinding((LinearLayout) rootView, starsLevelView, tvLevelDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
