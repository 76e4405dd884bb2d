/*
 * Turns the view_cp_num layout, whose root is a FrameLayout, into an object holding typed
 * references to an ImageView, an SVGAImageView and a TextView inside it. The inflate overloads
 * lead into bind. bind finds the three children by id and throws a NullPointerException naming the
 * first one that is absent. The root is held twice, as the private rootView returned by getRoot
 * and as the public container field, and both point to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class CpNumViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivCpNum;

  @NonNull
  public final SVGAImageView svgaCpNum;

  @NonNull
  public final TextView tvCpNum;

  private CpNumViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView ivCpNum, @NonNull SVGAImageView svgaCpNum,
      @NonNull TextView tvCpNum) {
    this.rootView = rootView;
    this.container = container;
    this.ivCpNum = ivCpNum;
    this.svgaCpNum = svgaCpNum;
    this.tvCpNum = tvCpNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpNumViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpNumViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached by hand on the next line,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_cp_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpNumViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // container is the root itself rather than a looked-up child, so it has no id check. The
      // cast throws ClassCastException right away, before any child lookup, if the root is not a
      // FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_cp_num;
      // The lookups run as iv_cp_num, svga_cp_num, then tv_cp_num, so when several are missing
      // only the first in that order appears in the message.
      ImageView ivCpNum = rootView.findViewById(id);
      if (ivCpNum == null) {
        break missingId;
      }

      id = R.id.svga_cp_num;
      SVGAImageView svgaCpNum = rootView.findViewById(id);
      if (svgaCpNum == null) {
        break missingId;
      }

      id = R.id.tv_cp_num;
      TextView tvCpNum = rootView.findViewById(id);
      if (tvCpNum == null) {
        break missingId;
      }

      return new CpNumViewBinding((FrameLayout) rootView, container, ivCpNum, svgaCpNum, tvCpNum);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
