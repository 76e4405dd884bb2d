/*
 * Binds a recently-browsed room item: label, room picture, lock and online-state icons, room name
 * and online-count views. Either inflate overload builds the view tree and delegates to bind. bind
 * checks eight child ids in order, and the first null lookup ends the labeled block. That id then
 * becomes the exception message; if none is null, a binding holding all eight views is returned.
 * The root view must be a RelativeLayout for the final cast to succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.NiceImageView;
import com.brarito.guigui.common.views.font.FontTextView;

/**
 * A view binding class for the layout resource {@code item_recently_browse}.
 */
public final class RecentlyBrowseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView labelText;

  /**
   * Bound from item_num_online_tv, a separate view from onlineNumText, which comes from
   * tv_online_num. Both are required, so a layout must contain both ids.
   */
  @NonNull
  public final TextView itemOnlineNumText;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView onlineStateIcon;

  @NonNull
  public final NiceImageView roomPic;

  /**
   * Bound from ll_online_num. It is required alongside onlineStateIcon and onlineNumText, and bind
   * checks it between them.
   */
  @NonNull
  public final LinearLayout onlineNumLayout;

  @NonNull
  public final TextView onlineNumText;

  @NonNull
  public final FontTextView roomNameText;

  private RecentlyBrowseBinding(@NonNull RelativeLayout root, @NonNull TextView labelText,
      @NonNull TextView itemOnlineNumText, @NonNull ImageView lockIcon,
      @NonNull ImageView onlineStateIcon, @NonNull NiceImageView roomPic,
      @NonNull LinearLayout onlineNumLayout, @NonNull TextView onlineNumText,
      @NonNull FontTextView roomNameText) {
    this.root = root;
    this.labelText = labelText;
    this.itemOnlineNumText = itemOnlineNumText;
    this.lockIcon = lockIcon;
    this.onlineStateIcon = onlineStateIcon;
    this.roomPic = roomPic;
    this.onlineNumLayout = onlineNumLayout;
    this.onlineNumText = onlineNumText;
    this.roomNameText = roomNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecentlyBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentlyBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false, so attachment happens only through addView below. That means
    // a null parent together with attachToParent set to true throws.
    View root = inflater.inflate(R.layout.item_recently_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentlyBrowseBinding bind(@NonNull View rootView) {
        int id;
        // Every check sets the id variable first, then breaks on null, so the variable always
        // names the view that stopped the scan. Example: if iv_lock is absent, lookups for
        // iv_room_online_num_state through tv_room_name never run, and the error cites iv_lock.
        missingId: {
            id = R.id.item_label_tv;
            TextView labelText = rootView.findViewById(R.id.item_label_tv);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.item_num_online_tv;
            TextView itemOnlineNumText = rootView.findViewById(R.id.item_num_online_tv);
            if (itemOnlineNumText == null) {
                break missingId;
            }

            id = R.id.iv_lock;
            ImageView lockIcon = rootView.findViewById(R.id.iv_lock);
            if (lockIcon == null) {
                break missingId;
            }

            id = R.id.iv_room_online_num_state;
            ImageView onlineStateIcon = rootView.findViewById(R.id.iv_room_online_num_state);
            if (onlineStateIcon == null) {
                break missingId;
            }

            id = R.id.iv_room_pic;
            // The generic lookup casts to NiceImageView. A view of a different class under
            // iv_room_pic raises ClassCastException here instead of reaching the missing-id
            // message.
            NiceImageView roomPic = rootView.findViewById(R.id.iv_room_pic);
            if (roomPic == null) {
                break missingId;
            }

            id = R.id.ll_online_num;
            LinearLayout onlineNumLayout = rootView.findViewById(R.id.ll_online_num);
            if (onlineNumLayout == null) {
                break missingId;
            }

            id = R.id.tv_online_num;
            TextView onlineNumText = rootView.findViewById(R.id.tv_online_num);
            if (onlineNumText == null) {
                break missingId;
            }

            id = R.id.tv_room_name;
            FontTextView roomNameText = rootView.findViewById(R.id.tv_room_name);
            if (roomNameText == null) {
                break missingId;
            }

            // Only reached after all eight lookups are non-null. The cast of rootView fails with
            // ClassCastException if the root is not a RelativeLayout.
            return new RecentlyBrowseBinding((RelativeLayout) rootView, labelText, itemOnlineNumText, lockIcon, onlineStateIcon, roomPic, onlineNumLayout, onlineNumText, roomNameText);
        }
        // Resolves the recorded numeric id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
