/*
 * Binds a room message row that shows a user picture, name, operation text and user-type text
 * inside a LinearLayout root. inflate produces the view tree and hands it to bind. bind resolves
 * the four child ids in order and either builds the binding or throws an exception naming the
 * first missing one.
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

/**
 * A view binding class for the layout resource {@code item_room_message_op}.
 */
public final class RoomMessageOpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final UserPicView headView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView opText;

  @NonNull
  public final TextView userTypeText;

  private RoomMessageOpBinding(@NonNull LinearLayout root, @NonNull UserPicView headView,
      @NonNull TextView nameText, @NonNull TextView opText, @NonNull TextView userTypeText) {
    this.root = root;
    this.headView = headView;
    this.nameText = nameText;
    this.opText = opText;
    this.userTypeText = userTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomMessageOpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMessageOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. addView performs the attach only on request, so attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_room_message_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMessageOpBinding bind(@NonNull View rootView) {
        int id;
        // Assigning id before each lookup lets the failure path report exactly the view that was
        // null. With id_tv_name missing, id_tv_op and tv_user_type are not even looked up.
        missingId: {
            id = R.id.id_iv_head;
            // The view under id_iv_head is cast to UserPicView by the inferred type. Another view
            // class there throws ClassCastException, not the missing-id error.
            UserPicView headView = rootView.findViewById(R.id.id_iv_head);
            if (headView == null) {
                break missingId;
            }

            id = R.id.id_tv_name;
            TextView nameText = rootView.findViewById(R.id.id_tv_name);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.id_tv_op;
            TextView opText = rootView.findViewById(R.id.id_tv_op);
            if (opText == null) {
                break missingId;
            }

            id = R.id.tv_user_type;
            TextView userTypeText = rootView.findViewById(R.id.tv_user_type);
            if (userTypeText == null) {
                break missingId;
            }

            // Reached only when all four views exist. The root must be a LinearLayout or the cast
            // throws.
            return new RoomMessageOpBinding((LinearLayout) rootView, headView, nameText, opText, userTypeText);
        }
        // Turns the recorded id into a readable resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
