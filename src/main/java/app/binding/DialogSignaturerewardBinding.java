/*
 * Binds dialog_signaturereward, a layout rooted at a LinearLayout, to a list view, a confirm text
 * and a title text. Either inflate overload inflates it and calls bind. bind finds the three views
 * by id in order. It either builds the binding or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.guigui.R;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;

public final class DialogSignaturerewardBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final EasyRecyclerAndHolderView easyrecyclerandholderview;

  @androidx.annotation.NonNull
  public final TextView idTvConfirm;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final TextView confirmText;
  public final EasyRecyclerAndHolderView recyclerView;
  public final TextView titleText;

  /**
   * Only bind constructs this, after all three views are found, so none of the fields is null.
   */
  private DialogSignaturerewardBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull EasyRecyclerAndHolderView easyrecyclerandholderview,
      @androidx.annotation.NonNull TextView idTvConfirm, @androidx.annotation.NonNull TextView tvTitle) {
    this.root = root;
    this.easyrecyclerandholderview = easyrecyclerandholderview;
    this.idTvConfirm = idTvConfirm;
    this.tvTitle = tvTitle;
    this.confirmText = idTvConfirm;
    this.recyclerView = easyrecyclerandholderview;
    this.titleText = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, the same object.
    return root;
  }

  @androidx.annotation.NonNull
  public static DialogSignaturerewardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Builds a hierarchy with no parent; placing getRoot() is up to the caller.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogSignaturerewardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching is done by the explicit
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_signaturereward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, any attach requested above has already taken place.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing easyrecyclerandholderview, id_tv_confirm and
   * tv_title, checked in that order. If the list is present but id_tv_confirm is not, id holds
   * id_tv_confirm when the block is left, and that name is reported.
   */
  @androidx.annotation.NonNull
  public static DialogSignaturerewardBinding bind(@androidx.annotation.NonNull View rootView) {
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

      // A root of another type fails this cast with ClassCastException.
      return new DialogSignaturerewardBinding((LinearLayout) rootView, easyrecyclerandholderview,
          idTvConfirm, tvTitle);
    }
    // getResourceName turns the int id into its readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
