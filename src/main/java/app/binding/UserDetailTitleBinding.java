/*
 * Binds the item_user_detail_title layout, a RelativeLayout row with a menu icon, a menu
 * container, an RMSwitch and two text views. Either inflate overload builds the root and hands it
 * to bind. bind resolves the five children by id in a fixed order and throws on the first one that
 * is missing. Otherwise it returns an instance whose fields all refer to views found under that
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.userCenter.view.swtich.RMSwitch;

public final class UserDetailTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final RMSwitch showSwitch;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  private UserDetailTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView menuIcon,
      @NonNull LinearLayout menuLayout, @NonNull RMSwitch showSwitch, @NonNull TextView descText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.menuLayout = menuLayout;
    this.showSwitch = showSwitch;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines; with attachToParent true the parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_user_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDetailTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_menu_icon;
      ImageView menuIcon = (ImageView) rootView.findViewById(id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout menuLayout = (LinearLayout) rootView.findViewById(id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.switch_show;
      RMSwitch showSwitch = (RMSwitch) rootView.findViewById(id);
      if (showSwitch == null) {
        break missingId;
      }

      id = R.id.tv_menu_desc;
      TextView descText = (TextView) rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      // tv_title is the last id checked, so the message names it only when all four earlier views
      // were found.
      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails at this cast with ClassCastException
      // instead of the missing-view message.
      return new UserDetailTitleBinding((RelativeLayout) rootView, menuIcon, menuLayout, showSwitch,
          descText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
