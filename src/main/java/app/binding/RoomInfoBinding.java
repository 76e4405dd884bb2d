/*
 * Binds the view_room_info layout, a RelativeLayout tree of room images, labels and two door
 * views, one of them an SVGAImageView. bind looks up twenty-one children by ID and treats the root
 * itself as one more field, then passes all twenty-three views to the private constructor. Sixteen
 * of those views also get an alias field holding the same object. doorDynamic, doorStatic,
 * flMainUser, rootLayout, llOnlineNum and llRoomPics have no alias. inflate only builds the tree
 * and calls bind, and an instance keeps no state beyond these view references.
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

import androidx.viewbinding.ViewBinding;
import com.brarito.guigui.R;
import com.brarito.guigui.common.views.NiceImageView;
import com.brarito.guigui.common.views.font.FontTextView;
import com.opensource.svgaplayer.SVGAImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RoomInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView doorDynamic;

  @NonNull
  public final ImageView doorStatic;

  @NonNull
  public final FrameLayout flMainUser;

  @NonNull
  public final ImageView ivDefaultRoomBg;

  @NonNull
  public final ImageView ivFootprint;

  /**
   * Typed as a RelativeLayout, not an image view, because that is how bind casts the view found
   * under iv_lock.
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
   * Holds the same object as rootView, set by a cast in bind rather than by an ID lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout llOnlineNum;

  @NonNull
  public final FrameLayout llRoomPics;

  @NonNull
  public final TextView tvDowngrade;

  @NonNull
  public final TextView tvOnlineNum;

  @NonNull
  public final TextView tvResetName;

  @NonNull
  public final FontTextView tvRoomName;

  @NonNull
  public final TextView tvRoomState;

  @NonNull
  public final TextView tvRoomTag;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final ImageView defaultRoomBg;
  public final TextView downgradeText;
  public final ImageView footprintIcon;
  /**
   * Refers to the same RelativeLayout as ivLock.
   */
  public final RelativeLayout lockLayout;
  public final TextView onlineNumText;
  public final ImageView redTipIcon;
  public final TextView resetNameText;
  public final FontTextView roomNameText;
  public final NiceImageView roomPic;
  public final NiceImageView roomPic1;
  public final NiceImageView roomPic11;
  public final NiceImageView roomPic12;
  public final NiceImageView roomPic13;
  public final NiceImageView roomPic14;
  public final TextView roomStateText;
  public final TextView roomTagText;

  /**
   * All arguments are positional and several share a type, six of them NiceImageView. Swapping two
   * same-typed arguments in bind's call compiles without error but binds the wrong views, so keep
   * that call in this parameter order.
   */
  private RoomInfoBinding(@NonNull RelativeLayout rootView, @NonNull SVGAImageView doorDynamic,
      @NonNull ImageView doorStatic, @NonNull FrameLayout flMainUser,
      @NonNull ImageView ivDefaultRoomBg, @NonNull ImageView ivFootprint,
      @NonNull RelativeLayout ivLock, @NonNull ImageView ivRedTip, @NonNull NiceImageView ivRoomPic,
      @NonNull NiceImageView ivRoomPic1, @NonNull NiceImageView ivRoomPic11,
      @NonNull NiceImageView ivRoomPic12, @NonNull NiceImageView ivRoomPic13,
      @NonNull NiceImageView ivRoomPic14, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout llOnlineNum, @NonNull FrameLayout llRoomPics,
      @NonNull TextView tvDowngrade, @NonNull TextView tvOnlineNum, @NonNull TextView tvResetName,
      @NonNull FontTextView tvRoomName, @NonNull TextView tvRoomState, @NonNull TextView tvRoomTag) {
    this.rootView = rootView;
    this.doorDynamic = doorDynamic;
    this.doorStatic = doorStatic;
    this.flMainUser = flMainUser;
    this.ivDefaultRoomBg = ivDefaultRoomBg;
    this.ivFootprint = ivFootprint;
    this.ivLock = ivLock;
    this.ivRedTip = ivRedTip;
    this.ivRoomPic = ivRoomPic;
    this.ivRoomPic1 = ivRoomPic1;
    this.ivRoomPic11 = ivRoomPic11;
    this.ivRoomPic12 = ivRoomPic12;
    this.ivRoomPic13 = ivRoomPic13;
    this.ivRoomPic14 = ivRoomPic14;
    this.rootLayout = rootLayout;
    this.llOnlineNum = llOnlineNum;
    this.llRoomPics = llRoomPics;
    this.tvDowngrade = tvDowngrade;
    this.tvOnlineNum = tvOnlineNum;
    this.tvResetName = tvResetName;
    this.tvRoomName = tvRoomName;
    this.tvRoomState = tvRoomState;
    this.tvRoomTag = tvRoomTag;
    // Each alias takes the same constructor argument as its ID-named field, so the two fields can
    // never point at different views.
    this.defaultRoomBg = ivDefaultRoomBg;
    this.downgradeText = tvDowngrade;
    this.footprintIcon = ivFootprint;
    this.lockLayout = ivLock;
    this.onlineNumText = tvOnlineNum;
    this.redTipIcon = ivRedTip;
    this.resetNameText = tvResetName;
    this.roomNameText = tvRoomName;
    this.roomPic = ivRoomPic;
    this.roomPic1 = ivRoomPic1;
    this.roomPic11 = ivRoomPic11;
    this.roomPic12 = ivRoomPic12;
    this.roomPic13 = ivRoomPic13;
    this.roomPic14 = ivRoomPic14;
    this.roomStateText = tvRoomState;
    this.roomTagText = tvRoomTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView step below. A parent given here still
    // determines the root's layout params.
    View root = inflater.inflate(R.layout.view_room_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id on the first missing view. For
    // example, if only tv_room_tag is absent, twenty lookups succeed and the error names
    // tv_room_tag. Views after the first missing one are never searched.
    missingId: {
      id = R.id.door_dynamic;
      // The cast assumes the door_dynamic view is an SVGAImageView. A view of another type under
      // that ID throws ClassCastException instead of the missing-view error.
      SVGAImageView doorDynamic = (SVGAImageView) rootView.findViewById(id);
      if (doorDynamic == null) {
        break missingId;
      }

      id = R.id.door_static;
      ImageView doorStatic = (ImageView) rootView.findViewById(id);
      if (doorStatic == null) {
        break missingId;
      }

      id = R.id.fl_main_user;
      FrameLayout flMainUser = (FrameLayout) rootView.findViewById(id);
      if (flMainUser == null) {
        break missingId;
      }

      id = R.id.iv_default_room_bg;
      ImageView ivDefaultRoomBg = (ImageView) rootView.findViewById(id);
      if (ivDefaultRoomBg == null) {
        break missingId;
      }

      id = R.id.iv_footprint;
      ImageView ivFootprint = (ImageView) rootView.findViewById(id);
      if (ivFootprint == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      RelativeLayout ivLock = (RelativeLayout) rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_red_tip;
      ImageView ivRedTip = (ImageView) rootView.findViewById(id);
      if (ivRedTip == null) {
        break missingId;
      }

      id = R.id.iv_room_pic;
      NiceImageView ivRoomPic = (NiceImageView) rootView.findViewById(id);
      if (ivRoomPic == null) {
        break missingId;
      }

      // The four-pic IDs use underscores, iv_room_pic_1 and iv_room_pic_11 to iv_room_pic_14,
      // while the fields drop them. A renamed ID must be changed here, not only in the field name.
      id = R.id.iv_room_pic_1;
      NiceImageView ivRoomPic1 = (NiceImageView) rootView.findViewById(id);
      if (ivRoomPic1 == null) {
        break missingId;
      }

      id = R.id.iv_room_pic_11;
      NiceImageView ivRoomPic11 = (NiceImageView) rootView.findViewById(id);
      if (ivRoomPic11 == null) {
        break missingId;
      }

      id = R.id.iv_room_pic_12;
      NiceImageView ivRoomPic12 = (NiceImageView) rootView.findViewById(id);
      if (ivRoomPic12 == null) {
        break missingId;
      }

      id = R.id.iv_room_pic_13;
      NiceImageView ivRoomPic13 = (NiceImageView) rootView.findViewById(id);
      if (ivRoomPic13 == null) {
        break missingId;
      }

      id = R.id.iv_room_pic_14;
      NiceImageView ivRoomPic14 = (NiceImageView) rootView.findViewById(id);
      if (ivRoomPic14 == null) {
        break missingId;
      }

      // No lookup or null check here. The root is the view bind was given, so it cannot be
      // missing, but the cast fails if it is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.ll_online_num;
      LinearLayout llOnlineNum = (LinearLayout) rootView.findViewById(id);
      if (llOnlineNum == null) {
        break missingId;
      }

      id = R.id.ll_room_pics;
      FrameLayout llRoomPics = (FrameLayout) rootView.findViewById(id);
      if (llRoomPics == null) {
        break missingId;
      }

      // These two IDs are written in camel case, R.id.tvDowngrade and R.id.tvResetName, unlike the
      // underscored IDs around them. The lookup uses each name as declared.
      id = R.id.tvDowngrade;
      TextView tvDowngrade = (TextView) rootView.findViewById(id);
      if (tvDowngrade == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      TextView tvOnlineNum = (TextView) rootView.findViewById(id);
      if (tvOnlineNum == null) {
        break missingId;
      }

      id = R.id.tvResetName;
      TextView tvResetName = (TextView) rootView.findViewById(id);
      if (tvResetName == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      FontTextView tvRoomName = (FontTextView) rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_room_state;
      TextView tvRoomState = (TextView) rootView.findViewById(id);
      if (tvRoomState == null) {
        break missingId;
      }

      id = R.id.tv_room_tag;
      TextView tvRoomTag = (TextView) rootView.findViewById(id);
      if (tvRoomTag == null) {
        break missingId;
      }

      // rootView is cast a second time here and also passed as rootLayout, so getRoot() and
      // rootLayout return the same view.
      return new RoomInfoBinding((RelativeLayout) rootView, doorDynamic, doorStatic, flMainUser,
          ivDefaultRoomBg, ivFootprint, ivLock, ivRedTip, ivRoomPic, ivRoomPic1, ivRoomPic11,
          ivRoomPic12, ivRoomPic13, ivRoomPic14, rootLayout, llOnlineNum, llRoomPics, tvDowngrade,
          tvOnlineNum, tvResetName, tvRoomName, tvRoomState, tvRoomTag);
    }
    // getResourceName gives the full resource name for id, which always holds the ID of the
    // failing lookup at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
