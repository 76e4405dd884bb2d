/*
 * Wraps the item_user_relation_gay_friend layout, whose root is itself a RecyclerView, so getRoot
 * and the public recyclerView field hold the same object. Instances come only from inflate, which
 * builds the view tree, or from bind, which wraps a tree that is already built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

import java.util.Objects;

public final class GayFriendItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RecyclerView rootView;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  private GayFriendItemBinding(@androidx.annotation.NonNull RecyclerView rootView,
      @androidx.annotation.NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @androidx.annotation.NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static GayFriendItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GayFriendItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it supplies the root's layout params. Attaching stays false here and
    // is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_relation_gay_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GayFriendItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // A null view stops here with a NullPointerException whose message is rootView. A view that is
    // not a RecyclerView fails at the cast below with a ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    // The root view itself is the recycler view.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new GayFriendItemBinding((RecyclerView) rootView, recyclerView);
  }
}
