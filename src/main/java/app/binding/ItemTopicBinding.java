/*
 * Builds typed references to two views inside the R.layout.item_topic layout, whose root is a
 * RelativeLayout. inflate delegates to bind, which looks up both views by id. If either is
 * missing, bind throws a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class ItemTopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout idRlSelected;

  @NonNull
  public final TextView idTvTopic;

  private ItemTopicBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout idRlSelected,
      @NonNull TextView idTvTopic) {
    this.rootView = rootView;
    this.idRlSelected = idRlSelected;
    this.idTvTopic = idTvTopic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching, when asked for, is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported below if that view is missing.
    int id;
    // id_rl_selected is looked up first, so if both views are missing, the error names that one.
    missingId: {
      id = R.id.id_rl_selected;
      RelativeLayout idRlSelected = rootView.findViewById(id);
      if (idRlSelected == null) {
        break missingId;
      }

      id = R.id.id_tv_topic;
      TextView idTvTopic = rootView.findViewById(id);
      if (idTvTopic == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though both
      // lookups succeeded.
      return new ItemTopicBinding((RelativeLayout) rootView, idRlSelected, idTvTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
