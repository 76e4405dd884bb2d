/*
 * Binds the slice_room_setting layout into a single holder: a FrameLayout root with edit fields,
 * four RMSwitch toggles, a tag RecyclerView, several row layouts and a confirm text. Either
 * inflate overload creates the tree and passes it to bind. bind resolves fifteen children by id in
 * fixed order and throws a NullPointerException naming the first id it cannot find. The root is
 * also exposed as the public rootFrame field, the same object that getRoot returns, so callers can
 * treat it as a FrameLayout without casting.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.StrokeEditText;
import com.brarito.guigui.userCenter.view.swtich.RMSwitch;

public final class RoomSettingBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final RelativeLayout dialogLockLayout;

  /**
   * Typed as StrokeEditText while roomNameEdit is a plain EditText. The layout must use that class
   * at et_input_content or binding fails with ClassCastException.
   */
  @androidx.annotation.NonNull
  public final StrokeEditText inputContent;

  @androidx.annotation.NonNull
  public final EditText roomNameEdit;

  @androidx.annotation.NonNull
  public final ImageView closeIcon;

  @androidx.annotation.NonNull
  public final LinearLayout roomSettingContainer;

  @androidx.annotation.NonNull
  public final LinearLayout tagContainer;

  @androidx.annotation.NonNull
  public final RecyclerView tagRecycler;

  @androidx.annotation.NonNull
  public final RelativeLayout changeVoiceLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout reverberationLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout showProfilePageLayout;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is the same instance as
   * rootView.
   */
  @androidx.annotation.NonNull
  public final FrameLayout rootFrame;

  @androidx.annotation.NonNull
  public final RMSwitch banChangeVoiceSwitch;

  @androidx.annotation.NonNull
  public final RMSwitch banReverberationSwitch;

  @androidx.annotation.NonNull
  public final RMSwitch roomLockSwitch;

  @androidx.annotation.NonNull
  public final RMSwitch showUserDetailSwitch;

  @androidx.annotation.NonNull
  public final TextView confirmText;

  /**
   * Private, so instances come only from bind. There are four RMSwitch parameters in a row and
   * several same-typed RelativeLayouts, and reordering them here without changing the call in bind
   * would quietly attach fields to the wrong views.
   */
  private RoomSettingBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull RelativeLayout dialogLockLayout, @androidx.annotation.NonNull StrokeEditText inputContent,
      @androidx.annotation.NonNull EditText roomNameEdit, @androidx.annotation.NonNull ImageView closeIcon,
      @androidx.annotation.NonNull LinearLayout roomSettingContainer, @androidx.annotation.NonNull LinearLayout tagContainer,
      @androidx.annotation.NonNull RecyclerView tagRecycler, @androidx.annotation.NonNull RelativeLayout changeVoiceLayout,
      @androidx.annotation.NonNull RelativeLayout reverberationLayout,
      @androidx.annotation.NonNull RelativeLayout showProfilePageLayout, @androidx.annotation.NonNull FrameLayout rootFrame,
      @androidx.annotation.NonNull RMSwitch banChangeVoiceSwitch, @androidx.annotation.NonNull RMSwitch banReverberationSwitch,
      @androidx.annotation.NonNull RMSwitch roomLockSwitch, @androidx.annotation.NonNull RMSwitch showUserDetailSwitch,
      @androidx.annotation.NonNull TextView confirmText) {
    this.rootView = rootView;
    this.dialogLockLayout = dialogLockLayout;
    this.inputContent = inputContent;
    this.roomNameEdit = roomNameEdit;
    this.closeIcon = closeIcon;
    this.roomSettingContainer = roomSettingContainer;
    this.tagContainer = tagContainer;
    this.tagRecycler = tagRecycler;
    this.changeVoiceLayout = changeVoiceLayout;
    this.reverberationLayout = reverberationLayout;
    this.showProfilePageLayout = showProfilePageLayout;
    this.rootFrame = rootFrame;
    this.banChangeVoiceSwitch = banChangeVoiceSwitch;
    this.banReverberationSwitch = banReverberationSwitch;
    this.roomLockSwitch = roomLockSwitch;
    this.showUserDetailSwitch = showUserDetailSwitch;
    this.confirmText = confirmText;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static RoomSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RoomSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so layout params are resolved, but attachToRoot is false so the returned
    // view is the layout root. Adding is done by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.slice_room_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RoomSettingBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_lock_rl;
      // The first lookup that returns null ends the block. For example, if switch_room_lock is
      // missing, twelve lookups have succeeded, id holds switch_room_lock, and
      // switch_show_user_detail and tv_confirm are never looked up.
      RelativeLayout dialogLockLayout = rootView.findViewById(R.id.dialog_lock_rl);
      if (dialogLockLayout == null) {
        break missingId;
      }

      id = R.id.et_input_content;
      StrokeEditText inputContent = rootView.findViewById(R.id.et_input_content);
      if (inputContent == null) {
        break missingId;
      }

      // The id keeps its mixed case, et_room_Name, and must match the layout exactly.
      id = R.id.et_room_Name;
      EditText roomNameEdit = rootView.findViewById(R.id.et_room_Name);
      if (roomNameEdit == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(R.id.iv_close);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ll_room_setting_container;
      LinearLayout roomSettingContainer = rootView.findViewById(R.id.ll_room_setting_container);
      if (roomSettingContainer == null) {
        break missingId;
      }

      id = R.id.ll_tag_container;
      LinearLayout tagContainer = rootView.findViewById(R.id.ll_tag_container);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view_tag;
      RecyclerView tagRecycler = rootView.findViewById(R.id.recycler_view_tag);
      if (tagRecycler == null) {
        break missingId;
      }

      id = R.id.rl_change_voice;
      RelativeLayout changeVoiceLayout = rootView.findViewById(R.id.rl_change_voice);
      if (changeVoiceLayout == null) {
        break missingId;
      }

      id = R.id.rl_reverberation;
      RelativeLayout reverberationLayout = rootView.findViewById(R.id.rl_reverberation);
      if (reverberationLayout == null) {
        break missingId;
      }

      id = R.id.rl_show_profile_page;
      RelativeLayout showProfilePageLayout = rootView.findViewById(R.id.rl_show_profile_page);
      if (showProfilePageLayout == null) {
        break missingId;
      }

      // The cast sits between lookups but records no id. A root that is not a FrameLayout
      // therefore throws ClassCastException after the first ten lookups have passed, not the
      // missing-id exception.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.switch_ban_change_voice;
      // Each of the four RMSwitch fields is bound from its own id. A widget of another class at
      // one of these ids fails the cast instead of the null check.
      RMSwitch banChangeVoiceSwitch = rootView.findViewById(R.id.switch_ban_change_voice);
      if (banChangeVoiceSwitch == null) {
        break missingId;
      }

      id = R.id.switch_ban_reverberation;
      RMSwitch banReverberationSwitch = rootView.findViewById(R.id.switch_ban_reverberation);
      if (banReverberationSwitch == null) {
        break missingId;
      }

      id = R.id.switch_room_lock;
      RMSwitch roomLockSwitch = rootView.findViewById(R.id.switch_room_lock);
      if (roomLockSwitch == null) {
        break missingId;
      }

      id = R.id.switch_show_user_detail;
      RMSwitch showUserDetailSwitch = rootView.findViewById(R.id.switch_show_user_detail);
      if (showUserDetailSwitch == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = rootView.findViewById(R.id.tv_confirm);
      if (confirmText == null) {
        break missingId;
      }

      // rootView and rootFrame are both this one cast root.
      return new RoomSettingBinding((FrameLayout) rootView, dialogLockLayout, inputContent,
          roomNameEdit, closeIcon, roomSettingContainer, tagContainer, tagRecycler,
          changeVoiceLayout, reverberationLayout, showProfilePageLayout, rootFrame,
          banChangeVoiceSwitch, banReverberationSwitch, roomLockSwitch, showUserDetailSwitch,
          confirmText);
    }
    // id holds whichever lookup broke out, so the message names exactly one missing view even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
