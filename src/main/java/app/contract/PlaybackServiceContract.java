/*
 * Declares only a Model for sound playback: updating the song by path and name, listing SoundItem
 * entries, setting a position and stopping.
 */
package app.contract;

import java.util.List;

import app.lantaren.ui.RoomSoundDialog.SoundItem;

public interface PlaybackServiceContract {

	interface Model {
		void updateSong(String path, String name);

		List<SoundItem> getViews();

		void setPosition(int position);

		void stop();


	}


}
