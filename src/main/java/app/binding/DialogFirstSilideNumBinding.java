/*
 * Binds a dialog layout's RelativeLayout root and its three children: a recycler view and two
 * images. inflate builds the tree and passes it to bind, which checks the three ids in turn and
 * throws on the first missing one. Two of the children can also be reached through a second field
 * that points at the same object, so either name works.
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
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;

public final class DialogFirstSilideNumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EasyRecyclerAndHolderView easyrecyclerandholderview;

  @NonNull
  public final ImageView ivButtom;

  @NonNull
  public final ImageView ivSlideTop;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final ImageView bottomImage;
  /**
   * recyclerView is the same object as easyrecyclerandholderview, and bottomImage above it is
   * ivButtom; ivSlideTop has no second name.
   */
  public final EasyRecyclerAndHolderView recyclerView;

  private DialogFirstSilideNumBinding(@NonNull RelativeLayout rootView,
      @NonNull EasyRecyclerAndHolderView easyrecyclerandholderview, @NonNull ImageView ivButtom,
      @NonNull ImageView ivSlideTop) {
    this.rootView = rootView;
    this.easyrecyclerandholderview = easyrecyclerandholderview;
    this.ivButtom = ivButtom;
    this.ivSlideTop = ivSlideTop;
    this.bottomImage = ivButtom;
    this.recyclerView = easyrecyclerandholderview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstSilideNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstSilideNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the dialog root itself; with attachToParent true the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_first_silide_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstSilideNumBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // The recycler view is checked first, so a layout lacking both it and an image reports only
      // the recycler view's id.
      id = R.id.easyrecyclerandholderview;
      EasyRecyclerAndHolderView easyrecyclerandholderview = rootView.findViewById(R.id.easyrecyclerandholderview);
      if (easyrecyclerandholderview == null) {
        break missingId;
      }

      id = R.id.iv_buttom;
      ImageView ivButtom = rootView.findViewById(R.id.iv_buttom);
      if (ivButtom == null) {
        break missingId;
      }

      id = R.id.iv_slide_top;
      ImageView ivSlideTop = rootView.findViewById(R.id.iv_slide_top);
      if (ivSlideTop == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new DialogFirstSilideNumBinding((RelativeLayout) rootView, easyrecyclerandholderview,
          ivButtom, ivSlideTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
