package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import x2.c_2;

import com.brarito.guigui.R;

import e.j0_2;
import e.k0_2;

/**
 * The layout is a single TextView, serving as both root and topicType.
 */
public final class ItemTopicTypeBinding implements c_2 {
  @j0_2
  private final TextView rootView;

  @j0_2
  public final TextView topicType;

  private ItemTopicTypeBinding(@j0_2 TextView rootView, @j0_2 TextView topicType) {
    this.rootView = rootView;
    this.topicType = topicType;
  }

  @Override
  @j0_2
  public TextView a() {
    return rootView;
  }

  @j0_2
  public static ItemTopicTypeBinding inflate(@j0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j0_2
  public static ItemTopicTypeBinding inflate(@j0_2 LayoutInflater inflater,
      @k0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0_2
  public static ItemTopicTypeBinding bind(@j0_2 View rootView) {
    // A null root is rejected here before the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; a non-TextView root throws ClassCastException.
    TextView topicType = (TextView) rootView;

    return new ItemTopicTypeBinding((TextView) rootView, topicType);
  }
}
