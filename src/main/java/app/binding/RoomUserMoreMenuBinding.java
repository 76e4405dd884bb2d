/*
 * Wraps the slice_room_user_more_menu layout: a LinearLayout root holding nine RelativeLayout
 * rows, each exposed as a public final field. inflate builds the view tree and hands it to bind.
 * bind casts the root, then resolves the nine rows by ID in a fixed order, and constructs the
 * binding only when every row is present. The private constructor makes bind the only way to
 * create an instance, so each field is non-null once a binding exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class RoomUserMoreMenuBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView; bind fills both from the one root.
   */
  @androidx.annotation.NonNull
  public final LinearLayout contentLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout rlBanUserVoice;

  @androidx.annotation.NonNull
  public final RelativeLayout rlCancel;

  @androidx.annotation.NonNull
  public final RelativeLayout rlKickRoom;

  @androidx.annotation.NonNull
  public final RelativeLayout rlOpenUserVoice;

  @androidx.annotation.NonNull
  public final RelativeLayout rlPublicClearTaboo;

  @androidx.annotation.NonNull
  public final RelativeLayout rlPublicTaboo;

  @androidx.annotation.NonNull
  public final RelativeLayout rlRemark;

  @androidx.annotation.NonNull
  public final RelativeLayout rlReportUser;

  @androidx.annotation.NonNull
  public final RelativeLayout rlUserMenuBan;

  /**
   * The row parameters follow the same order in which bind looks the rows up.
   */
  private RoomUserMoreMenuBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout contentLayout, @androidx.annotation.NonNull RelativeLayout rlBanUserVoice,
      @androidx.annotation.NonNull RelativeLayout rlCancel, @androidx.annotation.NonNull RelativeLayout rlKickRoom,
      @androidx.annotation.NonNull RelativeLayout rlOpenUserVoice,
      @androidx.annotation.NonNull RelativeLayout rlPublicClearTaboo, @androidx.annotation.NonNull RelativeLayout rlPublicTaboo,
      @androidx.annotation.NonNull RelativeLayout rlRemark, @androidx.annotation.NonNull RelativeLayout rlReportUser,
      @androidx.annotation.NonNull RelativeLayout rlUserMenuBan) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rlBanUserVoice = rlBanUserVoice;
    this.rlCancel = rlCancel;
    this.rlKickRoom = rlKickRoom;
    this.rlOpenUserVoice = rlOpenUserVoice;
    this.rlPublicClearTaboo = rlPublicClearTaboo;
    this.rlPublicTaboo = rlPublicTaboo;
    this.rlRemark = rlRemark;
    this.rlReportUser = rlReportUser;
    this.rlUserMenuBan = rlUserMenuBan;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static RoomUserMoreMenuBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RoomUserMoreMenuBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it. attachToParent may only be
    // true with a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.slice_room_user_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RoomUserMoreMenuBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Each step overwrites id just before its lookup, so after a break id is the ID of the first
    // row that was not found. For example, with rl_kick_room absent, the rl_ban_user_voice and
    // rl_cancel lookups succeed. id is then set to R.id.rl_kick_room, that lookup yields null and
    // the block exits. The message names rl_kick_room, and the later six rows are never searched.
    missingId: {
      // The cast happens first, so a root that is not a LinearLayout throws a ClassCastException
      // before any row lookup.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.rl_ban_user_voice;
      // findViewById also matches the root itself and descendants at any depth, so the rows need
      // not be direct children.
      RelativeLayout rlBanUserVoice = rootView.findViewById(id);
      if (rlBanUserVoice == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = rootView.findViewById(id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_kick_room;
      RelativeLayout rlKickRoom = rootView.findViewById(id);
      if (rlKickRoom == null) {
        break missingId;
      }

      id = R.id.rl_open_user_voice;
      RelativeLayout rlOpenUserVoice = rootView.findViewById(id);
      if (rlOpenUserVoice == null) {
        break missingId;
      }

      id = R.id.rl_public_clear_taboo;
      RelativeLayout rlPublicClearTaboo = rootView.findViewById(id);
      if (rlPublicClearTaboo == null) {
        break missingId;
      }

      id = R.id.rl_public_taboo;
      RelativeLayout rlPublicTaboo = rootView.findViewById(id);
      if (rlPublicTaboo == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      RelativeLayout rlRemark = rootView.findViewById(id);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.rl_report_user;
      RelativeLayout rlReportUser = rootView.findViewById(id);
      if (rlReportUser == null) {
        break missingId;
      }

      id = R.id.rl_user_menu_ban;
      RelativeLayout rlUserMenuBan = rootView.findViewById(id);
      if (rlUserMenuBan == null) {
        break missingId;
      }

      return new RoomUserMoreMenuBinding((LinearLayout) rootView, contentLayout, rlBanUserVoice,
          rlCancel, rlKickRoom, rlOpenUserVoice, rlPublicClearTaboo, rlPublicTaboo, rlRemark,
          rlReportUser, rlUserMenuBan);
    }
    // This point is reached only through a break; when all nine rows are found, bind returns
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
