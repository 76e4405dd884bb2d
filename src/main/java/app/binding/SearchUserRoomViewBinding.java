/*
 * Turns the activity_search_user_room layout into an object holding typed references to its
 * LinearLayout root, an EditText, the app's own SearchView from common.views and three ImageViews.
 * The inflate overloads inflate the layout and pass it to bind, and bind also works on a root
 * inflated elsewhere. bind resolves the five ids in sequence. It returns a binding only when all
 * are present and otherwise throws a NullPointerException naming the first missing id. The
 * instance is a holder of these references and nothing more.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.SearchView;

public final class SearchUserRoomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  /**
   * The type here is the app's SearchView class, not the platform widget of that name, so
   * fl_result must be declared with that class in the layout.
   */
  @NonNull
  public final SearchView flResult;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivContentClear;

  @NonNull
  public final ImageView ivSearch;

  private SearchUserRoomViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchContent, @NonNull SearchView flResult,
      @NonNull ImageView ivBack, @NonNull ImageView ivContentClear,
      @NonNull ImageView ivSearch) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.flResult = flResult;
    this.ivBack = ivBack;
    this.ivContentClear = ivContentClear;
    this.ivSearch = ivSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchUserRoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, the same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchUserRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. When attachToParent is true, the root is added by
    // hand below and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_search_user_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchUserRoomViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks here with id left on the failed view, so the throw below reports that
    // view by name.
    missingId: {
      id = R.id.et_search_content;
      EditText etSearchContent = rootView.findViewById(id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.fl_result;
      // The result is cast to the custom SearchView type. A mismatched class under fl_result
      // throws ClassCastException instead of the missing-id error.
      SearchView flResult = rootView.findViewById(id);
      if (flResult == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_content_clear;
      ImageView ivContentClear = rootView.findViewById(id);
      if (ivContentClear == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new SearchUserRoomViewBinding((LinearLayout) rootView, etSearchContent, flResult,
          ivBack, ivContentClear, ivSearch);
    }
    // The message holds the resource name of the first id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
