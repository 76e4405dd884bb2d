package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Binding class for view {@code dialog_healthymodel} layout resource file. */
public final class HealthyModelDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind() casts the root to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView tvClear;

  @NonNull public final TextView tvKnow;

  @NonNull public final TextView tvOpenHealthyModel;

  private HealthyModelDialogBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView tvClear,
      @NonNull TextView tvKnow,
      @NonNull TextView tvOpenHealthyModel) {
    this.rootView = rootView;
    this.tvClear = tvClear;
    this.tvKnow = tvKnow;
    this.tvOpenHealthyModel = tvOpenHealthyModel;
  }

  /**
   * Inflates a new instance of {@link HealthyModelDialogBinding} from a {@link
   * android.view.LayoutInflater}.
   *
   * @param inflater The mandatory layout inflater for inflating the view.
   */
  @NonNull
  public static HealthyModelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link HealthyModelDialogBinding} from a {@link
   * android.view.LayoutInflater} using the provided parent.
   *
   * @param inflater The mandatory layout inflater to inflate the view.
   * @param parent The optional parent of this view hierarchy.
   * @param attachToParent Whether the inflated view will be attached to the parent.
   */
  @NonNull
  public static HealthyModelDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below so the view is added once.
    View root = inflater.inflate(R.layout.dialog_healthymodel, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the specified {@code root} view and returns the
   * corresponding binding class instance if successful.
   *
   * @param rootView The custom-layouts root view instance to bind.
   */
  @NonNull
  public static HealthyModelDialogBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in order; the first missing one ends the block with id still set to its
    // resource ID.
    missingId: {
      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_open_healthy_model;
      TextView tvOpenHealthyModel = rootView.findViewById(id);
      if (tvOpenHealthyModel == null) {
        break missingId;
      }

      return new HealthyModelDialogBinding((LinearLayout) rootView, tvClear, tvKnow,
          tvOpenHealthyModel);
    }
    // The missing view's ID is reported by resource name, not number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
