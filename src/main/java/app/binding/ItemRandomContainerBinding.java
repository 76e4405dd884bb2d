/*
 * Binds the item_random_container layout: a LinearLayout root with two NiceImageView children, a
 * FontTextView and a TextView. Either inflate overload inflates the layout and delegates to bind.
 * bind finds the four children by ID and packs them, with the root, into an immutable holder for
 * the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.NiceImageView;
import com.brarito.guigui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemRandomContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NiceImageView ivLayer;

  @NonNull
  public final NiceImageView ivPic;

  @NonNull
  public final FontTextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemRandomContainerBinding(@NonNull LinearLayout rootView, @NonNull NiceImageView ivLayer,
      @NonNull NiceImageView ivPic, @NonNull FontTextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLayer = ivLayer;
    this.ivPic = ivPic;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRandomContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height attributes yield no LayoutParams,
    // so the container it is later added to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRandomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here; the optional addView
    // keeps the item root as the returned view.
    View root = inflater.inflate(R.layout.item_random_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRandomContainerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // The lookup order is ivLayer, ivPic, tvDesc, tvTitle. The first that returns null ends the
    // block with id still set to it, and no later view is searched.
    missingId: {
      id = R.id.iv_layer;
      NiceImageView ivLayer = rootView.findViewById(id);
      if (ivLayer == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      NiceImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      FontTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every field of the new binding is
      // non-null as its annotations promise.
      return new ItemRandomContainerBinding((LinearLayout) rootView, ivLayer, ivPic, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
