package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import base.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.FailedView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the search screen views of the activity_search_friend layout, with a FrameLayout root.
 */
public final class SearchFriendBinding implements ViewBinding {
  @annotation.NonNull
  private final FrameLayout rootView;

  @annotation.NonNull
  public final EditText searchInput;

  @annotation.NonNull
  public final FailedView failedView;

  @annotation.NonNull
  public final ImageView backIcon;

  @annotation.NonNull
  public final ImageView clearIcon;

  @annotation.NonNull
  public final ImageView searchIcon;

  @annotation.NonNull
  public final RecyclerView resultRecycler;

  @annotation.NonNull
  public final SmartRefreshLayout refreshLayout;

  private SearchFriendBinding(@annotation.NonNull FrameLayout rootView, @annotation.NonNull EditText searchInput,
      @annotation.NonNull FailedView failedView, @annotation.NonNull ImageView backIcon,
      @annotation.NonNull ImageView clearIcon, @annotation.NonNull ImageView searchIcon,
      @annotation.NonNull RecyclerView resultRecycler, @annotation.NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.failedView = failedView;
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
    this.resultRecycler = resultRecycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @annotation.NonNull
  public static SearchFriendBinding inflate(@annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @annotation.NonNull
  public static SearchFriendBinding inflate(@annotation.NonNull LayoutInflater inflater,
      @annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when attachToParent is true; a null parent with
    // attaching throws.
    View root = inflater.inflate(R.layout.activity_search_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @annotation.NonNull
  public static SearchFriendBinding bind(@annotation.NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first missing one ends the search, so only that one is
    // named in the error.
    missingId: {
      id = R.ViewIds.et_search_content;
      EditText searchInput = rootView.findViewById(R.ViewIds.et_search_content);
      if (searchInput == null) {
        break missingId;
      }

      id = R.ViewIds.failed_view;
      // The view under failed_view must really be a FailedView; assigning a view of another class
      // throws ClassCastException, not the missing-view error.
      FailedView failedView = rootView.findViewById(R.ViewIds.failed_view);
      if (failedView == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      ImageView backIcon = rootView.findViewById(R.ViewIds.iv_back);
      if (backIcon == null) {
        break missingId;
      }

      id = R.ViewIds.iv_clear;
      ImageView clearIcon = rootView.findViewById(R.ViewIds.iv_clear);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.ViewIds.iv_search;
      ImageView searchIcon = rootView.findViewById(R.ViewIds.iv_search);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_view;
      RecyclerView resultRecycler = rootView.findViewById(R.ViewIds.recycler_view);
      if (resultRecycler == null) {
        break missingId;
      }

      id = R.ViewIds.refreshLayout;
      // The refresh layout id uses camel case, unlike the other ids, and must match the layout
      // exactly.
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.ViewIds.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new SearchFriendBinding((FrameLayout) rootView, searchInput, failedView, backIcon,
          clearIcon, searchIcon, resultRecycler, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
