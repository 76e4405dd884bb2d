/*
 * Binds the dialog_recharge_child_agree layout, a FrameLayout root holding two TextViews, to an
 * object with one final field per view. inflate inflates the layout and hands it to bind. bind
 * finds both views by id and builds the object only when neither lookup returns null; otherwise it
 * throws with the missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class DialogRechargeChildAgreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView tvAgreeDetail;

  @NonNull
  public final TextView tvKnow;

  private DialogRechargeChildAgreeBinding(@NonNull FrameLayout root,
      @NonNull TextView tvAgreeDetail, @NonNull TextView tvKnow) {
    this.root = root;
    this.tvAgreeDetail = tvAgreeDetail;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRechargeChildAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeChildAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout's root as the result. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_recharge_child_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeChildAgreeBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the missing view for the error below.
    int id;
    missingId: {
      // tv_agree_detail is checked before tv_know, so if both are missing the error names
      // tv_agree_detail.
      id = R.id.tv_agree_detail;
      TextView tvAgreeDetail = rootView.findViewById(id);
      if (tvAgreeDetail == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new DialogRechargeChildAgreeBinding((FrameLayout) rootView, tvAgreeDetail, tvKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
