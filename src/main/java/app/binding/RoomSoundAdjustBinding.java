/*
 * Binds the slice_room_sound_adjust layout, a LinearLayout holding a loop-back volume SeekBar, two
 * RMSwitch toggles, a label and eight option TextViews, four named for voice effects and four for
 * reverb modes. inflate loads the layout and passes it to bind, which finds each child by id in a
 * fixed order and throws on the first missing one. The root is exposed both by getRoot and as
 * contentLayout. The binding only holds references; no listeners or selection state are set here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.userCenter.view.swtich.RMSwitch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RoomSoundAdjustBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by sb_loop_back_volume, the first lookup in bind, so a layout missing it reports that id
   * before any other.
   */
  @NonNull
  public final SeekBar volumeSeekBar;

  /**
   * Not a child lookup: bind casts the root into this field, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RMSwitch loopBackSwitch;

  @NonNull
  public final RMSwitch outgoingSwitch;

  /**
   * Bound from the id tv; findViewById returns the first match found in the tree under the root,
   * so a second view with that id is never reached.
   */
  @NonNull
  public final TextView label;

  @NonNull
  public final TextView effectChildText;

  @NonNull
  public final TextView effectFemaleText;

  @NonNull
  public final TextView effectMaleText;

  @NonNull
  public final TextView effectNoneText;

  @NonNull
  public final TextView reverbClubText;

  @NonNull
  public final TextView reverbConcertText;

  @NonNull
  public final TextView reverbNoneText;

  @NonNull
  public final TextView reverbRoomText;

  private RoomSoundAdjustBinding(@NonNull LinearLayout rootView, @NonNull SeekBar volumeSeekBar,
      @NonNull LinearLayout contentLayout, @NonNull RMSwitch loopBackSwitch,
      @NonNull RMSwitch outgoingSwitch, @NonNull TextView label,
      @NonNull TextView effectChildText, @NonNull TextView effectFemaleText,
      @NonNull TextView effectMaleText, @NonNull TextView effectNoneText,
      @NonNull TextView reverbClubText, @NonNull TextView reverbConcertText,
      @NonNull TextView reverbNoneText, @NonNull TextView reverbRoomText) {
    this.rootView = rootView;
    this.volumeSeekBar = volumeSeekBar;
    this.contentLayout = contentLayout;
    this.loopBackSwitch = loopBackSwitch;
    this.outgoingSwitch = outgoingSwitch;
    this.label = label;
    this.effectChildText = effectChildText;
    this.effectFemaleText = effectFemaleText;
    this.effectMaleText = effectMaleText;
    this.effectNoneText = effectNoneText;
    this.reverbClubText = reverbClubText;
    this.reverbConcertText = reverbConcertText;
    this.reverbNoneText = reverbNoneText;
    this.reverbRoomText = reverbRoomText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSoundAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSoundAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only shapes layout params; addView attaches it
    // when asked and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.slice_room_sound_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSoundAdjustBinding bind(@NonNull View rootView) {
    // Reassigned before each of the twelve lookups, so after a break it holds exactly the id that
    // came back null, for example tv_reverb_club when only that view is missing.
    int id;
    missingId: {
      id = R.id.sb_loop_back_volume;
      SeekBar volumeSeekBar = rootView.findViewById(id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      // This cast runs after the seek bar lookup, so a missing seek bar is reported before a wrong
      // root type is detected; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.switch_loop_back;
      RMSwitch loopBackSwitch = rootView.findViewById(id);
      if (loopBackSwitch == null) {
        break missingId;
      }

      id = R.id.switch_outgoing;
      RMSwitch outgoingSwitch = rootView.findViewById(id);
      if (outgoingSwitch == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_effect_child;
      TextView effectChildText = rootView.findViewById(id);
      if (effectChildText == null) {
        break missingId;
      }

      id = R.id.tv_effect_female;
      TextView effectFemaleText = rootView.findViewById(id);
      if (effectFemaleText == null) {
        break missingId;
      }

      id = R.id.tv_effect_male;
      TextView effectMaleText = rootView.findViewById(id);
      if (effectMaleText == null) {
        break missingId;
      }

      id = R.id.tv_effect_none;
      TextView effectNoneText = rootView.findViewById(id);
      if (effectNoneText == null) {
        break missingId;
      }

      id = R.id.tv_reverb_club;
      TextView reverbClubText = rootView.findViewById(id);
      if (reverbClubText == null) {
        break missingId;
      }

      id = R.id.tv_reverb_concert;
      TextView reverbConcertText = rootView.findViewById(id);
      if (reverbConcertText == null) {
        break missingId;
      }

      id = R.id.tv_reverb_none;
      TextView reverbNoneText = rootView.findViewById(id);
      if (reverbNoneText == null) {
        break missingId;
      }

      id = R.id.tv_reverb_room;
      TextView reverbRoomText = rootView.findViewById(id);
      if (reverbRoomText == null) {
        break missingId;
      }

      return new RoomSoundAdjustBinding((LinearLayout) rootView, volumeSeekBar, contentLayout,
          loopBackSwitch, outgoingSwitch, label, effectChildText, effectFemaleText, effectMaleText,
          effectNoneText, reverbClubText, reverbConcertText, reverbNoneText, reverbRoomText);
    }
    // getResourceName gives the full package:type/entry name of the failing id, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
