package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import base.ViewBinding;

import com.brarito.guigui.R;

import java.util.Objects;

/**
 * Holds a layout that is only a RecyclerView root, with no child views looked up.
 */
public final class GiftNumSelectBinding implements ViewBinding {
  @annotation.NonNull
  private final RecyclerView rootView;

  private GiftNumSelectBinding(@annotation.NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @annotation.NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @annotation.NonNull
  public static GiftNumSelectBinding inflate(@annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @annotation.NonNull
  public static GiftNumSelectBinding inflate(@annotation.NonNull LayoutInflater inflater,
      @annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating; passing true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.pop_gift_num_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @annotation.NonNull
  public static GiftNumSelectBinding bind(@annotation.NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the layout's root is not a RecyclerView.
    return new GiftNumSelectBinding((RecyclerView) rootView);
  }
}
