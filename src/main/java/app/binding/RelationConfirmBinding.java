/*
 * Holds typed references to the relation confirm dialog's cancel, clear, relation and use texts,
 * under a ConstraintLayout root. Both inflate overloads end in inflateAttach, which inflates the
 * layout and calls bind. bind looks up the four views in order and throws, naming the first
 * missing id. tvRelation is also exposed as tvContent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class RelationConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvRelation;

  @NonNull
  public final TextView tvUse;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final TextView tvContent;

  private RelationConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvClear, @NonNull TextView tvRelation, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
    this.tvRelation = tvRelation;
    this.tvUse = tvUse;
    // tvContent is the same TextView as tvRelation, so text set through one is read back through
    // the other. It has no @NonNull but is never null after construction.
    this.tvContent = tvRelation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelationConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }

  @NonNull
  public static RelationConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // This overload only forwards to inflateAttach, offering the inflate(inflater, parent, attach)
    // form. It behaves the same way, including the need for a non-null parent when attaching.
    return inflateAttach(inflater, parent, attachToParent);
  }

  @NonNull
  public static RelationConfirmBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view is added to it below only on
    // request.
    View root = inflater.inflate(R.layout.dialog_relation_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelationConfirmBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvRelation;
      TextView tvRelation = rootView.findViewById(id);
      if (tvRelation == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups have passed.
      return new RelationConfirmBinding((ConstraintLayout) rootView, tvCancel, tvClear, tvRelation,
          tvUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
