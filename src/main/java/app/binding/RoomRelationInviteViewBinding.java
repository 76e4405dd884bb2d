/*
 * Turns the dialog_room_relation_invite layout into an object holding typed references to its
 * ConstraintLayout root, a nested ConstraintLayout, an OvalImageView, a LinearLayout and five
 * TextViews. Both inflate overloads hand the inflated root to bind, which can also be called
 * directly. bind checks eight ids in the order written and returns a binding only when every one
 * is found. The first null lookup sends control to a throw that names that id, and the views after
 * it are never looked up. The finished instance only stores the references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;

public final class RoomRelationInviteViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final OvalImageView ivHeader;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so only bind creates instances, and only after all eight views have been found
   * non-null.
   */
  private RoomRelationInviteViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull OvalImageView ivHeader,
      @NonNull LinearLayout llType, @NonNull TextView tvAccept,
      @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull TextView tvReject,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivHeader = ivHeader;
    this.llType = llType;
    this.tvAccept = tvAccept;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvReject = tvReject;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRelationInviteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), which leaves the root without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRelationInviteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens below only when attachToParent is
    // true. In that case parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_room_relation_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRelationInviteViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With eight lookups, the order matters for error reporting. If tvAccept and tvType are both
    // missing, only tvAccept is named, because the break happens there before tvType is reached.
    missingId: {
      id = R.id.clTop;
      // clTop is looked up by id as its own view, separate from the root, even though both are
      // ConstraintLayouts.
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      // The cast to OvalImageView fails with ClassCastException if ivHeader is another kind of
      // view.
      OvalImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = rootView.findViewById(id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReject;
      TextView tvReject = rootView.findViewById(id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new RoomRelationInviteViewBinding((ConstraintLayout) rootView, clTop, ivHeader, llType,
          tvAccept, tvDescription, tvName, tvReject, tvType);
    }
    // Reached only by a break. getResourceName converts the remembered id into its readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
