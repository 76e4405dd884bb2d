/*
 * Binds a dialog layout with a FrameLayout root to four required views: a UserPicView, two
 * TextViews and a FontTextView. bind looks them up by id in a fixed order, stops at the first one
 * absent and throws an exception naming it, and otherwise passes them to the private constructor;
 * the inflate methods feed freshly inflated layouts into bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;
import com.brarito.guigui.userCenter.view.UserPicView;

/**
 * Field names differ from the ids they come from, e.g. headPic is found under id_iv_head and
 * nickName under tv_nick_name, so search by id when tracing a view back to the layout.
 */
public final class FriendApplicationDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final UserPicView headPic;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final FontTextView nickName;

  private FriendApplicationDialogBinding(@NonNull FrameLayout root, @NonNull UserPicView headPic,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull FontTextView nickName) {
    this.root = root;
    this.headPic = headPic;
    this.cancel = cancel;
    this.confirm = confirm;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FriendApplicationDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // If id_tv_confirm is absent, headPic and cancel have already been found, id holds
    // R.id.id_tv_confirm, and the exception names it.
    missingId: {
      id = R.id.id_iv_head;
      UserPicView headPic = rootView.findViewById(R.id.id_iv_head);
      if (headPic == null) {
        break missingId;
      }

      id = R.id.id_tv_cancel;
      TextView cancel = rootView.findViewById(R.id.id_tv_cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.id_tv_confirm;
      TextView confirm = rootView.findViewById(R.id.id_tv_confirm);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      FontTextView nickName = rootView.findViewById(R.id.tv_nick_name);
      if (nickName == null) {
        break missingId;
      }

      return new FriendApplicationDialogBinding((FrameLayout) rootView, headPic, cancel, confirm,
          nickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FriendApplicationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout parameters from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendApplicationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_friendapplication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
