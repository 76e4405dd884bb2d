/*
 * Gives typed access to the two text views in a song-list row whose root is a RelativeLayout.
 * Creating one always ends in bind, whether from a fresh inflate or from an existing root. bind
 * either returns a complete binding or throws, so no binding with a missing view is ever built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.guigui.R;

public final class LocalSongListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addMusic;

  @NonNull
  public final TextView musicName;

  private LocalSongListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView addMusic,
      @NonNull TextView musicName) {
    this.rootView = rootView;
    this.addMusic = addMusic;
    this.musicName = musicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalSongListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalSongListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; with attachToParent false the caller
    // is left to add the row.
    View root = inflater.inflate(R.layout.item_local_song_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalSongListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // R.id.tv_add_music is checked first, so a layout missing both views reports that id.
    missingId: {
      id = R.id.tv_add_music;
      TextView addMusic = rootView.findViewById(id);
      if (addMusic == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView musicName = rootView.findViewById(id);
      if (musicName == null) {
        break missingId;
      }

      return new LocalSongListItemBinding((RelativeLayout) rootView, addMusic, musicName);
    }
    // The id is turned into its resource name only on this failure path, so successful binds skip
    // that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
