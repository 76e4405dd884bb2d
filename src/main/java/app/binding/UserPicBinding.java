/*
 * Wraps the view_user_pic layout: a FrameLayout root holding three AppAnimView layers, a ban-state
 * icon, a PicCheckingView, an OvalImageView picture and a mask description text. inflate builds
 * that tree and passes it to bind. bind looks up all seven children by ID, returns a binding only
 * if each one is found, and throws otherwise. The private constructor is reached only from bind,
 * so every public final field is non-null once an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.AppAnimView;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.userCenter.view.PicCheckingView;

public final class UserPicBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final AppAnimView animViewAuthenticate;

  @androidx.annotation.NonNull
  public final AppAnimView animViewHeadgear;

  @androidx.annotation.NonNull
  public final AppAnimView animViewNewUser;

  @androidx.annotation.NonNull
  public final ImageView banStateIcon;

  @androidx.annotation.NonNull
  public final TextView maskDescText;

  @androidx.annotation.NonNull
  public final PicCheckingView picChecking;

  @androidx.annotation.NonNull
  public final OvalImageView userPicImage;

  /**
   * The constructor arguments are in field order, which differs from the order of bind's lookups.
   * maskDescText is passed before picChecking and userPicImage, although bind looks it up last.
   */
  private UserPicBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull AppAnimView animViewAuthenticate, @androidx.annotation.NonNull AppAnimView animViewHeadgear,
      @androidx.annotation.NonNull AppAnimView animViewNewUser, @androidx.annotation.NonNull ImageView banStateIcon,
      @androidx.annotation.NonNull TextView maskDescText, @androidx.annotation.NonNull PicCheckingView picChecking,
      @androidx.annotation.NonNull OvalImageView userPicImage) {
    this.rootView = rootView;
    this.animViewAuthenticate = animViewAuthenticate;
    this.animViewHeadgear = animViewHeadgear;
    this.animViewNewUser = animViewNewUser;
    this.banStateIcon = banStateIcon;
    this.maskDescText = maskDescText;
    this.picChecking = picChecking;
    this.userPicImage = userPicImage;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static UserPicBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static UserPicBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. When attachToParent is true, the parent must be
    // non-null because the view is added to it directly.
    View root = inflater.inflate(R.layout.view_user_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static UserPicBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups start with anim_view_authenticate and end with tv_mask_desc, and id is overwritten
    // before each one. After a break, id therefore names the failing view. For example, if
    // iv_pic_checking is missing, the first four lookups succeed and the exception names
    // iv_pic_checking. iv_user_pic_view_pic and tv_mask_desc are then never checked.
    missingId: {
      id = R.id.anim_view_authenticate;
      AppAnimView animViewAuthenticate = rootView.findViewById(id);
      if (animViewAuthenticate == null) {
        break missingId;
      }

      id = R.id.anim_view_headgear;
      AppAnimView animViewHeadgear = rootView.findViewById(id);
      if (animViewHeadgear == null) {
        break missingId;
      }

      id = R.id.anim_view_new_user;
      AppAnimView animViewNewUser = rootView.findViewById(id);
      if (animViewNewUser == null) {
        break missingId;
      }

      id = R.id.iv_ban_state;
      ImageView banStateIcon = rootView.findViewById(id);
      if (banStateIcon == null) {
        break missingId;
      }

      id = R.id.iv_pic_checking;
      PicCheckingView picChecking = rootView.findViewById(id);
      if (picChecking == null) {
        break missingId;
      }

      id = R.id.iv_user_pic_view_pic;
      OvalImageView userPicImage = rootView.findViewById(id);
      if (userPicImage == null) {
        break missingId;
      }

      id = R.id.tv_mask_desc;
      TextView maskDescText = rootView.findViewById(id);
      if (maskDescText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups, so a missing child is
      // reported ahead of a wrong root type.
      return new UserPicBinding((FrameLayout) rootView, animViewAuthenticate, animViewHeadgear,
          animViewNewUser, banStateIcon, maskDescText, picChecking, userPicImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
