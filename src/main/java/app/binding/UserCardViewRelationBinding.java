/*
 * Builds a typed reference to the single RecyclerView inside the R.layout.user_card_view_relation
 * layout, whose root is a LinearLayout. inflate delegates to bind, which finds the view by id or
 * throws a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class UserCardViewRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleRelation;

  private UserCardViewRelationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleRelation) {
    this.rootView = rootView;
    this.recycleRelation = recycleRelation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardViewRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCardViewRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.user_card_view_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardViewRelationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported below if that view is missing.
    int id;
    // With one lookup, the break can only come from recycleRelation, so the error always names
    // that id.
    missingId: {
      id = R.id.recycleRelation;
      RecyclerView recycleRelation = rootView.findViewById(id);
      if (recycleRelation == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after a successful
      // lookup.
      return new UserCardViewRelationBinding((LinearLayout) rootView, recycleRelation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
