/*
 * Binds the item_sky_read_package layout, a LinearLayout root holding an OvalImageView and two
 * text views. bind looks up iv_pic, tv_name and tv_title by id. The root is exposed twice:
 * privately as rootView for getRoot, and publicly as container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.common.views.font.FontTextView;

public final class SkyReadPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OvalImageView ivPic;

  /**
   * The same object as the root returned by getRoot. It is not looked up by id, so it can never be
   * reported as missing.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final FontTextView tvTitle;

  private SkyReadPackageBinding(@NonNull LinearLayout rootView, @NonNull OvalImageView ivPic,
      @NonNull LinearLayout container, @NonNull TextView tvName, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.container = container;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkyReadPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkyReadPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sky_read_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkyReadPackageBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_pic;
      OvalImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      // A cast, not a lookup. A root that is not a LinearLayout throws ClassCastException here,
      // after iv_pic has been found but before tv_name is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as container, so both fields hold the same view.
      return new SkyReadPackageBinding((LinearLayout) rootView, ivPic, container, tvName, tvTitle);
    }
    // The message can only name iv_pic, tv_name or tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
