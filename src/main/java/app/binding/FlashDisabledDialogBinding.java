/*
 * Binds the flash-disabled dialog layout to typed fields for a FontTextView and a prompt TextView.
 * The inflate overloads create the tree, and bind looks up tvFixed and then tvPrompt. bind builds
 * the instance only if both are found and otherwise throws with the missing view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;

public final class FlashDisabledDialogBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts its argument to ConstraintLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView tvFixed;

  @NonNull
  public final TextView tvPrompt;

  private FlashDisabledDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView tvFixed, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.tvFixed = tvFixed;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashDisabledDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashDisabledDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the flag is honoured on the next lines, which
    // need a non-null parent when it is true.
    View root = inflater.inflate(R.layout.flash_disabled_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashDisabledDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and record their ID first, so a break reports tvFixed before
    // tvPrompt when both are absent.
    missingId: {
      id = R.id.tvFixed;
      FontTextView tvFixed = rootView.findViewById(id);
      if (tvFixed == null) {
        break missingId;
      }

      id = R.id.tvPrompt;
      TextView tvPrompt = rootView.findViewById(id);
      if (tvPrompt == null) {
        break missingId;
      }

      return new FlashDisabledDialogBinding((ConstraintLayout) rootView, tvFixed, tvPrompt);
    }
    // getResourceName converts the int ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
