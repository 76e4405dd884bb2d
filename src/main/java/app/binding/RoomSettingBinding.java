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

import base.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.StrokeEditText;
import com.brarito.guigui.userCenter.view.swtich.RMSwitch;

/**
 * Holds the views of the slice_room_setting layout, looked up once so callers reach each child
 * through a field instead of repeated id searches.
 */
public final class RoomSettingBinding implements ViewBinding {
  @annotation.NonNull
  private final FrameLayout rootView;

  @annotation.NonNull
  public final RelativeLayout dialogLockLayout;

  @annotation.NonNull
  public final StrokeEditText inputContent;

  @annotation.NonNull
  public final EditText roomNameEdit;

  @annotation.NonNull
  public final ImageView closeIcon;

  @annotation.NonNull
  public final LinearLayout roomSettingContainer;

  @annotation.NonNull
  public final LinearLayout tagContainer;

  @annotation.NonNull
  public final RecyclerView tagRecycler;

  @annotation.NonNull
  public final RelativeLayout changeVoiceLayout;

  @annotation.NonNull
  public final RelativeLayout reverberationLayout;

  @annotation.NonNull
  public final RelativeLayout showProfilePageLayout;

  @annotation.NonNull
  public final FrameLayout rootFrame;

  @annotation.NonNull
  public final RMSwitch banChangeVoiceSwitch;

  @annotation.NonNull
  public final RMSwitch banReverberationSwitch;

  @annotation.NonNull
  public final RMSwitch roomLockSwitch;

  @annotation.NonNull
  public final RMSwitch showUserDetailSwitch;

  @annotation.NonNull
  public final TextView confirmText;

  private RoomSettingBinding(@annotation.NonNull FrameLayout rootView,
      @annotation.NonNull RelativeLayout dialogLockLayout, @annotation.NonNull StrokeEditText inputContent,
      @annotation.NonNull EditText roomNameEdit, @annotation.NonNull ImageView closeIcon,
      @annotation.NonNull LinearLayout roomSettingContainer, @annotation.NonNull LinearLayout tagContainer,
      @annotation.NonNull RecyclerView tagRecycler, @annotation.NonNull RelativeLayout changeVoiceLayout,
      @annotation.NonNull RelativeLayout reverberationLayout,
      @annotation.NonNull RelativeLayout showProfilePageLayout, @annotation.NonNull FrameLayout rootFrame,
      @annotation.NonNull RMSwitch banChangeVoiceSwitch, @annotation.NonNull RMSwitch banReverberationSwitch,
      @annotation.NonNull RMSwitch roomLockSwitch, @annotation.NonNull RMSwitch showUserDetailSwitch,
      @annotation.NonNull TextView confirmText) {
    // The root is kept private and exposed only through getRoot, while every child is a public
    // final field that never changes after binding.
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
    // rootFrame is the same object as rootView, the root cast to FrameLayout, so both names refer
    // to one view.
    this.rootFrame = rootFrame;
    this.banChangeVoiceSwitch = banChangeVoiceSwitch;
    this.banReverberationSwitch = banReverberationSwitch;
    this.roomLockSwitch = roomLockSwitch;
    this.showUserDetailSwitch = showUserDetailSwitch;
    this.confirmText = confirmText;
  }

  @Override
  @annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @annotation.NonNull
  public static RoomSettingBinding inflate(@annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root has no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @annotation.NonNull
  public static RoomSettingBinding inflate(@annotation.NonNull LayoutInflater inflater,
      @annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and only then added by hand, so the parent supplies
    // layout params but inflate never attaches on its own.
    View root = inflater.inflate(R.layout.slice_room_setting, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent throws here; attaching needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @annotation.NonNull
  public static RoomSettingBinding bind(@annotation.NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the shared error path below; only a complete
    // set of views reaches the constructor.
    missingId: {
      id = R.ViewIds.dialog_lock_rl;
      RelativeLayout dialogLockLayout = rootView.findViewById(R.ViewIds.dialog_lock_rl);
      if (dialogLockLayout == null) {
        break missingId;
      }

      id = R.ViewIds.et_input_content;
      StrokeEditText inputContent = rootView.findViewById(R.ViewIds.et_input_content);
      if (inputContent == null) {
        break missingId;
      }

      id = R.ViewIds.et_room_Name;
      EditText roomNameEdit = rootView.findViewById(R.ViewIds.et_room_Name);
      if (roomNameEdit == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close;
      ImageView closeIcon = rootView.findViewById(R.ViewIds.iv_close);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.ViewIds.ll_room_setting_container;
      LinearLayout roomSettingContainer = rootView.findViewById(R.ViewIds.ll_room_setting_container);
      if (roomSettingContainer == null) {
        break missingId;
      }

      id = R.ViewIds.ll_tag_container;
      LinearLayout tagContainer = rootView.findViewById(R.ViewIds.ll_tag_container);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_view_tag;
      RecyclerView tagRecycler = rootView.findViewById(R.ViewIds.recycler_view_tag);
      if (tagRecycler == null) {
        break missingId;
      }

      id = R.ViewIds.rl_change_voice;
      RelativeLayout changeVoiceLayout = rootView.findViewById(R.ViewIds.rl_change_voice);
      if (changeVoiceLayout == null) {
        break missingId;
      }

      id = R.ViewIds.rl_reverberation;
      RelativeLayout reverberationLayout = rootView.findViewById(R.ViewIds.rl_reverberation);
      if (reverberationLayout == null) {
        break missingId;
      }

      id = R.ViewIds.rl_show_profile_page;
      RelativeLayout showProfilePageLayout = rootView.findViewById(R.ViewIds.rl_show_profile_page);
      if (showProfilePageLayout == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view error.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.ViewIds.switch_ban_change_voice;
      RMSwitch banChangeVoiceSwitch = rootView.findViewById(R.ViewIds.switch_ban_change_voice);
      if (banChangeVoiceSwitch == null) {
        break missingId;
      }

      id = R.ViewIds.switch_ban_reverberation;
      RMSwitch banReverberationSwitch = rootView.findViewById(R.ViewIds.switch_ban_reverberation);
      if (banReverberationSwitch == null) {
        break missingId;
      }

      id = R.ViewIds.switch_room_lock;
      RMSwitch roomLockSwitch = rootView.findViewById(R.ViewIds.switch_room_lock);
      if (roomLockSwitch == null) {
        break missingId;
      }

      id = R.ViewIds.switch_show_user_detail;
      RMSwitch showUserDetailSwitch = rootView.findViewById(R.ViewIds.switch_show_user_detail);
      if (showUserDetailSwitch == null) {
        break missingId;
      }

      id = R.ViewIds.tv_confirm;
      TextView confirmText = rootView.findViewById(R.ViewIds.tv_confirm);
      if (confirmText == null) {
        break missingId;
      }

      return new RoomSettingBinding((FrameLayout) rootView, dialogLockLayout, inputContent,
          roomNameEdit, closeIcon, roomSettingContainer, tagContainer, tagRecycler,
          changeVoiceLayout, reverberationLayout, showProfilePageLayout, rootFrame,
          banChangeVoiceSwitch, banReverberationSwitch, roomLockSwitch, showUserDetailSwitch,
          confirmText);
    }
    // getResourceName turns the numeric id recorded last into its resource name for the message;
    // an id with no resource name throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
