/*
 * Binds the activity_room_manager layout: a RelativeLayout root holding two count texts, a
 * recycler view and a toolbar. inflate creates the layout and calls bind, which looks up the four
 * children in a fixed order. bind builds the binding only when all four are found; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;

/**
 * 房间管理员
 */
public final class RoomManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Two separate count texts under different ids, id_tv_room_manager_count and tv_manager_count.
   * They are distinct views, so setting one leaves the other unchanged.
   */
  @NonNull
  public final TextView roomManagerCountText;

  @NonNull
  public final EasyRecyclerAndHolderView recyclerView;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView managerCountText;

  private RoomManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView roomManagerCountText,
      @NonNull EasyRecyclerAndHolderView recyclerView, @NonNull BaseToolBar toolbar,
      @NonNull TextView managerCountText) {
    this.rootView = rootView;
    this.roomManagerCountText = roomManagerCountText;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.managerCountText = managerCountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root is what gets returned. parent, when given,
    // supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_room_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomManagerBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // This order fixes which id is reported: if recycler_view and tv_manager_count are both
      // absent, the message names recycler_view.
      id = R.id.id_tv_room_manager_count;
      TextView roomManagerCountText = rootView.findViewById(id);
      if (roomManagerCountText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      EasyRecyclerAndHolderView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_manager_count;
      TextView managerCountText = rootView.findViewById(id);
      if (managerCountText == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four lookups pass, so a root of another class
      // fails with ClassCastException, not the missing-view message.
      return new RoomManagerBinding((RelativeLayout) rootView, roomManagerCountText, recyclerView,
          toolbar, managerCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
