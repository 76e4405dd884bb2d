/*
 * Binds layout fragment_user_detail: a RelativeLayout root with app bar, toolbars, tabs, pager,
 * gift views, three action TextViews and three included sub-layouts. inflate builds the tree and
 * calls bind, which looks up every required view in a fixed order. It stops at the first absent
 * one and throws with its resource name. Included layouts are located by their include id, and the
 * found view is passed to that layout's own binding's bind, so the result nests those bindings.
 * Each exposed field is non-null once bind returns, and some views are also reachable under a
 * second field name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.common.views.tabLayout.CustomTabLayout;
import com.brarito.guigui.gift.view.GiftPanelView;
import com.brarito.guigui.gift.view.GiftShowView;
import com.google.android.material.appbar.AppBarLayout;

public final class UserDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final GiftPanelView giftPanelView;

  @NonNull
  public final BanViewBinding userBanDesc;

  @NonNull
  public final IncludeLogoutBinding userLogout;

  @NonNull
  public final GiftShowView giftShowView;

  @NonNull
  public final UserDetailTopContainerBinding includeUserInfo;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final Toolbar toolbarHide;

  @NonNull
  public final TextView addFriendText;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final TextView giftsText;

  @NonNull
  public final ViewPager viewPager;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final BaseToolBar topBar;
  /**
   * Despite its name, this alias holds the view with id tvAddFriend.
   */
  public final TextView tvApplyMileStone;
  public final TextView tvChat;
  public final TextView tvIveGifts;
  public final ViewPager vpContent;

  private UserDetailBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull GiftPanelView giftPanelView, @NonNull BanViewBinding userBanDesc,
      @NonNull IncludeLogoutBinding userLogout, @NonNull GiftShowView giftShowView,
      @NonNull UserDetailTopContainerBinding includeUserInfo,
      @NonNull LinearLayout buttonContainer, @NonNull CustomTabLayout tabLayout,
      @NonNull BaseToolBar toolbar, @NonNull Toolbar toolbarHide,
      @NonNull TextView addFriendText, @NonNull TextView chatText, @NonNull TextView giftsText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.giftPanelView = giftPanelView;
    this.userBanDesc = userBanDesc;
    this.userLogout = userLogout;
    this.giftShowView = giftShowView;
    this.includeUserInfo = includeUserInfo;
    this.buttonContainer = buttonContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarHide = toolbarHide;
    this.addFriendText = addFriendText;
    this.chatText = chatText;
    this.giftsText = giftsText;
    this.viewPager = viewPager;
    this.topBar = toolbar;
    this.tvApplyMileStone = addFriendText;
    this.tvChat = chatText;
    this.tvIveGifts = giftsText;
    this.vpContent = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true adds the root by hand and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure reports the missing one.
    int id;
    missingId: {
      // Views are checked in the order below, so with several absent the error names the earliest,
      // appBarLayout first.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fl_gift_panel;
      GiftPanelView giftPanelView = (GiftPanelView) rootView.findViewById(id);
      if (giftPanelView == null) {
        break missingId;
      }

      id = R.id.fl_user_ban_desc;
      View flUserBanDesc = rootView.findViewById(id);
      if (flUserBanDesc == null) {
        break missingId;
      }
      // Only presence of fl_user_ban_desc is checked here; the found view goes straight to the
      // nested binding's bind.
      BanViewBinding userBanDesc = BanViewBinding.bind(flUserBanDesc);

      id = R.id.fl_user_logout;
      View flUserLogout = rootView.findViewById(id);
      if (flUserLogout == null) {
        break missingId;
      }
      // IncludeLogoutBinding.bind casts this view to LinearLayout and looks up its two ImageViews.
      // The fl_user_logout view must therefore be the included LinearLayout itself, and a missing
      // inner image throws from there, naming the inner id rather than fl_user_logout.
      IncludeLogoutBinding userLogout = IncludeLogoutBinding.bind(flUserLogout);

      id = R.id.gif_show_view;
      GiftShowView giftShowView = (GiftShowView) rootView.findViewById(id);
      if (giftShowView == null) {
        break missingId;
      }

      id = R.id.include_user_info;
      View includeUserInfo = rootView.findViewById(id);
      if (includeUserInfo == null) {
        break missingId;
      }
      // The included top container is found by its include id and wrapped in its own binding,
      // exposed as includeUserInfo.
      UserDetailTopContainerBinding binding_includeUserInfo = UserDetailTopContainerBinding.bind(includeUserInfo);

      id = R.id.llBtn;
      LinearLayout buttonContainer = (LinearLayout) rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = (CustomTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_hide;
      Toolbar toolbarHide = (Toolbar) rootView.findViewById(id);
      if (toolbarHide == null) {
        break missingId;
      }

      id = R.id.tvAddFriend;
      TextView addFriendText = (TextView) rootView.findViewById(id);
      if (addFriendText == null) {
        break missingId;
      }

      id = R.id.tvChat;
      TextView chatText = (TextView) rootView.findViewById(id);
      if (chatText == null) {
        break missingId;
      }

      id = R.id.tvIveGifts;
      TextView giftsText = (TextView) rootView.findViewById(id);
      if (giftsText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // A view with a matching id but another class throws ClassCastException at the cast, never
      // the missing-view message.
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order exactly. The three TextViews share a type,
      // so swapping addFriendText, chatText or giftsText would compile and silently mislabel the
      // fields and their aliases.
      return new UserDetailBinding((RelativeLayout) rootView, appBarLayout, giftPanelView,
          userBanDesc, userLogout, giftShowView, binding_includeUserInfo, buttonContainer,
          tabLayout, toolbar, toolbarHide, addFriendText, chatText, giftsText, viewPager);
    }
    // Reached only via break, with id still set to the lookup that failed, e.g. R.id.tvChat if the
    // chat text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
