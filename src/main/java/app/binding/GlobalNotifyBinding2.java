/*
 * Inflates or wraps the view_global_notify layout and resolves its required children into final
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind. bind
 * looks up eighteen child ids under the given root in a fixed order, stops at the first one that
 * is absent, and reports it by resource name in a NullPointerException. The root must be a
 * RelativeLayout; it is held both as the private root returned by getRoot and as the public
 * container field. Instances never change once built, and only the class's own static factories
 * can construct them.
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
import com.brarito.guigui.userCenter.view.UserPicView;

public final class GlobalNotifyBinding2 implements androidx.viewbinding.ViewBinding {
  /**
   * Same object as container; kept private so getRoot can expose it through the ViewBinding
   * contract, typed as RelativeLayout.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView highBg;

  @androidx.annotation.NonNull
  public final ImageView highContract;

  @androidx.annotation.NonNull
  public final ImageView highGiftPic;

  /**
   * highReceiverPic and highSenderPic use the UserPicView type. The layout must declare those ids
   * with that class, or the generic findViewById result fails its assignment in bind with a
   * ClassCastException.
   */
  @androidx.annotation.NonNull
  public final UserPicView highReceiverPic;

  @androidx.annotation.NonNull
  public final UserPicView highSenderPic;

  @androidx.annotation.NonNull
  public final ImageView topLine;

  @androidx.annotation.NonNull
  public final LinearLayout highBottomTitle;

  @androidx.annotation.NonNull
  public final LinearLayout live;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is the same instance that
   * getRoot returns.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout container;

  @androidx.annotation.NonNull
  public final TextView highCenterDesc;

  @androidx.annotation.NonNull
  public final TextView highGiftNameNum;

  @androidx.annotation.NonNull
  public final TextView highReceiverName;

  @androidx.annotation.NonNull
  public final TextView highSenderName;

  @androidx.annotation.NonNull
  public final TextView highTime;

  @androidx.annotation.NonNull
  public final TextView liveText;

  @androidx.annotation.NonNull
  public final TextView luckBagDesc;

  @androidx.annotation.NonNull
  public final TextView luckBagDescTag;

  @androidx.annotation.NonNull
  public final TextView luckBagName;

  /**
   * Typed as plain View, so any view class under view_default_bottom_line satisfies bind; only its
   * absence fails.
   */
  @androidx.annotation.NonNull
  public final View defaultBottomLine;

  /**
   * Stores references only. Every null check happens in bind before this runs, which is why each
   * field can carry NonNull.
   */
  private GlobalNotifyBinding2(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull ImageView highBg,
      @androidx.annotation.NonNull ImageView highContract, @androidx.annotation.NonNull ImageView highGiftPic,
      @androidx.annotation.NonNull UserPicView highReceiverPic, @androidx.annotation.NonNull UserPicView highSenderPic,
      @androidx.annotation.NonNull ImageView topLine, @androidx.annotation.NonNull LinearLayout highBottomTitle,
      @androidx.annotation.NonNull LinearLayout live, @androidx.annotation.NonNull RelativeLayout container,
      @androidx.annotation.NonNull TextView highCenterDesc, @androidx.annotation.NonNull TextView highGiftNameNum,
      @androidx.annotation.NonNull TextView highReceiverName, @androidx.annotation.NonNull TextView highSenderName,
      @androidx.annotation.NonNull TextView highTime, @androidx.annotation.NonNull TextView liveText, @androidx.annotation.NonNull TextView luckBagDesc,
      @androidx.annotation.NonNull TextView luckBagDescTag, @androidx.annotation.NonNull TextView luckBagName,
      @androidx.annotation.NonNull View defaultBottomLine) {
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

  /**
   * Covariant return type lets callers use RelativeLayout methods on the root without a cast.
   */
  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the caller must add getRoot to a hierarchy itself.
   * Without a parent, the inflater builds no layout params for the root, so its layout_ attributes
   * are not applied.
   */
  @androidx.annotation.NonNull
  public static GlobalNotifyBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GlobalNotifyBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself rather than the
    // parent, which is what bind needs. Passing parent still lets the inflater build layout params
    // that match that parent's type.
    View root = inflater.inflate(R.layout.view_global_notify, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GlobalNotifyBinding2 bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Gives every failure a single exit. After a break, id still holds the constant assigned just
    // before the lookup that returned null.
    missingId: {
      id = R.id.iv_high_bg;
      ImageView highBg = rootView.findViewById(R.id.iv_high_bg);
      if (highBg == null) {
        break missingId;
      }

      id = R.id.iv_high_contract;
      ImageView highContract = rootView.findViewById(R.id.iv_high_contract);
      if (highContract == null) {
        break missingId;
      }

      id = R.id.iv_high_gift_pic;
      ImageView highGiftPic = rootView.findViewById(R.id.iv_high_gift_pic);
      if (highGiftPic == null) {
        break missingId;
      }

      id = R.id.iv_high_receiver_pic;
      UserPicView highReceiverPic = rootView.findViewById(R.id.iv_high_receiver_pic);
      if (highReceiverPic == null) {
        break missingId;
      }

      id = R.id.iv_high_sender_pic;
      UserPicView highSenderPic = rootView.findViewById(R.id.iv_high_sender_pic);
      if (highSenderPic == null) {
        break missingId;
      }

      id = R.id.iv_top_line;
      ImageView topLine = rootView.findViewById(R.id.iv_top_line);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.ll_high_bottom_title;
      LinearLayout highBottomTitle = rootView.findViewById(R.id.ll_high_bottom_title);
      if (highBottomTitle == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayout live = rootView.findViewById(R.id.ll_live);
      if (live == null) {
        break missingId;
      }

      // The root is cast here, after eight lookups. For a non-RelativeLayout root that lacks
      // iv_high_bg, the missing-view NullPointerException is thrown first; if all eight are
      // present, a ClassCastException is thrown here instead.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_high_center_desc;
      TextView highCenterDesc = rootView.findViewById(R.id.tv_high_center_desc);
      if (highCenterDesc == null) {
        break missingId;
      }

      id = R.id.tv_high_gift_name_num;
      TextView highGiftNameNum = rootView.findViewById(R.id.tv_high_gift_name_num);
      if (highGiftNameNum == null) {
        break missingId;
      }

      id = R.id.tv_high_receiver_name;
      TextView highReceiverName = rootView.findViewById(R.id.tv_high_receiver_name);
      if (highReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_high_sender_name;
      TextView highSenderName = rootView.findViewById(R.id.tv_high_sender_name);
      if (highSenderName == null) {
        break missingId;
      }

      id = R.id.tv_high_time;
      TextView highTime = rootView.findViewById(R.id.tv_high_time);
      if (highTime == null) {
        break missingId;
      }

      id = R.id.tv_live_text;
      TextView liveText = rootView.findViewById(R.id.tv_live_text);
      if (liveText == null) {
        break missingId;
      }

      id = R.id.tv_luck_bag_desc;
      TextView luckBagDesc = rootView.findViewById(R.id.tv_luck_bag_desc);
      if (luckBagDesc == null) {
        break missingId;
      }

      id = R.id.tv_luck_bag_desc_tag;
      TextView luckBagDescTag = rootView.findViewById(R.id.tv_luck_bag_desc_tag);
      if (luckBagDescTag == null) {
        break missingId;
      }

      id = R.id.tv_luck_bag_name;
      TextView luckBagName = rootView.findViewById(R.id.tv_luck_bag_name);
      if (luckBagName == null) {
        break missingId;
      }

      id = R.id.view_default_bottom_line;
      View defaultBottomLine = rootView.findViewById(R.id.view_default_bottom_line);
      if (defaultBottomLine == null) {
        break missingId;
      }

      // The root was already cast successfully to build container, so this second cast cannot
      // fail.
      return new GlobalNotifyBinding2((RelativeLayout) rootView, highBg, highContract, highGiftPic,
          highReceiverPic, highSenderPic, topLine, highBottomTitle, live, container, highCenterDesc,
          highGiftNameNum, highReceiverName, highSenderName, highTime, liveText, luckBagDesc,
          luckBagDescTag, luckBagName, defaultBottomLine);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/name form, so the message for iv_high_bg ends in id/iv_high_bg.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, keeping the NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
