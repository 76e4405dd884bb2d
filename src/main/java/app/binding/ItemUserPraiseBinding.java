/*
 * Holds typed references to the views of one praise row built from
 * R.layout.item_user_praise_content: a user picture, sex icon, active-time text, praise count,
 * name and extra-info view under a RelativeLayout root. inflate creates the tree and hands it to
 * bind. bind resolves the six IDs in a fixed order and either returns a binding with every field
 * set or throws on the first missing one. Because every field is final and non-null after
 * construction, callers can set text and images on them without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.SexImageView;
import com.brarito.guigui.common.views.font.FontTextView;
import com.brarito.guigui.userCenter.view.UserInfoExtraView;
import com.brarito.guigui.userCenter.view.UserPicView;
import com.brarito.guigui.lantaren.view.TextViewDrawable;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemUserPraiseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UserPicView userPic;

  @NonNull
  public final SexImageView sexImage;

  @NonNull
  public final TextViewDrawable activeTimeText;

  @NonNull
  public final TextView praiseNumText;

  @NonNull
  public final FontTextView nameText;

  @NonNull
  public final UserInfoExtraView userInfoExtra;

  private ItemUserPraiseBinding(@NonNull RelativeLayout rootView, @NonNull UserPicView userPic,
      @NonNull SexImageView sexImage, @NonNull TextViewDrawable activeTimeText,
      @NonNull TextView praiseNumText, @NonNull FontTextView nameText,
      @NonNull UserInfoExtraView userInfoExtra) {
    this.rootView = rootView;
    this.userPic = userPic;
    this.sexImage = sexImage;
    this.activeTimeText = activeTimeText;
    this.praiseNumText = praiseNumText;
    this.nameText = nameText;
    this.userInfoExtra = userInfoExtra;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the row's container as parent with attachToParent false gives the row layout params
    // from that container without adding it; true adds it through addView and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_user_praise_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPraiseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // naming that view. For example, if tv_click_praise_num is absent, iv_pic, iv_sex and
    // tv_active_time are found first and the message reports tv_click_praise_num.
    missingId: {
      id = R.id.iv_pic;
      // findViewById casts its result to the declared type at assignment, so a layout view of
      // another class throws ClassCastException here instead of reaching the null check.
      UserPicView userPic = rootView.findViewById(id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      SexImageView sexImage = rootView.findViewById(id);
      if (sexImage == null) {
        break missingId;
      }

      id = R.id.tv_active_time;
      TextViewDrawable activeTimeText = rootView.findViewById(id);
      if (activeTimeText == null) {
        break missingId;
      }

      id = R.id.tv_click_praise_num;
      TextView praiseNumText = rootView.findViewById(id);
      if (praiseNumText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_user_info_extra;
      UserInfoExtraView userInfoExtra = rootView.findViewById(id);
      if (userInfoExtra == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new ItemUserPraiseBinding((RelativeLayout) rootView, userPic, sexImage,
          activeTimeText, praiseNumText, nameText, userInfoExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
