package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import x2.c_2;

import com.brarito.guigui.R;

import e.j0_2;
import e.k0_2;

/**
 * Binding for one gift-panel page holding a RecyclerView and a no-data text; both are required in
 * the layout.
 */
public final class GiftPanelPagerBinding implements c_2 {

  @j0_2
  private final FrameLayout rootView;

  @j0_2
  public final RecyclerView recyclerViewItem;

  @j0_2
  public final TextView tvNoData;

  private GiftPanelPagerBinding(@j0_2 FrameLayout rootView, @j0_2 RecyclerView recyclerViewItem, @j0_2 TextView tvNoData) {
    this.rootView = rootView;
    this.recyclerViewItem = recyclerViewItem;
    this.tvNoData = tvNoData;
  }

  @Override
  @j0_2
  public FrameLayout a() {
    return rootView;
  }

  @j0_2
  public static GiftPanelPagerBinding inflate(@j0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j0_2
  public static GiftPanelPagerBinding inflate(@j0_2 LayoutInflater inflater,
      @k0_2 ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so inflation only borrows the parent's layout params; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.pager_gift_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0_2
  public static GiftPanelPagerBinding bind(@j0_2 View rootView) {
    int id;
    // Each step sets id before its lookup, so on break the message names the first view not found.
    missingId: {
      id = R.ViewIds.recycler_view_item;
      RecyclerView recyclerViewItem = rootView.findViewById(id);
      if (recyclerViewItem == null) {
        break missingId;
      }

      id = R.ViewIds.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      return new GiftPanelPagerBinding((FrameLayout) rootView, recyclerViewItem, tvNoData);
    }
    // getResourceName throws if id has no resource entry, replacing the missing-view error with a
    // resource lookup error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
