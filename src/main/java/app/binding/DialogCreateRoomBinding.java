/*
 * Binds the dialog_create_room layout, rooted at a RelativeLayout, to typed fields for its name
 * input, two lists, tag area, containers and create text. The inflate overloads build the
 * hierarchy and pass its root to bind. bind finds seven views by id in a fixed order. It returns a
 * binding only when all are present; otherwise it throws with the name of the first missing id.
 * All views are held in final fields set once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.R;

public final class DialogCreateRoomBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final EditText etRoomName;

  @androidx.annotation.NonNull
  public final LinearLayout flCreateRoom;

  @androidx.annotation.NonNull
  public final LinearLayout llCreateRoomContainer;

  @androidx.annotation.NonNull
  public final LinearLayout llRoomTag;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerViewRoomTag;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerViewRoomType;

  @androidx.annotation.NonNull
  public final TextView tvCreateRoom;

  /** The names the screens use for these views; each is the same view as the field it is set from. */
  public final LinearLayout createRoomFrame;
  public final TextView createRoomText;
  public final EditText roomNameInput;
  public final RecyclerView roomTagList;
  public final RecyclerView roomTypeList;
  public final LinearLayout roomTagContainer;

  /**
   * Reached only from bind once all seven lookups succeed, so every field holds a non-null view.
   */
  private DialogCreateRoomBinding(@androidx.annotation.NonNull RelativeLayout root, @androidx.annotation.NonNull EditText etRoomName,
      @androidx.annotation.NonNull LinearLayout flCreateRoom, @androidx.annotation.NonNull LinearLayout llCreateRoomContainer,
      @androidx.annotation.NonNull LinearLayout llRoomTag, @androidx.annotation.NonNull RecyclerView recyclerViewRoomTag,
      @androidx.annotation.NonNull RecyclerView recyclerViewRoomType, @androidx.annotation.NonNull TextView tvCreateRoom) {
    this.root = root;
    this.etRoomName = etRoomName;
    this.flCreateRoom = flCreateRoom;
    this.llCreateRoomContainer = llCreateRoomContainer;
    this.llRoomTag = llRoomTag;
    this.recyclerViewRoomTag = recyclerViewRoomTag;
    this.recyclerViewRoomType = recyclerViewRoomType;
    this.tvCreateRoom = tvCreateRoom;
    // llCreateRoomContainer gets no second name; it has only its own field.
    this.createRoomFrame = flCreateRoom;
    this.createRoomText = tvCreateRoom;
    this.roomNameInput = etRoomName;
    this.roomTagList = recyclerViewRoomTag;
    this.roomTypeList = recyclerViewRoomType;
    this.roomTagContainer = llRoomTag;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, the same object rather than a fresh lookup.
    return root;
  }

  @androidx.annotation.NonNull
  public static DialogCreateRoomBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root stands alone and the caller
    // must place it.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogCreateRoomBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can generate layout params that fit it; attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_create_room, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise addView throws before bind runs.
      parent.addView(root);
    }
    // If bind throws, root has already been added to parent and stays there.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding every required id on itself or a descendant.
   * Example: if recycler_view_room_tag and tv_create_room are both missing, the first four checks
   * pass and the fifth stops at recycler_view_room_tag. Only that name appears in the message.
   */
  @androidx.annotation.NonNull
  public static DialogCreateRoomBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaving the block early keeps id at the first view that is missing.
    int id;
    missingId: {
      // The constant is spelled et_room_Name with a capital N, and resource names are
      // case-sensitive, so the layout must declare the id exactly that way.
      id = R.id.et_room_Name;
      EditText etRoomName = (EditText) rootView.findViewById(R.id.et_room_Name);
      if (etRoomName == null) {
        break missingId;
      }

      id = R.id.fl_create_room;
      LinearLayout flCreateRoom = (LinearLayout) rootView.findViewById(R.id.fl_create_room);
      if (flCreateRoom == null) {
        break missingId;
      }

      id = R.id.ll_create_room_container;
      LinearLayout llCreateRoomContainer = (LinearLayout) rootView.findViewById(R.id.ll_create_room_container);
      if (llCreateRoomContainer == null) {
        break missingId;
      }

      id = R.id.ll_room_tag;
      LinearLayout llRoomTag = (LinearLayout) rootView.findViewById(R.id.ll_room_tag);
      if (llRoomTag == null) {
        break missingId;
      }

      id = R.id.recycler_view_room_tag;
      RecyclerView recyclerViewRoomTag = (RecyclerView) rootView.findViewById(R.id.recycler_view_room_tag);
      if (recyclerViewRoomTag == null) {
        break missingId;
      }

      id = R.id.recycler_view_room_type;
      RecyclerView recyclerViewRoomType = (RecyclerView) rootView.findViewById(R.id.recycler_view_room_type);
      if (recyclerViewRoomType == null) {
        break missingId;
      }

      id = R.id.tv_create_room;
      TextView tvCreateRoom = (TextView) rootView.findViewById(R.id.tv_create_room);
      if (tvCreateRoom == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException when the root is not a RelativeLayout, even
      // after every view was found.
      return new DialogCreateRoomBinding((RelativeLayout) rootView, etRoomName, flCreateRoom,
          llCreateRoomContainer, llRoomTag, recyclerViewRoomTag, recyclerViewRoomType,
          tvCreateRoom);
    }
    // getResourceName turns the int id into its package:id/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
