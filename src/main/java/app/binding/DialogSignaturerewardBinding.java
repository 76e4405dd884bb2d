package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;

/**
 * Holds the views of the dialog_signaturereward layout, whose root is a LinearLayout.
 */
public final class DialogSignaturerewardBinding implements x2.c_2 {
  @e.j0_2
  private final LinearLayout root;

  @e.j0_2
  public final EasyRecyclerAndHolderView easyrecyclerandholderview;

  @e.j0_2
  public final TextView idTvConfirm;

  @e.j0_2
  public final TextView tvTitle;

  private DialogSignaturerewardBinding(@e.j0_2 LinearLayout root,
      @e.j0_2 EasyRecyclerAndHolderView easyrecyclerandholderview,
      @e.j0_2 TextView idTvConfirm, @e.j0_2 TextView tvTitle) {
    this.root = root;
    this.easyrecyclerandholderview = easyrecyclerandholderview;
    this.idTvConfirm = idTvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @e.j0_2
  public LinearLayout a() {
    return root;
  }

  @e.j0_2
  public static DialogSignaturerewardBinding inflate(@e.j0_2 LayoutInflater inflater) {
    // Without a parent nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @e.j0_2
  public static DialogSignaturerewardBinding inflate(@e.j0_2 LayoutInflater inflater,
      @e.k0_2 ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so bind() receives the layout root itself, not the parent.
    View root = inflater.inflate(R.layout.dialog_signaturereward, parent, false);
    // Parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e.j0_2
  public static DialogSignaturerewardBinding bind(@e.j0_2 View rootView) {
    // Leaving the block early keeps id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.easyrecyclerandholderview;
      EasyRecyclerAndHolderView easyrecyclerandholderview = (EasyRecyclerAndHolderView) rootView.findViewById(R.id.easyrecyclerandholderview);
      if (easyrecyclerandholderview == null) {
        break missingId;
      }

      id = R.id.id_tv_confirm;
      TextView idTvConfirm = (TextView) rootView.findViewById(R.id.id_tv_confirm);
      if (idTvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw.
      return new DialogSignaturerewardBinding((LinearLayout) rootView, easyrecyclerandholderview,
          idTvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
