/*
 * Wraps the picture-view screen layout: a background image, a loading container and a large image
 * view, all fetched by id from one root. The inflate overloads only create the view tree; bind
 * does the lookups and either returns a complete holder or throws naming the first id it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.BigImageView;

public final class PicViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final BigImageView ivOnePic;

  private PicViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView background,
      @NonNull FrameLayout flLoading, @NonNull BigImageView ivOnePic) {
    this.rootView = rootView;
    this.background = background;
    this.flLoading = flLoading;
    this.ivOnePic = ivOnePic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pic_view, parent, false);
    if (attachToParent) {
      // Attaching happens only when asked, and it calls the parent directly, so attachToParent
      // true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Lookups run in the order background, fl_loading, iv_one_pic; if two are absent, the error
      // names only the earlier one.
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = rootView.findViewById(id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv_one_pic;
      BigImageView ivOnePic = rootView.findViewById(id);
      if (ivOnePic == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; a root that is not a RelativeLayout makes this
      // cast throw ClassCastException.
      return new PicViewBinding((RelativeLayout) rootView, background, flLoading, ivOnePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
