/*
 * Binds the dialog_lucydraw layout to typed fields: a LottieAnimationView, a list view, a confirm
 * text and a title. bind looks up the four views by id in a fixed order and throws on the first
 * absent one. Otherwise it wraps them together with the RelativeLayout root. Both inflate
 * overloads inflate the layout and end in bind.
 */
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

public final class DialogLucydrawBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final LottieAnimationView animBiographyUpgrade;

  @androidx.annotation.NonNull
  public final EasyRecyclerAndHolderView recyclerView;

  @androidx.annotation.NonNull
  public final TextView tvConfirm;

  @androidx.annotation.NonNull
  public final FontTextView tvTitle;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final TextView confirmText;
  public final LottieAnimationView upgradeAnimation;

  /**
   * Called only by bind after all four lookups succeed. tvTitle and recyclerView keep their single
   * names, while the other two views also get alias fields.
   */
  private DialogLucydrawBinding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull LottieAnimationView animBiographyUpgrade,
      @androidx.annotation.NonNull EasyRecyclerAndHolderView recyclerView,
      @androidx.annotation.NonNull TextView tvConfirm, @androidx.annotation.NonNull FontTextView tvTitle) {
    this.root = root;
    this.animBiographyUpgrade = animBiographyUpgrade;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.confirmText = tvConfirm;
    this.upgradeAnimation = animBiographyUpgrade;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind was given, with no new lookup.
    return root;
  }

  @androidx.annotation.NonNull
  public static DialogLucydrawBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogLucydrawBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here. Attaching is done separately
    // below, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_lucydraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view throws from bind after any requested attach has already happened.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that contains all four ids. If only tv_title is absent,
   * three checks pass and the message names tv_title.
   */
  @androidx.annotation.NonNull
  public static DialogLucydrawBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaving the block early keeps id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.anim_biography_upgrade;
      LottieAnimationView animBiographyUpgrade = (LottieAnimationView) rootView.findViewById(R.id.anim_biography_upgrade);
      if (animBiographyUpgrade == null) {
        break missingId;
      }

      id = R.id.recycler_view;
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

      // Unchecked cast: a root that is not a RelativeLayout throws ClassCastException here.
      return new DialogLucydrawBinding((RelativeLayout) rootView, animBiographyUpgrade,
          recyclerView, tvConfirm, tvTitle);
    }
    // The message carries the full resource name rather than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
