/*
 * Binds the slice_room_gift_show layout, a FrameLayout holding a gift display view and a room
 * level animation view. Inflation goes through bind, which checks the two looked-up children in
 * order and fails on the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.gift.view.GiftShowView;
import com.brarito.guigui.level.view.RoomLevelAnimView;

public final class RoomGiftShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GiftShowView giftShowView;

  /**
   * The root FrameLayout itself, not a child found by id; it is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RoomLevelAnimView roomLevelAnimView;

  private RoomGiftShowBinding(@NonNull FrameLayout rootView, @NonNull GiftShowView giftShowView,
      @NonNull FrameLayout container, @NonNull RoomLevelAnimView roomLevelAnimView) {
    this.rootView = rootView;
    this.giftShowView = giftShowView;
    this.container = container;
    this.roomLevelAnimView = roomLevelAnimView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGiftShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGiftShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slice_room_gift_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGiftShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.gif_show_view;
      GiftShowView giftShowView = (GiftShowView) rootView.findViewById(id);
      if (giftShowView == null) {
        break missingId;
      }

      // No lookup or null check is needed because the container is the root that was passed in. A
      // root that is not a FrameLayout fails here with ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.view_room_level_change;
      RoomLevelAnimView roomLevelAnimView = (RoomLevelAnimView) rootView.findViewById(id);
      if (roomLevelAnimView == null) {
        break missingId;
      }

      return new RoomGiftShowBinding((FrameLayout) rootView, giftShowView, container,
          roomLevelAnimView);
    }
    // If gif_show_view is missing, the view_room_level_change lookup never runs and only the first
    // id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
