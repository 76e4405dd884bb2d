/*
 * Binds the sort header row of the dress mall list: a red-point notice text, the sort label and a
 * plain divider view. bind looks each child up in a fixed order and stops at the first missing
 * one, reporting its resource name in a NullPointerException. inflate creates the row from its
 * layout and routes it through bind.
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

public final class DressMallHeaderSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView redPointNotify;

  @NonNull
  public final TextView sort;

  @NonNull
  public final View dividerView;

  private DressMallHeaderSortBinding(@NonNull LinearLayout rootView,
      @NonNull TextView redPointNotify, @NonNull TextView sort, @NonNull View dividerView) {
    this.rootView = rootView;
    this.redPointNotify = redPointNotify;
    this.sort = sort;
    this.dividerView = dividerView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DressMallHeaderSortBinding bind(@NonNull View view) {
    // id is updated before each lookup, so it always names the view being checked. The failure
    // message after a break therefore points at the exact missing child, e.g. tvSort when only the
    // red-point view was found.
    int id;
    missingId: {
      id = R.id.tv_red_point_mall_notify;
      TextView redPointNotify = view.findViewById(id);
      if (redPointNotify == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView sort = view.findViewById(id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.v1;
      View dividerView = view.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DressMallHeaderSortBinding((LinearLayout) view, redPointNotify, sort, dividerView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DressMallHeaderSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DressMallHeaderSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dress_mall_header_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
