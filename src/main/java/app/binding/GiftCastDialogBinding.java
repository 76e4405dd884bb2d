/*
 * Holds typed references to the gift cast dialog's views: two gift images with their names, the
 * description, cast and no-cast texts, and the cast row. inflate forwards to inflateAttach, which
 * inflates the layout and hands the root to bind. bind finds the views in a fixed order and either
 * builds the holder or throws, naming the first missing id. The constructor stores each view in
 * two public fields, the id-style one and a second name, and both point at one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.NiceImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class GiftCastDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NiceImageView ivNewGift;

  @NonNull
  public final NiceImageView ivOldGift;

  @NonNull
  public final LinearLayout llCast;

  @NonNull
  public final TextView tvCast;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNewGiftName;

  @NonNull
  public final TextView tvNoCast;

  @NonNull
  public final TextView tvOldGiftName;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final LinearLayout castLayout;
  public final TextView castText;
  public final TextView descText;
  public final NiceImageView newGiftImage;
  public final TextView newGiftName;
  public final TextView noCastText;
  public final NiceImageView oldGiftImage;
  public final TextView oldGiftName;

  private GiftCastDialogBinding(@NonNull LinearLayout rootView, @NonNull NiceImageView ivNewGift,
      @NonNull NiceImageView ivOldGift, @NonNull LinearLayout llCast, @NonNull TextView tvCast,
      @NonNull TextView tvDesc, @NonNull TextView tvNewGiftName, @NonNull TextView tvNoCast,
      @NonNull TextView tvOldGiftName) {
    this.rootView = rootView;
    this.ivNewGift = ivNewGift;
    this.ivOldGift = ivOldGift;
    this.llCast = llCast;
    this.tvCast = tvCast;
    this.tvDesc = tvDesc;
    this.tvNewGiftName = tvNewGiftName;
    this.tvNoCast = tvNoCast;
    this.tvOldGiftName = tvOldGiftName;
    // castLayout takes llCast, which bind sets to the root itself. So castLayout, llCast and
    // getRoot() all return the same LinearLayout.
    this.castLayout = llCast;
    this.castText = tvCast;
    this.descText = tvDesc;
    this.newGiftImage = ivNewGift;
    this.newGiftName = tvNewGiftName;
    this.noCastText = tvNoCast;
    this.oldGiftImage = ivOldGift;
    this.oldGiftName = tvOldGiftName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCastDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }

  @NonNull
  public static GiftCastDialogBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_gift_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCastDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_new_gift;
      NiceImageView ivNewGift = rootView.findViewById(id);
      if (ivNewGift == null) {
        break missingId;
      }

      id = R.id.iv_old_gift;
      NiceImageView ivOldGift = rootView.findViewById(id);
      if (ivOldGift == null) {
        break missingId;
      }

      // llCast is not looked up by id; it is the root view cast directly. It therefore can never
      // be reported missing, but a root that is not a LinearLayout throws ClassCastException here,
      // before any later lookup runs.
      LinearLayout llCast = (LinearLayout) rootView;

      id = R.id.tv_cast;
      TextView tvCast = rootView.findViewById(id);
      if (tvCast == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_new_gift_name;
      TextView tvNewGiftName = rootView.findViewById(id);
      if (tvNewGiftName == null) {
        break missingId;
      }

      id = R.id.tv_no_cast;
      TextView tvNoCast = rootView.findViewById(id);
      if (tvNoCast == null) {
        break missingId;
      }

      id = R.id.tv_old_gift_name;
      TextView tvOldGiftName = rootView.findViewById(id);
      if (tvOldGiftName == null) {
        break missingId;
      }

      return new GiftCastDialogBinding((LinearLayout) rootView, ivNewGift, ivOldGift, llCast,
          tvCast, tvDesc, tvNewGiftName, tvNoCast, tvOldGiftName);
    }
    // If both images are present but tv_cast is absent, id is R.id.tv_cast at the break, and
    // getResourceName turns it into the full resource name for the message. The ids after it are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
