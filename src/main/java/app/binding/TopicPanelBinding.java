/*
 * Binds the topic panel: a root frame reused as container, a LinearLayout holding the panel, a
 * RecyclerView of topic types, two text views and a ViewPager. inflate creates the tree and passes
 * it to bind, which casts the root first, then looks up five children in order and throws on the
 * first one missing. The holder does not change after construction, and getRoot and container
 * return the same FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarito.guigui.R;

public final class TopicPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout llTopicPanelContainer;

  @NonNull
  public final RecyclerView rvTopicType;

  @NonNull
  public final TextView tvFixed;

  @NonNull
  public final TextView tvTopicClose;

  @NonNull
  public final ViewPager vpTopic;

  private TopicPanelBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull LinearLayout llTopicPanelContainer, @NonNull RecyclerView rvTopicType,
      @NonNull TextView tvFixed, @NonNull TextView tvTopicClose, @NonNull ViewPager vpTopic) {
    this.rootView = rootView;
    this.container = container;
    this.llTopicPanelContainer = llTopicPanelContainer;
    this.rvTopicType = rvTopicType;
    this.tvFixed = tvFixed;
    this.tvTopicClose = tvTopicClose;
    this.vpTopic = vpTopic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater never attaches, the flag only decides whether addView runs. A true flag
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.view_topic_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicPanelBinding bind(@NonNull View rootView) {

    // This cast runs before any lookup, so a wrong root type is reported as ClassCastException
    // before any missing-child error.
    FrameLayout container = (FrameLayout) rootView;


    int id;
    missingId: {
      id = R.id.ll_topic_panel_container;
      LinearLayout llTopicPanelContainer = rootView.findViewById(id);
      if (llTopicPanelContainer == null) {
        break missingId;
      }

      id = R.id.rv_topic_type;
      RecyclerView rvTopicType = rootView.findViewById(id);
      if (rvTopicType == null) {
        break missingId;
      }

      id = R.id.tvFixed;
      TextView tvFixed = rootView.findViewById(id);
      if (tvFixed == null) {
        break missingId;
      }

      id = R.id.tv_topic_close;
      TextView tvTopicClose = rootView.findViewById(id);
      if (tvTopicClose == null) {
        break missingId;
      }

      id = R.id.vp_topic;
      ViewPager vpTopic = rootView.findViewById(id);
      if (vpTopic == null) {
        break missingId;
      }

      return new TopicPanelBinding((FrameLayout) rootView, container, llTopicPanelContainer,
          rvTopicType, tvFixed, tvTopicClose, vpTopic);
    }
    // For example, if vp_topic is absent, the first four lookups succeed, id ends as
    // R.id.vp_topic, and the message carries that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
