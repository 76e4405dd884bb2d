/*
 * Binds the views of the activity_my_package layout: user views, a tab row with a view pager, a
 * toolbar, and four item cards keyed bubble, door, head and nike. Each card has the same nine
 * views: three action texts, an icon with its name, an info layout, a stars view, a describe text
 * and a number text. Both inflate overloads create the layout and hand its root to bind. bind
 * looks up all 43 views in a fixed order and builds the instance only when none is missing. The
 * root must be a FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.AppAnimView;
import com.brarito.guigui.common.views.StarsLevelView;
import com.brarito.guigui.common.views.tabLayout.CustomTabLayout;
import com.brarito.guigui.shop.view.ShopToolBar;
import com.brarito.guigui.userCenter.view.UserPicView;

/**
 * 我的背包
 */
public final class MyPackageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is typed FrameLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Decompose, dress-up and uninstall texts for the bubble card. The door, head and nike cards
   * below repeat the same three under ids such as id_door_tv_dressup.
   */
  @NonNull
  public final TextView bubbleDecomposeText;

  @NonNull
  public final TextView bubbleDressupText;

  @NonNull
  public final TextView bubbleUninstallText;

  @NonNull
  public final TextView doorDecomposeText;

  @NonNull
  public final TextView doorDressupText;

  @NonNull
  public final TextView doorUninstallText;

  @NonNull
  public final TextView headDecomposeText;

  @NonNull
  public final TextView headDressupText;

  @NonNull
  public final TextView headUninstallText;

  @NonNull
  public final TextView nikeDecomposeText;

  @NonNull
  public final TextView nikeDressupText;

  @NonNull
  public final TextView nikeUninstallText;

  /**
   * Icon and name pairs, one per card. The name views are TextViews even though their ids carry
   * the same iv_ prefix as the icon images.
   */
  @NonNull
  public final ImageView bubbleIcon;

  @NonNull
  public final TextView bubbleIconName;

  @NonNull
  public final ImageView doorIcon;

  @NonNull
  public final TextView doorIconName;

  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final TextView headIconName;

  /**
   * Found under iv_name_garnish and typed AppAnimView rather than ImageView, so the layout must
   * declare that class under this id.
   */
  @NonNull
  public final AppAnimView nameGarnish;

  @NonNull
  public final ImageView nikeIcon;

  @NonNull
  public final TextView nikeIconName;

  @NonNull
  public final UserPicView userPic;

  /**
   * One container per card. The head card's id is rl_Head_info with a capital H, and resource
   * names are case-sensitive, so the layout has to declare it with that spelling.
   */
  @NonNull
  public final RelativeLayout bubbleInfoLayout;

  @NonNull
  public final RelativeLayout doorInfoLayout;

  @NonNull
  public final RelativeLayout headInfoLayout;

  @NonNull
  public final RelativeLayout nikeInfoLayout;

  @NonNull
  public final ShopToolBar shopToolbar;

  /**
   * One stars view per card, each under an slv_ id named for its card.
   */
  @NonNull
  public final StarsLevelView bubbleStars;

  @NonNull
  public final StarsLevelView doorStars;

  @NonNull
  public final StarsLevelView headStars;

  @NonNull
  public final StarsLevelView nikeStars;

  /**
   * Found under the plain tabLayout id, which differs from the tabLayout_tag id used by the base
   * toolbar layout.
   */
  @NonNull
  public final CustomTabLayout tabLayout;

  /**
   * Describe and number texts per card, under ids such as tv_door_icon_describe and
   * tv_door_icon_number.
   */
  @NonNull
  public final TextView bubbleIconDescribe;

  @NonNull
  public final TextView bubbleIconNumber;

  @NonNull
  public final TextView doorIconDescribe;

  @NonNull
  public final TextView doorIconNumber;

  @NonNull
  public final TextView headIconDescribe;

  @NonNull
  public final TextView headIconNumber;

  @NonNull
  public final TextView nikeIconDescribe;

  @NonNull
  public final TextView nikeIconNumber;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView userNameText;

  /**
   * Found under view_pager. Nothing in this binding sets an adapter on it or ties it to tabLayout.
   */
  @NonNull
  public final ViewPager viewPager;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final TextView userUserNameText;

  /**
   * Called only from bind with the 43 views it found. Argument order must match bind's call
   * exactly, because many neighbouring parameters share the TextView type and a swapped pair would
   * still compile.
   */
  private MyPackageBinding(@NonNull FrameLayout rootView, @NonNull TextView bubbleDecomposeText,
      @NonNull TextView bubbleDressupText, @NonNull TextView bubbleUninstallText,
      @NonNull TextView doorDecomposeText, @NonNull TextView doorDressupText,
      @NonNull TextView doorUninstallText, @NonNull TextView headDecomposeText,
      @NonNull TextView headDressupText, @NonNull TextView headUninstallText,
      @NonNull TextView nikeDecomposeText, @NonNull TextView nikeDressupText,
      @NonNull TextView nikeUninstallText, @NonNull ImageView bubbleIcon,
      @NonNull TextView bubbleIconName, @NonNull ImageView doorIcon,
      @NonNull TextView doorIconName, @NonNull ImageView headIcon, @NonNull TextView headIconName,
      @NonNull AppAnimView nameGarnish, @NonNull ImageView nikeIcon, @NonNull TextView nikeIconName,
      @NonNull UserPicView userPic, @NonNull RelativeLayout bubbleInfoLayout,
      @NonNull RelativeLayout doorInfoLayout, @NonNull RelativeLayout headInfoLayout,
      @NonNull RelativeLayout nikeInfoLayout, @NonNull ShopToolBar shopToolbar,
      @NonNull StarsLevelView bubbleStars, @NonNull StarsLevelView doorStars,
      @NonNull StarsLevelView headStars, @NonNull StarsLevelView nikeStars,
      @NonNull CustomTabLayout tabLayout, @NonNull TextView bubbleIconDescribe,
      @NonNull TextView bubbleIconNumber, @NonNull TextView doorIconDescribe,
      @NonNull TextView doorIconNumber, @NonNull TextView headIconDescribe,
      @NonNull TextView headIconNumber, @NonNull TextView nikeIconDescribe,
      @NonNull TextView nikeIconNumber, @NonNull TextView timeText, @NonNull TextView userNameText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bubbleDecomposeText = bubbleDecomposeText;
    this.bubbleDressupText = bubbleDressupText;
    this.bubbleUninstallText = bubbleUninstallText;
    this.doorDecomposeText = doorDecomposeText;
    this.doorDressupText = doorDressupText;
    this.doorUninstallText = doorUninstallText;
    this.headDecomposeText = headDecomposeText;
    this.headDressupText = headDressupText;
    this.headUninstallText = headUninstallText;
    this.nikeDecomposeText = nikeDecomposeText;
    this.nikeDressupText = nikeDressupText;
    this.nikeUninstallText = nikeUninstallText;
    this.bubbleIcon = bubbleIcon;
    this.bubbleIconName = bubbleIconName;
    this.doorIcon = doorIcon;
    this.doorIconName = doorIconName;
    this.headIcon = headIcon;
    this.headIconName = headIconName;
    this.nameGarnish = nameGarnish;
    this.nikeIcon = nikeIcon;
    this.nikeIconName = nikeIconName;
    this.userPic = userPic;
    this.bubbleInfoLayout = bubbleInfoLayout;
    this.doorInfoLayout = doorInfoLayout;
    this.headInfoLayout = headInfoLayout;
    this.nikeInfoLayout = nikeInfoLayout;
    this.shopToolbar = shopToolbar;
    this.bubbleStars = bubbleStars;
    this.doorStars = doorStars;
    this.headStars = headStars;
    this.nikeStars = nikeStars;
    this.tabLayout = tabLayout;
    this.bubbleIconDescribe = bubbleIconDescribe;
    this.bubbleIconNumber = bubbleIconNumber;
    this.doorIconDescribe = doorIconDescribe;
    this.doorIconNumber = doorIconNumber;
    this.headIconDescribe = headIconDescribe;
    this.headIconNumber = headIconNumber;
    this.nikeIconDescribe = nikeIconDescribe;
    this.nikeIconNumber = nikeIconNumber;
    this.timeText = timeText;
    this.userNameText = userNameText;
    this.viewPager = viewPager;
    // Reuses the userNameText argument, so this field has no lookup of its own and bind never
    // reports it missing. Text set through either field shows in the one view.
    this.userUserNameText = userNameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params, and the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and attaching happens
    // explicitly afterwards. parent must be non-null whenever attachToParent is true, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPackageBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Labelled block: each failed lookup breaks out past the return, leaving id set to the
    // resource that was missing so the code after the block can name it.
    missingId: {
      // Lookups run in id prefix order (id_, iv_, rl_, shop_, slv_, tab, tv_, view_), not card by
      // card. When several views are absent, the message names the earliest in this sequence. For
      // example, with rl_door_info and tv_time both missing, rl_door_info is reported.
      id = R.id.id_bubble_tv_decompose;
      TextView bubbleDecomposeText = rootView.findViewById(id);
      if (bubbleDecomposeText == null) {
        break missingId;
      }

      id = R.id.id_bubble_tv_dressup;
      TextView bubbleDressupText = rootView.findViewById(id);
      if (bubbleDressupText == null) {
        break missingId;
      }

      id = R.id.id_bubble_tv_uninstall;
      TextView bubbleUninstallText = rootView.findViewById(id);
      if (bubbleUninstallText == null) {
        break missingId;
      }

      id = R.id.id_door_tv_decompose;
      TextView doorDecomposeText = rootView.findViewById(id);
      if (doorDecomposeText == null) {
        break missingId;
      }

      id = R.id.id_door_tv_dressup;
      TextView doorDressupText = rootView.findViewById(id);
      if (doorDressupText == null) {
        break missingId;
      }

      id = R.id.id_door_tv_uninstall;
      TextView doorUninstallText = rootView.findViewById(id);
      if (doorUninstallText == null) {
        break missingId;
      }

      id = R.id.id_head_tv_decompose;
      TextView headDecomposeText = rootView.findViewById(id);
      if (headDecomposeText == null) {
        break missingId;
      }

      id = R.id.id_head_tv_dressup;
      TextView headDressupText = rootView.findViewById(id);
      if (headDressupText == null) {
        break missingId;
      }

      id = R.id.id_head_tv_uninstall;
      TextView headUninstallText = rootView.findViewById(id);
      if (headUninstallText == null) {
        break missingId;
      }

      id = R.id.id_nike_tv_decompose;
      TextView nikeDecomposeText = rootView.findViewById(id);
      if (nikeDecomposeText == null) {
        break missingId;
      }

      id = R.id.id_nike_tv_dressup;
      TextView nikeDressupText = rootView.findViewById(id);
      if (nikeDressupText == null) {
        break missingId;
      }

      id = R.id.id_nike_tv_uninstall;
      TextView nikeUninstallText = rootView.findViewById(id);
      if (nikeUninstallText == null) {
        break missingId;
      }

      id = R.id.iv_bubble_icon;
      ImageView bubbleIcon = rootView.findViewById(id);
      if (bubbleIcon == null) {
        break missingId;
      }

      id = R.id.iv_bubble_icon_name;
      TextView bubbleIconName = rootView.findViewById(id);
      if (bubbleIconName == null) {
        break missingId;
      }

      id = R.id.iv_door_icon;
      ImageView doorIcon = rootView.findViewById(id);
      if (doorIcon == null) {
        break missingId;
      }

      id = R.id.iv_door_icon_name;
      TextView doorIconName = rootView.findViewById(id);
      if (doorIconName == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      ImageView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.iv_head_icon_name;
      TextView headIconName = rootView.findViewById(id);
      if (headIconName == null) {
        break missingId;
      }

      id = R.id.iv_name_garnish;
      // The generic findViewById result is cast to AppAnimView on assignment. A different view
      // class under this id therefore throws ClassCastException here instead of taking the
      // missing-view path, and the same holds for every custom-typed lookup below.
      AppAnimView nameGarnish = rootView.findViewById(id);
      if (nameGarnish == null) {
        break missingId;
      }

      id = R.id.iv_nike_icon;
      ImageView nikeIcon = rootView.findViewById(id);
      if (nikeIcon == null) {
        break missingId;
      }

      id = R.id.iv_nike_icon_name;
      TextView nikeIconName = rootView.findViewById(id);
      if (nikeIconName == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      UserPicView userPic = rootView.findViewById(id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.rl_bubble_info;
      RelativeLayout bubbleInfoLayout = rootView.findViewById(id);
      if (bubbleInfoLayout == null) {
        break missingId;
      }

      id = R.id.rl_door_info;
      RelativeLayout doorInfoLayout = rootView.findViewById(id);
      if (doorInfoLayout == null) {
        break missingId;
      }

      id = R.id.rl_Head_info;
      RelativeLayout headInfoLayout = rootView.findViewById(id);
      if (headInfoLayout == null) {
        break missingId;
      }

      id = R.id.rl_nike_info;
      RelativeLayout nikeInfoLayout = rootView.findViewById(id);
      if (nikeInfoLayout == null) {
        break missingId;
      }

      id = R.id.shop_toolbar;
      ShopToolBar shopToolbar = rootView.findViewById(id);
      if (shopToolbar == null) {
        break missingId;
      }

      id = R.id.slv_bubble_stars;
      StarsLevelView bubbleStars = rootView.findViewById(id);
      if (bubbleStars == null) {
        break missingId;
      }

      id = R.id.slv_door_stars;
      StarsLevelView doorStars = rootView.findViewById(id);
      if (doorStars == null) {
        break missingId;
      }

      id = R.id.slv_head_stars;
      StarsLevelView headStars = rootView.findViewById(id);
      if (headStars == null) {
        break missingId;
      }

      id = R.id.slv_nike_stars;
      StarsLevelView nikeStars = rootView.findViewById(id);
      if (nikeStars == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_bubble_icon_describe;
      TextView bubbleIconDescribe = rootView.findViewById(id);
      if (bubbleIconDescribe == null) {
        break missingId;
      }

      id = R.id.tv_bubble_icon_number;
      TextView bubbleIconNumber = rootView.findViewById(id);
      if (bubbleIconNumber == null) {
        break missingId;
      }

      id = R.id.tv_door_icon_describe;
      TextView doorIconDescribe = rootView.findViewById(id);
      if (doorIconDescribe == null) {
        break missingId;
      }

      id = R.id.tv_door_icon_number;
      TextView doorIconNumber = rootView.findViewById(id);
      if (doorIconNumber == null) {
        break missingId;
      }

      id = R.id.tv_head_icon_describe;
      TextView headIconDescribe = rootView.findViewById(id);
      if (headIconDescribe == null) {
        break missingId;
      }

      id = R.id.tv_head_icon_number;
      TextView headIconNumber = rootView.findViewById(id);
      if (headIconNumber == null) {
        break missingId;
      }

      id = R.id.tv_nike_icon_describe;
      TextView nikeIconDescribe = rootView.findViewById(id);
      if (nikeIconDescribe == null) {
        break missingId;
      }

      id = R.id.tv_nike_icon_number;
      TextView nikeIconNumber = rootView.findViewById(id);
      if (nikeIconNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor call below means all 43 views were found.
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after every lookup passes, so a root of another class
      // surfaces as a ClassCastException instead of the missing-view message.
      return new MyPackageBinding((FrameLayout) rootView, bubbleDecomposeText, bubbleDressupText,
          bubbleUninstallText, doorDecomposeText, doorDressupText, doorUninstallText,
          headDecomposeText, headDressupText, headUninstallText, nikeDecomposeText,
          nikeDressupText, nikeUninstallText, bubbleIcon, bubbleIconName, doorIcon, doorIconName,
          headIcon, headIconName, nameGarnish, nikeIcon, nikeIconName, userPic, bubbleInfoLayout,
          doorInfoLayout, headInfoLayout, nikeInfoLayout, shopToolbar, bubbleStars, doorStars,
          headStars, nikeStars, tabLayout, bubbleIconDescribe, bubbleIconNumber, doorIconDescribe,
          doorIconNumber, headIconDescribe, headIconNumber, nikeIconDescribe, nikeIconNumber,
          timeText, userNameText, viewPager);
    }
    // getResourceName returns the id in its full package:type/entry form, and the exception
    // message carries that name. Callers therefore see a NullPointerException for a missing child,
    // not a resources or cast error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
