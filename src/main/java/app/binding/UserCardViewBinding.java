/*
 * Binds a user card layout and exposes its ConstraintLayout root, a second reference to that root,
 * and twenty-seven child views found by id. bind looks up the children in a fixed order, stops at
 * the first id it cannot find and reports it; otherwise it passes everything to the constructor.
 * The constructor stores each child under its id-based field and, for twenty of them, under a
 * second field name as well, leaving seven with a single name. inflate always ends in bind, so the
 * same checks apply whether the tree was just created or came from elsewhere. Every field is
 * final, so the references never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.AppAnimView;
import com.brarito.guigui.userCenter.view.UserInfoExtraView;
import com.brarito.guigui.userCenter.view.UserNameView;
import com.brarito.guigui.userCenter.view.UserPicView;
import com.brarito.guigui.userCenter.view.UserTagView;

public final class UserCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clBtn;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object getRoot()
   * returns, and anything done through it affects the whole card.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppAnimView ivAuthenticate;

  @NonNull
  public final UserPicView ivCpHeader;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final UserPicView ivUserHeader;

  @NonNull
  public final UserPicView ivUserPic;

  @NonNull
  public final ConstraintLayout llCpHeader;

  @NonNull
  public final LinearLayout llDataTab;

  @NonNull
  public final LinearLayout llRelationTab;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvDataTab;

  @NonNull
  public final TextView tvIveGifts;

  @NonNull
  public final TextView tvOnWheat;

  @NonNull
  public final TextView tvRelationTab;

  @NonNull
  public final TextView tvRemarkName;

  @NonNull
  public final UserInfoExtraView tvUserInfoExtra;

  @NonNull
  public final TextView tvUserSurfing;

  @NonNull
  public final UserNameView userNameView;

  @NonNull
  public final UserTagView userTagView;

  /**
   * Typed as plain View, as is vRelationTab, so bind only checks that a view with this id exists
   * and enforces no narrower class.
   */
  @NonNull
  public final View vDataTab;

  @NonNull
  public final View vRelationTab;

  /**
   * Filled from the view_pager id, not a camel-case id, so a layout that renames that id makes
   * bind throw.
   */
  @NonNull
  public final ViewPager viewPager;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final TextView addFriendText;
  /**
   * authenticateView keeps the AppAnimView type of ivAuthenticate, and cpHeaderView,
   * userHeaderView and userPicView keep UserPicView, so code using the aliases needs no casts.
   */
  public final AppAnimView authenticateView;
  public final TextView chatText;
  /**
   * clBtnLayout and cpHeaderLayout alias clBtn and llCpHeader, both ConstraintLayouts, while
   * dataTabLayout and relationTabLayout alias the LinearLayouts llDataTab and llRelationTab.
   */
  public final ConstraintLayout clBtnLayout;
  public final ConstraintLayout cpHeaderLayout;
  public final UserPicView cpHeaderView;
  public final View dataTabDivider;
  public final LinearLayout dataTabLayout;
  public final TextView dataTabText;
  public final TextView giftsText;
  public final ImageView moreImage;
  public final TextView onWheatText;
  public final View relationTabDivider;
  public final LinearLayout relationTabLayout;
  public final TextView relationTabText;
  public final TextView remarkNameText;
  public final TextView surfingText;
  public final UserPicView userHeaderView;
  public final UserInfoExtraView userInfoExtraView;
  public final UserPicView userPicView;

  private UserCardViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout clBtn, @NonNull ConstraintLayout contentLayout,
      @NonNull AppAnimView ivAuthenticate, @NonNull UserPicView ivCpHeader, @NonNull ImageView ivLine,
      @NonNull ImageView ivMore, @NonNull UserPicView ivUserHeader, @NonNull UserPicView ivUserPic,
      @NonNull ConstraintLayout llCpHeader, @NonNull LinearLayout llDataTab,
      @NonNull LinearLayout llRelationTab, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llUserName, @NonNull TextView tvAddFriend, @NonNull TextView tvChat,
      @NonNull TextView tvDataTab, @NonNull TextView tvIveGifts, @NonNull TextView tvOnWheat,
      @NonNull TextView tvRelationTab, @NonNull TextView tvRemarkName,
      @NonNull UserInfoExtraView tvUserInfoExtra, @NonNull TextView tvUserSurfing,
      @NonNull UserNameView userNameView, @NonNull UserTagView userTagView, @NonNull View vDataTab,
      @NonNull View vRelationTab, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.cl = cl;
    this.clBtn = clBtn;
    this.contentLayout = contentLayout;
    this.ivAuthenticate = ivAuthenticate;
    this.ivCpHeader = ivCpHeader;
    this.ivLine = ivLine;
    this.ivMore = ivMore;
    this.ivUserHeader = ivUserHeader;
    this.ivUserPic = ivUserPic;
    this.llCpHeader = llCpHeader;
    this.llDataTab = llDataTab;
    this.llRelationTab = llRelationTab;
    this.llTab = llTab;
    this.llUserName = llUserName;
    this.tvAddFriend = tvAddFriend;
    this.tvChat = tvChat;
    this.tvDataTab = tvDataTab;
    this.tvIveGifts = tvIveGifts;
    this.tvOnWheat = tvOnWheat;
    this.tvRelationTab = tvRelationTab;
    this.tvRemarkName = tvRemarkName;
    this.tvUserInfoExtra = tvUserInfoExtra;
    this.tvUserSurfing = tvUserSurfing;
    this.userNameView = userNameView;
    this.userTagView = userTagView;
    this.vDataTab = vDataTab;
    this.vRelationTab = vRelationTab;
    this.viewPager = viewPager;
    // The twenty alias assignments come last and reuse the constructor arguments, so each alias is
    // non-null whenever its source is, even though the alias fields carry no @NonNull mark.
    this.addFriendText = tvAddFriend;
    this.authenticateView = ivAuthenticate;
    this.chatText = tvChat;
    this.clBtnLayout = clBtn;
    this.cpHeaderLayout = llCpHeader;
    this.cpHeaderView = ivCpHeader;
    this.dataTabDivider = vDataTab;
    this.dataTabLayout = llDataTab;
    this.dataTabText = tvDataTab;
    this.giftsText = tvIveGifts;
    this.moreImage = ivMore;
    this.onWheatText = tvOnWheat;
    this.relationTabDivider = vRelationTab;
    this.relationTabLayout = llRelationTab;
    this.relationTabText = tvRelationTab;
    this.remarkNameText = tvRemarkName;
    this.surfingText = tvUserSurfing;
    this.userHeaderView = ivUserHeader;
    this.userInfoExtraView = tvUserInfoExtra;
    this.userPicView = ivUserPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the card is left detached and has no container layout params; the caller must
    // add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the user_card_view_new layout with attachToRoot false, so the returned root
    // is the card itself; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.user_card_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardViewBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // id is set before the first check, so whenever the block is left early id holds a real
      // resource id for getResourceName to name.
      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(R.id.cl);
      if (cl == null) {
        break missingId;
      }

      id = R.id.clBtn;
      ConstraintLayout clBtn = rootView.findViewById(R.id.clBtn);
      if (clBtn == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it has no null check and leaves id
      // unchanged; a root that is not a ConstraintLayout throws ClassCastException here, before
      // any later child is looked up.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The checks continue in constructor order; if iv_more and tvChat were both missing, the
      // block would be left at iv_more, the sixth lookup, and the message would name only that id.
      id = R.id.iv_authenticate;
      AppAnimView ivAuthenticate = rootView.findViewById(R.id.iv_authenticate);
      if (ivAuthenticate == null) {
        break missingId;
      }

      id = R.id.iv_cp_header;
      UserPicView ivCpHeader = rootView.findViewById(R.id.iv_cp_header);
      if (ivCpHeader == null) {
        break missingId;
      }

      id = R.id.ivLine;
      ImageView ivLine = rootView.findViewById(R.id.ivLine);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(R.id.iv_more);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_user_header;
      UserPicView ivUserHeader = rootView.findViewById(R.id.iv_user_header);
      if (ivUserHeader == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      UserPicView ivUserPic = rootView.findViewById(R.id.iv_user_pic);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.llCpHeader;
      ConstraintLayout llCpHeader = rootView.findViewById(R.id.llCpHeader);
      if (llCpHeader == null) {
        break missingId;
      }

      id = R.id.llDataTab;
      LinearLayout llDataTab = rootView.findViewById(R.id.llDataTab);
      if (llDataTab == null) {
        break missingId;
      }

      id = R.id.llRelationTab;
      LinearLayout llRelationTab = rootView.findViewById(R.id.llRelationTab);
      if (llRelationTab == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = rootView.findViewById(R.id.llTab);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = rootView.findViewById(R.id.ll_user_name);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.tvAddFriend;
      TextView tvAddFriend = rootView.findViewById(R.id.tvAddFriend);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tvChat;
      TextView tvChat = rootView.findViewById(R.id.tvChat);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvDataTab;
      TextView tvDataTab = rootView.findViewById(R.id.tvDataTab);
      if (tvDataTab == null) {
        break missingId;
      }

      id = R.id.tvIveGifts;
      TextView tvIveGifts = rootView.findViewById(R.id.tvIveGifts);
      if (tvIveGifts == null) {
        break missingId;
      }

      id = R.id.tvOnWheat;
      TextView tvOnWheat = rootView.findViewById(R.id.tvOnWheat);
      if (tvOnWheat == null) {
        break missingId;
      }

      id = R.id.tvRelationTab;
      TextView tvRelationTab = rootView.findViewById(R.id.tvRelationTab);
      if (tvRelationTab == null) {
        break missingId;
      }

      id = R.id.tvRemarkName;
      TextView tvRemarkName = rootView.findViewById(R.id.tvRemarkName);
      if (tvRemarkName == null) {
        break missingId;
      }

      id = R.id.tv_user_info_extra;
      UserInfoExtraView tvUserInfoExtra = rootView.findViewById(R.id.tv_user_info_extra);
      if (tvUserInfoExtra == null) {
        break missingId;
      }

      id = R.id.tv_user_surfing;
      TextView tvUserSurfing = rootView.findViewById(R.id.tv_user_surfing);
      if (tvUserSurfing == null) {
        break missingId;
      }

      id = R.id.user_name_view;
      UserNameView userNameView = rootView.findViewById(R.id.user_name_view);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.user_tag_view;
      UserTagView userTagView = rootView.findViewById(R.id.user_tag_view);
      if (userTagView == null) {
        break missingId;
      }

      // Only presence is required for this id and for vRelationTab; whatever view carries the id
      // is accepted as a View.
      id = R.id.vDataTab;
      View vDataTab = rootView.findViewById(R.id.vDataTab);
      if (vDataTab == null) {
        break missingId;
      }

      id = R.id.vRelationTab;
      View vRelationTab = rootView.findViewById(R.id.vRelationTab);
      if (vRelationTab == null) {
        break missingId;
      }

      // Last check; getting past it means all twenty-seven lookups succeeded.
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // This cast repeats the one used for contentLayout, so rootView and contentLayout end up as
      // the same reference.
      return new UserCardViewBinding((ConstraintLayout) rootView, cl, clBtn, contentLayout,
          ivAuthenticate, ivCpHeader, ivLine, ivMore, ivUserHeader, ivUserPic, llCpHeader,
          llDataTab, llRelationTab, llTab, llUserName, tvAddFriend, tvChat, tvDataTab, tvIveGifts,
          tvOnWheat, tvRelationTab, tvRemarkName, tvUserInfoExtra, tvUserSurfing, userNameView,
          userTagView, vDataTab, vRelationTab, viewPager);
    }
    // Turns the id left by the failing check into its full resource name, so the exception names
    // exactly the first view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
