/*
 * Exposes the search field and the clear icon of the top_black_list_search layout as typed fields
 * on a FrameLayout root. Both inflate methods build the tree unattached, add it to parent only
 * when asked, and finish in bind. bind finds et_search_content and then iv_clear, and throws at
 * the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class TopBlackListSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageView ivClear;

  private TopBlackListSearchBinding(@NonNull FrameLayout root, @NonNull EditText etSearchContent,
      @NonNull ImageView ivClear) {
    this.root = root;
    this.etSearchContent = etSearchContent;
    this.ivClear = ivClear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TopBlackListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBlackListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root, so bind searches it rather than
    // parent.
    View root = inflater.inflate(R.layout.top_black_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBlackListSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.et_search_content;
      EditText etSearchContent = rootView.findViewById(R.id.et_search_content);
      if (etSearchContent == null) {
        break missingId;
      }

      // Reached only if et_search_content was found. If this id is absent, id holds R.id.iv_clear
      // at the break, and the message names iv_clear.
      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(R.id.iv_clear);
      if (ivClear == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout.
      return new TopBlackListSearchBinding((FrameLayout) rootView, etSearchContent, ivClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
