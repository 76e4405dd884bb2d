/*
 * Holds typed references to the five children of a list-row layout rooted in a RelativeLayout: an
 * avatar image, a ban icon and three text views. The inflate overloads create the row and pass its
 * root to bind, which finds each child by id in declaration order and throws NullPointerException
 * naming the first one it cannot find. Callers bind once per row view and then reach the children
 * through the public fields.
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
import com.brarito.guigui.common.views.NiceImageView;
import com.brarito.guigui.common.views.font.FontTextView;

public final class ExListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.id_iv_head.
   */
  @NonNull
  public final NiceImageView avatar;

  @NonNull
  public final TextView breakTime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final FontTextView name;

  /**
   * Looked up by R.id.iv_user_ban.
   */
  @NonNull
  public final ImageView userBan;

  private ExListItemBinding(@NonNull RelativeLayout rootView, @NonNull NiceImageView avatar,
      @NonNull TextView breakTime, @NonNull TextView duration, @NonNull FontTextView name,
      @NonNull ImageView userBan) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.breakTime = breakTime;
    this.duration = duration;
    this.name = name;
    this.userBan = userBan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the parent never gets the
    // row twice: the inflater only reads layout params from it, and addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.item_ex_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is overwritten before every lookup, so after a break it names the view that was just not
    // found; for example, a row without R.id.id_tv_duration fails on the third lookup and never
    // searches for the name or ban views.
    missingId: {
      id = R.id.id_iv_head;
      NiceImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.id_tv_break_time;
      TextView breakTime = rootView.findViewById(id);
      if (breakTime == null) {
        break missingId;
      }

      id = R.id.id_tv_duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      FontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.iv_user_ban;
      ImageView userBan = rootView.findViewById(id);
      if (userBan == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new ExListItemBinding((RelativeLayout) rootView, avatar, breakTime, duration, name,
          userBan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
