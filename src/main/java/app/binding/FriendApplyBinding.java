/*
 * Wraps the activity_friend_apply layout, whose FrameLayout root has no child views looked up, so
 * bind only checks for null and casts. The same view object is stored twice: as the private
 * rootView returned by getRoot and as the public root field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class FriendApplyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout root;

  private FriendApplyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_friend_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendApplyBinding bind(@NonNull View rootView) {
    // This check runs even though the parameter is marked @NonNull, because the annotation is not
    // enforced at run time; a null root fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout root = (FrameLayout) rootView;
    return new FriendApplyBinding((FrameLayout) rootView, root);
  }
}
