/*
 * Binds pager_gift_panel, whose FrameLayout root holds a RecyclerView and a TextView. inflate
 * creates the tree and hands it to bind. bind resolves both children by ID in field order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class GiftPanelPagerBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewItem;

  @NonNull
  public final TextView tvNoData;

  private GiftPanelPagerBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerViewItem, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.recyclerViewItem = recyclerViewItem;
    this.tvNoData = tvNoData;
  }

  /**
   * Returns the same FrameLayout that bind received, so adding this to a parent moves that exact
   * view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftPanelPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftPanelPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params at this point, and the attachment below
    // requires it to be non-null.
    View root = inflater.inflate(R.layout.pager_gift_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftPanelPagerBinding bind(@NonNull View rootView) {
    int id;
    // For example, if recycler_view_item exists but tv_no_data does not, the block breaks with id
    // set to R.id.tv_no_data.
    missingId: {
      id = R.id.recycler_view_item;
      RecyclerView recyclerViewItem = rootView.findViewById(id);
      if (recyclerViewItem == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      return new GiftPanelPagerBinding((FrameLayout) rootView, recyclerViewItem, tvNoData);
    }
    // The label and this local are both called missingId, which Java allows because labels and
    // variables are separate namespaces. The string is the resource name of the last ID assigned
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
