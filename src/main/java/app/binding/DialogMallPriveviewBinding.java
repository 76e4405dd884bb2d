/*
 * Gives typed access to eleven child views of the dialog_mall_priveview layout under a
 * LinearLayout root: two ImageViews, a UserPicView, two LinearLayouts, a FontTextView and five
 * text views. The two inflate overloads produce the view tree and pass it to bind, which finds the
 * children by ID in field order and builds the binding only after all eleven are found. The first
 * ID that is not found, or a root that is not a LinearLayout, stops binding with an exception, so
 * no partial binding is ever returned.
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
import com.brarito.guigui.common.views.font.FontTextView;
import com.brarito.guigui.userCenter.view.UserPicView;

public final class DialogMallPriveviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final UserPicView userPic;

  @NonNull
  public final LinearLayout buyLayout;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final FontTextView fragmentNumText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView userNameText;

  private DialogMallPriveviewBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView imageIcon, @NonNull ImageView closeIcon, @NonNull UserPicView userPic,
      @NonNull LinearLayout buyLayout, @NonNull LinearLayout dataLayout,
      @NonNull TextView buyText, @NonNull FontTextView fragmentNumText,
      @NonNull TextView originalPriceText, @NonNull TextView sendText, @NonNull TextView sourceText,
      @NonNull TextView userNameText) {
    this.rootLayout = rootLayout;
    this.imageIcon = imageIcon;
    this.closeIcon = closeIcon;
    this.userPic = userPic;
    this.buyLayout = buyLayout;
    this.dataLayout = dataLayout;
    this.buyText = buyText;
    this.fragmentNumText = fragmentNumText;
    this.originalPriceText = originalPriceText;
    this.sendText = sendText;
    this.sourceText = sourceText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogMallPriveviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMallPriveviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params for the root; the third argument is false,
    // so attachment depends on attachToParent alone.
    View root = inflater.inflate(R.layout.dialog_mall_priveview, parent, false);
    // A non-null parent is required when this is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMallPriveviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Eleven lookups follow, and each one breaks out on null; the block ends in a return only when
    // every view is present.
    missingId: {
      id = R.id.imageIcon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      // findViewById returns whatever view has this ID; if that view is not a UserPicView, the
      // assignment throws ClassCastException instead of yielding null.
      UserPicView userPic = rootView.findViewById(id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.llBuy;
      LinearLayout buyLayout = rootView.findViewById(id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout dataLayout = rootView.findViewById(id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView buyText = rootView.findViewById(id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.tv_fragment_num;
      // The same rule on type applies here: the view under tv_fragment_num must be a FontTextView.
      FontTextView fragmentNumText = rootView.findViewById(id);
      if (fragmentNumText == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView originalPriceText = rootView.findViewById(id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView sendText = rootView.findViewById(id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView sourceText = rootView.findViewById(id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // The view passed in becomes rootLayout after a cast to LinearLayout, so getRoot returns
      // exactly the view given to bind.
      return new DialogMallPriveviewBinding((LinearLayout) rootView, imageIcon, closeIcon, userPic,
          buyLayout, dataLayout, buyText, fragmentNumText, originalPriceText, sendText, sourceText,
          userNameText);
    }
    // Only a break reaches this line; id still holds the ID whose lookup returned null, and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
