/*
 * Binds the item_room_menu_container layout: a LinearLayout root that also acts as container, with
 * one required image and one required text view. bind finds the image, casts the root, then finds
 * the text view, and throws a NullPointerException naming the first missing id. Both inflate
 * overloads end in bind, so every binding holds non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class RoomMenuContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private; bind is its only caller, and it passes rootView as both root and
   * container.
   */
  private RoomMenuContainerBinding(@NonNull LinearLayout root, @NonNull ImageView pic,
      @NonNull LinearLayout container, @NonNull TextView title) {
    this.root = root;
    this.pic = pic;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomMenuContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMenuContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the parent supplies layout params only;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_room_menu_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMenuContainerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // R.id.iv_pic is one shared constant; here it must resolve to an ImageView in this layout,
      // while another binding requires a UserPicView under the same id.
      id = R.id.iv_pic;
      ImageView pic = rootView.findViewById(id);
      if (pic == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this point, after iv_pic is
      // found and before tv_title is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new RoomMenuContainerBinding((LinearLayout) rootView, pic, container, title);
    }
    // Only a break leads here, so id holds R.id.iv_pic or R.id.tv_title, whichever lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
