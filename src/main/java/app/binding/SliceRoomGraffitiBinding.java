/*
 * Binds R.layout.slice_room_graffiti, whose root is itself a GraffitiPanelView. panelView and
 * getRoot therefore return the same object, and bind does no ID lookup, only a null check and a
 * cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.view.graffiti.GraffitiPanelView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SliceRoomGraffitiBinding implements ViewBinding {
  @NonNull
  private final GraffitiPanelView rootView;

  @NonNull
  public final GraffitiPanelView panelView;

  private SliceRoomGraffitiBinding(@NonNull GraffitiPanelView rootView,
      @NonNull GraffitiPanelView panelView) {
    this.rootView = rootView;
    this.panelView = panelView;
  }

  @Override
  @NonNull
  public GraffitiPanelView getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRoomGraffitiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomGraffitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does so only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.slice_room_graffiti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomGraffitiBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException, so this binding only accepts a
    // GraffitiPanelView root.
    GraffitiPanelView panelView = (GraffitiPanelView) rootView;
    return new SliceRoomGraffitiBinding((GraffitiPanelView) rootView, panelView);
  }
}
