/*
 * Wraps the extra room-info strip: fire, rules, music player and invite containers, id and
 * popularity text, an SVGA player and the music name. Both inflate overloads end in bind, which
 * looks up eight children by id in a fixed order and throws naming the first one absent. The
 * llContainer field is not looked up: it is the root view itself, so getRoot and llContainer
 * return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;
import com.brarito.guigui.common.views.font.FontTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class RoomInfoExtraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llFire;

  @NonNull
  public final LinearLayout llRules;

  /**
   * Same instance as root, so changing its visibility or padding changes the whole strip.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final FontTextView tvPopularity;

  @NonNull
  public final LinearLayout llMusicPlayer;

  @NonNull
  public final LinearLayout llRoomInvite;

  @NonNull
  public final SVGAImageView svgaMusicPlayer;

  @NonNull
  public final TextView tvMusicName;

  private RoomInfoExtraBinding(@NonNull LinearLayout root, @NonNull LinearLayout llFire,
      @NonNull LinearLayout llRules, @NonNull LinearLayout llContainer, @NonNull TextView tvId,
      @NonNull FontTextView tvPopularity, @NonNull LinearLayout llMusicPlayer,
      @NonNull LinearLayout llRoomInvite, @NonNull SVGAImageView svgaMusicPlayer,
      @NonNull TextView tvMusicName) {
    this.root = root;
    this.llFire = llFire;
    this.llRules = llRules;
    this.llContainer = llContainer;
    this.tvId = tvId;
    this.tvPopularity = tvPopularity;
    this.llMusicPlayer = llMusicPlayer;
    this.llRoomInvite = llRoomInvite;
    this.svgaMusicPlayer = svgaMusicPlayer;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomInfoExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomInfoExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the returned view is the inflated strip rather than the parent, and
    // the parent only contributes layout params. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.slice_room_info_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomInfoExtraBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The lookup order is id_ll_fire, id_ll_rules, id_tv_id, id_tv_popularity, ll_music_player,
    // ll_room_invite, svga_music_player, tv_music_name; only the first missing one is named.
    missingId: {
      id = R.id.id_ll_fire;
      LinearLayout llFire = rootView.findViewById(R.id.id_ll_fire);
      if (llFire == null) {
        break missingId;
      }

      id = R.id.id_ll_rules;
      LinearLayout llRules = rootView.findViewById(R.id.id_ll_rules);
      if (llRules == null) {
        break missingId;
      }

      // Taken from the root by a cast with no lookup, so id still holds id_ll_rules here. A root
      // that is not a LinearLayout throws ClassCastException at this point, before any later
      // lookup.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.id_tv_id;
      TextView tvId = rootView.findViewById(R.id.id_tv_id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.id_tv_popularity;
      FontTextView tvPopularity = rootView.findViewById(R.id.id_tv_popularity);
      if (tvPopularity == null) {
        break missingId;
      }

      id = R.id.ll_music_player;
      LinearLayout llMusicPlayer = rootView.findViewById(R.id.ll_music_player);
      if (llMusicPlayer == null) {
        break missingId;
      }

      id = R.id.ll_room_invite;
      LinearLayout llRoomInvite = rootView.findViewById(R.id.ll_room_invite);
      if (llRoomInvite == null) {
        break missingId;
      }

      id = R.id.svga_music_player;
      // The SVGA player, like the other typed views, is matched by a runtime cast; a different
      // view type with the same id throws ClassCastException instead of the missing-view error.
      SVGAImageView svgaMusicPlayer = rootView.findViewById(R.id.svga_music_player);
      if (svgaMusicPlayer == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = rootView.findViewById(R.id.tv_music_name);
      if (tvMusicName == null) {
        break missingId;
      }

      return new RoomInfoExtraBinding((LinearLayout) rootView, llFire, llRules, llContainer, tvId,
          tvPopularity, llMusicPlayer, llRoomInvite, svgaMusicPlayer, tvMusicName);
    }
    // id names the lookup that broke out, shown as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
