package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;

import org.libpag.PAGView;

import e.j0_2;
import e.k0_2;
import x2.c_2;

/**
 * Holds the views of view_mic_name; construction only goes through bind, so no field is null.
 */
public final class MicNameBinding implements c_2 {
  @j0_2
  private final LinearLayout rootView;

  @j0_2
  public final FrameLayout flNameplate;

  @j0_2
  public final ImageView ivNobleNameplate;

  @j0_2
  public final PAGView micPag;

  @j0_2
  public final TextView tvMicName;

  @j0_2
  public final FontTextView tvMicPosition;

  private MicNameBinding(@j0_2 LinearLayout rootView, @j0_2 FrameLayout flNameplate,
      @j0_2 ImageView ivNobleNameplate, @j0_2 PAGView micPag, @j0_2 TextView tvMicName,
      @j0_2 FontTextView tvMicPosition) {
    this.rootView = rootView;
    this.flNameplate = flNameplate;
    this.ivNobleNameplate = ivNobleNameplate;
    this.micPag = micPag;
    this.tvMicName = tvMicName;
    this.tvMicPosition = tvMicPosition;
  }

  @Override
  @j0_2
  public LinearLayout a() {
    return rootView;
  }

  @j0_2
  public static MicNameBinding inflate(@j0_2 LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }

  @j0_2
  public static MicNameBinding inflateAttach(@j0_2 LayoutInflater inflater,
      @k0_2 ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; false keeps the returned view the inflated root.
    View root = inflater.inflate(R.layout.view_mic_name, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @j0_2
  public static MicNameBinding bind(@j0_2 View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.ViewIds.fl_nameplate;
      FrameLayout flNameplate = rootView.findViewById(id);
      if (flNameplate == null) {
        break missingId;
      }

      id = R.ViewIds.iv_noble_nameplate;
      ImageView ivNobleNameplate = rootView.findViewById(id);
      if (ivNobleNameplate == null) {
        break missingId;
      }

      // The field is micPag but the layout id is pag_view_mic; renaming either side must keep this
      // lookup in step.
      id = R.ViewIds.pag_view_mic;
      PAGView micPag = rootView.findViewById(id);
      if (micPag == null) {
        break missingId;
      }

      id = R.ViewIds.tv_mic_name;
      TextView tvMicName = rootView.findViewById(id);
      if (tvMicName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_mic_position;
      FontTextView tvMicPosition = rootView.findViewById(id);
      if (tvMicPosition == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires a LinearLayout root.
      return new MicNameBinding((LinearLayout) rootView, flNameplate, ivNobleNameplate, micPag,
          tvMicName, tvMicPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
