/*
 * Gathers the twenty-one views of R.layout.view_gift_show under a RelativeLayout root: two
 * AppAnimView views, six FrameLayouts, an EmojiRainLayout, a GraffitiPlayView, four
 * OvalImageViews, six TextViews and one nested RelativeLayout. inflate builds the tree and
 * delegates to bind. bind looks up each ID in turn and builds the binding only if every lookup
 * succeeds. The first ID not found stops the sequence, and its resource name goes into a
 * NullPointerException message. Callers keep the binding and work with the views through its
 * public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.AppAnimView;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.gift.view.fall.EmojiRainLayout;
import com.brarito.guigui.lantaren.view.graffiti.GraffitiPlayView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewGiftShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppAnimView animHigh;

  @NonNull
  public final AppAnimView animMiddle;

  /**
   * Two FrameLayouts here, highDescLeft and highDescRight, come from IDs starting with rl_; the
   * declared field type, not the ID prefix, decides what class the layout view must be.
   */
  @NonNull
  public final FrameLayout flAnimHigh;

  @NonNull
  public final FrameLayout flGiftTrack1;

  @NonNull
  public final FrameLayout flGiftTrack2;

  @NonNull
  public final FrameLayout flHighDesc;

  @NonNull
  public final EmojiRainLayout giftRainView;

  @NonNull
  public final GraffitiPlayView graffitiPlayView;

  /**
   * contractReceiverPic and contractReceiverName are looked up under IDs that begin with id_,
   * unlike the other views, so the layout must keep those exact IDs.
   */
  @NonNull
  public final OvalImageView contractReceiverPic;

  @NonNull
  public final TextView contractReceiverName;

  @NonNull
  public final OvalImageView contractSenderPic;

  @NonNull
  public final OvalImageView receiverPic;

  @NonNull
  public final OvalImageView senderPic;

  /**
   * contractDesc has the same class as the root but is a separate child, found by the ID
   * rl_contract_desc.
   */
  @NonNull
  public final RelativeLayout contractDesc;

  @NonNull
  public final FrameLayout highDescLeft;

  @NonNull
  public final FrameLayout highDescRight;

  @NonNull
  public final TextView contractName;

  @NonNull
  public final TextView contractSenderName;

  @NonNull
  public final TextView receiverName;

  @NonNull
  public final TextView senderName;

  /**
   * Like every field here, toLabel is non-null once construction finishes, because bind only
   * constructs after all lookups succeed.
   */
  @NonNull
  public final TextView toLabel;

  /**
   * Parameter order must match the argument order of the new call at the end of bind. Many
   * parameters share a type (six FrameLayouts, six TextViews, four OvalImageViews, two
   * AppAnimViews), so swapping two of the same type still compiles but wires those fields to the
   * wrong views.
   */
  private ViewGiftShowBinding(@NonNull RelativeLayout rootView, @NonNull AppAnimView animHigh,
      @NonNull AppAnimView animMiddle, @NonNull FrameLayout flAnimHigh,
      @NonNull FrameLayout flGiftTrack1, @NonNull FrameLayout flGiftTrack2,
      @NonNull FrameLayout flHighDesc, @NonNull EmojiRainLayout giftRainView,
      @NonNull GraffitiPlayView graffitiPlayView, @NonNull OvalImageView contractReceiverPic,
      @NonNull TextView contractReceiverName, @NonNull OvalImageView contractSenderPic,
      @NonNull OvalImageView receiverPic, @NonNull OvalImageView senderPic,
      @NonNull RelativeLayout contractDesc, @NonNull FrameLayout highDescLeft,
      @NonNull FrameLayout highDescRight, @NonNull TextView contractName,
      @NonNull TextView contractSenderName, @NonNull TextView receiverName,
      @NonNull TextView senderName, @NonNull TextView toLabel) {
    this.rootView = rootView;
    this.animHigh = animHigh;
    this.animMiddle = animMiddle;
    this.flAnimHigh = flAnimHigh;
    this.flGiftTrack1 = flGiftTrack1;
    this.flGiftTrack2 = flGiftTrack2;
    this.flHighDesc = flHighDesc;
    this.giftRainView = giftRainView;
    this.graffitiPlayView = graffitiPlayView;
    this.contractReceiverPic = contractReceiverPic;
    this.contractReceiverName = contractReceiverName;
    this.contractSenderPic = contractSenderPic;
    this.receiverPic = receiverPic;
    this.senderPic = senderPic;
    this.contractDesc = contractDesc;
    this.highDescLeft = highDescLeft;
    this.highDescRight = highDescRight;
    this.contractName = contractName;
    this.contractSenderName = contractSenderName;
    this.receiverName = receiverName;
    this.senderName = senderName;
    this.toLabel = toLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw NullPointerException; passing the
    // parent with false only supplies layout params.
    View root = inflater.inflate(R.layout.view_gift_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftShowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields are declared, and id is overwritten just before
    // each search, so a break reports the first missing view. For example, if only
    // graffiti_play_view is absent, the first seven lookups succeed and the message names
    // graffiti_play_view.
    missingId: {
      id = R.id.anim_high;
      // findViewById casts its result to the assigned type, so a layout view of a different class
      // throws ClassCastException here instead of reaching the null check.
      AppAnimView animHigh = rootView.findViewById(id);
      if (animHigh == null) {
        break missingId;
      }

      id = R.id.anim_middle;
      AppAnimView animMiddle = rootView.findViewById(id);
      if (animMiddle == null) {
        break missingId;
      }

      id = R.id.fl_anim_high;
      FrameLayout flAnimHigh = rootView.findViewById(id);
      if (flAnimHigh == null) {
        break missingId;
      }

      id = R.id.fl_gift_track_1;
      FrameLayout flGiftTrack1 = rootView.findViewById(id);
      if (flGiftTrack1 == null) {
        break missingId;
      }

      id = R.id.fl_gift_track_2;
      FrameLayout flGiftTrack2 = rootView.findViewById(id);
      if (flGiftTrack2 == null) {
        break missingId;
      }

      id = R.id.fl_high_desc;
      FrameLayout flHighDesc = rootView.findViewById(id);
      if (flHighDesc == null) {
        break missingId;
      }

      id = R.id.gift_rain_view;
      EmojiRainLayout giftRainView = rootView.findViewById(id);
      if (giftRainView == null) {
        break missingId;
      }

      id = R.id.graffiti_play_view;
      GraffitiPlayView graffitiPlayView = rootView.findViewById(id);
      if (graffitiPlayView == null) {
        break missingId;
      }

      id = R.id.id_iv_contract_receiver_pic;
      OvalImageView contractReceiverPic = rootView.findViewById(id);
      if (contractReceiverPic == null) {
        break missingId;
      }

      id = R.id.id_tv_contract_receiver_name;
      TextView contractReceiverName = rootView.findViewById(id);
      if (contractReceiverName == null) {
        break missingId;
      }

      id = R.id.iv_contract_sender_pic;
      OvalImageView contractSenderPic = rootView.findViewById(id);
      if (contractSenderPic == null) {
        break missingId;
      }

      id = R.id.iv_receiver_pic;
      OvalImageView receiverPic = rootView.findViewById(id);
      if (receiverPic == null) {
        break missingId;
      }

      id = R.id.iv_sender_pic;
      OvalImageView senderPic = rootView.findViewById(id);
      if (senderPic == null) {
        break missingId;
      }

      // findViewById also tests the root itself, and the root is a RelativeLayout as well, so this
      // ID must belong to the child and not the root, or the root would be returned.
      id = R.id.rl_contract_desc;
      RelativeLayout contractDesc = rootView.findViewById(id);
      if (contractDesc == null) {
        break missingId;
      }

      id = R.id.rl_high_desc_left;
      FrameLayout highDescLeft = rootView.findViewById(id);
      if (highDescLeft == null) {
        break missingId;
      }

      id = R.id.rl_high_desc_right;
      FrameLayout highDescRight = rootView.findViewById(id);
      if (highDescRight == null) {
        break missingId;
      }

      id = R.id.tv_contract_name;
      TextView contractName = rootView.findViewById(id);
      if (contractName == null) {
        break missingId;
      }

      id = R.id.tv_contract_sender_name;
      TextView contractSenderName = rootView.findViewById(id);
      if (contractSenderName == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      TextView receiverName = rootView.findViewById(id);
      if (receiverName == null) {
        break missingId;
      }

      id = R.id.tv_sender_name;
      TextView senderName = rootView.findViewById(id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView toLabel = rootView.findViewById(id);
      if (toLabel == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; the root cast requires a RelativeLayout
      // root, or it throws ClassCastException.
      return new ViewGiftShowBinding((RelativeLayout) rootView, animHigh, animMiddle, flAnimHigh,
          flGiftTrack1, flGiftTrack2, flHighDesc, giftRainView, graffitiPlayView,
          contractReceiverPic, contractReceiverName, contractSenderPic, receiverPic, senderPic,
          contractDesc, highDescLeft, highDescRight, contractName, contractSenderName, receiverName,
          senderName, toLabel);
    }
    // getResourceName expands the int ID into package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
