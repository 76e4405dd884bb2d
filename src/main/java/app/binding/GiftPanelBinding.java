/*
 * Holds typed references to every view in the gift panel layout, built either by inflating that
 * layout or by binding to a view tree that is already inflated. Both inflate overloads end in
 * bind, which looks up each required child by id in a fixed order and throws on the first one it
 * cannot find, naming that id. The private constructor stores each view twice: once under a field
 * named after its layout id, and once under an alias field that points at the same object. The
 * root must be a LinearLayout, and it is exposed through getRoot and also as rootLayout and
 * panelLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * Implementing ViewBinding lets code that handles bindings generically reach the panel through
 * getRoot without knowing this class.
 */
public final class GiftPanelBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as rootLayout, because bind passes rootView for both
   * constructor arguments.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox cbNotice;

  @NonNull
  public final FrameLayout flGiftBanner;

  @NonNull
  public final RecyclerView rvReceiver;

  @NonNull
  public final ImageView ivGiftBannerBg;

  @NonNull
  public final ImageView ivGiftBannerIcon;

  @NonNull
  public final ImageView ivGiftBannerRule;

  @NonNull
  public final ImageView ivGraffitiEnter;

  @NonNull
  public final ImageView ivNoticeInstruction;

  @NonNull
  public final ImageView ivPackageSelect;

  @NonNull
  public final ImageView ivWonderfulActivities;

  @NonNull
  public final LinearLayout llGiftBannerNaming;

  @NonNull
  public final LinearLayout llGiftNum;

  @NonNull
  public final LinearLayout llGiftPanelContainer;

  @NonNull
  public final LinearLayout llMyBalance;

  @NonNull
  public final RelativeLayout rlMikeUserList;

  @NonNull
  public final RelativeLayout rlMyPackage;

  @NonNull
  public final RelativeLayout rlWonderfulActivities;

  /**
   * Not found by id: bind casts the root view itself into this field, so it and root always refer
   * to one view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TabLayout tabTitle;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final FontTextView tvGiftBannerDesc;

  @NonNull
  public final TextView tvGiftBannerNaming;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvPackageRedPoint;

  @NonNull
  public final FontTextView tvSend;

  @NonNull
  public final ViewPager viewPager;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final TextView balanceText;
  public final ImageView bannerBackground;
  public final FontTextView bannerContent;
  public final ImageView bannerExplain;
  public final ImageView bannerGiftIcon;
  public final FrameLayout bannerHeader;
  public final LinearLayout giftNumLayout;
  public final TextView giftNumText;
  public final ImageView graffitiEnter;
  public final LinearLayout myBalance;
  public final RelativeLayout myPackage;
  public final TextView namingContent;
  public final LinearLayout namingLayout;
  public final CheckBox noticeCheck;
  public final ImageView noticeInstruction;
  public final ImageView packageIndicator;
  public final TextView packageRedDot;
  public final TextView packageTab;
  public final LinearLayout panelContent;
  public final LinearLayout panelLayout;
  public final RelativeLayout receiverLayout;
  public final RecyclerView receiverList;
  public final FontTextView sendButton;
  public final TabLayout tabLayout;
  public final ImageView wonderfulActivities;
  public final RelativeLayout wonderfulActivitiesLayout;

  /**
   * Private, so bind is the only way to build an instance and every instance has passed all of its
   * null checks. The arguments arrive in the same order as bind's lookups, with rootLayout placed
   * among them.
   */
  private GiftPanelBinding(@NonNull LinearLayout root, @NonNull CheckBox cbNotice,
      @NonNull FrameLayout flGiftBanner, @NonNull RecyclerView rvReceiver,
      @NonNull ImageView ivGiftBannerBg, @NonNull ImageView ivGiftBannerIcon,
      @NonNull ImageView ivGiftBannerRule, @NonNull ImageView ivGraffitiEnter,
      @NonNull ImageView ivNoticeInstruction, @NonNull ImageView ivPackageSelect,
      @NonNull ImageView ivWonderfulActivities, @NonNull LinearLayout llGiftBannerNaming,
      @NonNull LinearLayout llGiftNum, @NonNull LinearLayout llGiftPanelContainer,
      @NonNull LinearLayout llMyBalance, @NonNull RelativeLayout rlMikeUserList,
      @NonNull RelativeLayout rlMyPackage, @NonNull RelativeLayout rlWonderfulActivities,
      @NonNull LinearLayout rootLayout, @NonNull TabLayout tabTitle, @NonNull TextView tvBalance,
      @NonNull FontTextView tvGiftBannerDesc, @NonNull TextView tvGiftBannerNaming,
      @NonNull TextView tvGiftNum, @NonNull TextView tvPackage,
      @NonNull TextView tvPackageRedPoint, @NonNull FontTextView tvSend,
      @NonNull ViewPager viewPager) {
    this.root = root;
    this.cbNotice = cbNotice;
    this.flGiftBanner = flGiftBanner;
    this.rvReceiver = rvReceiver;
    this.ivGiftBannerBg = ivGiftBannerBg;
    this.ivGiftBannerIcon = ivGiftBannerIcon;
    this.ivGiftBannerRule = ivGiftBannerRule;
    this.ivGraffitiEnter = ivGraffitiEnter;
    this.ivNoticeInstruction = ivNoticeInstruction;
    this.ivPackageSelect = ivPackageSelect;
    this.ivWonderfulActivities = ivWonderfulActivities;
    this.llGiftBannerNaming = llGiftBannerNaming;
    this.llGiftNum = llGiftNum;
    this.llGiftPanelContainer = llGiftPanelContainer;
    this.llMyBalance = llMyBalance;
    this.rlMikeUserList = rlMikeUserList;
    this.rlMyPackage = rlMyPackage;
    this.rlWonderfulActivities = rlWonderfulActivities;
    this.rootLayout = rootLayout;
    this.tabTitle = tabTitle;
    this.tvBalance = tvBalance;
    this.tvGiftBannerDesc = tvGiftBannerDesc;
    this.tvGiftBannerNaming = tvGiftBannerNaming;
    this.tvGiftNum = tvGiftNum;
    this.tvPackage = tvPackage;
    this.tvPackageRedPoint = tvPackageRedPoint;
    this.tvSend = tvSend;
    this.viewPager = viewPager;
    // The aliases reuse the parameters instead of doing new lookups, so changing a view's type or
    // id means updating both its field and its alias. For example, balanceText and tvBalance hold
    // the one TextView found under tv_balance.
    this.balanceText = tvBalance;
    this.bannerBackground = ivGiftBannerBg;
    this.bannerContent = tvGiftBannerDesc;
    this.bannerExplain = ivGiftBannerRule;
    this.bannerGiftIcon = ivGiftBannerIcon;
    this.bannerHeader = flGiftBanner;
    this.giftNumLayout = llGiftNum;
    this.giftNumText = tvGiftNum;
    this.graffitiEnter = ivGraffitiEnter;
    this.myBalance = llMyBalance;
    this.myPackage = rlMyPackage;
    this.namingContent = tvGiftBannerNaming;
    this.namingLayout = llGiftBannerNaming;
    this.noticeCheck = cbNotice;
    this.noticeInstruction = ivNoticeInstruction;
    this.packageIndicator = ivPackageSelect;
    this.packageRedDot = tvPackageRedPoint;
    this.packageTab = tvPackage;
    this.panelContent = llGiftPanelContainer;
    // After this line panelLayout, rootLayout and root are three names for the same LinearLayout.
    this.panelLayout = rootLayout;
    this.receiverLayout = rlMikeUserList;
    this.receiverList = rvReceiver;
    this.sendButton = tvSend;
    this.tabLayout = tabTitle;
    this.wonderfulActivities = ivWonderfulActivities;
    this.wonderfulActivitiesLayout = rlWonderfulActivities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent, and it stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so that LayoutInflater returns the layout's own root rather
    // than the parent. The parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.view_gift_panel, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException, so
    // callers that ask for attachment must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so lookups run on the same tree whether or not it was
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static GiftPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block and skips the return, landing on the throw
    // below while id still holds the id just tried. For example, if tab_title is missing, the
    // lookups before it succeed, id is set to R.id.tab_title, and the message names that id.
    missingId: {
      id = R.id.cb_notice;
      // findViewById searches rootView and all its descendants. If a view exists under this id but
      // has another type, the cast throws ClassCastException instead of taking the missing-view
      // path.
      CheckBox cbNotice = (CheckBox) rootView.findViewById(id);
      if (cbNotice == null) {
        break missingId;
      }

      id = R.id.fl_gift_banner;
      FrameLayout flGiftBanner = (FrameLayout) rootView.findViewById(id);
      if (flGiftBanner == null) {
        break missingId;
      }

      id = R.id.id_rv_receiver;
      RecyclerView rvReceiver = (RecyclerView) rootView.findViewById(id);
      if (rvReceiver == null) {
        break missingId;
      }

      id = R.id.iv_gift_banner_bg;
      ImageView ivGiftBannerBg = (ImageView) rootView.findViewById(id);
      if (ivGiftBannerBg == null) {
        break missingId;
      }

      id = R.id.iv_gift_banner_icon;
      ImageView ivGiftBannerIcon = (ImageView) rootView.findViewById(id);
      if (ivGiftBannerIcon == null) {
        break missingId;
      }

      id = R.id.iv_gift_banner_rule;
      ImageView ivGiftBannerRule = (ImageView) rootView.findViewById(id);
      if (ivGiftBannerRule == null) {
        break missingId;
      }

      id = R.id.iv_graffiti_enter;
      ImageView ivGraffitiEnter = (ImageView) rootView.findViewById(id);
      if (ivGraffitiEnter == null) {
        break missingId;
      }

      id = R.id.iv_notice_instruction;
      ImageView ivNoticeInstruction = (ImageView) rootView.findViewById(id);
      if (ivNoticeInstruction == null) {
        break missingId;
      }

      id = R.id.iv_package_select;
      ImageView ivPackageSelect = (ImageView) rootView.findViewById(id);
      if (ivPackageSelect == null) {
        break missingId;
      }

      id = R.id.iv_wonderful_activities;
      ImageView ivWonderfulActivities = (ImageView) rootView.findViewById(id);
      if (ivWonderfulActivities == null) {
        break missingId;
      }

      id = R.id.ll_gift_banner_naming;
      LinearLayout llGiftBannerNaming = (LinearLayout) rootView.findViewById(id);
      if (llGiftBannerNaming == null) {
        break missingId;
      }

      id = R.id.ll_gift_num;
      LinearLayout llGiftNum = (LinearLayout) rootView.findViewById(id);
      if (llGiftNum == null) {
        break missingId;
      }

      id = R.id.ll_gift_panel_container;
      LinearLayout llGiftPanelContainer = (LinearLayout) rootView.findViewById(id);
      if (llGiftPanelContainer == null) {
        break missingId;
      }

      id = R.id.ll_my_balance;
      LinearLayout llMyBalance = (LinearLayout) rootView.findViewById(id);
      if (llMyBalance == null) {
        break missingId;
      }

      id = R.id.rl_mike_user_list;
      RelativeLayout rlMikeUserList = (RelativeLayout) rootView.findViewById(id);
      if (rlMikeUserList == null) {
        break missingId;
      }

      id = R.id.rl_my_package;
      RelativeLayout rlMyPackage = (RelativeLayout) rootView.findViewById(id);
      if (rlMyPackage == null) {
        break missingId;
      }

      id = R.id.rl_wonderful_activities;
      RelativeLayout rlWonderfulActivities = (RelativeLayout) rootView.findViewById(id);
      if (rlWonderfulActivities == null) {
        break missingId;
      }

      // The root is taken directly, with no lookup and no change to id. If the root is not a
      // LinearLayout, this cast throws ClassCastException, but only after the earlier lookups have
      // all succeeded.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tab_title;
      // The lookups after the root cast continue in the same break-on-null pattern, so the order
      // of ids decides which missing view gets reported when several are absent.
      TabLayout tabTitle = (TabLayout) rootView.findViewById(id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = (TextView) rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_gift_banner_desc;
      FontTextView tvGiftBannerDesc = (FontTextView) rootView.findViewById(id);
      if (tvGiftBannerDesc == null) {
        break missingId;
      }

      id = R.id.tv_gift_banner_naming;
      TextView tvGiftBannerNaming = (TextView) rootView.findViewById(id);
      if (tvGiftBannerNaming == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = (TextView) rootView.findViewById(id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_package;
      TextView tvPackage = (TextView) rootView.findViewById(id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tv_package_red_point;
      TextView tvPackageRedPoint = (TextView) rootView.findViewById(id);
      if (tvPackageRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_send;
      FontTextView tvSend = (FontTextView) rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all required views were found. rootView is cast again here, producing
      // the same object as rootLayout.
      return new GiftPanelBinding((LinearLayout) rootView, cbNotice, flGiftBanner, rvReceiver,
          ivGiftBannerBg, ivGiftBannerIcon, ivGiftBannerRule, ivGraffitiEnter, ivNoticeInstruction,
          ivPackageSelect, ivWonderfulActivities, llGiftBannerNaming, llGiftNum,
          llGiftPanelContainer, llMyBalance, rlMikeUserList, rlMyPackage, rlWonderfulActivities,
          rootLayout, tabTitle, tvBalance, tvGiftBannerDesc, tvGiftBannerNaming, tvGiftNum,
          tvPackage, tvPackageRedPoint, tvSend, viewPager);
    }
    // Runs only through a break. getResourceName turns the numeric id into its package:type/entry
    // name, so the message reads as a layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException because a missing required view is treated as a null
    // reference for one of the non-null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
