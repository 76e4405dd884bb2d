/*
 * Binds the slice_room_topic_panel layout, a FrameLayout root and the TopicPanelView inside it,
 * into typed fields. bind checks only view_topic_panel and throws with that name if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.view.TopicPanelView;

public final class SliceRoomTopicPanelBinding implements ViewBinding {
    @NonNull private final FrameLayout rootLayout;
    /**
     * Holds the same object as the root; bind assigns it by casting rootView.
     */
    @NonNull public final FrameLayout panelFrame;
    @NonNull public final TopicPanelView topicPanel;

    private SliceRoomTopicPanelBinding(@NonNull FrameLayout rootLayout,
            @NonNull FrameLayout panelFrame, @NonNull TopicPanelView topicPanel) {
        this.rootLayout = rootLayout;
        this.panelFrame = panelFrame;
        this.topicPanel = topicPanel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SliceRoomTopicPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomTopicPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout's own root; attaching afterwards
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.slice_room_topic_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomTopicPanelBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break here always means view_topic_panel was missing.
        missingId: {
            // The cast runs before id is assigned but cannot break the block, so id is always set
            // when the throw is reached.
            FrameLayout panelFrame = (FrameLayout) rootView;
            id = R.id.view_topic_panel;
            TopicPanelView topicPanel = rootView.findViewById(id);
            if (topicPanel == null) {
                break missingId;
            }

            return new SliceRoomTopicPanelBinding((FrameLayout) rootView, panelFrame, topicPanel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
