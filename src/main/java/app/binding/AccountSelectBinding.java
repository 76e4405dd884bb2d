/*
 * Wraps the account-select screen layout, whose root must be a LinearLayout, and exposes its
 * FrameLayout container and BaseToolBar toolbar as final fields. Both inflate overloads end in
 * bind, which looks up each child by id and throws on the first one absent. A returned binding
 * therefore holds non-null views only.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AccountSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BaseToolBar toolbar;

  private AccountSelectBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull BaseToolBar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets its layout params, but attachment happens below; with
    // attach false, the inflater returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.activity_account_select, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument inflate passes null with
    // false, so it never gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout container = rootView.findViewById(R.id.fl_container);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new AccountSelectBinding((LinearLayout) rootView, container, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
