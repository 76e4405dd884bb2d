/*
 * Binds the slice_room_menu layout, a FrameLayout root holding an inner FrameLayout found by
 * fl_room_menu_container and a RecyclerView found by recycler_view. bind checks those two views by
 * id and gives the root a second public name, flRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class SliceRoomMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoomMenuContainer;

  /**
   * The root itself, the same object getRoot returns. It is never looked up, so it cannot be
   * reported as missing.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final RecyclerView recyclerView;

  private SliceRoomMenuBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoomMenuContainer, @NonNull FrameLayout flRoot,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.flRoomMenuContainer = flRoomMenuContainer;
    this.flRoot = flRoot;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRoomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attaching is left to the check below. Passing true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.slice_room_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomMenuBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.fl_room_menu_container;
      FrameLayout flRoomMenuContainer = rootView.findViewById(id);
      if (flRoomMenuContainer == null) {
        break missingId;
      }

      // The cast falls between the two lookups, so a root that is not a FrameLayout fails with
      // ClassCastException only after fl_room_menu_container has been found.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new SliceRoomMenuBinding((FrameLayout) rootView, flRoomMenuContainer, flRoot,
          recyclerView);
    }
    // The message can only name fl_room_menu_container or recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
