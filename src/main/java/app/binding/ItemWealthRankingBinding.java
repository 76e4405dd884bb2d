/*
 * Builds typed references to thirteen views inside the R.layout.item_wealth_rankinglist layout,
 * whose root is a RelativeLayout. The layout name differs from the class name, so renaming either
 * one does not follow from the other. Both inflate overloads end in bind. bind searches the tree
 * once per id in a fixed order and hands the results to the private constructor, which only stores
 * them. The first missing view aborts with a NullPointerException naming its id.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.common.views.font.FontTextView;
import com.brarito.guigui.userCenter.view.UserNameView;

public final class ItemWealthRankingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flOnlineState;

  @NonNull
  public final FrameLayout flPic;

  @NonNull
  public final UserNameView idTvName;

  @NonNull
  public final ImageView ivIconChare;

  @NonNull
  public final LottieAnimationView ivOnlineAnim;

  @NonNull
  public final OvalImageView ivPic;

  @NonNull
  public final ImageView ivPositionImg;

  @NonNull
  public final LinearLayout llWealthRight;

  @NonNull
  public final RelativeLayout rlLable;

  @NonNull
  public final TextView tvGiftTag;

  @NonNull
  public final FontTextView tvIdWealth;

  @NonNull
  public final TextView tvPositionText;

  @NonNull
  public final FontTextView tvWealth;

  /**
   * The parameters follow the same order as the lookups in bind. Several share a type, such as two
   * FrameLayouts, two FontTextViews and three plain TextViews, so a mix-up in the call would
   * compile.
   */
  private ItemWealthRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flOnlineState, @NonNull FrameLayout flPic,
      @NonNull UserNameView idTvName, @NonNull ImageView ivIconChare,
      @NonNull LottieAnimationView ivOnlineAnim, @NonNull OvalImageView ivPic,
      @NonNull ImageView ivPositionImg, @NonNull LinearLayout llWealthRight,
      @NonNull RelativeLayout rlLable, @NonNull TextView tvGiftTag,
      @NonNull FontTextView tvIdWealth, @NonNull TextView tvPositionText,
      @NonNull FontTextView tvWealth) {
    this.rootView = rootView;
    this.flOnlineState = flOnlineState;
    this.flPic = flPic;
    this.idTvName = idTvName;
    this.ivIconChare = ivIconChare;
    this.ivOnlineAnim = ivOnlineAnim;
    this.ivPic = ivPic;
    this.ivPositionImg = ivPositionImg;
    this.llWealthRight = llWealthRight;
    this.rlLable = rlLable;
    this.tvGiftTag = tvGiftTag;
    this.tvIdWealth = tvIdWealth;
    this.tvPositionText = tvPositionText;
    this.tvWealth = tvWealth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWealthRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params and stays unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWealthRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; the parent only supplies layout params. When
    // attachToParent is true, the root is added next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wealth_rankinglist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWealthRankingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported below if that view is missing.
    int id;
    // Each of the thirteen steps sets id and then looks it up; a null result breaks out of this
    // block. For example, if rl_lable is missing, the eight lookups before it succeed, the loop of
    // steps stops there, and the error names rl_lable.
    missingId: {
      id = R.id.fl_online_state;
      FrameLayout flOnlineState = rootView.findViewById(id);
      if (flOnlineState == null) {
        break missingId;
      }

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

      id = R.id.iv_icon_chare;
      ImageView ivIconChare = rootView.findViewById(id);
      if (ivIconChare == null) {
        break missingId;
      }

      id = R.id.iv_online_anim;
      // The assignment casts the result to LottieAnimationView, so a different view class under
      // iv_online_anim throws ClassCastException here rather than reporting a missing view.
      LottieAnimationView ivOnlineAnim = rootView.findViewById(id);
      if (ivOnlineAnim == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      OvalImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_position_img;
      ImageView ivPositionImg = rootView.findViewById(id);
      if (ivPositionImg == null) {
        break missingId;
      }

      id = R.id.ll_wealth_right;
      LinearLayout llWealthRight = rootView.findViewById(id);
      if (llWealthRight == null) {
        break missingId;
      }

      id = R.id.rl_lable;
      RelativeLayout rlLable = rootView.findViewById(id);
      if (rlLable == null) {
        break missingId;
      }

      id = R.id.tv_gift_tag;
      TextView tvGiftTag = rootView.findViewById(id);
      if (tvGiftTag == null) {
        break missingId;
      }

      id = R.id.tv_id_wealth;
      FontTextView tvIdWealth = rootView.findViewById(id);
      if (tvIdWealth == null) {
        break missingId;
      }

      id = R.id.tv_position_text;
      TextView tvPositionText = rootView.findViewById(id);
      if (tvPositionText == null) {
        break missingId;
      }

      id = R.id.tv_wealth;
      FontTextView tvWealth = rootView.findViewById(id);
      if (tvWealth == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all thirteen lookups succeed. A different
      // root type throws ClassCastException at this point.
      return new ItemWealthRankingBinding((RelativeLayout) rootView, flOnlineState, flPic, idTvName,
          ivIconChare, ivOnlineAnim, ivPic, ivPositionImg, llWealthRight, rlLable, tvGiftTag,
          tvIdWealth, tvPositionText, tvWealth);
    }
    // Control reaches here only through a break, and every break comes after id was set, so the
    // name reported is that of the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
