/*
 * Forwards song-list actions to SongPlaylistApi and maps each reply to one view call. Success
 * handlers pass along either the caller's own song or list, or the list the model returns. Each
 * failure handler calls a single view method with no error detail. No state is kept between calls
 * apart from the model.
 */
package app.presenter3;

import android.content.Context;

import app.api.bridge.SongPlaylistApi;
import app.contract.SongContract;
import app.presenter4.WeakObserverList;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.bean.SongInfo;

import java.util.List;

public class SongListPresenter extends WeakObserverList<SongContract.View2> implements SongContract.Presenter {
    public SongContract.Model songModel = new SongPlaylistApi();
    private static final String MUSIC_ID_KEY = "music_id";
    private static final String SINGER_KEY = "singer";
    private static final String SONG_NAME_KEY = "song_name";

    public SongListPresenter(SongContract.View2 view) {
        super(view);
    }

    @Override
    public void onSongRemoved(SongInfo songInfo) {
        // The reply to getSongRank is ignored; on success the view is shown the same SongInfo that
        // was passed in.
        songModel.getSongRank(songInfo, new net.ApiCallback() {
            @Override
            public void onSuccess(Object bean) {
                dispatch(view -> view.showSong(songInfo));
            }

            @Override
            public void onFailure(ApiException e) {
                dispatch(view -> view.hideLoading());
            }
        });
    }

    @Override
    public void onSongsLoaded(List<SongInfo> songs) {
        songModel.saveSongs(songs, new net.ApiCallback() {
            @Override
            public void onSuccess(Object bean) {
                // The view shows the list the caller supplied, not anything read back from the
                // save reply.
                dispatch(view -> view.showSongs(songs));
            }

            @Override
            public void onFailure(ApiException e) {
                dispatch(view -> view.showLoading());
            }
        });
    }

    @Override
    public void onSongAdded(SongInfo songInfo) {
        songModel.addSong(songInfo, new net.ApiCallback() {
            @Override
            public void onSuccess(Object bean) {
                dispatch(view -> view.onSongSelected(songInfo));
            }

            @Override
            public void onFailure(ApiException e) {
                dispatch(view -> view.onSongAddFailed());
            }
        });
    }

    @Override
    public void onScanLocal(Context context) {
        // The Context is forwarded to the model for the local scan, and the songs it finds go to
        // showSearchResult.
        songModel.loadLocalSongs(context, new net.ApiCallback<List<SongInfo>>() {
            @Override
            public void onSuccess(List<SongInfo> bean) {
                dispatch(view -> view.showSearchResult(bean));
            }
            @Override
            public void onFailure(ApiException e) {
                dispatch(view -> view.onSongPlayed());
            }
        });
    }

    @Override
    public void onClear() {
        // Unlike the handlers above, success passes the model's returned list to onListUpdated,
        // and failure shows the empty state.
        songModel.loadSongs(new net.ApiCallback<List<SongInfo>>() {
            @Override
            public void onSuccess(List<SongInfo> bean) {
                dispatch(view -> view.onListUpdated(bean));
            }
            @Override
            public void onFailure(ApiException e) {
                dispatch(view -> view.showEmpty());
            }
        });
    }
}
