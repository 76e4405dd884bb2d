/*
 * Binds the view_login_agree layout. bind finds the selection image and the agreement text by id,
 * stopping at the first one absent, and exposes the root LinearLayout under both getRoot and
 * agreeContainer. Inflation always hands the fresh root to bind, attaching to a parent only on
 * request.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ViewLoginAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Selection indicator found under iv_agree_select; findViewById searches the whole subtree of
   * the root, not just its direct children.
   */
  @NonNull
  public final ImageView agreeSelect;

  @NonNull
  public final LinearLayout agreeContainer;

  @NonNull
  public final TextView agreement;

  private ViewLoginAgreeBinding(@NonNull LinearLayout rootView, @NonNull ImageView agreeSelect,
      @NonNull LinearLayout agreeContainer, @NonNull TextView agreement) {
    this.rootView = rootView;
    this.agreeSelect = agreeSelect;
    this.agreeContainer = agreeContainer;
    this.agreement = agreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_login_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginAgreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_agree_select;
      ImageView agreeSelect = rootView.findViewById(id);
      if (agreeSelect == null) {
        break missingId;
      }

      // The root layout doubles as the container view.
      LinearLayout agreeContainer = (LinearLayout) rootView;

      // Only reached once iv_agree_select was found; if tv_agreement is missing, id now holds
      // tv_agreement, so that is the name reported.
      id = R.id.tv_agreement;
      TextView agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      // The same root object fills both the rootView and the agreeContainer slots.
      return new ViewLoginAgreeBinding(agreeContainer, agreeSelect, agreeContainer, agreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
