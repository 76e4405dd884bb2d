/*
 * Gives typed access to the views of the activity_remark layout, whose root must be a
 * LinearLayout. The inflate overloads inflate that layout and pass its root to bind, which finds
 * three child views by id and builds the binding through the private constructor, or throws naming
 * the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class RemarkBinding implements ViewBinding {
  /**
   * Private and returned by getRoot already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final BaseToolBar toolbar;

  private RemarkBinding(@NonNull LinearLayout root, @NonNull EditText etRemark,
      @NonNull ImageView ivClear, @NonNull BaseToolBar toolbar) {
    this.root = root;
    this.etRemark = etRemark;
    this.ivClear = ivClear;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching, if requested, is done by the addView
    // below.
    View root = inflater.inflate(R.layout.activity_remark, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemarkBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // When a break happens, id is R.id.et_remark, R.id.iv_clear or R.id.toolbar, whichever was the
    // first not found, and that id is the one named in the exception.
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new RemarkBinding((LinearLayout) rootView, etRemark, ivClear, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
