/*
 * Wraps the room user-join slice: a text container, a PAG animation view and a user name view
 * under a RelativeLayout root. Each inflate path hands the inflated view to bind, which looks up
 * three children by id and fails on the first absent one. contentRoot is not looked up but is the
 * root view itself, so it and getRoot return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.userCenter.view.UserNameView;

import org.libpag.PAGView;

public final class RoomUserJoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout llTextContainer;

  @NonNull
  public final PAGView pagView;

  /**
   * Same instance as root, so layout changes made through it affect the whole slice.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final UserNameView userName;

  private RoomUserJoinBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout llTextContainer, @NonNull PAGView pagView,
      @NonNull RelativeLayout contentRoot, @NonNull UserNameView userName) {
    this.root = root;
    this.llTextContainer = llTextContainer;
    this.pagView = pagView;
    this.contentRoot = contentRoot;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomUserJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomUserJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the slice itself. Attaching
    // happens through addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.slice_room_user_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomUserJoinBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Checks go ll_text_container, pag_view, tv_user_name. A missing pag_view is reported even if
    // tv_user_name is missing too.
    missingId: {
      id = R.id.ll_text_container;
      LinearLayout llTextContainer = rootView.findViewById(R.id.ll_text_container);
      if (llTextContainer == null) {
        break missingId;
      }

      id = R.id.pag_view;
      PAGView pagView = rootView.findViewById(R.id.pag_view);
      if (pagView == null) {
        break missingId;
      }

      // A cast, not a lookup, so id is unchanged. A root that is not a RelativeLayout throws
      // ClassCastException here, before tv_user_name is checked.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = R.id.tv_user_name;
      // The field is userName but the layout id is tv_user_name.
      UserNameView userName = rootView.findViewById(R.id.tv_user_name);
      if (userName == null) {
        break missingId;
      }

      return new RoomUserJoinBinding((RelativeLayout) rootView, llTextContainer, pagView,
          contentRoot, userName);
    }
    // id is always the lookup that broke out, given in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
