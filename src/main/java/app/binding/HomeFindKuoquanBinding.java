/*
 * Binds the R.layout.item_home_find_kuoquan tree: a FrameLayout root holding a second FrameLayout,
 * an OvalImageView and a LottieAnimationView. inflate creates the tree with the inflater and
 * passes it to bind, which also serves trees inflated elsewhere. bind finds the three views by id
 * in order and stops with an exception at the first missing one, so a returned binding never holds
 * a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class HomeFindKuoquanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flOnlineState;

  @NonNull
  public final OvalImageView idIvHead;

  @NonNull
  public final LottieAnimationView ivOnlineAnim;

  private HomeFindKuoquanBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flOnlineState, @NonNull OvalImageView idIvHead,
      @NonNull LottieAnimationView ivOnlineAnim) {
    this.rootView = rootView;
    this.flOnlineState = flOnlineState;
    this.idIvHead = idIvHead;
    this.ivOnlineAnim = ivOnlineAnim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFindKuoquanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFindKuoquanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the item root; attaching, when asked,
    // happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_find_kuoquan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFindKuoquanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.fl_online_state;
      FrameLayout flOnlineState = rootView.findViewById(id);
      if (flOnlineState == null) {
        break missingId;
      }

      // RoomOnlineBinding looks up R.id.id_iv_head too, so the two layouts share that id for their
      // OvalImageView.
      id = R.id.id_iv_head;
      OvalImageView idIvHead = rootView.findViewById(id);
      if (idIvHead == null) {
        break missingId;
      }

      id = R.id.iv_online_anim;
      LottieAnimationView ivOnlineAnim = rootView.findViewById(id);
      if (ivOnlineAnim == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new HomeFindKuoquanBinding((FrameLayout) rootView, flOnlineState, idIvHead,
          ivOnlineAnim);
    }
    // The error names the last id set, which is the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
