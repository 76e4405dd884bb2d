/*
 * Binds the dialog_custom_mic_name layout, a LinearLayout root that holds one text input and two
 * text views used as reset and save controls. The static inflate overloads build the tree and hand
 * it to bind, which fetches each child by ID and either returns a fully populated binding or
 * throws an exception naming the first missing view.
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

public final class DialogCustomMicNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final EditText usernameInput;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final TextView saveButton;

  private DialogCustomMicNameBinding(@NonNull LinearLayout rootLayout,
      @NonNull EditText usernameInput, @NonNull TextView resetButton, @NonNull TextView saveButton) {
    this.rootLayout = rootLayout;
    this.usernameInput = usernameInput;
    this.resetButton = resetButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogCustomMicNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: it is the same as calling inflate with a null parent and
    // attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomMicNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_custom_mic_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomMicNameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The label lets each failed lookup skip straight past the return, and id is left holding the
    // ID that failed.
    missingId: {
      id = R.id.et_put_username;
      EditText usernameInput = rootView.findViewById(id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.tv_reset_buttom;
      TextView resetButton = rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.tv_save_buttom;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new DialogCustomMicNameBinding((LinearLayout) rootView, usernameInput, resetButton,
          saveButton);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
