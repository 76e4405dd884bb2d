package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.brarito.guigui.R;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.brarito.guigui.common.views.font.FontTextView;

/**
 * Holds the views of the dialog_lucydraw layout, bound once by id.
 */
public final class DialogLucydrawBinding implements x2.c_2 {
  @e.j0_2
  private final RelativeLayout root;

  @e.j0_2
  public final LottieAnimationView animBiographyUpgrade;

  @e.j0_2
  public final EasyRecyclerAndHolderView recyclerView;

  @e.j0_2
  public final TextView tvConfirm;

  @e.j0_2
  public final FontTextView tvTitle;

  private DialogLucydrawBinding(@e.j0_2 RelativeLayout root,
      @e.j0_2 LottieAnimationView animBiographyUpgrade,
      @e.j0_2 EasyRecyclerAndHolderView recyclerView,
      @e.j0_2 TextView tvConfirm, @e.j0_2 FontTextView tvTitle) {
    this.root = root;
    this.animBiographyUpgrade = animBiographyUpgrade;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @e.j0_2
  public RelativeLayout a() {
    return root;
  }

  @e.j0_2
  public static DialogLucydrawBinding inflate(@e.j0_2 LayoutInflater inflater) {
    // A null parent with attach false gives a detached root that the caller must add itself.
    return inflate(inflater, null, false);
  }

  @e.j0_2
  public static DialogLucydrawBinding inflate(@e.j0_2 LayoutInflater inflater,
      @e.k0_2 ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned View is the layout root, which is then added by hand
    // if asked.
    View root = inflater.inflate(R.layout.dialog_lucydraw, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e.j0_2
  public static DialogLucydrawBinding bind(@e.j0_2 View rootView) {
    // Leaving the block early keeps id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.anim_biography_upgrade;
      LottieAnimationView animBiographyUpgrade = (LottieAnimationView) rootView.findViewById(R.id.anim_biography_upgrade);
      if (animBiographyUpgrade == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The cast expects the view at recycler_view to be an EasyRecyclerAndHolderView. A view of
      // another class with that id throws ClassCastException.
      EasyRecyclerAndHolderView recyclerView = (EasyRecyclerAndHolderView) rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = (FontTextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DialogLucydrawBinding((RelativeLayout) rootView, animBiographyUpgrade,
          recyclerView, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
