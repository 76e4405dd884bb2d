/*
 * Binds the dialog_new_people_notify_gui layout, whose RelativeLayout root holds a name input, two
 * WarpLinearLayout containers, two images and clear and confirm texts. The inflate overloads build
 * the tree and pass its root to bind, which looks up each child by id and returns a binding only
 * when all are found. contentLayout is not a child but the root itself, so it and getRoot return
 * the same object. A missing child ends binding with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.WarpLinearLayout;

/**
 * The constructor is private, so bind is the only path that creates an instance.
 */
public final class NewPeopleNotifyBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final WarpLinearLayout roleWarpLayout;

  @NonNull
  public final WarpLinearLayout shapeWarpLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView topImage;

  /**
   * Changes to this view's layout params or children act on the whole inflated tree, because it is
   * the root.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final TextView confirmText;

  /**
   * Called only from bind, after each looked-up child has passed its null check.
   */
  private NewPeopleNotifyBinding2(@NonNull RelativeLayout rootView, @NonNull EditText nameEdit,
      @NonNull WarpLinearLayout roleWarpLayout, @NonNull WarpLinearLayout shapeWarpLayout,
      @NonNull ImageView closeIcon, @NonNull ImageView topImage,
      @NonNull RelativeLayout contentLayout, @NonNull TextView clearText,
      @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.nameEdit = nameEdit;
    this.roleWarpLayout = roleWarpLayout;
    this.shapeWarpLayout = shapeWarpLayout;
    this.closeIcon = closeIcon;
    this.topImage = topImage;
    this.contentLayout = contentLayout;
    this.clearText = clearText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPeopleNotifyBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root keeps default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPeopleNotifyBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching happens through addView below.
    // A true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_new_people_notify_gui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPeopleNotifyBinding2 bind(@NonNull View rootView) {
    // When a required child view is missing, id holds its resource id.
    int id;
    // Children are searched in the order listed. When several are absent, the exception names only
    // the first one reached, for example et_input_name before tv_confirm.
    missingId: {
      id = R.id.et_input_name;
      EditText nameEdit = (EditText) rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.id_role_warp;
      WarpLinearLayout roleWarpLayout = (WarpLinearLayout) rootView.findViewById(id);
      if (roleWarpLayout == null) {
        break missingId;
      }

      id = R.id.id_shape_warp;
      WarpLinearLayout shapeWarpLayout = (WarpLinearLayout) rootView.findViewById(id);
      if (shapeWarpLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeIcon = (ImageView) rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_img;
      ImageView topImage = (ImageView) rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      // This slot is assigned from the root without a lookup, so it needs no null check. The cast
      // throws ClassCastException when the root is not a RelativeLayout, after the first five
      // children were already found.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tv_clear;
      TextView clearText = (TextView) rootView.findViewById(id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = (TextView) rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      // rootView is cast a second time here and is the same object as contentLayout.
      return new NewPeopleNotifyBinding2((RelativeLayout) rootView, nameEdit, roleWarpLayout,
          shapeWarpLayout, closeIcon, topImage, contentLayout, clearText, confirmText);
    }
    // id still holds the id whose lookup returned null. getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
