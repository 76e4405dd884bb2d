/*
 * Binds the item_shop_room_door layout, whose FrameLayout root also serves as doorContainer. It
 * exposes eleven child views found by id: three image views, two layouts and six text views. bind
 * checks each required child in a fixed order. It either returns a complete binding or throws an
 * exception naming the first missing id. Both inflate overloads call bind on the freshly inflated
 * view. Instances only hold final references to these views.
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
import com.brarito.guigui.common.views.NiceImageView;
import com.brarito.guigui.common.views.font.FontTextView;

public final class ItemShopRoomDoorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, exposed under a second name.
   */
  @NonNull
  public final FrameLayout doorContainer;

  @NonNull
  public final ImageView doorPic;

  @NonNull
  public final ImageView goodsTag;

  @NonNull
  public final NiceImageView userPic;

  @NonNull
  public final LinearLayout fragmentLayout;

  @NonNull
  public final RelativeLayout rightContainer;

  @NonNull
  public final FontTextView doorName;

  @NonNull
  public final TextView exchangeText;

  @NonNull
  public final FontTextView fragmentNum;

  @NonNull
  public final TextView getText;

  @NonNull
  public final FontTextView goodDayText;

  @NonNull
  public final TextView sendText;

  /**
   * Private, so bind is its only caller, and bind passes arguments only after each one has passed
   * its null check. The argument list is positional: several parameters share a type, so a
   * reordering that is not mirrored in bind would swap views without any error.
   */
  private ItemShopRoomDoorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout doorContainer, @NonNull ImageView doorPic, @NonNull ImageView goodsTag,
      @NonNull NiceImageView userPic, @NonNull LinearLayout fragmentLayout,
      @NonNull RelativeLayout rightContainer, @NonNull FontTextView doorName,
      @NonNull TextView exchangeText, @NonNull FontTextView fragmentNum, @NonNull TextView getText,
      @NonNull FontTextView goodDayText, @NonNull TextView sendText) {
    this.rootView = rootView;
    this.doorContainer = doorContainer;
    this.doorPic = doorPic;
    this.goodsTag = goodsTag;
    this.userPic = userPic;
    this.fragmentLayout = fragmentLayout;
    this.rightContainer = rightContainer;
    this.doorName = doorName;
    this.exchangeText = exchangeText;
    this.fragmentNum = fragmentNum;
    this.getText = getText;
    this.goodDayText = goodDayText;
    this.sendText = sendText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopRoomDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopRoomDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the view layout params from parent and
    // still returns the view itself. Passing true would return parent instead.
    View root = inflater.inflate(R.layout.item_shop_room_door, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopRoomDoorBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
    // before any missing-id check. A null root gets through the cast and fails at the first
    // findViewById.
    FrameLayout doorContainer = (FrameLayout) rootView;
    int id;
    // id always holds the id being searched. A null result breaks out of this block with id
    // unchanged, and the lookups after it never run. Example: if iv_goods_tag is missing, the
    // throw below reports R.id.iv_goods_tag, and iv_user_pic is never checked.
    missingId: {
      id = R.id.iv_door_pic;
      // findViewById searches the root and all its descendants, so each child may sit at any
      // depth.
      ImageView doorPic = (ImageView) rootView.findViewById(id);
      if (doorPic == null) {
        break missingId;
      }

      id = R.id.iv_goods_tag;
      ImageView goodsTag = (ImageView) rootView.findViewById(id);
      if (goodsTag == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      NiceImageView userPic = (NiceImageView) rootView.findViewById(id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.ll_fragment;
      LinearLayout fragmentLayout = (LinearLayout) rootView.findViewById(id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.rl_right_container;
      RelativeLayout rightContainer = (RelativeLayout) rootView.findViewById(id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.tv_door_name;
      FontTextView doorName = (FontTextView) rootView.findViewById(id);
      if (doorName == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView exchangeText = (TextView) rootView.findViewById(id);
      if (exchangeText == null) {
        break missingId;
      }

      id = R.id.tv_fragment_num;
      FontTextView fragmentNum = (FontTextView) rootView.findViewById(id);
      if (fragmentNum == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView getText = (TextView) rootView.findViewById(id);
      if (getText == null) {
        break missingId;
      }

      id = R.id.tv_good_day;
      FontTextView goodDayText = (FontTextView) rootView.findViewById(id);
      if (goodDayText == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView sendText = (TextView) rootView.findViewById(id);
      if (sendText == null) {
        break missingId;
      }

      // doorContainer is passed twice, filling both rootView and the public doorContainer field.
      return new ItemShopRoomDoorBinding(doorContainer, doorContainer, doorPic, goodsTag,
          userPic, fragmentLayout, rightContainer, doorName, exchangeText, fragmentNum, getText,
          goodDayText, sendText);
    }
    // getResourceName turns the stored numeric id back into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
