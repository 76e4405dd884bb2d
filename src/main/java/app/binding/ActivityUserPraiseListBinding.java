package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brarito.guigui.R;
import com.brarito.guigui.base.custom.BaseToolBar;
import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of activity_user_praise_list, the paged list of praises the user received, under a
 * LinearLayout root; each field is non-null once built.
 */
public final class ActivityUserPraiseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerAndHolderView praiseList;

  @NonNull
  public final BaseToolBar toolbar;

  private ActivityUserPraiseListBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerAndHolderView praiseList, @NonNull BaseToolBar toolbar) {
    this.rootView = rootView;
    this.praiseList = praiseList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPraiseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPraiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets params from parent but is added only when attachToParent is true, which then
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_user_praise_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPraiseListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so that a missing one can be named in the error.
    int id;
    // A null lookup jumps past the return to the throw below. The reported id is the first missing
    // one in lookup order.
    missingId: {
      id = R.id.praise_list;
      EasyRecyclerAndHolderView praiseList = rootView.findViewById(id);
      if (praiseList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityUserPraiseListBinding((LinearLayout) rootView, praiseList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
