package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.userCenter.view.UserPicView;

/**
 * Holds the views of view_global_notify. A successful bind leaves every field non-null.
 */
public final class GlobalNotifyBinding2 implements x2.c_2 {
  @e.j0_2
  private final RelativeLayout rootView;

  @e.j0_2
  public final ImageView highBg;

  @e.j0_2
  public final ImageView highContract;

  @e.j0_2
  public final ImageView highGiftPic;

  @e.j0_2
  public final UserPicView highReceiverPic;

  @e.j0_2
  public final UserPicView highSenderPic;

  @e.j0_2
  public final ImageView topLine;

  @e.j0_2
  public final LinearLayout highBottomTitle;

  @e.j0_2
  public final LinearLayout live;

  @e.j0_2
  public final RelativeLayout container;

  @e.j0_2
  public final TextView highCenterDesc;

  @e.j0_2
  public final TextView highGiftNameNum;

  @e.j0_2
  public final TextView highReceiverName;

  @e.j0_2
  public final TextView highSenderName;

  @e.j0_2
  public final TextView highTime;

  @e.j0_2
  public final TextView liveText;

  @e.j0_2
  public final TextView luckBagDesc;

  @e.j0_2
  public final TextView luckBagDescTag;

  @e.j0_2
  public final TextView luckBagName;

  @e.j0_2
  public final View defaultBottomLine;

  private GlobalNotifyBinding2(@e.j0_2 RelativeLayout rootView, @e.j0_2 ImageView highBg,
      @e.j0_2 ImageView highContract, @e.j0_2 ImageView highGiftPic,
      @e.j0_2 UserPicView highReceiverPic, @e.j0_2 UserPicView highSenderPic,
      @e.j0_2 ImageView topLine, @e.j0_2 LinearLayout highBottomTitle,
      @e.j0_2 LinearLayout live, @e.j0_2 RelativeLayout container,
      @e.j0_2 TextView highCenterDesc, @e.j0_2 TextView highGiftNameNum,
      @e.j0_2 TextView highReceiverName, @e.j0_2 TextView highSenderName,
      @e.j0_2 TextView highTime, @e.j0_2 TextView liveText, @e.j0_2 TextView luckBagDesc,
      @e.j0_2 TextView luckBagDescTag, @e.j0_2 TextView luckBagName,
      @e.j0_2 View defaultBottomLine) {
    this.rootView = rootView;
    this.highBg = highBg;
    this.highContract = highContract;
    this.highGiftPic = highGiftPic;
    this.highReceiverPic = highReceiverPic;
    this.highSenderPic = highSenderPic;
    this.topLine = topLine;
    this.highBottomTitle = highBottomTitle;
    this.live = live;
    this.container = container;
    this.highCenterDesc = highCenterDesc;
    this.highGiftNameNum = highGiftNameNum;
    this.highReceiverName = highReceiverName;
    this.highSenderName = highSenderName;
    this.highTime = highTime;
    this.liveText = liveText;
    this.luckBagDesc = luckBagDesc;
    this.luckBagDescTag = luckBagDescTag;
    this.luckBagName = luckBagName;
    this.defaultBottomLine = defaultBottomLine;
  }

  @Override
  @e.j0_2
  public RelativeLayout a() {
    return rootView;
  }

  @e.j0_2
  public static GlobalNotifyBinding2 inflate(@e.j0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e.j0_2
  public static GlobalNotifyBinding2 inflate(@e.j0_2 LayoutInflater inflater,
      @e.k0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed for its layout params only. Attaching is done manually below, so the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.view_global_notify, parent, false);
    // A null parent with attachToParent set to true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e.j0_2
  public static GlobalNotifyBinding2 bind(@e.j0_2 View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is recorded before its lookup so the exception names the first missing view in this
    // order.
    missingId: {
      id = R.ViewIds.iv_high_bg;
      ImageView highBg = rootView.findViewById(R.ViewIds.iv_high_bg);
      if (highBg == null) {
        break missingId;
      }

      id = R.ViewIds.iv_high_contract;
      ImageView highContract = rootView.findViewById(R.ViewIds.iv_high_contract);
      if (highContract == null) {
        break missingId;
      }

      id = R.ViewIds.iv_high_gift_pic;
      ImageView highGiftPic = rootView.findViewById(R.ViewIds.iv_high_gift_pic);
      if (highGiftPic == null) {
        break missingId;
      }

      id = R.ViewIds.iv_high_receiver_pic;
      // The found view must be a UserPicView. A view of another type under this id throws
      // ClassCastException rather than reporting a missing id.
      UserPicView highReceiverPic = rootView.findViewById(R.ViewIds.iv_high_receiver_pic);
      if (highReceiverPic == null) {
        break missingId;
      }

      id = R.ViewIds.iv_high_sender_pic;
      UserPicView highSenderPic = rootView.findViewById(R.ViewIds.iv_high_sender_pic);
      if (highSenderPic == null) {
        break missingId;
      }

      id = R.ViewIds.iv_top_line;
      ImageView topLine = rootView.findViewById(R.ViewIds.iv_top_line);
      if (topLine == null) {
        break missingId;
      }

      id = R.ViewIds.ll_high_bottom_title;
      LinearLayout highBottomTitle = rootView.findViewById(R.ViewIds.ll_high_bottom_title);
      if (highBottomTitle == null) {
        break missingId;
      }

      id = R.ViewIds.ll_live;
      LinearLayout live = rootView.findViewById(R.ViewIds.ll_live);
      if (live == null) {
        break missingId;
      }

      // container is the root cast to RelativeLayout, not a lookup. It cannot take the missing-id
      // path and has no id assignment. A root of another type throws ClassCastException here, only
      // after the earlier lookups have passed.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.ViewIds.tv_high_center_desc;
      TextView highCenterDesc = rootView.findViewById(R.ViewIds.tv_high_center_desc);
      if (highCenterDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_high_gift_name_num;
      TextView highGiftNameNum = rootView.findViewById(R.ViewIds.tv_high_gift_name_num);
      if (highGiftNameNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_high_receiver_name;
      TextView highReceiverName = rootView.findViewById(R.ViewIds.tv_high_receiver_name);
      if (highReceiverName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_high_sender_name;
      TextView highSenderName = rootView.findViewById(R.ViewIds.tv_high_sender_name);
      if (highSenderName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_high_time;
      TextView highTime = rootView.findViewById(R.ViewIds.tv_high_time);
      if (highTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_live_text;
      TextView liveText = rootView.findViewById(R.ViewIds.tv_live_text);
      if (liveText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_luck_bag_desc;
      TextView luckBagDesc = rootView.findViewById(R.ViewIds.tv_luck_bag_desc);
      if (luckBagDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_luck_bag_desc_tag;
      TextView luckBagDescTag = rootView.findViewById(R.ViewIds.tv_luck_bag_desc_tag);
      if (luckBagDescTag == null) {
        break missingId;
      }

      id = R.ViewIds.tv_luck_bag_name;
      TextView luckBagName = rootView.findViewById(R.ViewIds.tv_luck_bag_name);
      if (luckBagName == null) {
        break missingId;
      }

      id = R.ViewIds.view_default_bottom_line;
      // This lookup accepts any View type, so only the absence of the id can fail it.
      View defaultBottomLine = rootView.findViewById(R.ViewIds.view_default_bottom_line);
      if (defaultBottomLine == null) {
        break missingId;
      }

      // The root is cast again here, and it is the same object as container.
      return new GlobalNotifyBinding2((RelativeLayout) rootView, highBg, highContract, highGiftPic,
          highReceiverPic, highSenderPic, topLine, highBottomTitle, live, container, highCenterDesc,
          highGiftNameNum, highReceiverName, highSenderName, highTime, liveText, luckBagDesc,
          luckBagDescTag, luckBagName, defaultBottomLine);
    }
    // Only a break reaches this line, so id is the last id assigned before the null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
