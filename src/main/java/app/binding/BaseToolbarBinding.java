/*
 * Holds final references to the views of the base_toolbar layout, so callers do not have to look
 * them up again. Both inflate overloads create the layout and pass its root to bind. bind finds
 * each child by id and only then builds the instance through the private constructor. bind can
 * also wrap a view tree that was inflated elsewhere. The root must be a RelativeLayout and all
 * nine child views must be present, or bind throws before any binding object exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.tabLayout.CustomTabLayout;

/**
 * 基础toolbar
 */
public final class BaseToolbarBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot so the owner can place it in a window or
   * container.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the id tabLayout_tag, not the plain tabLayout id that the package layout uses.
   */
  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ImageView toolbarBackIcon;

  @NonNull
  public final View toolbarBackground;

  @NonNull
  public final TextView toolbarLeftMenuText;

  @NonNull
  public final View toolbarLine;

  @NonNull
  public final TextView toolbarMenuText;

  @NonNull
  public final ImageView toolbarMenuIcon;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a view, which is what keeps the
   * NonNull marks on the fields true.
   */
  private BaseToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTabLayout tabLayout, @NonNull ImageView toolbarBackIcon,
      @NonNull View toolbarBackground, @NonNull TextView toolbarLeftMenuText,
      @NonNull View toolbarLine, @NonNull TextView toolbarMenuText,
      @NonNull ImageView toolbarMenuIcon, @NonNull TextView toolbarSubtitle,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbarBackIcon = toolbarBackIcon;
    this.toolbarBackground = toolbarBackground;
    this.toolbarLeftMenuText = toolbarLeftMenuText;
    this.toolbarLine = toolbarLine;
    this.toolbarMenuText = toolbarMenuText;
    this.toolbarMenuIcon = toolbarMenuIcon;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the root stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the view returned is the layout root and not the parent, and the
    // parent only supplies layout params. Attaching is then done by hand, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.base_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tabLayout_tag;
      CustomTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolBarBack;
      ImageView toolbarBackIcon = rootView.findViewById(id);
      if (toolbarBackIcon == null) {
        break missingId;
      }

      id = R.id.toolBarBg;
      View toolbarBackground = rootView.findViewById(id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.toolBarLeftMenu;
      TextView toolbarLeftMenuText = rootView.findViewById(id);
      if (toolbarLeftMenuText == null) {
        break missingId;
      }

      id = R.id.toolBarLine;
      View toolbarLine = rootView.findViewById(id);
      if (toolbarLine == null) {
        break missingId;
      }

      id = R.id.toolBarMenu;
      TextView toolbarMenuText = rootView.findViewById(id);
      if (toolbarMenuText == null) {
        break missingId;
      }

      id = R.id.toolBarMenuIcon;
      ImageView toolbarMenuIcon = rootView.findViewById(id);
      if (toolbarMenuIcon == null) {
        break missingId;
      }

      id = R.id.toolBarSubTitle;
      TextView toolbarSubtitle = rootView.findViewById(id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root that is not a RelativeLayout fails
      // here with a ClassCastException, not the missing-view message.
      return new BaseToolbarBinding((RelativeLayout) rootView, tabLayout, toolbarBackIcon,
          toolbarBackground, toolbarLeftMenuText, toolbarLine, toolbarMenuText, toolbarMenuIcon,
          toolbarSubtitle, toolbarTitle);
    }
    // id still holds the id whose lookup returned null. For example, if toolBarLine and
    // toolBarTitle are both absent, the message names toolBarLine because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
