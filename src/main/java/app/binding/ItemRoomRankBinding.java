/*
 * Gives typed access to three views of a rank item layout whose root is a LinearLayout. inflate
 * builds the tree and passes it to bind, or a caller gives bind an existing tree. bind looks up
 * the three views by id in order and throws with the resource name of the first one absent;
 * otherwise it hands them to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemRoomRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout idFlHead;

  @NonNull
  public final ImageView idIvCrown;

  /**
   * bind casts the lookup result to OvalImageView, so a view of another type with this id fails
   * with a ClassCastException.
   */
  @NonNull
  public final OvalImageView idIvHead;

  private ItemRoomRankBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout idFlHead,
      @NonNull ImageView idIvCrown, @NonNull OvalImageView idIvHead) {
    this.rootView = rootView;
    this.idFlHead = idFlHead;
    this.idIvCrown = idIvCrown;
    this.idIvHead = idIvHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the item's own root; the parent only supplies
    // layout params, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.item_room_rank, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup: if id_fl_head is found but id_iv_crown is not, the break
      // leaves id at R.id.id_iv_crown and the message names that view.
      id = R.id.id_fl_head;
      FrameLayout idFlHead = (FrameLayout) rootView.findViewById(id);
      if (idFlHead == null) {
        break missingId;
      }

      id = R.id.id_iv_crown;
      ImageView idIvCrown = (ImageView) rootView.findViewById(id);
      if (idIvCrown == null) {
        break missingId;
      }

      id = R.id.id_iv_head;
      OvalImageView idIvHead = (OvalImageView) rootView.findViewById(id);
      if (idIvHead == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast fails with ClassCastException
      // if the root is not a LinearLayout.
      return new ItemRoomRankBinding((LinearLayout) rootView, idFlHead, idIvCrown, idIvHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
