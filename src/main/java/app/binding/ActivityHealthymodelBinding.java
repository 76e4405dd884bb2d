/*
 * Wraps the views of the activity_healthymodel layout so callers get typed references instead of
 * repeated lookups. Callers either inflate the layout through an inflate method or pass an already
 * inflated root to bind. Both paths end in bind, which finds eight views by id and hands them to
 * the private constructor. The constructor also copies seven of those views into a second set of
 * fields, so each of them can be reached under two names. If any view is missing, binding stops
 * with a NullPointerException that names the resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.common.views.font.FontTextView;

public final class ActivityHealthymodelBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the root view to RelativeLayout, so a layout with
   * another root type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView healthyModelNoOpenIcon;

  @NonNull
  public final ImageView healthyModelOpenIcon;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView closeHealthModel;

  @NonNull
  public final FontTextView healthyModelNoOpen;

  @NonNull
  public final FontTextView healthyModelOpen;

  @NonNull
  public final TextView openHealthModel;

  @NonNull
  public final TextView resetPassword;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final ImageView ivModelClosed;
  public final ImageView ivModelOpened;
  public final FontTextView tvModelClosedTip;
  public final FontTextView tvModelOpenedTip;
  public final TextView tvOpenHealthModel;
  public final TextView tvCloseHealthModel;
  public final TextView tvResetPassword;

  private ActivityHealthymodelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView healthyModelNoOpenIcon, @NonNull ImageView healthyModelOpenIcon,
      @NonNull BaseToolBar toolbar, @NonNull TextView closeHealthModel,
      @NonNull FontTextView healthyModelNoOpen, @NonNull FontTextView healthyModelOpen,
      @NonNull TextView openHealthModel, @NonNull TextView resetPassword) {
    this.rootView = rootView;
    this.healthyModelNoOpenIcon = healthyModelNoOpenIcon;
    this.healthyModelOpenIcon = healthyModelOpenIcon;
    this.toolbar = toolbar;
    this.closeHealthModel = closeHealthModel;
    this.healthyModelNoOpen = healthyModelNoOpen;
    this.healthyModelOpen = healthyModelOpen;
    this.openHealthModel = openHealthModel;
    this.resetPassword = resetPassword;
    // The toolbar is the one bound view that gets no second name.
    this.ivModelClosed = healthyModelNoOpenIcon;
    this.ivModelOpened = healthyModelOpenIcon;
    this.tvModelClosedTip = healthyModelNoOpen;
    this.tvModelOpenedTip = healthyModelOpen;
    this.tvOpenHealthModel = openHealthModel;
    this.tvCloseHealthModel = closeHealthModel;
    this.tvResetPassword = resetPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthymodelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthymodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout's own root. With
    // true, LayoutInflater would return the parent, and bind would search and cast the wrong view.
    // The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_healthymodel, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthymodelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still set to the view
    // that was missing. For example, if tv_close_health_model is absent, the first three lookups
    // succeed and id holds R.id.tv_close_health_model. The later views are never searched, so only
    // the first missing view is reported.
    missingId: {
      id = R.id.iv_healthy_model_no_open;
      ImageView healthyModelNoOpenIcon = rootView.findViewById(id);
      if (healthyModelNoOpenIcon == null) {
        break missingId;
      }

      id = R.id.iv_healthy_model_open;
      ImageView healthyModelOpenIcon = rootView.findViewById(id);
      if (healthyModelOpenIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_close_health_model;
      TextView closeHealthModel = rootView.findViewById(id);
      if (closeHealthModel == null) {
        break missingId;
      }

      id = R.id.tv_healthy_model_no_open;
      FontTextView healthyModelNoOpen = rootView.findViewById(id);
      if (healthyModelNoOpen == null) {
        break missingId;
      }

      id = R.id.tv_healthy_model_open;
      FontTextView healthyModelOpen = rootView.findViewById(id);
      if (healthyModelOpen == null) {
        break missingId;
      }

      id = R.id.tv_open_health_model;
      TextView openHealthModel = rootView.findViewById(id);
      if (openHealthModel == null) {
        break missingId;
      }

      id = R.id.tv_reset_password;
      TextView resetPassword = rootView.findViewById(id);
      if (resetPassword == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new ActivityHealthymodelBinding((RelativeLayout) rootView, healthyModelNoOpenIcon,
          healthyModelOpenIcon, toolbar, closeHealthModel, healthyModelNoOpen, healthyModelOpen,
          openHealthModel, resetPassword);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
