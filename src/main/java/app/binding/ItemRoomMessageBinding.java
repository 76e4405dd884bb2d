/*
 * Binds the item_room_message layout, whose root is a single TextView, and exposes it both as the
 * root and as roomMessage. There are no children to look up, so bind only null-checks and casts
 * the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

import java.util.Objects;

public final class ItemRoomMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView roomMessage;

  private ItemRoomMessageBinding(@NonNull TextView rootView, @NonNull TextView roomMessage) {
    this.rootView = rootView;
    this.roomMessage = roomMessage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached and added to parent afterwards only if asked. This way the
    // view handed to bind is the inflated root and not parent.
    View root = inflater.inflate(R.layout.item_room_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomMessageBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a TextView throws ClassCastException here.
    TextView roomMessage = (TextView) rootView;

    return new ItemRoomMessageBinding(roomMessage, roomMessage);
  }
}
