/*
 * Binds the item_user_relation_applect layout, whose root is a SwipeRecyclerView exposed as
 * recyclerView. inflate builds the layout, and bind wraps it with no child lookups, so
 * recyclerView and getRoot() return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class UserRelationApplectBinding implements ViewBinding {

  @NonNull
  private final SwipeRecyclerView rootView;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  private UserRelationApplectBinding(@NonNull SwipeRecyclerView rootView,
      @NonNull SwipeRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SwipeRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRelationApplectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRelationApplectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent only for layout params and attached separately, so this
    // method returns the list itself.
    View root = inflater.inflate(R.layout.item_user_relation_applect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRelationApplectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here, unlike a null root, which gets the
    // NullPointerException above.
    SwipeRecyclerView recyclerView = (SwipeRecyclerView) rootView;

    return new UserRelationApplectBinding((SwipeRecyclerView) rootView, recyclerView);
  }
}
