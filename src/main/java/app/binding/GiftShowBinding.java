/*
 * Binds the item_gift_show layout, a LinearLayout root holding five required children: an image,
 * an oval avatar, two text views and a FontTextView. bind looks each child up in a fixed order and
 * builds the binding only when all five are found. The first one missing stops the search and is
 * reported by resource name in a NullPointerException. The one-argument inflate yields a detached
 * view that the caller must place itself.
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
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.common.views.font.FontTextView;

public final class GiftShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final OvalImageView senderAvatar;

  @NonNull
  public final TextView receiverName;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final FontTextView giftNum;

  private GiftShowBinding(@NonNull LinearLayout root, @NonNull ImageView giftIcon,
      @NonNull OvalImageView senderAvatar, @NonNull TextView receiverName,
      @NonNull TextView senderName, @NonNull FontTextView giftNum) {
    // Fields are assigned once here, and only bind calls this private constructor, after every
    // lookup has succeeded.
    this.root = root;
    this.giftIcon = giftIcon;
    this.senderAvatar = senderAvatar;
    this.receiverName = receiverName;
    this.senderName = senderName;
    this.giftNum = giftNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, so the root is never attached twice;
    // attaching is done on the next lines and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_gift_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftShowBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.id_iv_gift;
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // declared type at assignment, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      ImageView giftIcon = rootView.findViewById(id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.id_iv_sender;
      OvalImageView senderAvatar = rootView.findViewById(id);
      if (senderAvatar == null) {
        break missingId;
      }

      id = R.id.id_tv_receiver;
      TextView receiverName = rootView.findViewById(id);
      if (receiverName == null) {
        break missingId;
      }

      id = R.id.id_tv_sender;
      TextView senderName = rootView.findViewById(id);
      if (senderName == null) {
        break missingId;
      }

      // Example: if the layout has no tv_gift_num, the four earlier lookups succeed, id is left
      // holding R.id.tv_gift_num, and the break sends control to the throw, whose message names
      // that id.
      id = R.id.tv_gift_num;
      FontTextView giftNum = rootView.findViewById(id);
      if (giftNum == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a LinearLayout
      // fails here with ClassCastException rather than with a missing-view error.
      return new GiftShowBinding((LinearLayout) rootView, giftIcon, senderAvatar, receiverName,
          senderName, giftNum);
    }
    // This is reached only through a break, and id holds the constant assigned just before the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
