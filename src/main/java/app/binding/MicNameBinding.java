/*
 * Holds typed references to the mic name view: the nameplate frame, the nameplate image, a PAG
 * animation view, the mic name text and the mic position text. inflate and inflateAttach produce
 * the view and pass it to bind, which looks up the five views in order and throws, naming the
 * first one absent. Four of the views also have a second-name field pointing at the same object;
 * micPag has only its own field.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class MicNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNameplate;

  @NonNull
  public final ImageView ivNobleNameplate;

  @NonNull
  public final PAGView micPag;

  @NonNull
  public final TextView tvMicName;

  @NonNull
  public final FontTextView tvMicPosition;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final TextView micName;
  public final FontTextView micPosition;
  public final FrameLayout nameplateLayout;
  public final ImageView nobleBadge;

  private MicNameBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flNameplate,
      @NonNull ImageView ivNobleNameplate, @NonNull PAGView micPag, @NonNull TextView tvMicName,
      @NonNull FontTextView tvMicPosition) {
    this.rootView = rootView;
    this.flNameplate = flNameplate;
    this.ivNobleNameplate = ivNobleNameplate;
    this.micPag = micPag;
    this.tvMicName = tvMicName;
    this.tvMicPosition = tvMicPosition;
    this.micName = tvMicName;
    this.micPosition = tvMicPosition;
    this.nameplateLayout = flNameplate;
    // nobleBadge is the same ImageView as ivNobleNameplate, so setting an image through either
    // name changes that one view.
    this.nobleBadge = ivNobleNameplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }

  @NonNull
  public static MicNameBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation. It is added to only when
    // attachToParent is true, and then it must not be null.
    View root = inflater.inflate(R.layout.view_mic_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicNameBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.fl_nameplate;
      FrameLayout flNameplate = rootView.findViewById(id);
      if (flNameplate == null) {
        break missingId;
      }

      id = R.id.iv_noble_nameplate;
      ImageView ivNobleNameplate = rootView.findViewById(id);
      if (ivNobleNameplate == null) {
        break missingId;
      }

      // The field is micPag but the id looked up is pag_view_mic; renaming either side must keep
      // this pairing intact.
      id = R.id.pag_view_mic;
      PAGView micPag = rootView.findViewById(id);
      if (micPag == null) {
        break missingId;
      }

      id = R.id.tv_mic_name;
      TextView tvMicName = rootView.findViewById(id);
      if (tvMicName == null) {
        break missingId;
      }

      id = R.id.tv_mic_position;
      FontTextView tvMicPosition = rootView.findViewById(id);
      if (tvMicPosition == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException after all five
      // lookups have passed.
      return new MicNameBinding((LinearLayout) rootView, flNameplate, ivNobleNameplate, micPag,
          tvMicName, tvMicPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
