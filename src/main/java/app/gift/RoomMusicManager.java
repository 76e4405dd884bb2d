/*
 * Keeps a room's background music in step across a greenDAO song table, an in-memory Playlist and
 * the room's mic controller and server, and reports each change on EventBus as a SongEvent or
 * PlaylistEvent. The public add, delete and clear methods change the database first and update the
 * Playlist only in their success callbacks. Playlist picks a song through playOrder and
 * queuePosition, and playCurrent passes it to playSong, which sends a server play request when the
 * user is the room owner. The outer fields currentSong, playState and source are shared with the
 * inner Playlist, which writes them directly. Subscribed events (refresh, extern message, exit,
 * state, dismiss) reload the list or move playback, and a one-second ticker posts SyncEvent while
 * the source is atmosphere.
 */
package app.gift;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.account.SessionManager;
import app.api.LantaRenApi;
import app.chat.message.ExternMessage;
import app.event2.ExitEvent;
import app.event2.PlaylistEvent;
import app.event2.RefreshEvent;
import app.event2.SongEvent;
import app.event2.SyncEvent;
import app.room.call.CallControl;
import app.storage.DatabaseManager;
import app.util2.EventBusUtils;
import app.util2.Logger;
import app.util2.ObservableHelper;
import app.lantaren.event.DismissEvent;
import app.lantaren.event.StateEvent;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.bean.SongInfo;
import com.brarito.guigui.lantaren.bean.MicInfo;
import com.greendao.gen.SongInfoDao;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import net.ApiCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomMusicManager {
    private static final String KEY_SINGER = "singer";
    private static final String KEY_MUSIC_ID = "music_id";
    public static final String KEY_SONG_NAME = "song_name";
    public static final String LOG_TAG = "RoomMusicManager_";

    /**
     * Assigned only in the constructor, so the playlist is never null after getInstance returns.
     */
    private Playlist playlist;
    /**
     * The values are set in the static block at the end: states are 0 idle, 1 paused and 2
     * playing; sources are 1001 local and 1002 atmosphere; modes are 0 order, 1 shuffle and 2
     * single loop.
     */
    public static final int STATE_PAUSED;
    public static final int STATE_PLAYING;
    public static final int STATE_IDLE;
    public static final int SOURCE_ATMOSPHERE;
    public static final int SOURCE_LOCAL;
    public static final int MODE_ORDER;
    public static final int MODE_SHUFFLE;
    public static final int MODE_SINGLE_LOOP;
    private SongInfo currentSong;
    private int playState;
    /**
     * Starts at 0, which matches neither source constant, so until the first play onTrackComplete
     * does nothing and the ticker does not reschedule.
     */
    private int source;
    private static RoomMusicManager instance;
    /**
     * The no-argument Handler binds to the Looper of the thread that runs the constructor, so the
     * first getInstance call must happen on a thread that has one.
     */
    private Handler handler = new Handler();

    /**
     * Reschedules itself every second only while source is atmosphere; once source changes, the
     * next run posts one last SyncEvent and the chain stops.
     */
    private Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            if (source == RoomMusicManager.SOURCE_ATMOSPHERE) {
                EventBus.getDefault().post(new SyncEvent());
                handler.postDelayed(this, 1000L);
            }
        }
    };

    private RoomMusicManager() {
        EventBusUtils.register(this);
        this.playlist = new Playlist();
    }

    /**
     * Reads the logged-in user's id, so a session user must exist; the query runs synchronously
     * and the callback fires before this method returns.
     */
    private void loadUserSongs(ApiCallback<List<SongInfo>> callback) {
        int currentUserId = SessionManager.getInstance().getUser().userId;
        queryUserSongs(currentUserId, new ApiCallback<List<SongInfo>>() {
            @Override
            public void onError(ApiException error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(List<SongInfo> result) {
                callback.onSuccess(result);
            }
        });
    }


    /**
     * The query runs on the calling thread and reports only through onSuccess.
     */
    private void queryUserSongs(int userId, ApiCallback<List<SongInfo>> callback) {
        callback.onSuccess(DatabaseManager.getInstance().getDaoSession().queryBuilder(SongInfo.class)
                .where(SongInfoDao.Properties.UserId.eq(userId)).list());
    }

    private void postPlaylistEvent() {
        EventBus.getDefault().post(new PlaylistEvent());
    }

    /**
     * Deletes the song's row, not inserts it, and then reports success with the same object.
     */
    private void saveSong(SongInfo song, ApiCallback apiCallback) {
        DatabaseManager.getInstance().getDaoSession().delete(song);
        apiCallback.onSuccess(song);
    }

    /**
     * Room members who are not the owner only update local state and broadcast; the owner also
     * sends the song to the server.
     */
    private void playSong(SongInfo song) {
        stopMicPlayback();
        if (!LantaRenManager.getInstance().isRoomOwner()) {
            this.currentSong = song;
            this.playState = RoomMusicManager.STATE_PLAYING;
            this.source = RoomMusicManager.SOURCE_ATMOSPHERE;
            EventBus.getDefault().post(new SongEvent(this.getCurrentSong(), this.playState, this.source));
            return;
        }
        int roomId = LantaRenManager.getInstance().getRoomId();
        int roomType = LantaRenManager.getInstance().getRoomType();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("music_id", song.getId());
            jsonObject.put("song_name", "音乐");
            jsonObject.put("singer", song.getSinger());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callbacks are empty, so local state below is set and broadcast whatever the server
        // answers.
        LantaRenApi.playMusic(roomId, roomType, 0, jsonObject.toString(), new ApiCallback() {

            @Override
            public void onError(ApiException error) {
            }

            @Override
            public void onSuccess(Object pojo) {
            }


        });

        currentSong = song;
        playState = RoomMusicManager.STATE_PLAYING;
        this.source = RoomMusicManager.SOURCE_ATMOSPHERE;

        EventBus.getDefault().post(new SongEvent(this.getCurrentSong(), this.playState, RoomMusicManager.SOURCE_ATMOSPHERE));
    }


    private void startTicker() {
        // Removing pending runs first keeps a single ticker chain, so repeated starts do not stack
        // one-second posts.
        handler.removeCallbacks(progressTicker);
        handler.postDelayed(progressTicker, 1000);
    }

    private void stopAtmospherePlayback() {

        // Only the room owner sends the server stop; both paths end in stopPlayback, which resets
        // local state to idle.
        if (!LantaRenManager.getInstance().isRoomOwner()) {
            stopPlayback();
            return;
        }
        LantaRenApi.stopMusic(LantaRenManager.getInstance().getRoomId(),
                LantaRenManager.getInstance().getRoomType(), new ApiCallback() {
                    @Override
                    public void onError(ApiException error) {

                    }

                    @Override
                    public void onSuccess(Object pojo) {

                    }

                });
        stopPlayback();

    }

    private void stopTicker() {
        handler.removeCallbacks(progressTicker);
    }

    private void stopMicPlayback() {
        // If the user is speaking, or sits on a mic whose state is 3, startSpeaking is called
        // before music plays.
        if (LantaRenManager.getInstance().isSpeaking()) {
            LantaRenManager.getInstance().startSpeaking();
        }
        if (LantaRenManager.getInstance().isOnMic()) {
            int userMicId = LantaRenManager.getInstance().findMicIdByUser(SessionManager.getInstance().getUser().userId);
            MicInfo userMic = LantaRenManager.getInstance().findMicById(userMicId);
            if (userMic != null && userMic.getMicState() == 3) {
                LantaRenManager.getInstance().startSpeaking();
            }
        }
    }

    private void assignUserIdAndSaveAll(final int userId, final List<SongInfo> songs, final ApiCallback callback) {
        ObservableHelper.execute(callback, new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                for (SongInfo songInfo : songs) {
                    songInfo.setUserId(userId);
                    songInfo.setId(DatabaseManager.getInstance().getDaoSession().insert(songInfo));
                }
                // Emits the same list objects, now carrying ids, which addSongs then adds to the
                // playlist.
                emitter.onNext(songs);
            }
        });
    }

    private void saveSingleSong(final int userId, final SongInfo songInfo, final ApiCallback callback) {
        songInfo.setUserId(userId);
        songInfo.setId(DatabaseManager.getInstance().getDaoSession().insert(songInfo));
        callback.onSuccess(songInfo);
    }

    /**
     * Rows are deleted one at a time, and success is reported with a placeholder object.
     */
    private void deleteUserSongs(final int userId, final ApiCallback callback) {
        for (SongInfo songInfo : DatabaseManager.getInstance().getDaoSession().queryBuilder(SongInfo.class)
                .where(SongInfoDao.Properties.UserId.eq(userId)).list()) {
            DatabaseManager.getInstance().getDaoSession().delete(songInfo);
        }
        callback.onSuccess(new Object());
    }

    /**
     * Creates the instance on first call; the constructor registers it with EventBus, so it
     * receives events from then on.
     */
    public static RoomMusicManager getInstance() {
        if (instance == null) {
            instance = new RoomMusicManager();
        }
        return instance;
    }

    public void initialize() {
    }

    /**
     * Returns null when the room's music extern string is empty or is not valid JSON, or when
     * music_id is not a number; keys that are missing leave the matching fields unset.
     */
    private SongInfo parseMusicExtern() {
        if (!TextUtils.isEmpty(LantaRenManager.getInstance().getRoomInfo().getMusicExtern())) {
            try {
                final JSONObject jsonObject = new JSONObject(LantaRenManager.getInstance().getRoomInfo().getMusicExtern());
                final SongInfo songInfo = new SongInfo();
                if (jsonObject.has("music_id")) {
                    songInfo.setId(jsonObject.getLong("music_id"));
                }
                if (jsonObject.has("song_name")) {
                    songInfo.setName(jsonObject.getString("song_name"));
                }
                if (jsonObject.has("singer")) {
                    songInfo.setSinger(jsonObject.getString("singer"));
                }
                return songInfo;
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void playAtmosphereTrack(final String path, final String name) {
        // The path is passed as playUserSelection's first argument, which goes to the mic
        // controller.
        this.getPlaylist().playUserSelection(path, name);
    }

    public void releasePlaylistPlayer() {
        if (this.playlist != null) {
            // Its effect depends on source: for atmosphere it either stops the controller or
            // advances, for local it stops the controller, otherwise nothing happens.
            this.playlist.onTrackComplete();
        }
    }

    public void addSongAndNotify(final SongInfo songInfo, final ApiCallback callback) {
        // The row is deleted first, and the song leaves the playlist only after success is
        // reported.
        this.saveSong(songInfo, new ApiCallback() {
            @Override
            public void onSuccess(final Object pojo) {
                if (RoomMusicManager.this.playlist != null) {
                    RoomMusicManager.this.playlist.removeSong(songInfo);
                }
                callback.onSuccess(pojo);
            }

            @Override
            public void onError(final ApiException apiException) {
                callback.onError(apiException);
            }
        });
    }

    public void stopPlayback() {
        Logger.debug(LOG_TAG, "playAtmosphere：停止本地音乐：stopLocalMusic");
        // source is left unchanged, so the SongEvent still carries the last source used.
        this.currentSong = null;
        this.playState = RoomMusicManager.STATE_IDLE;
        LantaRenManager.getInstance().getMicController().cancelTimer();
        EventBus.getDefault().post(new SongEvent(this.getCurrentSong(), this.playState, this.source));
    }

    public void addSongs(final List<SongInfo> songs, final ApiCallback callback) {
        final int currentUserId = SessionManager.getInstance().getUser().userId;
        this.assignUserIdAndSaveAll(currentUserId, songs, new ApiCallback() {
            @Override
            public void onSuccess(final Object pojo) {
                // songs holds the objects that were just inserted, so the playlist gets them with
                // ids set.
                RoomMusicManager.this.playlist.addSongsInternal(songs);
                callback.onSuccess(pojo);
            }

            @Override
            public void onError(final ApiException apiException) {
                callback.onError(apiException);
            }
        });
    }

    public void addSong(final SongInfo songInfo, final ApiCallback callback) {
        final int currentUserId = SessionManager.getInstance().getUser().userId;
        this.saveSingleSong(currentUserId, songInfo, new ApiCallback() {
            @Override
            public void onSuccess(final Object pojo) {
                RoomMusicManager.this.playlist.addSongInternal(songInfo);
                callback.onSuccess(pojo);
            }

            @Override
            public void onError(final ApiException apiException) {
                callback.onError(apiException);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ExternMessage externMessage) {
        if (!TextUtils.isEmpty(externMessage.messageExtern)) {
            final SongInfo songInfo = new SongInfo();
            try {
                final JSONObject jsonObject = new JSONObject(externMessage.messageExtern);
                if (jsonObject.has("music_id")) {
                    songInfo.setId(jsonObject.getLong("music_id"));
                }
                if (jsonObject.has("song_name")) {
                    songInfo.setName(jsonObject.getString("song_name"));
                }
                if (jsonObject.has("singer")) {
                    songInfo.setSinger(jsonObject.getString("singer"));
                }
                // Reached only after every present key parsed, so a JSON error leaves the current
                // song, source and state unchanged.
                this.currentSong = songInfo;
                if (this.currentSong.getId() == null) {
                    this.source = RoomMusicManager.SOURCE_LOCAL;
                }
                else {
                    this.source = RoomMusicManager.SOURCE_ATMOSPHERE;
                }
                this.playState = RoomMusicManager.STATE_PLAYING;
                EventBus.getDefault().post(new SongEvent(this.getCurrentSong(), this.playState, this.source));
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * All of the user's rows are deleted before the playlist is cleared, and clearing sends the
     * stop request and a PlaylistEvent.
     */
    public void clearUserSongs(final ApiCallback callback) {
        final int currentUserId = SessionManager.getInstance().getUser().userId;
        this.deleteUserSongs(currentUserId, new ApiCallback() {
            @Override
            public void onError(final ApiException apiException) {
                callback.onError(apiException);
            }

            @Override
            public void onSuccess(final Object pojo) {
                RoomMusicManager.this.playlist.clearPlaylist();
                callback.onSuccess(pojo);
            }
        });
    }

    public SongInfo getCurrentSong() {
        return this.currentSong;
    }

    public int getPlayState() {
        return this.playState;
    }

    public int getSourceType() {
        return this.source;
    }

    public Playlist getPlaylist() {
        return this.playlist;
    }

    public void loadLocalSongs(final Context context, final ApiCallback<List<SongInfo>> callback) {
        final ArrayList songInfos = new ArrayList<SongInfo>();
        // With no projection, all columns are returned, sorted by the title key; this runs
        // synchronously on the calling thread.
        final Cursor query = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, "title_key");
        if (query != null) {
            while (query.moveToNext()) {
                try {
                    final SongInfo songInfo = new SongInfo();
                    final String mimeType = query.getString(query.getColumnIndexOrThrow("mime_type"));
                    // A row is skipped only when the MIME type is audio/flac, the display name is
                    // not empty and it contains ".flac"; an audio/flac row named "a.mp3" is still
                    // read.
                    final String displayName = query.getString(query.getColumnIndexOrThrow("_display_name"));
                    // FLAC files are skipped; only files larger than 10000 bytes are listed
                    if (!"audio/flac".equals(mimeType) || TextUtils.isEmpty(displayName) || !displayName.contains(".flac")) {
                        final String artist = query.getString(query.getColumnIndexOrThrow("artist"));
                        final String path = query.getString(query.getColumnIndexOrThrow("_data"));
                        final long size = query.getLong(query.getColumnIndexOrThrow("_size"));
                        songInfo.setName(displayName);
                        songInfo.setSinger(artist);
                        songInfo.setPath(path);
                        if (size <= 10000L) {
                            // This continue goes to the next row and skips the add, so small files
                            // are dropped after their fields are read.
                            continue;
                        }
                        songInfos.add(songInfo);
                    }
                }
                catch (IllegalStateException e) {
                    // A row that throws IllegalStateException is logged and skipped; the loop
                    // carries on with the next row.
                    Logger.error("解析音乐文件崩溃");
                }
            }
            query.close();
        }
        // A null cursor still reports success, with an empty list.
        callback.onSuccess(songInfos);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final RefreshEvent refreshEvent) {
        // Takes the now-playing song from the room info, then reloads the user's saved songs;
        // replaceAll resets mode to order and clears playing.
        this.currentSong = this.parseMusicExtern();
        this.loadUserSongs(new ApiCallback<List<SongInfo>>() {
            @Override
            public void onError(final ApiException apiException) {
                RoomMusicManager.this.playlist.replaceAll(new ArrayList<SongInfo>());
            }

            @Override
            public void onSuccess(final List<SongInfo> list) {
                RoomMusicManager.this.playlist.replaceAll(list);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ExitEvent exitEvent) {
        // Only the ticker stops here; the playlist's playing flag is left as is and no SongEvent
        // is posted.
        this.playlist.handlePlaybackStopped();
        this.playState = RoomMusicManager.STATE_IDLE;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final StateEvent stateEvent) {
        // A true state ends the current track while playing; a false state advances, and playNext
        // marks the list playing if it has songs.
        if (stateEvent.state) {
            if (this.playlist.playing) {
                this.playlist.onTrackComplete();
            }
        }
        else {
            this.playlist.playNext();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DismissEvent dismissEvent) {
        if (this.playlist.playing) {
            // Passes true, so the room owner also sends the server stop.
            this.playlist.requestStopPlayback();
        }
    }

    static {
        STATE_PLAYING = 2;
        STATE_PAUSED = 1;
        STATE_IDLE = 0;
        SOURCE_ATMOSPHERE = 1002;
        SOURCE_LOCAL = 1001;
        MODE_ORDER = 0;
        MODE_SHUFFLE = 1;
        MODE_SINGLE_LOOP = 2;
        instance = null;
    }

    /**
     * songs holds the tracks; playOrder holds song indices in play sequence; queuePosition is the
     * slot in playOrder; currentIndex is the index in songs of the track now set, or -1.
     */
    public class Playlist {
        public List<SongInfo> songs;
        public int currentIndex;
        public List<Integer> playOrder;
        public int queuePosition;
        public int mode;
        public boolean playing;

        public Playlist() {
            this.songs = new ArrayList<SongInfo>();
            this.currentIndex = -1;
            // queuePosition and mode are not set here, so they start at 0, which is MODE_ORDER.
            this.playOrder = new ArrayList<Integer>();
        }

        /**
         * Example: songs [A,B,C], playOrder [0,1,2], queuePosition 1 playing B; removing B gives
         * slot 1 and order [0,1], and queuePosition becomes 0, so playNext plays C, now at index
         * 1.
         */
        private void removeSong(final SongInfo songInfo) {
            final int index = this.songs.indexOf(songInfo);
            if (index < 0) {
                return;
            }
            // Removing the only song clears the whole list, including the stop request.
            if (this.songs.size() == 1) {
                this.clearPlaylist();
                return;
            }
            this.songs.remove(songInfo);
            // The queue slot is read before removal.
            final int queueSlot = this.playOrder.indexOf(new Integer(index));
            // Boxing makes this remove the matching value; with an int, remove would take a
            // position.
            this.playOrder.remove(new Integer(index));
            // song indices after the removed one shift down by one
            for (int i = 0; i < this.playOrder.size(); ++i) {
                if (this.playOrder.get(i) > index) {
                    this.playOrder.set(i, this.playOrder.get(i) - 1);
                }
            }
            // Moving queuePosition back when the removed slot is at or before it keeps it on the
            // same track, or one slot before the removed current track so playNext lands on its
            // successor.
            if (queueSlot <= this.queuePosition) {
                --this.queuePosition;
                if (this.queuePosition < 0) {
                    this.queuePosition = this.playOrder.size() - 1;
                }
            }
            // Removing the song being played cancels the controller timer and moves on to the next
            // one.
            if (this.currentIndex == index) {
                if (LantaRenManager.getInstance().getMicController().isRunning()) {
                    LantaRenManager.getInstance().getMicController().cancelTimer();
                }
                this.playNext();
            }
            else if (this.currentIndex > index) {
                --this.currentIndex;
            }
            RoomMusicManager.this.postPlaylistEvent();
        }

        private void addSongInternal(final SongInfo songInfo) {
            this.songs.add(songInfo);
            final Random random = new Random();
            // Example: order [2,0,1] with queuePosition 1 (song 0); adding song 3 at slot 0 gives
            // [3,2,0,1], and queuePosition goes to 2, still on song 0.
            if (this.mode == RoomMusicManager.MODE_SHUFFLE && this.playOrder.size() > 0) {
                // nextInt returns a slot from 0 to size-1, so a shuffled add never lands in the
                // last slot.
                final int slot = random.nextInt(this.playOrder.size());
                this.playOrder.add(slot, this.songs.size() - 1);
                if (slot <= this.queuePosition) {
                    ++this.queuePosition;
                }
            }
            else {
                this.playOrder.add(this.songs.size() - 1);
            }
            RoomMusicManager.this.postPlaylistEvent();
        }

        private void addSongsInternal(final List<SongInfo> list) {
            for (final SongInfo songInfo : list) {
                this.songs.add(songInfo);
                final Random random = new Random();
                if (this.mode == RoomMusicManager.MODE_SHUFFLE) {
                    int slot = 0;
                    // An empty order in shuffle mode always takes slot 0.
                    if (this.playOrder.size() > 0) {
                        slot = random.nextInt(this.playOrder.size());
                    }
                    this.playOrder.add(slot, this.songs.size() - 1);
                    if (slot <= this.queuePosition) {
                        ++this.queuePosition;
                    }
                }
                else {
                    this.playOrder.add(this.songs.size() - 1);
                }
            }
            // A single PlaylistEvent is posted after the whole batch.
            RoomMusicManager.this.postPlaylistEvent();
        }

        /**
         * Index, order and position always reset. The server stop and the playlist
         * event always happen.
         */
        private void clearPlaylist() {
            this.songs.clear();
            // The controller timer and the ticker are stopped only if the list was playing and the
            // controller is running; stopAtmospherePlayback sends the server stop only for the
            // room owner.
            if (this.playing) {
                this.playing = false;
                if (LantaRenManager.getInstance().getMicController().isRunning()) {
                    LantaRenManager.getInstance().getMicController().cancelTimer();
                    RoomMusicManager.this.stopTicker();
                }
            }
            this.currentIndex = -1;
            this.playOrder.clear();
            this.queuePosition = -1;
            RoomMusicManager.this.stopAtmospherePlayback();
            RoomMusicManager.this.postPlaylistEvent();
        }

        private void handlePlaybackStopped() {
            RoomMusicManager.this.stopTicker();
        }

        private void rebuildPlayOrder() {
            this.playOrder.clear();
            // With no songs, queuePosition is left unchanged after the order is cleared.
            if (this.songs == null || this.songs.size() == 0) {
                return;
            }
            final List<Integer> list = new ArrayList<Integer>();
            for (int i = 0; i < this.songs.size(); ++i) {
                list.add(i);
            }
            if (this.mode == RoomMusicManager.MODE_SHUFFLE) {
                final Random random = new Random();
                while (list.size() > 0) {
                    // list holds Integers, so remove with an int takes the element at a random
                    // position, which draws each index exactly once.
                    this.playOrder.add(list.remove(random.nextInt(list.size())));
                }
            }
            else {
                this.playOrder.addAll(list);
            }
            // Example: three songs in order mode with currentIndex 2 give [0,1,2] and
            // queuePosition 2; with no current song the position is 0.
            if (this.currentIndex >= 0) {
                this.queuePosition = this.playOrder.indexOf(this.currentIndex);
            }
            else {
                this.queuePosition = 0;
            }
        }

        /**
         * After this, a non-empty list has queuePosition 0 and currentIndex -1, and an empty one
         * keeps queuePosition -1.
         */
        private void replaceAll(final List<SongInfo> list) {
            this.mode = RoomMusicManager.MODE_ORDER;
            this.currentIndex = -1;
            this.playing = false;
            this.queuePosition = -1;
            this.songs.clear();
            this.songs.addAll(list);
            this.rebuildPlayOrder();
            RoomMusicManager.this.postPlaylistEvent();
        }

        private void playCurrent() {
            // Out-of-range or -1 indices do nothing, so no event is sent.
            if (this.songs != null && this.currentIndex >= 0 && this.currentIndex < this.songs.size()) {
                RoomMusicManager.this.playState = RoomMusicManager.STATE_PLAYING;
                // The song's path goes to the controller through setRoomId before playSong
                // notifies the server and listeners.
                LantaRenManager.getInstance().getMicController().setRoomId(this.songs.get(this.currentIndex).getPath());
                RoomMusicManager.this.startTicker();
                RoomMusicManager.this.playSong(this.songs.get(this.currentIndex));
            }
        }

        private void onTrackComplete() {
            if (RoomMusicManager.this.source == RoomMusicManager.SOURCE_ATMOSPHERE) {
                // In single-loop mode the controller is stopped instead of advancing.
                if (this.mode == RoomMusicManager.MODE_SINGLE_LOOP) {
                    LantaRenManager.getInstance().getMicController().stopPlayback();
                }
                else {
                    this.playNext();
                }
            }
            else if (RoomMusicManager.this.source == RoomMusicManager.SOURCE_LOCAL) {
                LantaRenManager.getInstance().getMicController().stopPlayback();
            }
        }

        public void startPlayback() {
            // Pressing play again on atmosphere music that is already playing does nothing.
            if (RoomMusicManager.this.source == RoomMusicManager.SOURCE_ATMOSPHERE && this.playing) {
                return;
            }
            if (this.songs.size() == 0) {
                return;
            }
            if (this.queuePosition == -1) {
                this.queuePosition = 0;
            }
            RoomMusicManager.this.stopMicPlayback();
            this.playing = true;
            // The queue plays from its current slot when the controller is running, the source is
            // not atmosphere, or nothing was playing; otherwise paused atmosphere music resumes in
            // place.
            if (LantaRenManager.getInstance().getMicController().isRunning() || RoomMusicManager.this.source != RoomMusicManager.SOURCE_ATMOSPHERE) {
                // playOrder must hold an entry at queuePosition; an index outside it throws.
                this.currentIndex = this.playOrder.get(this.queuePosition);
                this.playCurrent();
            }
            else if (RoomMusicManager.this.playState == RoomMusicManager.STATE_IDLE) {
                this.currentIndex = this.playOrder.get(this.queuePosition);
                this.playCurrent();
            }
            else {
                RoomMusicManager.this.playState = RoomMusicManager.STATE_PLAYING;
                LantaRenManager.getInstance().getMicController().resetTimer();
                RoomMusicManager.this.startTicker();
                // The assignment inside the argument list sets source to atmosphere before the
                // event is built.
                EventBus.getDefault().post(new SongEvent(RoomMusicManager.this.getCurrentSong(), RoomMusicManager.this.playState, (RoomMusicManager.this.source = RoomMusicManager.SOURCE_ATMOSPHERE)));
            }
        }

        public void seekTo(final long startTime) {
            final CallControl callControl = LantaRenManager.getInstance().getMicController();
            if (callControl != null) {
                callControl.setStartTime(startTime);
            }
        }

        public void setVolume(final int num) {
            final CallControl callControl = LantaRenManager.getInstance().getMicController();
            if (callControl != null) {
                // The value goes to setRateLimit with true as its second argument.
                callControl.setRateLimit(num, true);
            }
        }

        public void playSongNow(final SongInfo songInfo) {
            int index = this.songs.indexOf(songInfo);
            if (this.songs.size() != 0) {
                if (index < 0) {
                    return;
                }
                if (index > this.songs.size() - 1) {
                    return;
                }
                if (!this.playing) {
                    this.playing = true;
                }
                this.currentIndex = index;
                // index is reused from here on to hold the song's slot in playOrder; a slot not
                // found falls back to 0.
                index = this.playOrder.indexOf(index);
                if (index == -1) {
                    index = 0;
                }
                // in shuffle mode the chosen song is moved to the next queue slot
                if (this.mode == RoomMusicManager.MODE_SHUFFLE) {
                    ++this.queuePosition;
                    if (this.queuePosition < index) {
                        // This remove takes an int position, unlike the boxed removes in
                        // removeSong.
                        this.playOrder.remove(index);
                        this.playOrder.add(this.queuePosition, new Integer(this.currentIndex));
                    }
                    else if (this.queuePosition > index) {
                        // When the chosen slot lies before the target slot, removing it shifts the
                        // target down one, hence the decrement before inserting.
                        this.playOrder.remove(index);
                        --this.queuePosition;
                        this.playOrder.add(this.queuePosition, new Integer(this.currentIndex));
                    }
                }
                else {
                    // In order and single-loop modes the queue position jumps to the song's own
                    // slot, so the songs after it come next.
                    this.queuePosition = index;
                }
                this.playCurrent();
            }
        }

        public void requestStopPlayback() {
            this.stopPlayback(true);
        }

        public void stopPlayback(final boolean requestServer) {
            Logger.debug(LOG_TAG, "playAtmosphere：停止播放：isRequestServer:" + requestServer);
            this.playing = false;
            if (requestServer) {
                // true also sends the server stop for the room owner; false resets local state
                // only.
                RoomMusicManager.this.stopAtmospherePlayback();
            }
            else {
                RoomMusicManager.this.stopPlayback();
            }
        }

        public void toggleMode() {
            if (this.mode == RoomMusicManager.MODE_ORDER) {
                this.mode = RoomMusicManager.MODE_SHUFFLE;
            }
            else if (this.mode == RoomMusicManager.MODE_SHUFFLE) {
                this.mode = RoomMusicManager.MODE_SINGLE_LOOP;
            }
            else {
                this.mode = RoomMusicManager.MODE_ORDER;
            }
            // Each step of the cycle order to shuffle to single loop to order rebuilds the queue
            // and keeps queuePosition on the current song.
            this.rebuildPlayOrder();
        }

        public long getPosition() {
            final CallControl callControl = LantaRenManager.getInstance().getMicController();
            if (callControl != null) {
                // The position comes from the controller's call duration, or 0 without a
                // controller.
                return callControl.getCallDuration();
            }
            return 0L;
        }

        public int getCurrentIndex() {
            return this.currentIndex;
        }

        public long getDuration() {
            final CallControl callControl = LantaRenManager.getInstance().getMicController();
            if (callControl != null) {
                // The duration comes from the controller's remaining time.
                return callControl.getRemainingTime();
            }
            return 0L;
        }

        public int getMode() {
            return this.mode;
        }

        public List<SongInfo> getSongs() {
            return this.songs;
        }

        public int getBufferSize() {
            final CallControl callControl = LantaRenManager.getInstance().getMicController();
            if (callControl != null) {
                return callControl.getMemberLimit();
            }
            // 50 is returned when there is no controller.
            return 50;
        }

        public boolean isPlaying() {
            return this.playing;
        }

        /*
         * The names MusicPlayerApi calls, paired by the player buttons that reach them: the
         * "last" button pauses the presenter, which steps back; play while playing resumes the
         * presenter, which pauses; play while stopped releases it, which starts.
         */
        public int getPlayMode() {
            return getMode();
        }

        public void next() {
            playNext();
        }

        public void pause() {
            // pause steps back one slot through playPrevious.
            playPrevious();
        }

        public void resume() {
            // resume pauses through pausePlayback.
            pausePlayback();
        }

        public void release() {
            // release starts playback through startPlayback.
            startPlayback();
        }

        public void start() {
            // start cycles the play mode.
            toggleMode();
        }

        public void stop() {
            requestStopPlayback();
        }

        public void setSong(final SongInfo songInfo) {
            playSongNow(songInfo);
        }

        public int getBufferPercent() {
            // Same value as getBufferSize: the controller's member limit, or 50.
            return getBufferSize();
        }

        /** The playback volume the controller reports (50 without a controller). */
        public int getVolume() {
            return getBufferSize();
        }

        /** The sound dialog's volume slider: sets the playback volume (as setVolume). */
        public void setPosition(int volume) {
            setVolume(volume);
        }

        public void playPrevious() {
            if (this.songs.size() == 0) {
                return;
            }
            if (!this.playing) {
                this.playing = true;
            }
            // Wraps to the last slot: with three slots and queuePosition 0, the next value is 2.
            --this.queuePosition;
            if (this.queuePosition < 0) {
                this.queuePosition = this.playOrder.size() - 1;
            }
            this.currentIndex = this.playOrder.get(this.queuePosition);
            this.playCurrent();
        }

        public void playNext() {
            if (this.songs.size() == 0) {
                return;
            }
            if (!this.playing) {
                this.playing = true;
            }
            // Wraps to slot 0 at the end; a queuePosition of -1 also lands on slot 0.
            ++this.queuePosition;
            if (this.queuePosition >= this.playOrder.size()) {
                this.queuePosition = 0;
            }
            this.currentIndex = this.playOrder.get(this.queuePosition);
            this.playCurrent();
        }

        public void pausePlayback() {
            Logger.debug(LOG_TAG, "playAtmosphere：暂停");
            // Does nothing unless the list is playing and has songs.
            if (!this.playing) {
                return;
            }
            if (this.songs.size() == 0) {
                return;
            }
            // The controller call runs before the ticker stops and the state becomes paused;
            // source is left unchanged in the event.
            LantaRenManager.getInstance().getMicController().resumeIfPaused();
            RoomMusicManager.this.stopTicker();
            this.playing = false;
            RoomMusicManager.this.playState = RoomMusicManager.STATE_PAUSED;
            EventBus.getDefault().post(new SongEvent(RoomMusicManager.this.getCurrentSong(), RoomMusicManager.this.playState, RoomMusicManager.this.source));
        }

        public void playUserSelection(final String roomId, final String songName) {
            Logger.debug(LOG_TAG, "playAtmosphere：用户操作：播放氛围");
            // Unlike playSong, this sends the play request without checking room ownership.
            this.playing = true;
            LantaRenManager.getInstance().getMicController().setRoomId(roomId);
            final int currentRoomId = LantaRenManager.getInstance().getRoomId();
            final int roomType = LantaRenManager.getInstance().getRoomType();
            final JSONObject jsonObject = new JSONObject();
            try {
                // The request carries only the name, with no music_id.
                jsonObject.put("song_name", songName);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
            LantaRenApi.playMusic(currentRoomId, roomType, 0, jsonObject.toString(), new ApiCallback() {
                @Override
                public void onError(final ApiException error) {
                }

                @Override
                public void onSuccess(final Object pojo) {
                }

            });
            RoomMusicManager.this.playState = RoomMusicManager.STATE_PLAYING;
            final SongInfo songInfo = new SongInfo();
            songInfo.setName(songName);
            songInfo.setPath(roomId);
            // Setting source to local means any ticker still pending runs once more and then stops
            // rescheduling.
            EventBus.getDefault().post(new SongEvent(songInfo, RoomMusicManager.this.playState, (RoomMusicManager.this.source = RoomMusicManager.SOURCE_LOCAL)));
        }
    }
}
