package app.contract;

import com.brarito.guigui.bussinessModel.bean.SongInfo;

import net.ApiCallback;

import java.util.List;

import app.presenter4.BaseView;

/**
 * Presenter mirrors most Model playback calls.
 */
public interface MusicPlayerContract {

    interface Model {
        void next();

        void pause();

        void resume();

        void previous();

        void stop();

        void release();

        int getVolume();

		void setVolume(int volume);

		/**
		 * Position is a long, matching getDuration and getCurrentPosition.
		 */
		void seekTo(long position);

        int getPlayState();

        List<SongInfo> getPlaylist();

		/**
		 * Model plays through a callback; Presenter.playSong takes no callback.
		 */
		void playSong(SongInfo currentSongInfo, ApiCallback apiCallback);

		void selectSong(SongInfo currentSong);

		long getDuration();

		void loadPlaylist(ApiCallback apiCallback);

		int getCurrentIndex();

        long getCurrentPosition();

        int getPlayMode();
    }

    interface View2 extends BaseView {
		void onPlayStarted();

		void onPlayPaused();

		void onPlayStopped();

		void onPlayCompleted();

		/**
		 * Position and duration are longs in the same units as seekTo.
		 */
		void onProgressChanged(long position, long duration);

		void showPlaylist(List<SongInfo> songList);

		/**
		 * Receives the new index first and the old one second.
		 */
		void onPlayIndexChanged(int toPosition, int fromPosition);
    }


    interface Presenter {
        void next();

        void pause();

        void resume();

        void previous();

        void stop();

        void release();

        int getVolume();

		void seekTo(long position);

        void selectSong(SongInfo currentSong);

        void loadPlaylist();

        void setVolume(int volume);

        void playSong(SongInfo songInfo);

    }
}
