package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.NiceImageView;

import e.j0_2;
import e.k0_2;
import x2.c_2;

/**
 * Holds the views of dialog_gift_cast; llCast is the root view itself, so the root appears in two
 * fields.
 */
public final class GiftCastDialogBinding implements c_2 {
  @j0_2
  private final LinearLayout rootView;

  @j0_2
  public final NiceImageView ivNewGift;

  @j0_2
  public final NiceImageView ivOldGift;

  @j0_2
  public final LinearLayout llCast;

  @j0_2
  public final TextView tvCast;

  @j0_2
  public final TextView tvDesc;

  @j0_2
  public final TextView tvNewGiftName;

  @j0_2
  public final TextView tvNoCast;

  @j0_2
  public final TextView tvOldGiftName;

  private GiftCastDialogBinding(@j0_2 LinearLayout rootView, @j0_2 NiceImageView ivNewGift,
      @j0_2 NiceImageView ivOldGift, @j0_2 LinearLayout llCast, @j0_2 TextView tvCast,
      @j0_2 TextView tvDesc, @j0_2 TextView tvNewGiftName, @j0_2 TextView tvNoCast,
      @j0_2 TextView tvOldGiftName) {
    this.rootView = rootView;
    this.ivNewGift = ivNewGift;
    this.ivOldGift = ivOldGift;
    this.llCast = llCast;
    this.tvCast = tvCast;
    this.tvDesc = tvDesc;
    this.tvNewGiftName = tvNewGiftName;
    this.tvNoCast = tvNoCast;
    this.tvOldGiftName = tvOldGiftName;
  }

  @Override
  @j0_2
  public LinearLayout a() {
    return rootView;
  }

  @j0_2
  public static GiftCastDialogBinding inflate(@j0_2 LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }

  @j0_2
  public static GiftCastDialogBinding inflateAttach(@j0_2 LayoutInflater inflater,
      @k0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root returned is the one bind casts and stores.
    View root = inflater.inflate(R.layout.dialog_gift_cast, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @j0_2
  public static GiftCastDialogBinding bind(@j0_2 View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.ViewIds.iv_new_gift;
      NiceImageView ivNewGift = rootView.findViewById(id);
      if (ivNewGift == null) {
        break missingId;
      }

      id = R.ViewIds.iv_old_gift;
      NiceImageView ivOldGift = rootView.findViewById(id);
      if (ivOldGift == null) {
        break missingId;
      }

      // No lookup here: llCast is the root, so it can never be missing and id is not updated.
      LinearLayout llCast = (LinearLayout) rootView;

      // Lookups resume after llCast; a missing view from here on reports its own id, not a root
      // id.
      id = R.ViewIds.tv_cast;
      TextView tvCast = rootView.findViewById(id);
      if (tvCast == null) {
        break missingId;
      }

      id = R.ViewIds.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_new_gift_name;
      TextView tvNewGiftName = rootView.findViewById(id);
      if (tvNewGiftName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_no_cast;
      TextView tvNoCast = rootView.findViewById(id);
      if (tvNoCast == null) {
        break missingId;
      }

      id = R.ViewIds.tv_old_gift_name;
      TextView tvOldGiftName = rootView.findViewById(id);
      if (tvOldGiftName == null) {
        break missingId;
      }

      // Both rootView and llCast come from the same view, and that view must be a LinearLayout.
      return new GiftCastDialogBinding((LinearLayout) rootView, ivNewGift, ivOldGift, llCast,
          tvCast, tvDesc, tvNewGiftName, tvNoCast, tvOldGiftName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
