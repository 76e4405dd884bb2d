package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.opensource.svgaplayer.SVGAImageView;

import e.j0_2;
import e.k0_2;
import x2.c_2;

/**
 * Holds the views of activity_room_match under a FrameLayout root; each field is non-null once
 * built.
 */
public final class RoomMatchBinding implements c_2 {
  @j0_2
  private final FrameLayout rootView;

  @j0_2
  public final SVGAImageView ivPic;

  @j0_2
  public final SVGAImageView ivSvga;

  @j0_2
  public final TextView tvCancel;

  @j0_2
  public final TextView tvDesc;

  @j0_2
  public final TextView tvTitle;

  private RoomMatchBinding(@j0_2 FrameLayout rootView, @j0_2 SVGAImageView ivPic,
      @j0_2 SVGAImageView ivSvga, @j0_2 TextView tvCancel, @j0_2 TextView tvDesc,
      @j0_2 TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivSvga = ivSvga;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @j0_2
  public FrameLayout a() {
    return rootView;
  }

  @j0_2
  public static RoomMatchBinding inflate(@j0_2 LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }

  @j0_2
  public static RoomMatchBinding inflateAttach(@j0_2 LayoutInflater inflater,
      @k0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the root that bind casts to FrameLayout.
    View root = inflater.inflate(R.layout.activity_room_match, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @j0_2
  public static RoomMatchBinding bind(@j0_2 View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Both ivPic and ivSvga are SVGAImageView, so the layout must declare that class for each.
      id = R.ViewIds.iv_pic;
      SVGAImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.ViewIds.iv_svga;
      SVGAImageView ivSvga = rootView.findViewById(id);
      if (ivSvga == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all lookups passed.
      return new RoomMatchBinding((FrameLayout) rootView, ivPic, ivSvga, tvCancel, tvDesc,
          tvTitle);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
