/*
 * Turns the dialog_invite_random_friends layout into an object holding typed references to its
 * LinearLayout root, three TextViews, an ImageView, an OvalImageView and a nested LinearLayout.
 * The callers' path is inflate followed by bind, or bind directly on an inflated root. bind
 * resolves the six ids in the order written. It returns a binding only if every lookup is
 * non-null; otherwise it throws a NullPointerException that names the first missing id. The built
 * instance just carries these six views plus the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.OvalImageView;

/**
 * Every field is assigned once by the private constructor, which only bind calls after all lookups
 * have passed.
 */
public final class InviteRandomFriendsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTvCancel;

  @NonNull
  public final TextView idTvConfirm;

  @NonNull
  public final TextView idTvUserName;

  @NonNull
  public final ImageView ivLoginNotify;

  @NonNull
  public final OvalImageView ivSelfPic;

  @NonNull
  public final LinearLayout llLoginNotify;

  private InviteRandomFriendsViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idTvCancel, @NonNull TextView idTvConfirm,
      @NonNull TextView idTvUserName, @NonNull ImageView ivLoginNotify,
      @NonNull OvalImageView ivSelfPic, @NonNull LinearLayout llLoginNotify) {
    this.rootView = rootView;
    this.idTvCancel = idTvCancel;
    this.idTvConfirm = idTvConfirm;
    this.idTvUserName = idTvUserName;
    this.ivLoginNotify = ivLoginNotify;
    this.ivSelfPic = ivSelfPic;
    this.llLoginNotify = llLoginNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteRandomFriendsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, which makes the call equivalent to
    // inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteRandomFriendsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the attach step below runs only when attachToParent asks
    // for it. That step calls addView on parent, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_invite_random_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteRandomFriendsViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping construction and landing at the
    // throw with id set to the view that failed.
    missingId: {
      id = R.id.id_tv_cancel;
      TextView idTvCancel = rootView.findViewById(id);
      if (idTvCancel == null) {
        break missingId;
      }

      id = R.id.id_tv_confirm;
      TextView idTvConfirm = rootView.findViewById(id);
      if (idTvConfirm == null) {
        break missingId;
      }

      id = R.id.id_tv_user_name;
      TextView idTvUserName = rootView.findViewById(id);
      if (idTvUserName == null) {
        break missingId;
      }

      id = R.id.iv_login_notify;
      ImageView ivLoginNotify = rootView.findViewById(id);
      if (ivLoginNotify == null) {
        break missingId;
      }

      id = R.id.iv_self_pic;
      // The assignment casts the lookup result to OvalImageView. If iv_self_pic belongs to another
      // view class, ClassCastException is thrown here rather than the missing-id error.
      OvalImageView ivSelfPic = rootView.findViewById(id);
      if (ivSelfPic == null) {
        break missingId;
      }

      id = R.id.ll_login_notify;
      LinearLayout llLoginNotify = rootView.findViewById(id);
      if (llLoginNotify == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new InviteRandomFriendsViewBinding((LinearLayout) rootView, idTvCancel, idTvConfirm,
          idTvUserName, ivLoginNotify, ivSelfPic, llLoginNotify);
    }
    // getResourceName turns the failed integer id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
