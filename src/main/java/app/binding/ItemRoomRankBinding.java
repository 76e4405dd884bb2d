package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import x2.c_2;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;

import e.j0_2;
import e.k0_2;

/**
 * Holds the head frame, crown and head image of one room rank row.
 */
public final class ItemRoomRankBinding implements c_2 {
  @j0_2
  private final LinearLayout rootView;

  @j0_2
  public final FrameLayout idFlHead;

  @j0_2
  public final ImageView idIvCrown;

  @j0_2
  public final OvalImageView idIvHead;

  private ItemRoomRankBinding(@j0_2 LinearLayout rootView, @j0_2 FrameLayout idFlHead,
      @j0_2 ImageView idIvCrown, @j0_2 OvalImageView idIvHead) {
    this.rootView = rootView;
    this.idFlHead = idFlHead;
    this.idIvCrown = idIvCrown;
    this.idIvHead = idIvHead;
  }

  @Override
  @j0_2
  public LinearLayout a() {
    return rootView;
  }

  @j0_2
  public static ItemRoomRankBinding inflate(@j0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j0_2
  public static ItemRoomRankBinding inflate(@j0_2 LayoutInflater inflater,
      @k0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the row root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.item_room_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0_2
  public static ItemRoomRankBinding bind(@j0_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first id not found ends the block and is the one named in the exception.
    missingId: {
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

      // The root must be a LinearLayout, or this cast throws.
      return new ItemRoomRankBinding((LinearLayout) rootView, idFlHead, idIvCrown, idIvHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
