/*
 * Binds the item_room_message_button layout, exposing a UserPicView head image and three TextViews
 * for content, sender and follow state under a LinearLayout root. inflate creates the layout and
 * passes its root to bind. bind resolves the four children by id in a fixed order and constructs
 * the binding only when every one is found. The fields are final and set once by the private
 * constructor.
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
import com.brarito.guigui.userCenter.view.UserPicView;

public final class RoomMessageButtonBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserPicView ivHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvFollowState;

  private RoomMessageButtonBinding(@NonNull LinearLayout rootView, @NonNull UserPicView ivHead,
      @NonNull TextView tvContent, @NonNull TextView tvSender, @NonNull TextView tvFollowState) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
    this.tvSender = tvSender;
    this.tvFollowState = tvFollowState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMessageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMessageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the new view while parent still supplies
    // layout params; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_room_message_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMessageButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still holding that lookup's id. For
    // example, if id_tv_sender is absent but the head and content views exist, the exception names
    // id_tv_sender, and tv_follow_state is never searched.
    missingId: {
      id = R.id.id_iv_head;
      UserPicView ivHead = rootView.findViewById(R.id.id_iv_head);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.id_tv_content;
      TextView tvContent = rootView.findViewById(R.id.id_tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.id_tv_sender;
      TextView tvSender = rootView.findViewById(R.id.id_tv_sender);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tv_follow_state;
      TextView tvFollowState = rootView.findViewById(R.id.tv_follow_state);
      if (tvFollowState == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException otherwise, after all
      // four children were found.
      return new RoomMessageButtonBinding((LinearLayout) rootView, ivHead, tvContent, tvSender,
          tvFollowState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
