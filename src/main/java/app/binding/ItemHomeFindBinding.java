/*
 * Binds the item_home_find layout, a RelativeLayout root holding nine required child views of
 * several custom and library types. inflate builds the tree and always finishes in bind, which
 * resolves each child by ID in a fixed order. bind returns an instance only when all nine are
 * present. Callers then work through the public final fields, which keep the references found at
 * bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.brarito.guigui.R;
import com.brarito.guigui.common.views.SexImageView;
import com.brarito.guigui.common.views.font.FontTextView;
import com.brarito.guigui.userCenter.view.UserInfoExtraView;
import com.brarito.guigui.userCenter.view.UserPicView;
import com.brarito.guigui.lantaren.view.TextViewDrawable;

import androidx.viewbinding.ViewBinding;

public final class ItemHomeFindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flOnlineState;

  @NonNull
  public final UserPicView ivHead;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextViewDrawable tvActive;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final FontTextView tvName;

  @NonNull
  public final LottieAnimationView ivOnlineAnim;

  @NonNull
  public final SexImageView ivSex;

  @NonNull
  public final UserInfoExtraView tvUserInfoExtra;

  private ItemHomeFindBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flOnlineState, @NonNull UserPicView ivHead,
      @NonNull RelativeLayout rlContent, @NonNull TextViewDrawable tvActive,
      @NonNull TextView tvDesc, @NonNull FontTextView tvName,
      @NonNull LottieAnimationView ivOnlineAnim, @NonNull SexImageView ivSex,
      @NonNull UserInfoExtraView tvUserInfoExtra) {
    this.rootView = rootView;
    this.flOnlineState = flOnlineState;
    this.ivHead = ivHead;
    this.rlContent = rlContent;
    this.tvActive = tvActive;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.ivOnlineAnim = ivOnlineAnim;
    this.ivSex = ivSex;
    this.tvUserInfoExtra = tvUserInfoExtra;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from its XML attributes.
    // Attaching is left to addView so that the return value stays the item root.
    View root = inflater.inflate(R.layout.item_home_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFindBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Lookups follow field order and stop at the first null, leaving id set to that view's ID for
    // the error below. For example, a layout missing both iv_sex and tv_user_info_extra reports
    // only iv_sex.
    missingId: {
      id = R.id.fl_online_state;
      FrameLayout flOnlineState = rootView.findViewById(id);
      if (flOnlineState == null) {
        break missingId;
      }

      // ivHead is found under id_iv_head, not iv_head. The field names drop the id_ prefix for
      // this view and the next three, so a field name is not its ID name.
      id = R.id.id_iv_head;
      UserPicView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.id_rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.id_tv_active;
      TextViewDrawable tvActive = rootView.findViewById(id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.id_tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      FontTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.iv_online_anim;
      LottieAnimationView ivOnlineAnim = rootView.findViewById(id);
      if (ivOnlineAnim == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      SexImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.tv_user_info_extra;
      UserInfoExtraView tvUserInfoExtra = rootView.findViewById(id);
      if (tvUserInfoExtra == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout and throws ClassCastException
      // otherwise. If a child view is passed instead of the item root, its subtree lacks the other
      // views and a lookup fails first.
      return new ItemHomeFindBinding((RelativeLayout) rootView, flOnlineState, ivHead, rlContent,
          tvActive, tvDesc, tvName, ivOnlineAnim, ivSex, tvUserInfoExtra);
    }
    // A NullPointerException here means a layout edit that removes or renames one of these IDs
    // fails at bind time rather than at first use of the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
