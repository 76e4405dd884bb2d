/*
 * Wraps a layout whose root is itself a TextView, so topicType and the root are the same object.
 * inflate builds the tree and passes it to bind, which checks for null and casts without looking
 * anything up by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemTopicTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView topicType;

  private ItemTopicTypeBinding(@NonNull TextView rootView, @NonNull TextView topicType) {
    this.rootView = rootView;
    this.topicType = topicType;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the TextView itself; attaching to a non-null
    // parent is done by the addView below.
    View root = inflater.inflate(R.layout.item_topic_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicTypeBinding bind(@NonNull View rootView) {
    // No id lookup is made, so this is the only guard against a null root, and it throws before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView; topicType and rootView are
    // one reference.
    TextView topicType = (TextView) rootView;

    return new ItemTopicTypeBinding((TextView) rootView, topicType);
  }
}
