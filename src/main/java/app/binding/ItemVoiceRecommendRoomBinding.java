/*
 * Wraps the item_voice_recommend_room_gui layout in a binding that exposes its RoomInfoView and
 * its root. Both inflate methods create the tree and defer to bind. bind performs one id lookup
 * and throws NullPointerException if it fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.main.view.RoomInfoView;

public final class ItemVoiceRecommendRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RoomInfoView roomInfor;

  /**
   * This is the same object that getRoot returns; it has no id lookup of its own.
   */
  @NonNull
  public final RelativeLayout container;

  private ItemVoiceRecommendRoomBinding(@NonNull RelativeLayout root,
      @NonNull RoomInfoView roomInfor, @NonNull RelativeLayout container) {
    this.root = root;
    this.roomInfor = roomInfor;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVoiceRecommendRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRecommendRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the item root; attaching happens through addView
    // only when asked.
    View root = inflater.inflate(R.layout.item_voice_recommend_room_gui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceRecommendRoomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.id_room_infor;
      RoomInfoView roomInfor = rootView.findViewById(R.id.id_room_infor);
      if (roomInfor == null) {
        break missingId;
      }

      // Taken from rootView directly, so id is never set for it and it can never be the cause of
      // the exception. If the root is not a RelativeLayout, this cast throws ClassCastException
      // instead.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ItemVoiceRecommendRoomBinding((RelativeLayout) rootView, roomInfor, container);
    }
    // At this point id can only be R.id.id_room_infor, the one lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
