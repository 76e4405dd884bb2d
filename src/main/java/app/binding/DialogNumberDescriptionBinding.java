/*
 * Binds a dialog layout's three text views: a description, a dismiss label and a total. inflate
 * creates the tree and passes it to bind, which looks up each view by id and throws on the first
 * one missing. The constructor also copies each view into a second field, so screens can use
 * either name. getRoot returns the dialog's ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.brarito.guigui.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogNumberDescriptionBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout after the three lookups, so the layout's top element
   * must be that type or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView know;

  @NonNull
  public final TextView totalValue;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final TextView tvClose;
  public final TextView tvDesc;
  public final TextView tvTotal;

  private DialogNumberDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView know, @NonNull TextView totalValue) {
    this.rootView = rootView;
    this.description = description;
    this.know = know;
    this.totalValue = totalValue;
    // The mapping is know to tvClose, description to tvDesc and totalValue to tvTotal. The aliases
    // need no null check of their own, because bind has already rejected a missing view.
    this.tvClose = know;
    this.tvDesc = description;
    this.tvTotal = totalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the next step adds the root,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_number_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id tracks the lookup in progress. If tvKnow is absent, id is left at tvKnow when the break
    // leaves the block.
    missingId: {
      id = R.id.tvDescription;
      TextView description = rootView.findViewById(R.id.tvDescription);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvKnow;
      TextView know = rootView.findViewById(R.id.tvKnow);
      if (know == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView totalValue = rootView.findViewById(R.id.tvTotalValue);
      if (totalValue == null) {
        break missingId;
      }

      return new DialogNumberDescriptionBinding((ConstraintLayout) rootView, description, know,
          totalValue);
    }
    // Builds the message from the resource name of that id, for example one ending in id/tvKnow,
    // rather than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
