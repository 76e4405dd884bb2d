/*
 * Implements the music player model on top of the RoomMusicManager singleton and holds no state of
 * its own. Most playback controls and state queries act on the object returned by getPlaylist(),
 * which is fetched again on every call rather than kept in a field. Adding a song goes through the
 * manager itself.
 */
package app.api.bridge;

import app.contract.MusicPlayerContract;
import app.gift.RoomMusicManager;

import com.brarito.guigui.bussinessModel.bean.SongInfo;

import java.util.List;

import net.ApiCallback;

public class MusicPlayerApi implements MusicPlayerContract.Model {

    @Override
    public void loadPlaylist(ApiCallback callback) {
        RoomMusicManager.getInstance().clearUserSongs(callback);
    }

    @Override
    public long getPosition() {
        return RoomMusicManager.getInstance().getPlaylist().getPosition();
    }

    @Override
    public int getCurrentIndex() {
        return RoomMusicManager.getInstance().getPlaylist().getCurrentIndex();
    }

    @Override
    public void setVolume(int volume) {
        // The volume int goes to the playlist object unchanged; no range check happens here.
        RoomMusicManager.getInstance().getPlaylist().setVolume(volume);
    }

    @Override
    public int getPlayMode() {
        return RoomMusicManager.getInstance().getPlaylist().getPlayMode();
    }

    @Override
    public long getDuration() {
        return RoomMusicManager.getInstance().getPlaylist().getDuration();
    }

    @Override
    public void resume() {
        RoomMusicManager.getInstance().getPlaylist().resume();
    }

    @Override
    public void seekTo(long milliseconds) {
        // The milliseconds value is passed to the playlist's seekTo unchanged.
        RoomMusicManager.getInstance().getPlaylist().seekTo(milliseconds);
    }

    @Override
    public void next() {
        RoomMusicManager.getInstance().getPlaylist().next();
    }

    @Override
    public void pause() {
        RoomMusicManager.getInstance().getPlaylist().pause();
    }

    @Override
    public void start() {
        RoomMusicManager.getInstance().getPlaylist().start();
    }

    @Override
    public void stop() {
        RoomMusicManager.getInstance().getPlaylist().stop();
    }

    @Override
    public void release() {
        RoomMusicManager.getInstance().getPlaylist().release();
    }

    @Override
    public void setSong(SongInfo songInfo) {
        // Sets the song on the playlist object only, and no callback reports the outcome.
        RoomMusicManager.getInstance().getPlaylist().setSong(songInfo);
    }

    @Override
    public void playSong(SongInfo songInfo, ApiCallback callback) {
        // Unlike setSong, this goes to RoomMusicManager.addSongAndNotify and reports through the
        // callback, which is the same call that SongPlaylistApi.addSong makes.
        RoomMusicManager.getInstance().addSongAndNotify(songInfo, callback);
    }

    @Override
    public List<SongInfo> getPlaylist() {
        // Hands back getSongs() directly; this method adds no copy of its own.
        return RoomMusicManager.getInstance().getPlaylist().getSongs();
    }

    @Override
    public int getVolume() {
        return RoomMusicManager.getInstance().getPlayState();
    }

    @Override
    public int getBufferPercent() {
        return RoomMusicManager.getInstance().getPlaylist().getBufferPercent();
    }
}
