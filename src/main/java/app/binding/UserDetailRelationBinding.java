/*
 * Holds typed references to five views of one inflated layout under a FrameLayout root: an
 * ImageView, a LinearLayout, a ScrollCallbackRecyclerView and two TextViews. The inflate overloads
 * read the layout and hand its root to bind. bind looks up each view by ID and throws on the first
 * one missing, so an instance exists only when all five are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.userCenter.widget.ScrollCallbackRecyclerView;

public final class UserDetailRelationBinding implements ViewBinding {
  /**
   * bind casts the given root to FrameLayout, so this binding fits only a layout whose root is a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNoNetIcon;

  @NonNull
  public final LinearLayout llError;

  /**
   * Typed as ScrollCallbackRecyclerView. If the view with ID recycleView is another class, bind
   * throws ClassCastException at the lookup instead of the missing-view exception.
   */
  @NonNull
  public final ScrollCallbackRecyclerView recycleView;

  @NonNull
  public final TextView tvNoNetDesc;

  @NonNull
  public final TextView tvReload;

  private UserDetailRelationBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivNoNetIcon,
      @NonNull LinearLayout llError, @NonNull ScrollCallbackRecyclerView recycleView,
      @NonNull TextView tvNoNetDesc, @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.ivNoNetIcon = ivNoNetIcon;
    this.llError = llError;
    this.recycleView = recycleView;
    this.tvNoNetDesc = tvNoNetDesc;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDetailRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent with false supplies layout params only. attachToParent true adds the root on the next
    // line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_detail_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDetailRelationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID still in id.
    int id;
    missingId: {
      id = R.id.iv_no_net_icon;
      ImageView ivNoNetIcon = rootView.findViewById(id);
      if (ivNoNetIcon == null) {
        break missingId;
      }

      // ID styles are mixed: llError, recycleView and tvReload are camel case, while
      // iv_no_net_icon and tv_no_net_desc use underscores. R.id names must be copied exactly when
      // editing.
      id = R.id.llError;
      LinearLayout llError = rootView.findViewById(id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.recycleView;
      ScrollCallbackRecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_no_net_desc;
      TextView tvNoNetDesc = rootView.findViewById(id);
      if (tvNoNetDesc == null) {
        break missingId;
      }

      id = R.id.tvReload;
      TextView tvReload = rootView.findViewById(id);
      if (tvReload == null) {
        break missingId;
      }

      return new UserDetailRelationBinding((FrameLayout) rootView, ivNoNetIcon, llError,
          recycleView, tvNoNetDesc, tvReload);
    }
    // A layout that has the other four views but lacks tvReload yields "Missing required view with
    // ID: <package>:id/tvReload".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
