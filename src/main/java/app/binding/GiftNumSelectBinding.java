/*
 * Wraps the pop_gift_num_select layout, whose root RecyclerView is the only view exposed, through
 * getRoot. inflate builds the tree and hands it to bind, which checks the root and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

import java.util.Objects;

public final class GiftNumSelectBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RecyclerView rootView;

  private GiftNumSelectBinding(@androidx.annotation.NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static GiftNumSelectBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GiftNumSelectBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done by hand below, and
    // only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_gift_num_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GiftNumSelectBinding bind(@androidx.annotation.NonNull View rootView) {
    // A null view fails here with the message rootView. A root that is not a RecyclerView fails at
    // the cast with a ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new GiftNumSelectBinding((RecyclerView) rootView);
  }
}
