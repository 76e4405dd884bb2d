/*
 * Binds the slice_room_info layout, a RelativeLayout root with twelve looked-up children plus
 * rootContent, which is the root itself. The children cover the rank area, the close, rank, lock
 * and more icons, the name row, the follow controls and the text fields. inflate builds the layout
 * and passes the root to bind, which resolves each child by id in sequence. The binding is created
 * only when all children are found. A missing child stops the lookups and raises a
 * NullPointerException carrying that child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;

public final class SliceRoomInfoBinding implements ViewBinding {

  /**
   * Same object as rootContent; both hold the inflated RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flRank;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGotoRank;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RelativeLayout rlRank;

  /**
   * Not found by id but taken from the root cast in bind, so any change made through this field
   * changes the root view itself.
   */
  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final FontTextView tvFollowNum;

  @NonNull
  public final TextView tvNoRankData;

  @NonNull
  public final TextView tvRandomInvitation;

  @NonNull
  public final TextView tvRoomName;

  private SliceRoomInfoBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flRank,
      @NonNull ImageView ivClose, @NonNull ImageView ivGotoRank, @NonNull ImageView ivLock,
      @NonNull ImageView ivMore, @NonNull LinearLayout llName, @NonNull RelativeLayout rlRank,
      @NonNull RelativeLayout rootContent, @NonNull TextView tvFollow,
      @NonNull FontTextView tvFollowNum, @NonNull TextView tvNoRankData,
      @NonNull TextView tvRandomInvitation, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.flRank = flRank;
    this.ivClose = ivClose;
    this.ivGotoRank = ivGotoRank;
    this.ivLock = ivLock;
    this.ivMore = ivMore;
    this.llName = llName;
    this.rlRank = rlRank;
    this.rootContent = rootContent;
    this.tvFollow = tvFollow;
    this.tvFollowNum = tvFollowNum;
    this.tvNoRankData = tvNoRankData;
    this.tvRandomInvitation = tvRandomInvitation;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the inflated RelativeLayout rather than
    // parent, while parent still supplies layout params. With attachToParent true and a null
    // parent, addView throws.
    View root = inflater.inflate(R.layout.slice_room_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The twelve lookups run in declaration order, and the first null one breaks to the throw
    // below, so later views are never searched. For example, with id_iv_more missing, the message
    // names id_iv_more even if id_tv_room_name is also absent.
    missingId: {
      id = R.id.id_fl_rank;
      FrameLayout flRank = rootView.findViewById(R.id.id_fl_rank);
      if (flRank == null) {
        break missingId;
      }

      id = R.id.id_iv_close;
      ImageView ivClose = rootView.findViewById(R.id.id_iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.id_iv_goto_rank;
      ImageView ivGotoRank = rootView.findViewById(R.id.id_iv_goto_rank);
      if (ivGotoRank == null) {
        break missingId;
      }

      id = R.id.id_iv_lock;
      ImageView ivLock = rootView.findViewById(R.id.id_iv_lock);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.id_iv_more;
      ImageView ivMore = rootView.findViewById(R.id.id_iv_more);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.id_ll_name;
      LinearLayout llName = rootView.findViewById(R.id.id_ll_name);
      if (llName == null) {
        break missingId;
      }

      id = R.id.id_rl_rank;
      RelativeLayout rlRank = rootView.findViewById(R.id.id_rl_rank);
      if (rlRank == null) {
        break missingId;
      }

      // rootContent needs no lookup or null check because it is the root. The cast throws
      // ClassCastException if the layout root is not a RelativeLayout, before the remaining
      // lookups run.
      RelativeLayout rootContent = (RelativeLayout) rootView;

      id = R.id.id_tv_follow;
      TextView tvFollow = rootView.findViewById(R.id.id_tv_follow);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.id_tv_follow_num;
      FontTextView tvFollowNum = rootView.findViewById(R.id.id_tv_follow_num);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.id_tv_no_rank_data;
      TextView tvNoRankData = rootView.findViewById(R.id.id_tv_no_rank_data);
      if (tvNoRankData == null) {
        break missingId;
      }

      id = R.id.id_tv_random_invitation;
      TextView tvRandomInvitation = rootView.findViewById(R.id.id_tv_random_invitation);
      if (tvRandomInvitation == null) {
        break missingId;
      }

      id = R.id.id_tv_room_name;
      TextView tvRoomName = rootView.findViewById(R.id.id_tv_room_name);
      if (tvRoomName == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the binding's root and once as rootContent.
      return new SliceRoomInfoBinding((RelativeLayout) rootView, flRank, ivClose, ivGotoRank,
          ivLock, ivMore, llName, rlRank, rootContent, tvFollow, tvFollowNum, tvNoRankData,
          tvRandomInvitation, tvRoomName);
    }
    // getResourceName gives the package:type/name form of the last id recorded, which is the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
