/*
 * Binds the item_cp_invite_empty layout: bind looks up two images and three text views under a
 * ConstraintLayout root and hands them to the private constructor, which stores them as public
 * final fields. The inflate overloads build the view tree first and pass it to bind, so every way
 * to get an instance goes through the same lookups and the same missing-view check.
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

public final class ItemCpInviteEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvCpEmpty;

  @NonNull
  public final TextView tvSendInvite;

  @NonNull
  public final TextView tvType;

  private ItemCpInviteEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBg, @NonNull TextView tvCpEmpty, @NonNull TextView tvSendInvite,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBg = ivBg;
    this.tvCpEmpty = tvCpEmpty;
    this.tvSendInvite = tvSendInvite;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpInviteEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes produce no LayoutParams until the view
    // is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpInviteEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cp_invite_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpInviteEmptyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Lookups run in field order and stop at the first null. For example, if ivAdd is found but
    // iv_bg is not, the message names iv_bg and the three text views are never searched.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvCpEmpty;
      TextView tvCpEmpty = rootView.findViewById(id);
      if (tvCpEmpty == null) {
        break missingId;
      }

      id = R.id.tvSendInvite;
      TextView tvSendInvite = rootView.findViewById(id);
      if (tvSendInvite == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every field is non-null as annotated; the
      // cast requires the root to be a ConstraintLayout.
      return new ItemCpInviteEmptyBinding((ConstraintLayout) rootView, ivAdd, ivBg, tvCpEmpty,
          tvSendInvite, tvType);
    }
    // Reached only by a break; getResourceName turns the int ID into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
