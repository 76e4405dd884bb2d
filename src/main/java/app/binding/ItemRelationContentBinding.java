/*
 * Binds one relation list row: a user picture, an activity-time label with a drawable, a count, a
 * user name and a title, inside a FrameLayout. inflate creates the row and passes it to bind. bind
 * resolves the five children by id in order, returning a binding only when all exist. Otherwise it
 * throws NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.brarito.guigui.R;
import com.brarito.guigui.userCenter.view.UserNameView;
import com.brarito.guigui.userCenter.view.UserPicView;
import com.brarito.guigui.lantaren.view.TextViewDrawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemRelationContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UserPicView picView;

  /**
   * Typed TextViewDrawable, so the view under tv_active_time must be that class or a subclass.
   */
  @NonNull
  public final TextViewDrawable activeTimeView;

  @NonNull
  public final TextView cpNum;

  /**
   * Typed UserNameView, not TextView, so the layout must use that class for tv_user_name.
   */
  @NonNull
  public final UserNameView userName;

  @NonNull
  public final TextView userTitle;

  private ItemRelationContentBinding(@NonNull FrameLayout rootView, @NonNull UserPicView picView,
      @NonNull TextViewDrawable activeTimeView, @NonNull TextView cpNum,
      @NonNull UserNameView userName, @NonNull TextView userTitle) {
    this.rootView = rootView;
    this.picView = picView;
    this.activeTimeView = activeTimeView;
    this.cpNum = cpNum;
    this.userName = userName;
    this.userTitle = userTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The next step adds the row, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_relation_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id follows each lookup. If only tv_user_title is absent, the first four checks pass and the
    // break leaves id at tv_user_title.
    missingId: {
      id = R.id.iv_pic;
      // Each assignment from findViewById casts to the field type, so a view of the wrong class
      // throws ClassCastException instead of reaching the missing-view path.
      UserPicView picView = rootView.findViewById(R.id.iv_pic);
      if (picView == null) {
        break missingId;
      }

      id = R.id.tv_active_time;
      TextViewDrawable activeTimeView = rootView.findViewById(R.id.tv_active_time);
      if (activeTimeView == null) {
        break missingId;
      }

      id = R.id.tv_cp_num;
      TextView cpNum = rootView.findViewById(R.id.tv_cp_num);
      if (cpNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      UserNameView userName = rootView.findViewById(R.id.tv_user_name);
      if (userName == null) {
        break missingId;
      }

      id = R.id.tv_user_title;
      TextView userTitle = rootView.findViewById(R.id.tv_user_title);
      if (userTitle == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout happens only here, after all five lookups succeed.
      return new ItemRelationContentBinding((FrameLayout) rootView, picView, activeTimeView, cpNum,
          userName, userTitle);
    }
    // Reports the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
