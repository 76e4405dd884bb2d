/*
 * Wraps a layout whose root is itself a RecyclerView and exposes it both as root and as
 * recyclerView, which are the same object. bind does no child lookups; it only checks for null and
 * casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class UserRelationCpBinding implements ViewBinding {
  @NonNull
  private final RecyclerView root;

  @NonNull
  public final RecyclerView recyclerView;

  private UserRelationCpBinding(@NonNull RecyclerView root,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static UserRelationCpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRelationCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the RecyclerView itself. Attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_relation_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRelationCpBinding bind(@NonNull View rootView) {
    // A null root is reported with the plain message rootView, not by resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new UserRelationCpBinding((RecyclerView) rootView, recyclerView);
  }
}
