/*
 * Binds a header layout rooted in a LinearLayout that holds an EditText for text entry, a TextView
 * named for a content count, and a RecyclerView. bind resolves the three by id, in the order text
 * field, recycler, count view, and throws NullPointerException with the first missing id's name.
 * The binding only keeps references; any link between the entered text and the count view is made
 * by its callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class ReportHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.et_content.
   */
  @NonNull
  public final EditText content;

  /**
   * Resolved from R.id.recycler_view_item, not the R.id.recycler_view used by the selection
   * layouts.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView contentNum;

  private ReportHeaderBinding(@NonNull LinearLayout rootView, @NonNull EditText content,
      @NonNull RecyclerView recyclerView, @NonNull TextView contentNum) {
    this.rootView = rootView;
    this.content = content;
    this.recyclerView = recyclerView;
    this.contentNum = contentNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done below, at most once.
    View root = inflater.inflate(R.layout.item_report_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // After a break, id holds the last id tried; for example, if only the count view is missing,
    // the first two lookups succeed and the message names R.id.tv_content_num.
    missingId: {
      id = R.id.et_content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.recycler_view_item;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_content_num;
      TextView contentNum = rootView.findViewById(id);
      if (contentNum == null) {
        break missingId;
      }

      return new ReportHeaderBinding((LinearLayout) rootView, content, recyclerView, contentNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
