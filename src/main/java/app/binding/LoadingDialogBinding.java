/*
 * Wraps the loading layout's root frame together with its Lottie animation view and its PAG view.
 * inflate creates the tree, may attach it to a parent, and passes it to bind. bind resolves
 * animation_audio and then pag_loading, in that order, and fails on the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brarito.guigui.R;

import org.libpag.PAGView;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationAudio;

  @NonNull
  public final PAGView pagLoading;

  private LoadingDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationAudio, @NonNull PAGView pagLoading) {
    this.rootView = rootView;
    this.animationAudio = animationAudio;
    this.pagLoading = pagLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {


    // Tracks the id being searched for. After a break it still names the failing view, which
    // getResourceName turns into a readable entry name for the exception.
    int id;
    missingId: {
      id = R.id.animation_audio;
      LottieAnimationView animationAudio = rootView.findViewById(id);
      if (animationAudio == null) {
        break missingId;
      }

      id = R.id.pag_loading;
      PAGView pagLoading = rootView.findViewById(id);
      if (pagLoading == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException rather than the
      // missing-view NullPointerException.
      return new LoadingDialogBinding((FrameLayout) rootView, animationAudio, pagLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
