/*
 * Builds typed references to six views inside the R.layout.item_relation_invitation layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind. bind looks up each view by id once
 * and keeps it in a final field, so callers read the fields instead of searching the view tree
 * again. The first id that is not found stops the lookups and throws a NullPointerException that
 * names that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;

public final class ItemRelationInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView tvType;

  private ItemRelationInvitationBinding(@NonNull LinearLayout rootView,
      @NonNull OvalImageView ivHeader, @NonNull LinearLayout llType, @NonNull TextView tvAccept,
      @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.llType = llType;
    this.tvAccept = tvAccept;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it, and
    // attaching happens in the next step. So when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_relation_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationInvitationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported below if that view is missing.
    int id;
    // id is set before each lookup, and a null result breaks out of this labeled block. The code
    // after the block therefore names the view that was missing. When all six views are found, the
    // return inside the block skips the throw.
    missingId: {
      id = R.id.ivHeader;
      // findViewById is generic, so a view of another class under this id fails here with
      // ClassCastException rather than producing null.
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

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type throws ClassCastException
      // here, after every lookup has succeeded.
      return new ItemRelationInvitationBinding((LinearLayout) rootView, ivHeader, llType, tvAccept,
          tvDescription, tvName, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
