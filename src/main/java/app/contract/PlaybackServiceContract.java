package app.contract;

import java.util.List;

import app.lantaren.ui.RoomSoundDialog.SoundItem;

/**
 * Model only, with no View2 or Presenter here.
 */
public interface PlaybackServiceContract {

	interface Model {
		void playSound(String str, String codecdata);

		/**
		 * Returns SoundItem entries from SoundManager directly.
		 */
		List<SoundItem> getViews();

		void select(int position);

		void stop();


	}


}
