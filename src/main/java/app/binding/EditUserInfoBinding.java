/*
 * Holds typed references to 36 views of one inflated layout under a LinearLayout root: a
 * FrameLayout, an OvalImageView, sixteen RelativeLayouts, a BaseToolBar and seventeen TextViews.
 * Both inflate overloads read the layout and pass its root to bind. bind looks up every view by ID
 * in a fixed order and stops at the first one missing. Only when all 36 are found does bind call
 * the private constructor, so every public field is non-null and stays fixed for the instance's
 * lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.common.views.OvalImageView;

public final class EditUserInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it was given to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by fl_pic_error, which is checked first in bind, so this is the ID the exception names
   * when the wrong layout is bound.
   */
  @NonNull
  public final FrameLayout flPicError;

  /**
   * Typed as OvalImageView. A view with ID iv_pic of another class makes bind throw
   * ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final OvalImageView ivPic;

  /**
   * The RelativeLayout fields from rlBirthday to rlUserPic are each found by the matching rl_ ID
   * in bind. They are plain references: this class sets no listeners or text on them.
   */
  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlBloodType;

  @NonNull
  public final RelativeLayout rlCity;

  @NonNull
  public final RelativeLayout rlDerailmentState;

  @NonNull
  public final RelativeLayout rlDesc;

  @NonNull
  public final RelativeLayout rlEmotionalState;

  @NonNull
  public final RelativeLayout rlFigure;

  @NonNull
  public final RelativeLayout rlFriendPurpose;

  @NonNull
  public final RelativeLayout rlHobby;

  @NonNull
  public final RelativeLayout rlLikeBodyShape;

  @NonNull
  public final RelativeLayout rlLikePersonalityCharacteristics;

  @NonNull
  public final RelativeLayout rlNickName;

  @NonNull
  public final RelativeLayout rlPersonalityCharacteristics;

  @NonNull
  public final RelativeLayout rlRole;

  @NonNull
  public final RelativeLayout rlShapeSelf;

  @NonNull
  public final RelativeLayout rlUserPic;

  /**
   * Typed as BaseToolBar, so the view with ID toolbar must be that class or a subclass.
   */
  @NonNull
  public final BaseToolBar toolbar;

  /**
   * The TextView fields are likewise only looked up. Their names mostly pair with the rl_ fields,
   * but rlDesc and rlUserPic have no tv_ partner, while tvNobleDesc, tvPicProgress and
   * tvTextCompleteIng have no rl_ partner.
   */
  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBloodType;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDerailmentState;

  @NonNull
  public final TextView tvEmotionalState;

  @NonNull
  public final TextView tvFigure;

  @NonNull
  public final TextView tvFriendPurpose;

  @NonNull
  public final TextView tvHobby;

  @NonNull
  public final TextView tvLikeBodyShape;

  @NonNull
  public final TextView tvLikePersonalityCharacteristics;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNobleDesc;

  @NonNull
  public final TextView tvPersonalityCharacteristics;

  @NonNull
  public final TextView tvPicProgress;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvShapeSelf;

  @NonNull
  public final TextView tvTextCompleteIng;

  /**
   * Takes all 36 views by position. Many parameters share a type, so swapping two RelativeLayout
   * or TextView arguments at the call in bind still compiles and cross-wires the fields.
   */
  private EditUserInfoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flPicError,
      @NonNull OvalImageView ivPic, @NonNull RelativeLayout rlBirthday,
      @NonNull RelativeLayout rlBloodType, @NonNull RelativeLayout rlCity,
      @NonNull RelativeLayout rlDerailmentState, @NonNull RelativeLayout rlDesc,
      @NonNull RelativeLayout rlEmotionalState, @NonNull RelativeLayout rlFigure,
      @NonNull RelativeLayout rlFriendPurpose, @NonNull RelativeLayout rlHobby,
      @NonNull RelativeLayout rlLikeBodyShape,
      @NonNull RelativeLayout rlLikePersonalityCharacteristics,
      @NonNull RelativeLayout rlNickName, @NonNull RelativeLayout rlPersonalityCharacteristics,
      @NonNull RelativeLayout rlRole, @NonNull RelativeLayout rlShapeSelf,
      @NonNull RelativeLayout rlUserPic, @NonNull BaseToolBar toolbar,
      @NonNull TextView tvBirthday, @NonNull TextView tvBloodType, @NonNull TextView tvCity,
      @NonNull TextView tvDerailmentState, @NonNull TextView tvEmotionalState,
      @NonNull TextView tvFigure, @NonNull TextView tvFriendPurpose, @NonNull TextView tvHobby,
      @NonNull TextView tvLikeBodyShape, @NonNull TextView tvLikePersonalityCharacteristics,
      @NonNull TextView tvNickName, @NonNull TextView tvNobleDesc,
      @NonNull TextView tvPersonalityCharacteristics, @NonNull TextView tvPicProgress,
      @NonNull TextView tvRole, @NonNull TextView tvShapeSelf, @NonNull TextView tvTextCompleteIng) {
    this.rootView = rootView;
    this.flPicError = flPicError;
    this.ivPic = ivPic;
    this.rlBirthday = rlBirthday;
    this.rlBloodType = rlBloodType;
    this.rlCity = rlCity;
    this.rlDerailmentState = rlDerailmentState;
    this.rlDesc = rlDesc;
    this.rlEmotionalState = rlEmotionalState;
    this.rlFigure = rlFigure;
    this.rlFriendPurpose = rlFriendPurpose;
    this.rlHobby = rlHobby;
    this.rlLikeBodyShape = rlLikeBodyShape;
    this.rlLikePersonalityCharacteristics = rlLikePersonalityCharacteristics;
    this.rlNickName = rlNickName;
    this.rlPersonalityCharacteristics = rlPersonalityCharacteristics;
    this.rlRole = rlRole;
    this.rlShapeSelf = rlShapeSelf;
    this.rlUserPic = rlUserPic;
    this.toolbar = toolbar;
    this.tvBirthday = tvBirthday;
    this.tvBloodType = tvBloodType;
    this.tvCity = tvCity;
    this.tvDerailmentState = tvDerailmentState;
    this.tvEmotionalState = tvEmotionalState;
    this.tvFigure = tvFigure;
    this.tvFriendPurpose = tvFriendPurpose;
    this.tvHobby = tvHobby;
    this.tvLikeBodyShape = tvLikeBodyShape;
    this.tvLikePersonalityCharacteristics = tvLikePersonalityCharacteristics;
    this.tvNickName = tvNickName;
    this.tvNobleDesc = tvNobleDesc;
    this.tvPersonalityCharacteristics = tvPersonalityCharacteristics;
    this.tvPicProgress = tvPicProgress;
    this.tvRole = tvRole;
    this.tvShapeSelf = tvShapeSelf;
    this.tvTextCompleteIng = tvTextCompleteIng;
  }

  /**
   * Returns the LinearLayout root, typed narrower than the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static EditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so parent supplies layout params only. The
    // add happens on the next lines, which need a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_user_info_gui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static EditUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID still in id.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the IDs, and that order decides what is reported.
      // With both rl_city and tv_city absent, rl_city is reached first and named in the exception.
      id = R.id.fl_pic_error;
      FrameLayout flPicError = rootView.findViewById(id);
      if (flPicError == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      // findViewById searches the root and its descendants and returns the first match. If iv_pic
      // appears twice, only the first one found is bound.
      OvalImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      // The sixteen rl_ lookups run from rl_birthday to rl_user_pic. A new row keeps the ordering
      // if inserted by name.
      id = R.id.rl_birthday;
      RelativeLayout rlBirthday = rootView.findViewById(id);
      if (rlBirthday == null) {
        break missingId;
      }

      id = R.id.rl_blood_type;
      RelativeLayout rlBloodType = rootView.findViewById(id);
      if (rlBloodType == null) {
        break missingId;
      }

      id = R.id.rl_city;
      RelativeLayout rlCity = rootView.findViewById(id);
      if (rlCity == null) {
        break missingId;
      }

      id = R.id.rl_derailment_state;
      RelativeLayout rlDerailmentState = rootView.findViewById(id);
      if (rlDerailmentState == null) {
        break missingId;
      }

      id = R.id.rl_desc;
      RelativeLayout rlDesc = rootView.findViewById(id);
      if (rlDesc == null) {
        break missingId;
      }

      id = R.id.rl_emotional_state;
      RelativeLayout rlEmotionalState = rootView.findViewById(id);
      if (rlEmotionalState == null) {
        break missingId;
      }

      id = R.id.rl_figure;
      RelativeLayout rlFigure = rootView.findViewById(id);
      if (rlFigure == null) {
        break missingId;
      }

      id = R.id.rl_friend_purpose;
      RelativeLayout rlFriendPurpose = rootView.findViewById(id);
      if (rlFriendPurpose == null) {
        break missingId;
      }

      id = R.id.rl_hobby;
      RelativeLayout rlHobby = rootView.findViewById(id);
      if (rlHobby == null) {
        break missingId;
      }

      id = R.id.rl_like_body_shape;
      RelativeLayout rlLikeBodyShape = rootView.findViewById(id);
      if (rlLikeBodyShape == null) {
        break missingId;
      }

      id = R.id.rl_like_personality_characteristics;
      RelativeLayout rlLikePersonalityCharacteristics = rootView.findViewById(id);
      if (rlLikePersonalityCharacteristics == null) {
        break missingId;
      }

      id = R.id.rl_nick_name;
      RelativeLayout rlNickName = rootView.findViewById(id);
      if (rlNickName == null) {
        break missingId;
      }

      id = R.id.rl_personality_characteristics;
      RelativeLayout rlPersonalityCharacteristics = rootView.findViewById(id);
      if (rlPersonalityCharacteristics == null) {
        break missingId;
      }

      id = R.id.rl_role;
      RelativeLayout rlRole = rootView.findViewById(id);
      if (rlRole == null) {
        break missingId;
      }

      id = R.id.rl_shape_self;
      RelativeLayout rlShapeSelf = rootView.findViewById(id);
      if (rlShapeSelf == null) {
        break missingId;
      }

      id = R.id.rl_user_pic;
      RelativeLayout rlUserPic = rootView.findViewById(id);
      if (rlUserPic == null) {
        break missingId;
      }

      // toolbar sits between the rl_ and tv_ lookups, so a missing toolbar is reported only if
      // every rl_ view was found.
      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Seventeen TextView lookups follow, and each is required. This binding has no optional
      // view, so a layout variant lacking any of these IDs cannot be bound.
      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_blood_type;
      TextView tvBloodType = rootView.findViewById(id);
      if (tvBloodType == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_derailment_state;
      TextView tvDerailmentState = rootView.findViewById(id);
      if (tvDerailmentState == null) {
        break missingId;
      }

      id = R.id.tv_emotional_state;
      TextView tvEmotionalState = rootView.findViewById(id);
      if (tvEmotionalState == null) {
        break missingId;
      }

      id = R.id.tv_figure;
      TextView tvFigure = rootView.findViewById(id);
      if (tvFigure == null) {
        break missingId;
      }

      id = R.id.tv_friend_purpose;
      TextView tvFriendPurpose = rootView.findViewById(id);
      if (tvFriendPurpose == null) {
        break missingId;
      }

      id = R.id.tv_hobby;
      TextView tvHobby = rootView.findViewById(id);
      if (tvHobby == null) {
        break missingId;
      }

      id = R.id.tv_like_body_shape;
      TextView tvLikeBodyShape = rootView.findViewById(id);
      if (tvLikeBodyShape == null) {
        break missingId;
      }

      id = R.id.tv_like_personality_characteristics;
      TextView tvLikePersonalityCharacteristics = rootView.findViewById(id);
      if (tvLikePersonalityCharacteristics == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_noble_desc;
      TextView tvNobleDesc = rootView.findViewById(id);
      if (tvNobleDesc == null) {
        break missingId;
      }

      id = R.id.tv_personality_characteristics;
      TextView tvPersonalityCharacteristics = rootView.findViewById(id);
      if (tvPersonalityCharacteristics == null) {
        break missingId;
      }

      id = R.id.tv_pic_progress;
      TextView tvPicProgress = rootView.findViewById(id);
      if (tvPicProgress == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_shape_self;
      TextView tvShapeSelf = rootView.findViewById(id);
      if (tvShapeSelf == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all 36 views exist, and id is not read again.
      id = R.id.tv_text_complete_ing;
      TextView tvTextCompleteIng = rootView.findViewById(id);
      if (tvTextCompleteIng == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      // The root cast throws ClassCastException if the root is not a LinearLayout, but only after
      // all 36 lookups succeed.
      return new EditUserInfoBinding((LinearLayout) rootView, flPicError, ivPic, rlBirthday,
          rlBloodType, rlCity, rlDerailmentState, rlDesc, rlEmotionalState, rlFigure,
          rlFriendPurpose, rlHobby, rlLikeBodyShape, rlLikePersonalityCharacteristics, rlNickName,
          rlPersonalityCharacteristics, rlRole, rlShapeSelf, rlUserPic, toolbar, tvBirthday,
          tvBloodType, tvCity, tvDerailmentState, tvEmotionalState, tvFigure, tvFriendPurpose,
          tvHobby, tvLikeBodyShape, tvLikePersonalityCharacteristics, tvNickName, tvNobleDesc,
          tvPersonalityCharacteristics, tvPicProgress, tvRole, tvShapeSelf, tvTextCompleteIng);
    }
    // getResourceName yields a package:id/name string, such as "Missing required view with ID:
    // <package>:id/rl_city" for the case above. It throws Resources.NotFoundException if the ID is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
