/*
 * Builds typed references for the R.layout.slice_jump_lucy_buttom layout, whose root is a
 * RelativeLayout. inflate delegates to bind. bind looks up a single child view by id and exposes
 * the root twice: once through getRoot and once as the container field. A missing child throws a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.ActionEnterView;

public final class SliceJumpLucyButtomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActionEnterView ivJumpLucyButtom;

  /**
   * This is the root view itself, not a separate child, so changes to it apply to the whole
   * layout.
   */
  @NonNull
  public final RelativeLayout container;

  private SliceJumpLucyButtomBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionEnterView ivJumpLucyButtom, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.ivJumpLucyButtom = ivJumpLucyButtom;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceJumpLucyButtomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceJumpLucyButtomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.slice_jump_lucy_buttom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceJumpLucyButtomBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported below if that view is missing.
    int id;
    missingId: {
      // This is the only lookup, so it is the only id the error can ever name.
      id = R.id.iv_jump_lucy_buttom;
      ActionEnterView ivJumpLucyButtom = rootView.findViewById(id);
      if (ivJumpLucyButtom == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, so no id is set for it and it can
      // never cause the missing-view error. A root that is not a RelativeLayout throws
      // ClassCastException here instead.
      RelativeLayout container = (RelativeLayout) rootView;

      return new SliceJumpLucyButtomBinding((RelativeLayout) rootView, ivJumpLucyButtom, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
