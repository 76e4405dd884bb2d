/*
 * Binds the R.layout.item_room_online tree: a FrameLayout root with an OvalImageView and a
 * RelativeLayout looked up by id. inflate creates the tree and passes it to bind, attaching it to
 * the parent first only when attachToParent is true, which then needs a non-null parent. bind
 * throws at the first id it cannot find, naming it, so both fields of a returned binding are set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class RoomOnlineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OvalImageView idIvHead;

  @NonNull
  public final RelativeLayout idRlLeave;

  private RoomOnlineBinding(@NonNull FrameLayout rootView, @NonNull OvalImageView idIvHead,
      @NonNull RelativeLayout idRlLeave) {
    this.rootView = rootView;
    this.idIvHead = idIvHead;
    this.idRlLeave = idRlLeave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomOnlineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The OvalImageView is checked before the RelativeLayout, so if both are missing the error
      // names id_iv_head.
      id = R.id.id_iv_head;
      OvalImageView idIvHead = rootView.findViewById(id);
      if (idIvHead == null) {
        break missingId;
      }

      id = R.id.id_rl_leave;
      RelativeLayout idRlLeave = rootView.findViewById(id);
      if (idRlLeave == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw.
      return new RoomOnlineBinding((FrameLayout) rootView, idIvHead, idRlLeave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
