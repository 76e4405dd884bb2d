/*
 * Binds the layout referenced as activity_friend_list, a FrameLayout root holding an ImageView
 * with id iv_bg, and exposes that root as both rootView and backgroundLayout. inflate always
 * inflates detached, attaches by hand when asked and hands the view to bind, which looks up the
 * image and throws if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class BackgroundImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backgroundLayout;

  @NonNull
  public final ImageView backgroundImage;

  private BackgroundImageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backgroundLayout, @NonNull ImageView backgroundImage) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.backgroundImage = backgroundImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag lets the parent supply layout params without attaching the view; attaching
    // happens on the next line, so a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundImageBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error below.
    int id;
    // The labeled block works as an early exit: a failed lookup breaks out with id set to the
    // missing view, and only a complete set of views reaches the return.
    missingId: {
      FrameLayout backgroundLayout = (FrameLayout) rootView;

      id = R.id.iv_bg;
      ImageView backgroundImage = rootView.findViewById(R.id.iv_bg);
      if (backgroundImage == null) {
        break missingId;
      }

      return new BackgroundImageBinding((FrameLayout) rootView, backgroundLayout, backgroundImage);
    }
    // getResourceName turns the numeric id into its readable resource name, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
