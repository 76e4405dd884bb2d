/*
 * Binds the slice_room_topic_card layout, a LinearLayout with an OvalImageView, an inner
 * LinearLayout and two text views, and exposes four of the children under two field names each.
 * bind looks the children up in order and takes the container from the root. The private
 * constructor then copies each found view into both its own field and its alias, so both names
 * point at one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;

public final class RoomTopicCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OvalImageView headImage;

  @NonNull
  public final LinearLayout topicNext;

  /**
   * Refers to the root LinearLayout, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView topicText;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final OvalImageView ivHead;
  public final LinearLayout llTopicNext;
  public final TextView tvTitle;
  public final TextView tvTopic;

  private RoomTopicCardBinding(@NonNull LinearLayout rootView, @NonNull OvalImageView headImage,
      @NonNull LinearLayout topicNext, @NonNull LinearLayout container, @NonNull TextView titleText,
      @NonNull TextView topicText) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.topicNext = topicNext;
    this.container = container;
    this.titleText = titleText;
    this.topicText = topicText;
    // The aliases are set from the parameters rather than looked up again, so an alias and its
    // original cannot diverge; being final, neither is ever reassigned.
    this.ivHead = headImage;
    this.llTopicNext = topicNext;
    this.tvTitle = titleText;
    this.tvTopic = topicText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomTopicCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomTopicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slice_room_topic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomTopicCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_head;
      OvalImageView headImage = (OvalImageView) rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.ll_topic_next;
      LinearLayout topicNext = (LinearLayout) rootView.findViewById(id);
      if (topicNext == null) {
        break missingId;
      }

      // The container is the root, so it needs no null check; the cast fails if the root is not a
      // LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      // Example: if iv_head and ll_topic_next are found but tv_title is not, the block is left
      // with id equal to R.id.tv_title and tv_topic is never searched.
      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView topicText = (TextView) rootView.findViewById(id);
      if (topicText == null) {
        break missingId;
      }

      return new RoomTopicCardBinding((LinearLayout) rootView, headImage, topicNext, container,
          titleText, topicText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
