/*
 * Binds slice_room_send_message, a FrameLayout root holding an EmojiPanelView, an EditText and
 * three ImageViews. inflate creates the view hierarchy and passes its root to bind. bind resolves
 * the five children in a fixed order, reuses the root as container, and throws naming the first
 * absent id. All fields are final and are set once by the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.view.EmojiPanelView;

/**
 * {@link ViewBinding} class for the
 * {@code layout/slice_room_send_message.xml} file.
 */
public final class RoomSendMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmojiPanelView emojiPanelView;

  /**
   * The view under et_msg must be an EditText or a subclass, because bind casts the lookup result
   * to this type.
   */
  @NonNull
  public final EditText etMsg;

  @NonNull
  public final ImageView ivKbEmoj;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivSendPic;

  /**
   * This is the same object as rootView, produced by casting the root rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout container;

  private RoomSendMessageBinding(@NonNull FrameLayout rootView,
      @NonNull EmojiPanelView emojiPanelView, @NonNull EditText etMsg,
      @NonNull ImageView ivKbEmoj, @NonNull ImageView ivSend, @NonNull ImageView ivSendPic,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.emojiPanelView = emojiPanelView;
    this.etMsg = etMsg;
    this.ivKbEmoj = ivKbEmoj;
    this.ivSend = ivSend;
    this.ivSendPic = ivSendPic;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. addView attaches afterward, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.slice_room_send_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSendMessageBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first null lookup. Example: if iv_send is missing, emoji_panel_view, et_msg and
    // iv_kb_emoj resolve, then the break leaves id at R.id.iv_send and iv_send_pic is never
    // checked.
    missingId: {
      id = R.id.emoji_panel_view;
      EmojiPanelView emojiPanelView = rootView.findViewById(id);
      if (emojiPanelView == null) {
        break missingId;
      }

      id = R.id.et_msg;
      EditText etMsg = rootView.findViewById(id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.iv_kb_emoj;
      ImageView ivKbEmoj = rootView.findViewById(id);
      if (ivKbEmoj == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = rootView.findViewById(id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_send_pic;
      ImageView ivSendPic = rootView.findViewById(id);
      if (ivSendPic == null) {
        break missingId;
      }

      // This cast comes only after all five lookups, so a missing child is reported ahead of a
      // wrong root type.
      FrameLayout container = (FrameLayout) rootView;

      return new RoomSendMessageBinding((FrameLayout) rootView, emojiPanelView, etMsg, ivKbEmoj,
          ivSend, ivSendPic, container);
    }
    // The message carries the resource name for id, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
