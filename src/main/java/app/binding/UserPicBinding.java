package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import base.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.AppAnimView;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.userCenter.view.PicCheckingView;

/**
 * Holds a FrameLayout root and seven child views; bind fails on the first one it cannot find.
 */
public final class UserPicBinding implements ViewBinding {
  @annotation.NonNull
  private final FrameLayout rootView;

  @annotation.NonNull
  public final AppAnimView animViewAuthenticate;

  @annotation.NonNull
  public final AppAnimView animViewHeadgear;

  @annotation.NonNull
  public final AppAnimView animViewNewUser;

  @annotation.NonNull
  public final ImageView banStateIcon;

  @annotation.NonNull
  public final TextView maskDescText;

  @annotation.NonNull
  public final PicCheckingView picChecking;

  @annotation.NonNull
  public final OvalImageView userPicImage;

  private UserPicBinding(@annotation.NonNull FrameLayout rootView,
      @annotation.NonNull AppAnimView animViewAuthenticate, @annotation.NonNull AppAnimView animViewHeadgear,
      @annotation.NonNull AppAnimView animViewNewUser, @annotation.NonNull ImageView banStateIcon,
      @annotation.NonNull TextView maskDescText, @annotation.NonNull PicCheckingView picChecking,
      @annotation.NonNull OvalImageView userPicImage) {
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
  @annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @annotation.NonNull
  public static UserPicBinding inflate(@annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @annotation.NonNull
  public static UserPicBinding inflate(@annotation.NonNull LayoutInflater inflater,
      @annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after an unattached inflate; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_user_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @annotation.NonNull
  public static UserPicBinding bind(@annotation.NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so breaking out leaves it naming the missing view for the
    // error message.
    missingId: {
      id = R.ViewIds.anim_view_authenticate;
      AppAnimView animViewAuthenticate = rootView.findViewById(id);
      if (animViewAuthenticate == null) {
        break missingId;
      }

      id = R.ViewIds.anim_view_headgear;
      AppAnimView animViewHeadgear = rootView.findViewById(id);
      if (animViewHeadgear == null) {
        break missingId;
      }

      id = R.ViewIds.anim_view_new_user;
      AppAnimView animViewNewUser = rootView.findViewById(id);
      if (animViewNewUser == null) {
        break missingId;
      }

      id = R.ViewIds.iv_ban_state;
      ImageView banStateIcon = rootView.findViewById(id);
      if (banStateIcon == null) {
        break missingId;
      }

      id = R.ViewIds.iv_pic_checking;
      // A view of a different type under this id gives a ClassCastException, not the missing-view
      // error.
      PicCheckingView picChecking = rootView.findViewById(id);
      if (picChecking == null) {
        break missingId;
      }

      id = R.ViewIds.iv_user_pic_view_pic;
      OvalImageView userPicImage = rootView.findViewById(id);
      if (userPicImage == null) {
        break missingId;
      }

      // The mask text is looked up last, so if it and an earlier view are both missing, only the
      // earlier one is named.
      id = R.ViewIds.tv_mask_desc;
      TextView maskDescText = rootView.findViewById(id);
      if (maskDescText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order.
      return new UserPicBinding((FrameLayout) rootView, animViewAuthenticate, animViewHeadgear,
          animViewNewUser, banStateIcon, maskDescText, picChecking, userPicImage);
    }
    // Turns the numeric id into its resource name; reached only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
