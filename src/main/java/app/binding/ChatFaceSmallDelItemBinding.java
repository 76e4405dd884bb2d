/*
 * Gives typed access to a layout whose root is a single ImageView. Both inflate overloads end in
 * bind, which casts that root and stores it as both rootView and imageView, so the two fields
 * always hold the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ChatFaceSmallDelItemBinding implements ViewBinding {
  @NonNull private final ImageView rootView;

  @NonNull public final ImageView imageView;

  private ChatFaceSmallDelItemBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @NonNull
  @Override
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFaceSmallDelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFaceSmallDelItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // receives the ImageView; attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_face_small_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFaceSmallDelItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed since the root is the only view; a root of any other type fails
    // here with ClassCastException.
    ImageView imageView = (ImageView) rootView;

    return new ChatFaceSmallDelItemBinding(imageView, imageView);
  }
}
