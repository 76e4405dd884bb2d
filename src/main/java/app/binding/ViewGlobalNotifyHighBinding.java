/*
 * Binds the view_global_notify_high layout, whose FrameLayout root is exposed twice, through
 * getRoot and through rootFrame, next to an ImageView, two OvalImageViews, a RelativeLayout and a
 * MarqueeTextView. The inflate overloads build the tree and pass it to bind, which finds the five
 * children by ID and throws on the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.lantaren.view.MarqueeTextView;

public final class ViewGlobalNotifyHighBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Holds the same object as rootLayout, since bind sets both from rootView.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView giftPic;

  @NonNull
  public final OvalImageView receiverPic;

  @NonNull
  public final OvalImageView senderPic;

  @NonNull
  public final RelativeLayout globalNotifyLayout;

  @NonNull
  public final MarqueeTextView globalDescText;

  private ViewGlobalNotifyHighBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout rootFrame, @NonNull ImageView giftPic,
      @NonNull OvalImageView receiverPic, @NonNull OvalImageView senderPic,
      @NonNull RelativeLayout globalNotifyLayout, @NonNull MarqueeTextView globalDescText) {
    this.rootLayout = rootLayout;
    this.rootFrame = rootFrame;
    this.giftPic = giftPic;
    this.receiverPic = receiverPic;
    this.senderPic = senderPic;
    this.globalNotifyLayout = globalNotifyLayout;
    this.globalDescText = globalDescText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewGlobalNotifyHighBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGlobalNotifyHighBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, which keeps the inflater from attaching, so root is the
    // layout's own root view and not the parent.
    View root = inflater.inflate(R.layout.view_global_notify_high, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGlobalNotifyHighBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // rootFrame needs no lookup because it is the root itself, so unlike the other fields it can
      // never be reported missing; a root that is not a FrameLayout throws ClassCastException here
      // before any lookup runs.
      FrameLayout rootFrame = (FrameLayout) rootView;

      // id is first assigned here, so every break below leaves it set to a real lookup ID.
      id = R.id.iv_gift_pic;
      ImageView giftPic = rootView.findViewById(id);
      if (giftPic == null) {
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

      id = R.id.ll_global_notify;
      RelativeLayout globalNotifyLayout = rootView.findViewById(id);
      if (globalNotifyLayout == null) {
        break missingId;
      }

      id = R.id.tv_global_desc;
      MarqueeTextView globalDescText = rootView.findViewById(id);
      if (globalDescText == null) {
        break missingId;
      }

      // rootView is cast again for rootLayout, which gives two fields that point to one view.
      return new ViewGlobalNotifyHighBinding((FrameLayout) rootView, rootFrame, giftPic, receiverPic,
          senderPic, globalNotifyLayout, globalDescText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
