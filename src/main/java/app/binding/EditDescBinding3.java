/*
 * Binds the fragment_edit_desc_gui layout: inflate loads it and bind looks up the description
 * EditText, the BaseToolBar and the count TextView by id, keeping each in a final field beside the
 * LinearLayout root. Both inflate paths end in bind, so every instance holds all three views or is
 * never created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EditDescBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText descEditText;

  @NonNull
  public final BaseToolBar toolBar;

  @NonNull
  public final TextView countText;

  private EditDescBinding3(@NonNull LinearLayout rootView, @NonNull EditText descEditText,
      @NonNull BaseToolBar toolBar, @NonNull TextView countText) {
    this.rootView = rootView;
    this.descEditText = descEditText;
    this.toolBar = toolBar;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDescBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDescBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterward keeps attaching explicit; a
    // true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_edit_desc_gui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDescBinding3 bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a null result breaks out of the block it names
    // the first missing view in lookup order; with et_desc present and toolbar absent, the message
    // names toolbar.
    int id;
    missingId: {
      id = R.id.et_desc;
      EditText descEditText = rootView.findViewById(id);
      if (descEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of the wrong type throws
      // ClassCastException instead of the missing-view error.
      return new EditDescBinding3((LinearLayout) rootView, descEditText, toolBar, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
