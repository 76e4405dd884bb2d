/*
 * Binds a dialog layout with a ConstraintLayout root to an ImageView and three TextViews. bind
 * looks each up by id, throws naming the first one absent, and passes the found views to the
 * constructor, which stores each under two field names. The inflate methods inflate the layout
 * resource and then call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class RelationCardApplyDialogBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView use;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final ImageView ivGoodsPic;
  public final TextView tvCancel;
  public final TextView tvGoodsName;
  public final TextView tvUse;

  /**
   * Each alias is assigned from the same parameter as its partner, so picture and ivGoodsPic are
   * one ImageView and cancel and tvCancel one TextView; text set through name is visible through
   * tvGoodsName.
   */
  private RelationCardApplyDialogBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView picture, @NonNull TextView cancel, @NonNull TextView name,
      @NonNull TextView use) {
    this.root = root;
    this.picture = picture;
    this.cancel = cancel;
    this.name = name;
    this.use = use;
    this.ivGoodsPic = picture;
    this.tvCancel = cancel;
    this.tvGoodsName = name;
    this.tvUse = use;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RelationCardApplyDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Ids and field names differ in style: picture comes from ivPic and name from tvName, while
    // cancel and use come from tv_cancel and tv_use.
    missingId: {
      id = R.id.ivPic;
      ImageView picture = rootView.findViewById(R.id.ivPic);
      if (picture == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancel = rootView.findViewById(R.id.tv_cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = rootView.findViewById(R.id.tvName);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView use = rootView.findViewById(R.id.tv_use);
      if (use == null) {
        break missingId;
      }

      return new RelationCardApplyDialogBinding((ConstraintLayout) rootView, picture, cancel, name,
          use);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RelationCardApplyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelationCardApplyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent contributes only layout parameters; attaching, if asked, is
    // done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_relation_card_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
