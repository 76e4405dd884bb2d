/*
 * Binds the item_goods_package_header layout, a FrameLayout root with a StarsLevelView, two
 * TextViews and a marker View, to typed public fields. inflate builds the view tree detached,
 * attaches it only on request and delegates to bind, which checks each child id in turn and throws
 * if one is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.StarsLevelView;

public final class GoodsPackageHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StarsLevelView slvHeadStars;

  @NonNull
  public final TextView tvBatchDecomposition;

  @NonNull
  public final TextView tvLevelDesc;

  @NonNull
  public final View vMarker;

  private GoodsPackageHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull StarsLevelView slvHeadStars, @NonNull TextView tvBatchDecomposition,
      @NonNull TextView tvLevelDesc, @NonNull View vMarker) {
    this.rootView = rootView;
    this.slvHeadStars = slvHeadStars;
    this.tvBatchDecomposition = tvBatchDecomposition;
    this.tvLevelDesc = tvLevelDesc;
    this.vMarker = vMarker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsPackageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsPackageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater work out layout params from the parent without
    // adding the view; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_goods_package_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsPackageHeaderBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error below.
    int id;
    // Four lookups run in the order stars, batch text, level text, marker; the first null stops
    // the scan, so the error reports only the earliest missing id.
    missingId: {
      id = R.id.slv_head_stars;
      StarsLevelView slvHeadStars = rootView.findViewById(R.id.slv_head_stars);
      if (slvHeadStars == null) {
        break missingId;
      }

      id = R.id.tv_batch_decomposition;
      TextView tvBatchDecomposition = rootView.findViewById(R.id.tv_batch_decomposition);
      if (tvBatchDecomposition == null) {
        break missingId;
      }

      id = R.id.tv_level_desc;
      TextView tvLevelDesc = rootView.findViewById(R.id.tv_level_desc);
      if (tvLevelDesc == null) {
        break missingId;
      }

      id = R.id.v_marker;
      View vMarker = rootView.findViewById(R.id.v_marker);
      if (vMarker == null) {
        break missingId;
      }

      // Reached only when all four children exist; the root is cast to FrameLayout to match the
      // return type of getRoot.
      return new GoodsPackageHeaderBinding((FrameLayout) rootView, slvHeadStars,
          tvBatchDecomposition, tvLevelDesc, vMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
