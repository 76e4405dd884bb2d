/*
 * Binds the R.layout.item_voice_recommend_room_kuoquan tree: a RelativeLayout root with nineteen
 * views held in public fields, among them an SVGAImageView, six NiceImageViews, four ImageViews,
 * layouts and text views. inflate creates the tree, adds it to the parent only when asked, and
 * then calls bind, which also accepts trees built elsewhere. bind looks up eighteen of those views
 * by id in a fixed order and throws at the first one missing, naming its id. The nineteenth,
 * rlRoomRoot, is not looked up: it is the root itself, the same object getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.NiceImageView;
import com.brarito.guigui.common.views.font.FontTextView;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class VoiceRecommendRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView doorDynamic;

  @NonNull
  public final ImageView doorStatic;

  @NonNull
  public final ImageView ivDefaultRoomBg;

  @NonNull
  public final ImageView ivFootprint;

  /**
   * ivLock holds a RelativeLayout, so code using it gets layout methods, not ImageView ones.
   */
  @NonNull
  public final RelativeLayout ivLock;

  @NonNull
  public final ImageView ivRedTip;

  @NonNull
  public final NiceImageView ivRoomPic;

  @NonNull
  public final NiceImageView ivRoomPic1;

  @NonNull
  public final NiceImageView ivRoomPic11;

  @NonNull
  public final NiceImageView ivRoomPic12;

  @NonNull
  public final NiceImageView ivRoomPic13;

  @NonNull
  public final NiceImageView ivRoomPic14;

  /**
   * rlRoomRoot is the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout rlRoomRoot;

  @NonNull
  public final LinearLayout llOnlineNum;

  @NonNull
  public final LinearLayout llRoomPics;

  @NonNull
  public final TextView tvOnlineNum;

  @NonNull
  public final FontTextView tvRoomName;

  @NonNull
  public final TextView tvRoomState;

  @NonNull
  public final TextView tvRoomTag;

  /**
   * Only bind calls this constructor, and only after all eighteen lookups return views, so no
   * field is null.
   */
  private VoiceRecommendRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView doorDynamic, @NonNull ImageView doorStatic,
      @NonNull ImageView ivDefaultRoomBg, @NonNull ImageView ivFootprint,
      @NonNull RelativeLayout ivLock, @NonNull ImageView ivRedTip,
      @NonNull NiceImageView ivRoomPic, @NonNull NiceImageView ivRoomPic1,
      @NonNull NiceImageView ivRoomPic11, @NonNull NiceImageView ivRoomPic12,
      @NonNull NiceImageView ivRoomPic13, @NonNull NiceImageView ivRoomPic14,
      @NonNull RelativeLayout rlRoomRoot, @NonNull LinearLayout llOnlineNum,
      @NonNull LinearLayout llRoomPics, @NonNull TextView tvOnlineNum,
      @NonNull FontTextView tvRoomName, @NonNull TextView tvRoomState,
      @NonNull TextView tvRoomTag) {
    this.rootView = rootView;
    this.doorDynamic = doorDynamic;
    this.doorStatic = doorStatic;
    this. ivDefaultRoomBg = ivDefaultRoomBg;
    this.ivFootprint = ivFootprint;
    this.ivLock = ivLock;
    this.ivRedTip = ivRedTip;
    this.ivRoomPic = ivRoomPic;
    this.ivRoomPic1 = ivRoomPic1;
    this.ivRoomPic11 = ivRoomPic11;
    this.ivRoomPic12 = ivRoomPic12;
    this.ivRoomPic13 = ivRoomPic13;
    this.ivRoomPic14 = ivRoomPic14;
    this.rlRoomRoot = rlRoomRoot;
    this.llOnlineNum = llOnlineNum;
    this.llRoomPics = llRoomPics;
    this.tvOnlineNum = tvOnlineNum;
    this.tvRoomName = tvRoomName;
    this.tvRoomState = tvRoomState;
    this.tvRoomTag = tvRoomTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceRecommendRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceRecommendRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the item's own RelativeLayout; attaching below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_voice_recommend_room_kuoquan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceRecommendRoomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order and id is set before each, so with several views absent the
      // message names the earliest one, for example door_dynamic if the SVGAImageView is gone.
      id = R.id.door_dynamic;
      SVGAImageView doorDynamic = rootView.findViewById(id);
      if (doorDynamic == null) {
        break missingId;
      }

      id = R.id.door_static;
      ImageView doorStatic = rootView.findViewById(id);
      if (doorStatic == null) {
        break missingId;
      }

      id = R.id.iv_default_room_bg;
      ImageView ivDefaultRoomBg = rootView.findViewById(id);
      if (ivDefaultRoomBg == null) {
        break missingId;
      }

      id = R.id.iv_footprint;
      ImageView ivFootprint = rootView.findViewById(id);
      if (ivFootprint == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      RelativeLayout ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_red_tip;
      ImageView ivRedTip = rootView.findViewById(id);
      if (ivRedTip == null) {
        break missingId;
      }

      id = R.id.iv_room_pic;
      NiceImageView ivRoomPic = rootView.findViewById(id);
      if (ivRoomPic == null) {
        break missingId;
      }

      // iv_room_pic_1 and iv_room_pic_11 through iv_room_pic_14 are separate ids, each checked on
      // its own, so a layout lacking any one of these five fails bind.
      id = R.id.iv_room_pic_1;
      NiceImageView ivRoomPic1 = rootView.findViewById(id);
      if (ivRoomPic1 == null) {
        break missingId;
      }

      id = R.id.iv_room_pic_11;
      NiceImageView ivRoomPic11 = rootView.findViewById(id);
      if (ivRoomPic11 == null) {
        break missingId;
      }

      id = R.id.iv_room_pic_12;
      NiceImageView ivRoomPic12 = rootView.findViewById(id);
      if (ivRoomPic12 == null) {
        break missingId;
      }

      id = R.id.iv_room_pic_13;
      NiceImageView ivRoomPic13 = rootView.findViewById(id);
      if (ivRoomPic13 == null) {
        break missingId;
      }

      id = R.id.iv_room_pic_14;
      NiceImageView ivRoomPic14 = rootView.findViewById(id);
      if (ivRoomPic14 == null) {
        break missingId;
      }

      // The root is taken by cast rather than by id, so no lookup can fail for it, but a root that
      // is not a RelativeLayout throws ClassCastException here, after the first twelve lookups
      // have succeeded.
      RelativeLayout rlRoomRoot = (RelativeLayout) rootView;

      id = R.id.ll_online_num;
      LinearLayout llOnlineNum = rootView.findViewById(id);
      if (llOnlineNum == null) {
        break missingId;
      }

      id = R.id.ll_room_pics;
      LinearLayout llRoomPics = rootView.findViewById(id);
      if (llRoomPics == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      TextView tvOnlineNum = rootView.findViewById(id);
      if (tvOnlineNum == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      FontTextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_room_state;
      TextView tvRoomState = rootView.findViewById(id);
      if (tvRoomState == null) {
        break missingId;
      }

      id = R.id.tv_room_tag;
      TextView tvRoomTag = rootView.findViewById(id);
      if (tvRoomTag == null) {
        break missingId;
      }

      // The constructor's first and fourteenth arguments are both rlRoomRoot, filling rootView and
      // the rlRoomRoot field with the same view.
      return new VoiceRecommendRoomBinding(rlRoomRoot, doorDynamic, doorStatic, ivDefaultRoomBg,
          ivFootprint, ivLock, ivRedTip, ivRoomPic, ivRoomPic1, ivRoomPic11, ivRoomPic12,
          ivRoomPic13, ivRoomPic14, rlRoomRoot, llOnlineNum, llRoomPics, tvOnlineNum, tvRoomName,
          tvRoomState, tvRoomTag);
    }
    // Reaching here means one lookup broke out; getResourceName turns its int id into the
    // package:type/entry name shown in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
