/*
 * Builds typed references to nine views inside the R.layout.item_room_online_user layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind. bind looks up the nine views in a
 * fixed order and passes them to the private constructor. The constructor also sets idTvRelation
 * to the same view as idTvYourCp. Any view that is missing stops the lookups with a
 * NullPointerException naming its id, so a binding is only ever built with every field filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.SexImageView;
import com.brarito.guigui.userCenter.view.UserInfoExtraView;
import com.brarito.guigui.userCenter.view.UserNameView;
import com.brarito.guigui.userCenter.view.UserPicView;

public final class ItemRoomOnlineUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRelationship;

  @NonNull
  public final SexImageView idIvGender;

  @NonNull
  public final UserPicView idIvHead;

  @NonNull
  public final TextView idTvCp;

  @NonNull
  public final TextView idTvForbidden;

  @NonNull
  public final UserNameView idTvName;

  @NonNull
  public final TextView idTvRecombine;

  @NonNull
  public final TextView idTvYourCp;

  @NonNull
  public final UserInfoExtraView tvUserInfoExtra;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final TextView idTvRelation;

  /**
   * Callers cannot set idTvRelation directly; it comes only from the idTvYourCp argument.
   */
  private ItemRoomOnlineUserBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flRelationship, @NonNull SexImageView idIvGender,
      @NonNull UserPicView idIvHead, @NonNull TextView idTvCp, @NonNull TextView idTvForbidden,
      @NonNull UserNameView idTvName, @NonNull TextView idTvRecombine,
      @NonNull TextView idTvYourCp, @NonNull UserInfoExtraView tvUserInfoExtra) {
    this.rootView = rootView;
    this.flRelationship = flRelationship;
    this.idIvGender = idIvGender;
    this.idIvHead = idIvHead;
    this.idTvCp = idTvCp;
    this.idTvForbidden = idTvForbidden;
    this.idTvName = idTvName;
    this.idTvRecombine = idTvRecombine;
    this.idTvYourCp = idTvYourCp;
    this.tvUserInfoExtra = tvUserInfoExtra;
    // Both fields point to one TextView, so text or visibility set through either one shows
    // through the other. Changing which view idTvYourCp gets also changes idTvRelation.
    this.idTvRelation = idTvYourCp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomOnlineUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true with a null parent,
    // the addView call below fails.
    View root = inflater.inflate(R.layout.item_room_online_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomOnlineUserBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported below if that view is missing.
    int id;
    // Each step stores the id before its lookup, and a null result breaks out to the throw below.
    // For example, if id_tv_recombine is absent, id still holds that id when the block exits, and
    // the message names it. The last two lookups are never tried in that case.
    missingId: {
      id = R.id.fl_relationship;
      FrameLayout flRelationship = rootView.findViewById(id);
      if (flRelationship == null) {
        break missingId;
      }

      id = R.id.id_iv_gender;
      SexImageView idIvGender = rootView.findViewById(id);
      if (idIvGender == null) {
        break missingId;
      }

      id = R.id.id_iv_head;
      UserPicView idIvHead = rootView.findViewById(id);
      if (idIvHead == null) {
        break missingId;
      }

      id = R.id.id_tv_cp;
      TextView idTvCp = rootView.findViewById(id);
      if (idTvCp == null) {
        break missingId;
      }

      id = R.id.id_tv_forbidden;
      TextView idTvForbidden = rootView.findViewById(id);
      if (idTvForbidden == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      // The found view is cast to UserNameView on assignment. A plain TextView with this id would
      // throw ClassCastException instead of breaking out to the missing-view message.
      UserNameView idTvName = rootView.findViewById(id);
      if (idTvName == null) {
        break missingId;
      }

      id = R.id.id_tv_recombine;
      TextView idTvRecombine = rootView.findViewById(id);
      if (idTvRecombine == null) {
        break missingId;
      }

      id = R.id.id_tv_your_cp;
      TextView idTvYourCp = rootView.findViewById(id);
      if (idTvYourCp == null) {
        break missingId;
      }

      id = R.id.tv_user_info_extra;
      UserInfoExtraView tvUserInfoExtra = rootView.findViewById(id);
      if (tvUserInfoExtra == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Most arguments share the
      // TextView type, so swapping two would compile and silently bind the wrong views.
      return new ItemRoomOnlineUserBinding((LinearLayout) rootView, flRelationship, idIvGender,
          idIvHead, idTvCp, idTvForbidden, idTvName, idTvRecombine, idTvYourCp, tvUserInfoExtra);
    }
    // getResourceName turns the numeric id into its resource name, so the message is readable
    // without looking up R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
