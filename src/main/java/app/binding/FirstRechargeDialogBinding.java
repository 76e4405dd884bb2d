/*
 * Holds typed references to the three image views of the first-recharge dialog layout. Both
 * inflate overloads build the view tree and pass it to bind. bind checks the close, description
 * and go images in that order. It returns a new instance only when all three are present and
 * otherwise throws an exception naming the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

/**
 * 首次充值dialog
 */
public final class FirstRechargeDialogBinding implements ViewBinding {
  /**
   * Root of the dialog layout, exposed through getRoot; bind casts its argument to FrameLayout, so
   * a root of another type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDescPic;

  @NonNull
  public final ImageView ivRechargeGo;

  private FirstRechargeDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivDescPic, @NonNull ImageView ivRechargeGo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDescPic = ivDescPic;
    this.ivRechargeGo = ivRechargeGo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstRechargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstRechargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent can lend layout parameters; adding happens
    // manually below, and with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_first_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstRechargeDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out of this block carries the ID of the first
    // image not found, for example iv_desc_pic when iv_close exists but that image does not.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_desc_pic;
      ImageView ivDescPic = rootView.findViewById(id);
      if (ivDescPic == null) {
        break missingId;
      }

      id = R.id.iv_recharge_go;
      ImageView ivRechargeGo = rootView.findViewById(id);
      if (ivRechargeGo == null) {
        break missingId;
      }

      return new FirstRechargeDialogBinding((FrameLayout) rootView, ivClose, ivDescPic,
          ivRechargeGo);
    }
    // The numeric ID is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
