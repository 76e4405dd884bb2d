package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import x2.c_2;

import com.brarito.guigui.R;

import e.j0_2;
import e.k0_2;

/**
 * The layout is a lone FrameLayout, so rootView and photo refer to one object.
 */
public final class ItemReportAddPhotoBinding implements c_2 {
  @j0_2
  private final FrameLayout rootView;

  @j0_2
  public final FrameLayout photo;

  private ItemReportAddPhotoBinding(@j0_2 FrameLayout rootView, @j0_2 FrameLayout photo) {
    this.rootView = rootView;
    this.photo = photo;
  }

  @Override
  @j0_2
  public FrameLayout a() {
    return rootView;
  }

  @j0_2
  public static ItemReportAddPhotoBinding inflate(@j0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j0_2
  public static ItemReportAddPhotoBinding inflate(@j0_2 LayoutInflater inflater,
      @k0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0_2
  public static ItemReportAddPhotoBinding bind(@j0_2 View rootView) {
    // A null root is rejected before the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Photo is the root itself; no child lookup takes place.
    FrameLayout photo = (FrameLayout) rootView;

    return new ItemReportAddPhotoBinding((FrameLayout) rootView, photo);
  }
}
