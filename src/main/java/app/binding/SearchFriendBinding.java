/*
 * Binds the activity_search_friend layout into one holder: a FrameLayout root with a search
 * EditText, back, clear and search icons, a results RecyclerView, a SmartRefreshLayout and a
 * FailedView. inflate builds the view tree, and bind finds each of the seven children by id in
 * order. It throws a NullPointerException that names the first id not found. Screens then work
 * through the public fields instead of repeating lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.FailedView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SearchFriendBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final EditText searchInput;

  /**
   * failed_view is bound here as a FailedView, so whatever sits at that id in this layout must be
   * that class or a subclass.
   */
  @androidx.annotation.NonNull
  public final FailedView failedView;

  @androidx.annotation.NonNull
  public final ImageView backIcon;

  @androidx.annotation.NonNull
  public final ImageView clearIcon;

  @androidx.annotation.NonNull
  public final ImageView searchIcon;

  @androidx.annotation.NonNull
  public final RecyclerView resultRecycler;

  /**
   * Bound by the camel-case id refreshLayout, unlike the snake-case ids around it; the layout must
   * use that exact spelling.
   */
  @androidx.annotation.NonNull
  public final SmartRefreshLayout refreshLayout;

  private SearchFriendBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull EditText searchInput,
      @androidx.annotation.NonNull FailedView failedView, @androidx.annotation.NonNull ImageView backIcon,
      @androidx.annotation.NonNull ImageView clearIcon, @androidx.annotation.NonNull ImageView searchIcon,
      @androidx.annotation.NonNull RecyclerView resultRecycler, @androidx.annotation.NonNull SmartRefreshLayout refreshLayout) {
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
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SearchFriendBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SearchFriendBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind needs. Attaching
    // afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_search_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SearchFriendBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_search_content;
      // Order decides which id is reported. If both iv_clear and recycler_view are missing, the
      // lookup breaks at iv_clear, the fourth lookup, and recycler_view is never checked.
      EditText searchInput = rootView.findViewById(R.id.et_search_content);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.failed_view;
      FailedView failedView = rootView.findViewById(R.id.failed_view);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(R.id.iv_back);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView clearIcon = rootView.findViewById(R.id.iv_clear);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchIcon = rootView.findViewById(R.id.iv_search);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView resultRecycler = rootView.findViewById(R.id.recycler_view);
      if (resultRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root and runs only after all seven lookups succeed, so a
      // wrong root type shows up as ClassCastException, never as the missing-id error.
      return new SearchFriendBinding((FrameLayout) rootView, searchInput, failedView, backIcon,
          clearIcon, searchIcon, resultRecycler, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
