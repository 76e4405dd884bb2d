/*
 * Inflates the fragment_dress_props_mall layout, or wraps a tree inflated elsewhere, and exposes
 * typed references to its two FailedView children, its content LinearLayout and its two
 * RecyclerViews. Both inflate overloads funnel into bind, which looks each child up by id under
 * the root and either builds the binding or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.FailedView;

public final class DressPropsMallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FailedView failedView;

  @NonNull
  public final FailedView secondFailedView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final RecyclerView sortList;

  private DressPropsMallBinding(@NonNull FrameLayout rootView, @NonNull FailedView failedView,
      @NonNull FailedView secondFailedView, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView goodsList, @NonNull RecyclerView sortList) {
    this.rootView = rootView;
    this.failedView = failedView;
    this.secondFailedView = secondFailedView;
    this.contentLayout = contentLayout;
    this.goodsList = goodsList;
    this.sortList = sortList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DressPropsMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DressPropsMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to addView so that bind gets the inflated root, not the parent the inflater would
    // otherwise return.
    View root = inflater.inflate(R.layout.fragment_dress_props_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DressPropsMallBinding bind(@NonNull View rootView) {
    // Each step keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // The block ends in a return, so the code after it runs only after a break, with id holding
    // the failed lookup; because lookups run in a fixed order, if failedView and failedView1 were
    // both absent the message names failedView.
    missingId: {
      id = R.id.failedView;
      FailedView failedView = rootView.findViewById(id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.failedView1;
      FailedView secondFailedView = rootView.findViewById(id);
      if (secondFailedView == null) {
        break missingId;
      }

      id = R.id.llContents;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rlGoods;
      RecyclerView goodsList = rootView.findViewById(id);
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.rlSort;
      RecyclerView sortList = rootView.findViewById(id);
      if (sortList == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout, even if every child
      // was found.
      return new DressPropsMallBinding((FrameLayout) rootView, failedView, secondFailedView,
          contentLayout, goodsList, sortList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
