/*
 * Binds item_user_card_relation, a ConstraintLayout root with an ImageView, an OvalImageView and
 * three TextViews. inflate builds the layout and hands the root to bind. bind looks up the five
 * children in a fixed order and stops at the first one missing, throwing an exception that names
 * its id. Otherwise it returns a binding whose fields all point at live views.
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
import com.brarito.guigui.common.views.OvalImageView;

/**
 * {@link ViewBinding} class for the
 * {@code layout/item_user_card_relation.xml} file.
 */
public final class UserCardRelationBinding implements ViewBinding {
  /**
   * This is the androidx ConstraintLayout. A root of any other layout class fails the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final OvalImageView ivHeader;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private UserCardRelationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull OvalImageView ivHeader, @NonNull TextView tvGrade, @NonNull TextView tvName,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivHeader = ivHeader;
    this.tvGrade = tvGrade;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCardRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching happens through addView and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_card_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardRelationBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id still holding the failed id. Example: if tvGrade is absent,
    // iv_bg and ivHeader resolve, id stays R.id.tvGrade, and tvName and tvType are skipped.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      // iv_bg uses underscores while the ids from here on are camelCase. Each lookup must match
      // the layout's id exactly as written there.
      id = R.id.ivHeader;
      OvalImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast after all five children are found, so a wrong root type is reported only
      // once nothing is missing.
      return new UserCardRelationBinding((ConstraintLayout) rootView, ivBg, ivHeader, tvGrade,
          tvName, tvType);
    }
    // getResourceName throws Resources.NotFoundException if the view's resources do not define id.
    // Otherwise the message ends in the missing id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
