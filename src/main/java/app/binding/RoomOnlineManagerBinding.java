/*
 * Holds typed references to the seven child views of one online manager row: the set-manager
 * frame, avatar, sex icon, location, manager state, name and user ID. inflate creates the row from
 * its layout and then calls bind; bind can also be called on an existing view. Lookups run in a
 * fixed order, and the first missing child ends binding with a NullPointerException naming its
 * resource, so no binding is returned with only some views found.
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
import com.brarito.guigui.common.views.font.FontTextView;
import com.brarito.guigui.userCenter.view.UserPicView;

public final class RoomOnlineManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout setManagerLayout;

  @NonNull
  public final UserPicView headPic;

  @NonNull
  public final SexImageView sexIcon;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView managerState;

  @NonNull
  public final FontTextView name;

  @NonNull
  public final TextView userId;

  private RoomOnlineManagerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout setManagerLayout, @NonNull UserPicView headPic,
      @NonNull SexImageView sexIcon, @NonNull TextView location, @NonNull TextView managerState,
      @NonNull FontTextView name, @NonNull TextView userId) {
    this.rootView = rootView;
    this.setManagerLayout = setManagerLayout;
    this.headPic = headPic;
    this.sexIcon = sexIcon;
    this.location = location;
    this.managerState = managerState;
    this.name = name;
    this.userId = userId;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomOnlineManagerBinding bind(@NonNull View view) {
    // Each step sets id before its findViewById, so after a break the shared error path reads the
    // ID that failed. For example, if tv_location is absent, the message names it even though the
    // frame, avatar and sex icon were found.
    int id;
    missingId: {
      id = R.id.fl_set_manager;
      FrameLayout setManagerLayout = view.findViewById(id);
      if (setManagerLayout == null) {
        break missingId;
      }

      id = R.id.iv_head;
      UserPicView headPic = view.findViewById(id);
      if (headPic == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      SexImageView sexIcon = view.findViewById(id);
      if (sexIcon == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView location = view.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.tv_manager_state;
      TextView managerState = view.findViewById(id);
      if (managerState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView name = view.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView userId = view.findViewById(id);
      if (userId == null) {
        break missingId;
      }

      // Every field is non-null here, since each null lookup broke out above; the root cast
      // requires a LinearLayout.
      return new RoomOnlineManagerBinding((LinearLayout) view, setManagerLayout, headPic, sexIcon,
          location, managerState, name, userId);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RoomOnlineManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomOnlineManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater give the root layout params that
    // suit that parent.
    View root = inflater.inflate(R.layout.item_room_online_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
