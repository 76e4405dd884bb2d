/*
 * Binds the activity_shop_home layout under a FrameLayout root, exposing seven child views found
 * by id, among them a toolbar, a tab layout, a ViewPager and the user picture and name views. Both
 * inflate overloads end in bind, which checks the ids in field order and stops at the first
 * missing one with a NullPointerException naming it. Linking the tab layout to the pager or
 * loading user data is not done here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.AppAnimView;
import com.brarito.guigui.common.views.tabLayout.CustomTabLayout;
import com.brarito.guigui.shop.view.ShopToolBar;
import com.brarito.guigui.userCenter.view.UserPicView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ShopHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout eggMachineContainer;

  /**
   * Typed as AppAnimView although its id is iv_name_garnish; the generic findViewById result is
   * cast to the field type, so a view of another class there throws ClassCastException.
   */
  @NonNull
  public final AppAnimView nameGarnishView;

  @NonNull
  public final UserPicView userPicView;

  @NonNull
  public final ShopToolBar shopToolBar;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final ViewPager viewPager;

  private ShopHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout eggMachineContainer,
      @NonNull AppAnimView nameGarnishView, @NonNull UserPicView userPicView,
      @NonNull ShopToolBar shopToolBar, @NonNull CustomTabLayout tabLayout,
      @NonNull TextView userNameText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.eggMachineContainer = eggMachineContainer;
    this.nameGarnishView = nameGarnishView;
    this.userPicView = userPicView;
    this.shopToolBar = shopToolBar;
    this.tabLayout = tabLayout;
    this.userNameText = userNameText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate, then addView only when attachToParent is true; parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.activity_shop_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopHomeBinding bind(@NonNull View rootView) {
    // Set before every lookup, so the break leaves it on the failing id; with seven lookups, the
    // one reported is the first missing in the order fl_egg_machine to view_pager.
    int id;
    missingId: {
      id = R.id.fl_egg_machine;
      FrameLayout eggMachineContainer = rootView.findViewById(id);
      if (eggMachineContainer == null) {
        break missingId;
      }

      id = R.id.iv_name_garnish;
      AppAnimView nameGarnishView = rootView.findViewById(id);
      if (nameGarnishView == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      UserPicView userPicView = rootView.findViewById(id);
      if (userPicView == null) {
        break missingId;
      }

      id = R.id.shop_toolbar;
      ShopToolBar shopToolBar = rootView.findViewById(id);
      if (shopToolBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a wrong root type shows up as
      // ClassCastException only when every child exists.
      return new ShopHomeBinding((FrameLayout) rootView, eggMachineContainer, nameGarnishView,
          userPicView, shopToolBar, tabLayout, userNameText, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
