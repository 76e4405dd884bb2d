/*
 * Binds the timing_gift_view layout: under a RelativeLayout root it exposes six views, including a
 * circular progress view, an icon, a PAG animation view and two text views. Callers either inflate
 * through an inflate method, which always delegates to bind, or pass an existing root to bind
 * directly. bind looks the views up in a fixed order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.common.views.font.FontTextView;
import com.brarito.guigui.lantaren.view.CircleProgressView;

import org.libpag.PAGView;

public final class TimingGiftViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so callers need their own cast to use anything beyond View methods.
   */
  @NonNull
  public final View breathingProgress;

  @NonNull
  public final CircleProgressView combo;

  @NonNull
  public final OvalImageView icon;

  @NonNull
  public final PAGView pagAnimation;

  @NonNull
  public final TextView redTiming;

  @NonNull
  public final FontTextView mantle;

  private TimingGiftViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View breathingProgress, @NonNull CircleProgressView combo,
      @NonNull OvalImageView icon, @NonNull PAGView pagAnimation, @NonNull TextView redTiming,
      @NonNull FontTextView mantle) {
    this.rootView = rootView;
    this.breathingProgress = breathingProgress;
    this.combo = combo;
    this.icon = icon;
    this.pagAnimation = pagAnimation;
    this.redTiming = redTiming;
    this.mantle = mantle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimingGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimingGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.timing_gift_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimingGiftViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out to the throw with id still set. For example, if only tv_red_timing
    // is missing, the first four lookups succeed and the message names tv_red_timing.
    missingId: {
      id = R.id.cp_breathing;
      View breathingProgress = rootView.findViewById(id);
      if (breathingProgress == null) {
        break missingId;
      }

      id = R.id.id_combo;
      // The target type of findViewById is inferred from this variable, so a view of another class
      // under id_combo throws a ClassCastException instead of breaking out.
      CircleProgressView combo = rootView.findViewById(id);
      if (combo == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      OvalImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.pag_animation;
      PAGView pagAnimation = rootView.findViewById(id);
      if (pagAnimation == null) {
        break missingId;
      }

      id = R.id.tv_red_timing;
      TextView redTiming = rootView.findViewById(id);
      if (redTiming == null) {
        break missingId;
      }

      id = R.id.v_mantle;
      FontTextView mantle = rootView.findViewById(id);
      if (mantle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new TimingGiftViewBinding((RelativeLayout) rootView, breathingProgress, combo, icon,
          pagAnimation, redTiming, mantle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
