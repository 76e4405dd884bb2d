/*
 * Holds typed references to the four child views of one list-row layout whose root is a
 * RelativeLayout, so callers reach them without repeated lookups. Either inflate overload creates
 * the layout and hands the new root to bind, which resolves each child by id and builds the
 * instance. bind can also be called directly on a view inflated elsewhere. The object only stores
 * references, so it stays useful for as long as the views it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;
import com.brarito.guigui.common.views.font.FontTextView;

public final class BlackListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.iv_pic, not by an id that matches the field name.
   */
  @NonNull
  public final OvalImageView avatar;

  @NonNull
  public final ImageView selectState;

  @NonNull
  public final FontTextView name;

  @NonNull
  public final TextView userSurfing;

  private BlackListItemBinding(@NonNull RelativeLayout rootView, @NonNull OvalImageView avatar,
      @NonNull ImageView selectState, @NonNull FontTextView name, @NonNull TextView userSurfing) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.selectState = selectState;
    this.name = name;
    this.userSurfing = userSurfing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the row; attaching, if asked, happens next, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_black_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // message names the first missing view; reaching the return means all four views were found.
    missingId: {
      id = R.id.iv_pic;
      OvalImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_select_state;
      ImageView selectState = rootView.findViewById(id);
      if (selectState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_user_surfing;
      TextView userSurfing = rootView.findViewById(id);
      if (userSurfing == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new BlackListItemBinding((RelativeLayout) rootView, avatar, selectState, name,
          userSurfing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
