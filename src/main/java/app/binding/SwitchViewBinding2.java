/*
 * Binds the switch_view_slim layout: a RelativeLayout root with a background ImageView and a
 * SquareImageView toggle. bind finds the two children by id and exposes the root a second time as
 * switchView, so switchView and getRoot refer to one object. A missing child makes bind throw a
 * NullPointerException that names the absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.userCenter.view.swtich.SquareImageView;

public final class SwitchViewBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView switchBackground;

  /**
   * This is the root itself, not a child. Sizing or hiding it acts on the whole inflated switch.
   */
  @NonNull
  public final RelativeLayout switchView;

  @NonNull
  public final SquareImageView toggleView;

  /**
   * Only bind calls this, after both child lookups returned non-null.
   */
  private SwitchViewBinding2(@NonNull RelativeLayout rootView,
      @NonNull ImageView switchBackground, @NonNull RelativeLayout switchView,
      @NonNull SquareImageView toggleView) {
    this.rootView = rootView;
    this.switchBackground = switchBackground;
    this.switchView = switchView;
    this.toggleView = toggleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchViewBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the switch is inflated detached and without parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.switch_view_slim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchViewBinding2 bind(@NonNull View rootView) {
    // When a required child view is missing, id holds its resource id.
    int id;
    missingId: {
      id = R.id.rm_switch_view_bkg;
      ImageView switchBackground = (ImageView) rootView.findViewById(id);
      if (switchBackground == null) {
        break missingId;
      }

      // Taken from the root rather than searched, so it needs no check between the two lookups. A
      // root of another type fails this cast after the background lookup succeeded and before the
      // toggle is searched.
      RelativeLayout switchView = (RelativeLayout) rootView;

      id = R.id.rm_switch_view_toggle;
      SquareImageView toggleView = (SquareImageView) rootView.findViewById(id);
      if (toggleView == null) {
        break missingId;
      }

      // The root is passed both as rootView and as switchView, so both fields hold the same
      // object.
      return new SwitchViewBinding2((RelativeLayout) rootView, switchBackground, switchView,
          toggleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
