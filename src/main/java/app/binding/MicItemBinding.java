/*
 * Binds item_mics_1v1, a RelativeLayout root with nine required children: ImageViews, an
 * OvalImageView, a plain View, a WaveView, a UserPicView, an SVGAImageView and a MicNameView.
 * inflate creates the layout and delegates to bind, which resolves every child by id. bind either
 * returns a binding with all fields filled or throws, so no field is ever null. Callers keep the
 * returned instance to reach each child directly instead of calling findViewById again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.userCenter.view.UserPicView;
import com.brarito.guigui.lantaren.view.MicNameView;
import com.brarito.guigui.lantaren.view.WaveView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * {@link ViewBinding} class for the
 * {@code layout/item_mics_1v1.xml} file.
 */
public final class MicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final OvalImageView ivMicDefaultPic;

  /**
   * This field is typed as a plain View, so any widget carrying this id passes the lookup. The
   * other fields require their declared class or a subclass.
   */
  @NonNull
  public final View micDefaultPicMongolia;

  @NonNull
  public final ImageView ivMicPosition;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final WaveView waveView;

  /**
   * The same iv_pic id is bound as other image types in other layouts. Here findViewById's result
   * is cast to UserPicView, so a different class under that id in this layout throws
   * ClassCastException in bind.
   */
  @NonNull
  public final UserPicView ivPic;

  @NonNull
  public final SVGAImageView svgaInteractiveGift;

  @NonNull
  public final MicNameView viewMicName;

  private MicItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGift,
      @NonNull OvalImageView ivMicDefaultPic, @NonNull View micDefaultPicMongolia,
      @NonNull ImageView ivMicPosition, @NonNull ImageView ivMute, @NonNull WaveView waveView,
      @NonNull UserPicView ivPic, @NonNull SVGAImageView svgaInteractiveGift,
      @NonNull MicNameView viewMicName) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivMicDefaultPic = ivMicDefaultPic;
    this.micDefaultPicMongolia = micDefaultPicMongolia;
    this.ivMicPosition = ivMicPosition;
    this.ivMute = ivMute;
    this.waveView = waveView;
    this.ivPic = ivPic;
    this.svgaInteractiveGift = svgaInteractiveGift;
    this.viewMicName = viewMicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches manually through addView, so the parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mics_1v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. Only the first absent id among the
    // nine is reported, so restoring it may expose the next missing one.
    missingId: {
      id = R.id.id_iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.id_iv_mic_defaultPic;
      OvalImageView ivMicDefaultPic = rootView.findViewById(id);
      if (ivMicDefaultPic == null) {
        break missingId;
      }

      id = R.id.id_iv_mic_defaultPic_mongolia;
      View micDefaultPicMongolia = rootView.findViewById(id);
      if (micDefaultPicMongolia == null) {
        break missingId;
      }

      id = R.id.id_iv_mic_position;
      ImageView ivMicPosition = rootView.findViewById(id);
      if (ivMicPosition == null) {
        break missingId;
      }

      id = R.id.id_iv_mute;
      ImageView ivMute = rootView.findViewById(id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.id_wave_view;
      WaveView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      UserPicView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.svga_interactive_gift;
      SVGAImageView svgaInteractiveGift = rootView.findViewById(id);
      if (svgaInteractiveGift == null) {
        break missingId;
      }

      id = R.id.view_mic_name;
      MicNameView viewMicName = rootView.findViewById(id);
      if (viewMicName == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed. A missing child is therefore
      // reported before a wrong root type would be.
      return new MicItemBinding((RelativeLayout) rootView, ivGift, ivMicDefaultPic,
          micDefaultPicMongolia, ivMicPosition, ivMute, waveView, ivPic, svgaInteractiveGift,
          viewMicName);
    }
    // getResourceName turns the numeric id into package:type/name form for the message. It throws
    // Resources.NotFoundException if the view's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
