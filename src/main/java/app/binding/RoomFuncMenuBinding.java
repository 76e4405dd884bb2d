/*
 * Binds the slice_room_func_menu layout: a FrameLayout root that contains a menu container
 * FrameLayout and a RecyclerView. bind looks the two children up by id in that order and throws on
 * the first one missing; the root is exposed both through getRoot and as rootContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RoomFuncMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout menuContainer;

  /**
   * Same instance as rootView, taken from the cast root rather than from a lookup.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private RoomFuncMenuBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout menuContainer,
      @NonNull FrameLayout rootContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.menuContainer = menuContainer;
    this.rootContainer = rootContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFuncMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFuncMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only when asked, so parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.slice_room_func_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFuncMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_room_menu_container;
      FrameLayout menuContainer = rootView.findViewById(id);
      if (menuContainer == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a root of the wrong type throws
      // ClassCastException only after fl_room_menu_container has been found.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RoomFuncMenuBinding((FrameLayout) rootView, menuContainer, rootContainer,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
