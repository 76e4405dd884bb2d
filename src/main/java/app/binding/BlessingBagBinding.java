/*
 * Wraps the blessing bag slice layout and exposes its activity entry view and its root container
 * as typed fields. inflate builds the layout and hands its root to bind. bind looks up the one
 * required child and throws, naming its ID, if that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.ActionEnterView;

public final class BlessingBagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActionEnterView activityEnter;

  @NonNull
  public final RelativeLayout container;

  private BlessingBagBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionEnterView activityEnter, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.activityEnter = activityEnter;
    this.container = container;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlessingBagBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.aw_activity;
      ActionEnterView activityEnter = view.findViewById(id);
      if (activityEnter == null) {
        break missingId;
      }

      // The container field is the root view itself, not a child, so container and getRoot()
      // return the same RelativeLayout.
      RelativeLayout container = (RelativeLayout) view;

      return new BlessingBagBinding((RelativeLayout) view, activityEnter, container);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BlessingBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlessingBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching waits for the attachToParent check, so the
    // view is added at most once.
    View root = inflater.inflate(R.layout.slice_blessing_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
