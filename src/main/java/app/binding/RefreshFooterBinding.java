/*
 * Holds typed references to the refresh footer layout's state text and its Lottie animation view,
 * under a LinearLayout root. inflate forwards to inflateAttach, which inflates the layout and
 * calls bind. bind finds tv_state_desc, then view_refresh, and throws naming whichever is missing
 * first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class RefreshFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStateDesc;

  @NonNull
  public final LottieAnimationView viewRefresh;

  private RefreshFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStateDesc,
      @NonNull LottieAnimationView viewRefresh) {
    this.rootView = rootView;
    this.tvStateDesc = tvStateDesc;
    this.viewRefresh = viewRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }

  @NonNull
  public static RefreshFooterBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params at inflation but is added to only when attachToParent is
    // true, and in that case it must not be null.
    View root = inflater.inflate(R.layout.view_app_refresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshFooterBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_state_desc;
      TextView tvStateDesc = rootView.findViewById(id);
      if (tvStateDesc == null) {
        break missingId;
      }

      id = R.id.view_refresh;
      LottieAnimationView viewRefresh = rootView.findViewById(id);
      if (viewRefresh == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // both lookups succeed.
      return new RefreshFooterBinding((LinearLayout) rootView, tvStateDesc, viewRefresh);
    }
    // If only view_refresh is absent, tv_state_desc passes, id becomes R.id.view_refresh, and that
    // full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
