/*
 * Turns the dialog_charm_description layout into an object holding typed references to its root
 * ConstraintLayout and four TextViews. Both inflate overloads end in bind, and bind can also take
 * a root that was inflated elsewhere. bind looks up the four ids in a fixed order and builds the
 * object only when all of them are found. Otherwise it throws, naming the first id it could not
 * find. After construction the instance only holds these references.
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

/**
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * is then known to be non-null.
 */
public final class CharmDescriptionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContributionList;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvTotalValue;

  private CharmDescriptionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContributionList, @NonNull TextView tvDescription,
      @NonNull TextView tvKnow, @NonNull TextView tvTotalValue) {
    this.rootView = rootView;
    this.tvContributionList = tvContributionList;
    this.tvDescription = tvDescription;
    this.tvKnow = tvKnow;
    this.tvTotalValue = tvTotalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharmDescriptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharmDescriptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so the inflater can build
    // layout params for the root, and attaching is done by hand below. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_charm_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharmDescriptionViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still set to the
    // view that was missing. Because the lookups run in this order, only tvContributionList is
    // reported when it and tvKnow are both absent.
    missingId: {
      id = R.id.tvContributionList;
      TextView tvContributionList = rootView.findViewById(id);
      if (tvContributionList == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvKnow;
      TextView tvKnow = rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = rootView.findViewById(id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all four lookups have passed.
      return new CharmDescriptionViewBinding((ConstraintLayout) rootView, tvContributionList,
          tvDescription, tvKnow, tvTotalValue);
    }
    // getResourceName gives the full name, in package:type/entry form, so the message names the id
    // rather than printing its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
