/*
 * Gives typed access to an inflated layout with a LinearLayout root holding an EditText et_name, a
 * BaseToolBar toolbar and a TextView tv_count. The inflate overloads read the layout and pass its
 * root to bind. bind looks up the three views in that order and calls the private constructor only
 * once all are found, so every instance has all three set.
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
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;

public final class EditNameBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView tvCount;

  private EditNameBinding2(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull BaseToolBar toolbar, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.etName = etName;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditNameBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditNameBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false, so it only supplies layout params. The add happens below when
    // requested, and attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_name_gui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditNameBinding2 bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID still in id.
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The assignment casts to BaseToolBar, so a view with this ID of another type throws
      // ClassCastException rather than yielding null.
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new EditNameBinding2((LinearLayout) rootView, etName, toolbar, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With both toolbar and tv_count missing, the message names toolbar, since it is checked
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
