/*
 * Binds layout include_logout_view, requiring the ImageViews iv_logout_back and iv_logout_right
 * under a LinearLayout root. Both inflate overloads hand the inflated root to bind, which looks up
 * each view in turn. bind is also how an enclosing binding (UserDetailBinding) wraps an included
 * copy of this layout. It either returns a binding whose fields are all non-null or throws, naming
 * the first id it couldn't find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class IncludeLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logoutBack;

  @NonNull
  public final ImageView logoutRight;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final ImageView ivLogoutBack;
  /**
   * Unlike ivLogoutBack, this alias isn't a child lookup: it is the root layout itself.
   */
  public final LinearLayout llLogoutBack;

  private IncludeLogoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoutBack,
      @NonNull ImageView logoutRight) {
    this.rootView = rootView;
    this.logoutBack = logoutBack;
    this.logoutRight = logoutRight;
    this.ivLogoutBack = logoutBack;
    this.llLogoutBack = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root params fitted to parent;
    // attachToParent true then adds it by hand, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.include_logout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLogoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports the missing one.
    int id;
    missingId: {
      // Lookups run back then right, so if both are absent the error names iv_logout_back.
      id = R.id.iv_logout_back;
      ImageView logoutBack = (ImageView) rootView.findViewById(id);
      if (logoutBack == null) {
        break missingId;
      }

      id = R.id.iv_logout_right;
      ImageView logoutRight = (ImageView) rootView.findViewById(id);
      if (logoutRight == null) {
        break missingId;
      }

      // Casting rootView means the view given to bind must itself be the LinearLayout. A view with
      // a found id but the wrong class throws ClassCastException, not the message below.
      return new IncludeLogoutBinding((LinearLayout) rootView, logoutBack, logoutRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
