/*
 * Binds the item_wealth_rankinglist_title layout, whose root is a LinearLayout. bind looks up
 * thirteen child views by id in a fixed order and, only when every one is present, passes them to
 * the private constructor. The constructor stores them in public fields, eleven of which also get
 * a shorter alias. Both inflate overloads end in bind, so a binding object never exists with a
 * null view field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.common.views.font.FontTextView;
import com.brarito.guigui.userCenter.view.UserNameView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class WealthRankingTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * flOnlineState and flPic are the only looked-up views with no alias field below.
   */
  @NonNull
  public final FrameLayout flOnlineState;

  @NonNull
  public final FrameLayout flPic;

  @NonNull
  public final UserNameView idTvName;

  @NonNull
  public final LottieAnimationView ivOnlineAnim;

  @NonNull
  public final OvalImageView ivPic;

  @NonNull
  public final ImageView ivRankingTop;

  @NonNull
  public final ImageView ivWealthIcon;

  @NonNull
  public final RelativeLayout rlNodateTag;

  @NonNull
  public final RelativeLayout rlRankingTopBar;

  @NonNull
  public final FontTextView tvIdWealth;

  /**
   * Typed only as View, so callers can use just the base View methods on it without a cast.
   */
  @NonNull
  public final View vBotomMarker;

  @NonNull
  public final TextView vBotomMarkerText;

  @NonNull
  public final View vTopMarker;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final View bottomMarker;
  public final TextView bottomMarkerText;
  public final FontTextView idWealth;
  public final RelativeLayout noDateTag;
  public final LottieAnimationView onlineAnim;
  public final OvalImageView pic;
  public final ImageView rankingTop;
  public final RelativeLayout rankingTopBar;
  public final View topMarker;
  public final UserNameView userName;
  public final ImageView wealthIcon;

  private WealthRankingTitleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flOnlineState, @NonNull FrameLayout flPic, @NonNull UserNameView idTvName,
      @NonNull LottieAnimationView ivOnlineAnim, @NonNull OvalImageView ivPic,
      @NonNull ImageView ivRankingTop, @NonNull ImageView ivWealthIcon,
      @NonNull RelativeLayout rlNodateTag, @NonNull RelativeLayout rlRankingTopBar,
      @NonNull FontTextView tvIdWealth, @NonNull View vBotomMarker,
      @NonNull TextView vBotomMarkerText, @NonNull View vTopMarker) {
    this.rootView = rootView;
    this.flOnlineState = flOnlineState;
    this.flPic = flPic;
    this.idTvName = idTvName;
    this.ivOnlineAnim = ivOnlineAnim;
    this.ivPic = ivPic;
    this.ivRankingTop = ivRankingTop;
    this.ivWealthIcon = ivWealthIcon;
    this.rlNodateTag = rlNodateTag;
    this.rlRankingTopBar = rlRankingTopBar;
    this.tvIdWealth = tvIdWealth;
    this.vBotomMarker = vBotomMarker;
    this.vBotomMarkerText = vBotomMarkerText;
    this.vTopMarker = vTopMarker;
    this.bottomMarker = vBotomMarker;
    this.bottomMarkerText = vBotomMarkerText;
    this.idWealth = tvIdWealth;
    this.noDateTag = rlNodateTag;
    this.onlineAnim = ivOnlineAnim;
    this.pic = ivPic;
    this.rankingTop = ivRankingTop;
    this.rankingTopBar = rlRankingTopBar;
    this.topMarker = vTopMarker;
    this.userName = idTvName;
    this.wealthIcon = ivWealthIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WealthRankingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives a detached root; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WealthRankingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as this layout's root, which bind needs to
    // cast to LinearLayout; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.item_wealth_rankinglist_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WealthRankingTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception names the missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order; if several views are absent, only the first in this order
      // is reported. For example, with iv_pic and tv_id_wealth both missing, the break happens at
      // iv_pic and the message names iv_pic.
      id = R.id.fl_online_state;
      FrameLayout flOnlineState = rootView.findViewById(id);
      if (flOnlineState == null) {
        break missingId;
      }

      // Each further lookup runs only if all earlier ones succeeded.
      id = R.id.fl_pic;
      FrameLayout flPic = rootView.findViewById(id);
      if (flPic == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      UserNameView idTvName = rootView.findViewById(id);
      if (idTvName == null) {
        break missingId;
      }

      id = R.id.iv_online_anim;
      LottieAnimationView ivOnlineAnim = rootView.findViewById(id);
      if (ivOnlineAnim == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      OvalImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_ranking_top;
      ImageView ivRankingTop = rootView.findViewById(id);
      if (ivRankingTop == null) {
        break missingId;
      }

      id = R.id.iv_wealth_icon;
      ImageView ivWealthIcon = rootView.findViewById(id);
      if (ivWealthIcon == null) {
        break missingId;
      }

      id = R.id.rl_nodate_tag;
      RelativeLayout rlNodateTag = rootView.findViewById(id);
      if (rlNodateTag == null) {
        break missingId;
      }

      id = R.id.rl_ranking_top_bar;
      RelativeLayout rlRankingTopBar = rootView.findViewById(id);
      if (rlRankingTopBar == null) {
        break missingId;
      }

      id = R.id.tv_id_wealth;
      FontTextView tvIdWealth = rootView.findViewById(id);
      if (tvIdWealth == null) {
        break missingId;
      }

      id = R.id.v_botom_marker;
      // Any View subtype satisfies this lookup, since the declared type is plain View.
      View vBotomMarker = rootView.findViewById(id);
      if (vBotomMarker == null) {
        break missingId;
      }

      id = R.id.v_botom_marker_text;
      TextView vBotomMarkerText = rootView.findViewById(id);
      if (vBotomMarkerText == null) {
        break missingId;
      }

      id = R.id.v_top_marker;
      View vTopMarker = rootView.findViewById(id);
      if (vTopMarker == null) {
        break missingId;
      }

      // The root cast comes last, after all lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new WealthRankingTitleBinding((LinearLayout) rootView, flOnlineState, flPic, idTvName,
          ivOnlineAnim, ivPic, ivRankingTop, ivWealthIcon, rlNodateTag, rlRankingTopBar, tvIdWealth,
          vBotomMarker, vBotomMarkerText, vTopMarker);
    }
    // Reached only through a break, so id is the resource id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
