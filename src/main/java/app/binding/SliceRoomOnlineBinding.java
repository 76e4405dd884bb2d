/*
 * Builds typed references for the R.layout.slice_room_online layout, whose root is a LinearLayout.
 * inflate delegates to bind. bind looks up three child views by id, reuses the root as container,
 * and passes everything to the private constructor. A missing child stops the lookups with a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class SliceRoomOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llOnlineContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvOnlineNumber;

  /**
   * The parameter order differs from the field order, with container fourth. The call in bind
   * follows this order, so both must change together.
   */
  private SliceRoomOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOnlineContainer, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout container, @NonNull TextView tvOnlineNumber) {
    this.rootView = rootView;
    this.container = container;
    this.llOnlineContainer = llOnlineContainer;
    this.recyclerView = recyclerView;
    this.tvOnlineNumber = tvOnlineNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRoomOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, parent must be
    // non-null for the addView that follows.
    View root = inflater.inflate(R.layout.slice_room_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomOnlineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported below if that view is missing.
    int id;
    missingId: {
      id = R.id.ll_online_container;
      LinearLayout llOnlineContainer = rootView.findViewById(id);
      if (llOnlineContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // container is the root cast to LinearLayout, with no lookup and no change to id. A root of
      // another type throws ClassCastException here, before tv_online_number is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_online_number;
      TextView tvOnlineNumber = rootView.findViewById(id);
      if (tvOnlineNumber == null) {
        break missingId;
      }

      // rootView and container are the same object, passed in two parameter positions.
      return new SliceRoomOnlineBinding((LinearLayout) rootView, llOnlineContainer, recyclerView,
          container, tvOnlineNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
