package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import x2.c_2;

import com.brarito.guigui.R;

import e.j0_2;
import e.k0_2;

/**
 * The layout is a lone ImageView, so the root and the image field are the same object.
 */
public final class ItemImageTagBinding implements c_2 {
  @j0_2
  private final ImageView rootView;

  @j0_2
  public final ImageView image;

  private ItemImageTagBinding(@j0_2 ImageView rootView, @j0_2 ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @j0_2
  public ImageView a() {
    return rootView;
  }

  @j0_2
  public static ItemImageTagBinding inflate(@j0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j0_2
  public static ItemImageTagBinding inflate(@j0_2 LayoutInflater inflater,
      @k0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0_2
  public static ItemImageTagBinding bind(@j0_2 View rootView) {
    // No id lookup is possible here, so only a null root is rejected, with its own message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root itself: a layout whose root is not an ImageView throws ClassCastException.
    ImageView image = (ImageView) rootView;

    return new ItemImageTagBinding((ImageView) rootView, image);
  }
}
