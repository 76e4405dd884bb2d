package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarito.guigui.R;

import e.j0_2;
import e.k0_2;
import x2.c_2;

/**
 * Holds the four TextViews of dialog_relation_confirm under a ConstraintLayout root.
 */
public final class RelationConfirmBinding implements c_2 {
  @j0_2
  private final ConstraintLayout rootView;

  @j0_2
  public final TextView tvCancel;

  @j0_2
  public final TextView tvClear;

  @j0_2
  public final TextView tvRelation;

  @j0_2
  public final TextView tvUse;

  private RelationConfirmBinding(@j0_2 ConstraintLayout rootView, @j0_2 TextView tvCancel,
      @j0_2 TextView tvClear, @j0_2 TextView tvRelation, @j0_2 TextView tvUse) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
    this.tvRelation = tvRelation;
    this.tvUse = tvUse;
  }

  @Override
  @j0_2
  public ConstraintLayout a() {
    return rootView;
  }

  @j0_2
  public static RelationConfirmBinding inflate(@j0_2 LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }

  @j0_2
  public static RelationConfirmBinding inflateAttach(@j0_2 LayoutInflater inflater,
      @k0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.dialog_relation_confirm, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @j0_2
  public static RelationConfirmBinding bind(@j0_2 View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.ViewIds.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Ids mix styles (tv_cancel, tvClear, tvRelation, tv_use); each must match the layout
      // spelling exactly.
      id = R.ViewIds.tvClear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.ViewIds.tvRelation;
      TextView tvRelation = rootView.findViewById(id);
      if (tvRelation == null) {
        break missingId;
      }

      id = R.ViewIds.tv_use;
      TextView tvUse = rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new RelationConfirmBinding((ConstraintLayout) rootView, tvCancel, tvClear, tvRelation,
          tvUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
