/*
 * Binds the private-settings layout to typed fields. The inflate overloads build the view tree
 * from R.layout.activity_private_setting and pass its root to bind. bind looks up four RMSwitch
 * views and a BaseToolBar by ID and stores them, with the LinearLayout root, in a holder whose
 * fields are all final. Callers use getRoot as the content view and read the public fields
 * directly; if bind cannot find an ID, it throws a NullPointerException naming the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.userCenter.view.swtich.RMSwitch;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityPrivateSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RMSwitch callMeSwitch;

  @NonNull
  public final RMSwitch disturbSwitch;

  @NonNull
  public final RMSwitch hiddenSwitch;

  @NonNull
  public final RMSwitch trackSwitch;

  @NonNull
  public final BaseToolBar toolBar;

  private ActivityPrivateSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RMSwitch callMeSwitch, @NonNull RMSwitch disturbSwitch,
      @NonNull RMSwitch hiddenSwitch, @NonNull RMSwitch trackSwitch,
      @NonNull BaseToolBar toolBar) {
    this.rootView = rootView;
    this.callMeSwitch = callMeSwitch;
    this.disturbSwitch = disturbSwitch;
    this.hiddenSwitch = hiddenSwitch;
    this.trackSwitch = trackSwitch;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_width and layout_height are not applied; use the three-argument form when they
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachment is
    // false here, so the addView below is the only place the root joins the parent.
    View root = inflater.inflate(R.layout.activity_private_setting, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the first missing view; lookups run in this order and stop at the first miss.
    missingId: {
      id = R.id.switch_call_me;
      RMSwitch callMeSwitch = rootView.findViewById(id);
      if (callMeSwitch == null) {
        break missingId;
      }

      id = R.id.switch_disturb;
      RMSwitch disturbSwitch = rootView.findViewById(id);
      if (disturbSwitch == null) {
        break missingId;
      }

      id = R.id.switch_hidden;
      RMSwitch hiddenSwitch = rootView.findViewById(id);
      if (hiddenSwitch == null) {
        break missingId;
      }

      id = R.id.switch_track;
      RMSwitch trackSwitch = rootView.findViewById(id);
      if (trackSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the bound view is not a LinearLayout.
      return new ActivityPrivateSettingBinding((LinearLayout) rootView, callMeSwitch, disturbSwitch,
          hiddenSwitch, trackSwitch, toolBar);
    }
    // getResourceName gives the full resource name, so a missing switch_hidden yields a message
    // ending in id/switch_hidden.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
