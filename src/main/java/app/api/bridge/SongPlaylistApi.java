/*
 * Implements the song model on the RoomMusicManager singleton. Adds and loads go through manager
 * methods that take the callback, while loadSongs reads the playlist object directly.
 */
package app.api.bridge;

import android.content.Context;

import app.contract.SongContract;
import app.gift.RoomMusicManager;

import com.brarito.guigui.bussinessModel.bean.SongInfo;

import java.util.List;

import net.ApiCallback;

public class SongPlaylistApi implements SongContract.Model {

    @Override
    public void addSong(SongInfo songInfo, ApiCallback callback) {
        RoomMusicManager.getInstance().addSongAndNotify(songInfo, callback);
    }

    @Override
    public void getSongRank(SongInfo songInfo, ApiCallback<Integer> callback) {
        RoomMusicManager.getInstance().addSong(songInfo, callback);
    }

    @Override
    public void loadSongs(ApiCallback<List<SongInfo>> callback) {
        // The callback gets onSuccess at once, on the calling thread, with the playlist's current
        // songs. No request is made and there is no error path.
        callback.onSuccess(RoomMusicManager.getInstance().getPlaylist().getSongs());
    }

    @Override
    public void saveSongs(List<SongInfo> songInfos, ApiCallback callback) {
        RoomMusicManager.getInstance().addSongs(songInfos, callback);
    }

    @Override
    public void loadLocalSongs(Context context, ApiCallback<List<SongInfo>> callback) {
        RoomMusicManager.getInstance().loadLocalSongs(context, callback);
    }
}
