/*
 * Holds typed references to the views in the activity_home layout, so callers use fields instead
 * of repeated findViewById calls. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated tree to bind. Both routes end in bind, which looks
 * up 27 child views one after another and hands them, with the root, to the private constructor.
 * If any lookup fails, bind stops at that view and throws, so a returned binding never holds a
 * null field. The root must be a FrameLayout, because bind casts it to one.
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

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.ActionEnterView;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.common.views.font.FontTextView;

/**
 * Every field is final and set only by the private constructor, so the only way to get an instance
 * is through bind.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * This is the top view of the inflated tree. It stays private and is reached through getRoot.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout flOnlineCp2;

  @NonNull
  public final FrameLayout flOnlineCp3;

  @NonNull
  public final FrameLayout flPic;

  /**
   * This field is filled from id_fl_container. Field names here do not always mirror their ids
   * (homeEnter comes from id_home_enter, meIcon from iv_me_icon), so check the id used in bind
   * before renaming either one.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ActionEnterView homeEnter;

  @NonNull
  public final OvalImageView meIcon;

  @NonNull
  public final ImageView messageIcon;

  /**
   * The six ivOnlineCp image views come in groups of one, two and three, and their ids follow the
   * same numbering: iv_online_cp_1, iv_online_cp_2_1 and _2, then iv_online_cp_3_1 to _3.
   */
  @NonNull
  public final OvalImageView ivOnlineCp1;

  @NonNull
  public final OvalImageView ivOnlineCp2_1;

  @NonNull
  public final OvalImageView ivOnlineCp2_2;

  @NonNull
  public final OvalImageView ivOnlineCp3_1;

  @NonNull
  public final OvalImageView ivOnlineCp3_2;

  @NonNull
  public final OvalImageView ivOnlineCp3_3;

  @NonNull
  public final ImageView ivVoiceDefault;

  @NonNull
  public final ImageView ivVoiceRefresh;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final RelativeLayout rlCreateRoom;

  @NonNull
  public final RelativeLayout rlFindCp;

  @NonNull
  public final RelativeLayout rlMe;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlOnlineCp;

  @NonNull
  public final RelativeLayout rlOnlineCpDate;

  /**
   * Unlike the other rl fields, this one is typed as TextView. The layout entry
   * rl_online_cp_nodate must therefore be a TextView or a subclass, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final TextView rlOnlineCpNodate;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final FontTextView tvOnlineCpNum;

  @NonNull
  public final TextView tvUnReadMeNum;

  @NonNull
  public final TextView tvUnReadMessageNum;

  /**
   * Only bind calls this constructor, and it stores each argument as given. A new view needs a
   * field, a parameter here and a lookup in bind, all kept in step and in the same order.
   */
  private ActivityHomeBinding(@NonNull FrameLayout root, @NonNull FrameLayout flOnlineCp2,
      @NonNull FrameLayout flOnlineCp3, @NonNull FrameLayout flPic,
      @NonNull FrameLayout flContainer, @NonNull ActionEnterView homeEnter,
      @NonNull OvalImageView meIcon, @NonNull ImageView messageIcon,
      @NonNull OvalImageView ivOnlineCp1, @NonNull OvalImageView ivOnlineCp2_1,
      @NonNull OvalImageView ivOnlineCp2_2, @NonNull OvalImageView ivOnlineCp3_1,
      @NonNull OvalImageView ivOnlineCp3_2, @NonNull OvalImageView ivOnlineCp3_3,
      @NonNull ImageView ivVoiceDefault, @NonNull ImageView ivVoiceRefresh,
      @NonNull LinearLayout llBottomBar, @NonNull RelativeLayout rlCreateRoom,
      @NonNull RelativeLayout rlFindCp, @NonNull RelativeLayout rlMe,
      @NonNull RelativeLayout rlMessage, @NonNull RelativeLayout rlOnlineCp,
      @NonNull RelativeLayout rlOnlineCpDate, @NonNull TextView rlOnlineCpNodate,
      @NonNull RelativeLayout rlVoice, @NonNull FontTextView tvOnlineCpNum,
      @NonNull TextView tvUnReadMeNum, @NonNull TextView tvUnReadMessageNum) {
    this.root = root;
    this.flOnlineCp2 = flOnlineCp2;
    this.flOnlineCp3 = flOnlineCp3;
    this.flPic = flPic;
    this.flContainer = flContainer;
    this.homeEnter = homeEnter;
    this.meIcon = meIcon;
    this.messageIcon = messageIcon;
    this.ivOnlineCp1 = ivOnlineCp1;
    this.ivOnlineCp2_1 = ivOnlineCp2_1;
    this.ivOnlineCp2_2 = ivOnlineCp2_2;
    this.ivOnlineCp3_1 = ivOnlineCp3_1;
    this.ivOnlineCp3_2 = ivOnlineCp3_2;
    this.ivOnlineCp3_3 = ivOnlineCp3_3;
    this.ivVoiceDefault = ivVoiceDefault;
    this.ivVoiceRefresh = ivVoiceRefresh;
    this.llBottomBar = llBottomBar;
    this.rlCreateRoom = rlCreateRoom;
    this.rlFindCp = rlFindCp;
    this.rlMe = rlMe;
    this.rlMessage = rlMessage;
    this.rlOnlineCp = rlOnlineCp;
    this.rlOnlineCpDate = rlOnlineCpDate;
    this.rlOnlineCpNodate = rlOnlineCpNodate;
    this.rlVoice = rlVoice;
    this.tvOnlineCpNum = tvOnlineCpNum;
    this.tvUnReadMeNum = tvUnReadMeNum;
    this.tvUnReadMessageNum = tvUnReadMessageNum;
  }

  /**
   * Returns the same object that bind received as rootView, narrowed from View to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes are therefore not turned into layout
   * params, and the view comes back detached for the caller to place.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching. Had true been passed, the inflater would return parent itself, and bind would
    // search the wrong tree.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout and only reads views; it changes nothing in
   * the tree.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by its resource name.
    int id;
    // Every lookup sits inside this labeled block. A missing view breaks out to the throw below,
    // and reaching the return means all 27 were found. Lookups run in a fixed order and stop at
    // the first failure, so only one missing id is reported even when several are absent.
    missingId: {
      id = R.id.fl_online_cp_2;
      FrameLayout flOnlineCp2 = rootView.findViewById(R.id.fl_online_cp_2);
      if (flOnlineCp2 == null) {
        break missingId;
      }

      id = R.id.fl_online_cp_3;
      FrameLayout flOnlineCp3 = rootView.findViewById(R.id.fl_online_cp_3);
      if (flOnlineCp3 == null) {
        break missingId;
      }

      // For example, if fl_online_cp_2 and fl_online_cp_3 exist but fl_pic does not, id is
      // R.id.fl_pic when this break runs. The exception then names fl_pic, and no later id is
      // checked.
      id = R.id.fl_pic;
      FrameLayout flPic = rootView.findViewById(R.id.fl_pic);
      if (flPic == null) {
        break missingId;
      }

      id = R.id.id_fl_container;
      FrameLayout flContainer = rootView.findViewById(R.id.id_fl_container);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.id_home_enter;
      ActionEnterView homeEnter = rootView.findViewById(R.id.id_home_enter);
      if (homeEnter == null) {
        break missingId;
      }

      id = R.id.iv_me_icon;
      OvalImageView meIcon = rootView.findViewById(R.id.iv_me_icon);
      if (meIcon == null) {
        break missingId;
      }

      id = R.id.iv_message_icon;
      ImageView messageIcon = rootView.findViewById(R.id.iv_message_icon);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.iv_online_cp_1;
      OvalImageView ivOnlineCp1 = rootView.findViewById(R.id.iv_online_cp_1);
      if (ivOnlineCp1 == null) {
        break missingId;
      }

      id = R.id.iv_online_cp_2_1;
      OvalImageView ivOnlineCp2_1 = rootView.findViewById(R.id.iv_online_cp_2_1);
      if (ivOnlineCp2_1 == null) {
        break missingId;
      }

      id = R.id.iv_online_cp_2_2;
      OvalImageView ivOnlineCp2_2 = rootView.findViewById(R.id.iv_online_cp_2_2);
      if (ivOnlineCp2_2 == null) {
        break missingId;
      }

      id = R.id.iv_online_cp_3_1;
      OvalImageView ivOnlineCp3_1 = rootView.findViewById(R.id.iv_online_cp_3_1);
      if (ivOnlineCp3_1 == null) {
        break missingId;
      }

      id = R.id.iv_online_cp_3_2;
      OvalImageView ivOnlineCp3_2 = rootView.findViewById(R.id.iv_online_cp_3_2);
      if (ivOnlineCp3_2 == null) {
        break missingId;
      }

      id = R.id.iv_online_cp_3_3;
      OvalImageView ivOnlineCp3_3 = rootView.findViewById(R.id.iv_online_cp_3_3);
      if (ivOnlineCp3_3 == null) {
        break missingId;
      }

      id = R.id.iv_voice_default;
      ImageView ivVoiceDefault = rootView.findViewById(R.id.iv_voice_default);
      if (ivVoiceDefault == null) {
        break missingId;
      }

      id = R.id.iv_voice_refresh;
      ImageView ivVoiceRefresh = rootView.findViewById(R.id.iv_voice_refresh);
      if (ivVoiceRefresh == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = rootView.findViewById(R.id.ll_bottom_bar);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.rl_create_room;
      RelativeLayout rlCreateRoom = rootView.findViewById(R.id.rl_create_room);
      if (rlCreateRoom == null) {
        break missingId;
      }

      id = R.id.rl_find_cp;
      RelativeLayout rlFindCp = rootView.findViewById(R.id.rl_find_cp);
      if (rlFindCp == null) {
        break missingId;
      }

      id = R.id.rl_me;
      RelativeLayout rlMe = rootView.findViewById(R.id.rl_me);
      if (rlMe == null) {
        break missingId;
      }

      id = R.id.rl_message;
      RelativeLayout rlMessage = rootView.findViewById(R.id.rl_message);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rl_online_cp;
      RelativeLayout rlOnlineCp = rootView.findViewById(R.id.rl_online_cp);
      if (rlOnlineCp == null) {
        break missingId;
      }

      id = R.id.rl_online_cp_date;
      RelativeLayout rlOnlineCpDate = rootView.findViewById(R.id.rl_online_cp_date);
      if (rlOnlineCpDate == null) {
        break missingId;
      }

      id = R.id.rl_online_cp_nodate;
      TextView rlOnlineCpNodate = rootView.findViewById(R.id.rl_online_cp_nodate);
      if (rlOnlineCpNodate == null) {
        break missingId;
      }

      id = R.id.rl_voice;
      RelativeLayout rlVoice = rootView.findViewById(R.id.rl_voice);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.tv_online_cp_num;
      FontTextView tvOnlineCpNum = rootView.findViewById(R.id.tv_online_cp_num);
      if (tvOnlineCpNum == null) {
        break missingId;
      }

      id = R.id.tv_unRead_me_num;
      TextView tvUnReadMeNum = rootView.findViewById(R.id.tv_unRead_me_num);
      if (tvUnReadMeNum == null) {
        break missingId;
      }

      id = R.id.tv_unRead_message_num;
      TextView tvUnReadMessageNum = rootView.findViewById(R.id.tv_unRead_message_num);
      if (tvUnReadMessageNum == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups. A root of another type
      // therefore fails with ClassCastException only once every child has been found.
      return new ActivityHomeBinding((FrameLayout) rootView, flOnlineCp2, flOnlineCp3, flPic,
          flContainer, homeEnter, meIcon, messageIcon, ivOnlineCp1, ivOnlineCp2_1, ivOnlineCp2_2,
          ivOnlineCp3_1, ivOnlineCp3_2, ivOnlineCp3_3, ivVoiceDefault, ivVoiceRefresh, llBottomBar,
          rlCreateRoom, rlFindCp, rlMe, rlMessage, rlOnlineCp, rlOnlineCpDate, rlOnlineCpNodate,
          rlVoice, tvOnlineCpNum, tvUnReadMeNum, tvUnReadMessageNum);
    }
    // getResourceName turns the int id into a package:type/entry name for the message. This runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws rather than returning null, callers need no null check. A layout edit
    // that drops or renames one of these ids fails here at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
