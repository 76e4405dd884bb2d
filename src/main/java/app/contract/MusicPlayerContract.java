/*
 * Declares the music player. The Model drives playback, volume, seeking and the playlist, and
 * reports duration, position, buffer percent, index and play mode synchronously. The Presenter
 * mirrors these as user events. View2 shows loading, progress, completion, errors and the
 * playlist.
 */
package app.contract;

import com.brarito.guigui.bussinessModel.bean.SongInfo;

import net.ApiCallback;

import java.util.List;

import app.presenter4.BaseView;

public interface MusicPlayerContract {

    interface Model {
        void next();

        void pause();

        void resume();

        void start();

        void stop();

        void release();

        int getVolume();

		void setVolume(int volume);

		/**
		 * Takes a long like getPosition and getDuration, while View2.onSeekTo reports ints, so
		 * positions above 2147483647 do not fit the view call unchanged.
		 */
		void seekTo(long position);

        int getBufferPercent();

        List<SongInfo> getPlaylist();

		/**
		 * playSong and loadPlaylist are the only Model calls that answer through a callback.
		 */
		void playSong(SongInfo currentSongInfo, ApiCallback apiCallback);

		void setSong(SongInfo currentSong);

		long getDuration();

		void loadPlaylist(ApiCallback apiCallback);

		int getCurrentIndex();

        long getPosition();

        int getPlayMode();
    }

    interface View2 extends BaseView {
		void showLoading();

		void hideLoading();

		void onPlayError();

		void onComplete();

		void onProgress(long position, long duration);

		void showPlaylist(List<SongInfo> songList);

		void onSeekTo(int toPosition, int fromPosition);
    }


    interface Presenter {
        void next();

        void onPause();

        void onResume();

        void onStart();

        void stop();

        void onRelease();

        /**
         * The Presenter's name for the Model's getPlayMode.
         */
        int getMode();

		void onSeek(long position);

        void onSongSet(SongInfo currentSong);

        void onPlayError();

        void onVolumeChanged(int volume);

        void onSongChanged(SongInfo songInfo);

    }
}
