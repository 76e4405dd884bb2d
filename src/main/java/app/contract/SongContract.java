/*
 * Declares the song list. The Model loads saved songs, scans local songs with a Context, adds one,
 * saves a whole list and looks up a song's rank, each through a callback. The Presenter takes add,
 * remove, scan, clear and loaded events. View2 shows songs, loading and empty states, search
 * results and add failures.
 */
package app.contract;

import android.content.Context;

import com.brarito.guigui.bussinessModel.bean.SongInfo;

import net.ApiCallback;

import java.util.List;

import app.presenter4.BaseView;

public interface SongContract  {

    interface Model {
        void loadSongs(ApiCallback<List<SongInfo>> apiCallback);

        void addSong(SongInfo songInfo, ApiCallback apiCallback);

        void saveSongs(List<SongInfo> songList, ApiCallback apiCallback);

        /**
         * The only call needing an Android Context, matching Presenter.onScanLocal's parameter.
         */
        void loadLocalSongs(Context context, ApiCallback<List<SongInfo>> apiCallback);

        /**
         * The rank arrives boxed as an Integer.
         */
        void getSongRank(SongInfo songInfo, ApiCallback<Integer> apiCallback);
    }

    interface View2 extends BaseView {
        void showSongs(List<SongInfo> songsBeans);

        void showSong(SongInfo songInfo);

        void showEmpty();

        void showLoading();

        void hideLoading();

        void onSongSelected(SongInfo currentSong);

        void onSongAddFailed();

        void onListUpdated(List<SongInfo> songList);

        void onSongPlayed();

        void showSearchResult(List<SongInfo> songList);
    }

    interface Presenter {
        void onSongAdded(SongInfo currentSongInfo);

        void onSongRemoved(SongInfo songInfo);

        void onScanLocal(Context context);

        void onClear();

        void onSongsLoaded(List<SongInfo> songList);

    }
}
