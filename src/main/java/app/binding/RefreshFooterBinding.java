package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.brarito.guigui.R;

import e.j0_2;
import e.k0_2;
import x2.c_2;

/**
 * Holds the views of view_app_refresh_footer; every field is set once in bind and is never null.
 */
public final class RefreshFooterBinding implements c_2 {
  @j0_2
  private final LinearLayout rootView;

  @j0_2
  public final TextView tvStateDesc;

  @j0_2
  public final LottieAnimationView viewRefresh;

  private RefreshFooterBinding(@j0_2 LinearLayout rootView, @j0_2 TextView tvStateDesc,
      @j0_2 LottieAnimationView viewRefresh) {
    this.rootView = rootView;
    this.tvStateDesc = tvStateDesc;
    this.viewRefresh = viewRefresh;
  }

  @Override
  @j0_2
  public LinearLayout a() {
    return rootView;
  }

  @j0_2
  public static RefreshFooterBinding inflate(@j0_2 LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }

  @j0_2
  public static RefreshFooterBinding inflateAttach(@j0_2 LayoutInflater inflater,
      @k0_2 ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so bind gets the layout root, not the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_app_refresh_footer, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @j0_2
  public static RefreshFooterBinding bind(@j0_2 View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.ViewIds.tv_state_desc;
      TextView tvStateDesc = rootView.findViewById(id);
      if (tvStateDesc == null) {
        break missingId;
      }

      id = R.ViewIds.view_refresh;
      LottieAnimationView viewRefresh = rootView.findViewById(id);
      if (viewRefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new RefreshFooterBinding((LinearLayout) rootView, tvStateDesc, viewRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
