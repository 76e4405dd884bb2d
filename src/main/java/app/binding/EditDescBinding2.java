/*
 * Inflates the fragment_edit_desc layout and binds its edit text, clear icon and toolbar to final
 * fields beside the LinearLayout root. inflate hands the new view to bind, which looks up each ID
 * in turn. bind throws a NullPointerException naming the first ID that is absent, so a returned
 * binding holds every view.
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
import com.brarito.guigui.base.custom.BaseToolBar;

public final class EditDescBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText descEdit;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final BaseToolBar toolBar;

  private EditDescBinding2(@NonNull LinearLayout rootView,
      @NonNull EditText descEdit, @NonNull ImageView clearIcon, @NonNull BaseToolBar toolBar) {
    this.rootView = rootView;
    this.descEdit = descEdit;
    this.clearIcon = clearIcon;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDescBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDescBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps any layout parameters from parent while leaving the adding to the check
    // below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_edit_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDescBinding2 bind(@NonNull View rootView) {
    int id;
    // IDs are checked in field order; on a miss the block is left with id set to that ID, which
    // getResourceName turns into the name shown in the message.
    missingId: {
      id = R.id.et_desc;
      EditText descEdit = rootView.findViewById(id);
      if (descEdit == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView clearIcon = rootView.findViewById(id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new EditDescBinding2((LinearLayout) rootView, descEdit, clearIcon, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
