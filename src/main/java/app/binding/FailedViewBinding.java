/*
 * Binds the view_failed layout, whose FrameLayout root holds an empty-state panel and a no-network
 * panel, each with its own icon and description text. inflate loads the layout and hands it to
 * bind, which looks up the six child views by id and fails on the first one missing. The class
 * only holds these references and shows or hides nothing itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FailedViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ImageView noNetIcon;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RelativeLayout noNetLayout;

  @NonNull
  public final TextView emptyDescText;

  @NonNull
  public final TextView noNetDescText;

  private FailedViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout,
      @NonNull ImageView emptyIcon, @NonNull ImageView noNetIcon,
      @NonNull RelativeLayout emptyLayout, @NonNull RelativeLayout noNetLayout,
      @NonNull TextView emptyDescText, @NonNull TextView noNetDescText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyIcon = emptyIcon;
    this.noNetIcon = noNetIcon;
    this.emptyLayout = emptyLayout;
    this.noNetLayout = noNetLayout;
    this.emptyDescText = emptyDescText;
    this.noNetDescText = noNetDescText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only when attachToParent is true, so it
    // is never added twice; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.view_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailedViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; a null result breaks out of missingId with id still set, and
    // the code after the block turns it into a resource name for the exception message.
    int id;
    missingId: {
      // The root itself becomes contentLayout with no lookup; a root that is not a FrameLayout
      // throws ClassCastException here, before any id is checked.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.iv_empty_icon;
      ImageView emptyIcon = rootView.findViewById(id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.iv_no_net_icon;
      ImageView noNetIcon = rootView.findViewById(id);
      if (noNetIcon == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rl_no_net;
      RelativeLayout noNetLayout = rootView.findViewById(id);
      if (noNetLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_desc;
      TextView emptyDescText = rootView.findViewById(id);
      if (emptyDescText == null) {
        break missingId;
      }

      id = R.id.tv_no_net_desc;
      TextView noNetDescText = rootView.findViewById(id);
      if (noNetDescText == null) {
        break missingId;
      }

      return new FailedViewBinding((FrameLayout) rootView, contentLayout, emptyIcon, noNetIcon,
          emptyLayout, noNetLayout, emptyDescText, noNetDescText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
