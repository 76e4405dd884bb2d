/*
 * Runs a room's background music and sound console against the stub server. The first test serves
 * one song file through a test media-store provider and adds it from LocalMusicActivity to the
 * room playlist. It plays the song, checks that the hide-seats bar still behaves while the music
 * ticks, then stops it. The second test picks a sound effect. Play and stop are each checked in
 * three places: the mic controller, RoomMusicManager's state, and the musicExtern field the stub
 * keeps on the room.
 */
package app.lantaren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.bussinessModel.bean.SongInfo;
import com.brarito.guigui.lantaren.activity.LocalMusicActivity;
import com.brarito.guigui.lantaren.activity.RoomActivity;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import app.gift.LantaRenManager;
import app.gift.RoomMusicManager;
import stubserver.StubServer;

/** Music in a room: a song of the device added to the room playlist (kept in the database), played and stopped. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MusicPlayerFragmentTest {

    /**
     * The phone both tests log in with before entering room 200002.
     */
    private static final String OWNER = "13800000002";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The local music screen reads the device's songs, which needs storage permission granted
        // before it opens.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The device's media store (the system's part): one song file on the device. */
    public static class Songs extends ContentProvider {
        /**
         * The field is static because Robolectric creates the provider itself, and the test sets
         * the path before registering the provider.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{"mime_type", "_display_name", "artist", "_data", "_size"});
            c.addRow(new Object[]{"audio/mpeg", "Moon.mp3", "Singer", path, new File(path).length()});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void songAddedPlaysAndStops() throws Exception {
        File song = File.createTempFile("moon", ".mp3");
        try (RandomAccessFile f = new RandomAccessFile(song, "rw")) {
            // Sizing the temp file to 20000 bytes gives it a non-zero size for the song row.
            f.setLength(20000);
        }
        Songs.path = song.getPath();
        // Registering under MediaStore.AUTHORITY routes the app's media-store queries to Songs.
        Robolectric.setupContentProvider(Songs.class, MediaStore.AUTHORITY);
        server.store().rooms.get(200002).addProperty("roomType", 5); // a room whose owner can hide seats
        RoomActivity room = Steps.enterRoom(Steps.startLoggedIn(server, OWNER), 200002);
        Steps.roomMenu(room, R.id.iv_func, room.getString(R.string.text_bg_music));
        MusicPlayerFragment player = room.musicPlayerFragment;
        assertTrue("player shown", player.isShowing());
        Host.tap(player.binding.ivAdd);
        LocalMusicActivity local = Steps.open(LocalMusicActivity.class);
        assertEquals(1, local.adapter.getItemCount());
        Steps.tap(local.getWindow().getDecorView(), R.id.tv_add_music);
        Host.idle(3);
        TextView add = local.findViewById(R.id.tv_add_music);
        assertEquals(room.getString(R.string.text_added), add.getText().toString());
        Steps.tap(local.getWindow().getDecorView(), R.id.toolBarBack);
        Host.idle(3);
        assertTrue(local.isFinishing());
        assertEquals("playlist", 1, player.binding.rvPlayList.getAdapter().getItemCount());
        // The playlist is also read back from the database, which shows the added song was stored
        // and not only shown.
        assertEquals(1, app.storage.DatabaseManager.getInstance().getDaoSession().loadAll(SongInfo.class).size());

        Host.tap(player.binding.ivPlay);
        Host.idle(3);
        assertTrue("playing", LantaRenManager.getInstance().getMicController().isRunning());
        assertEquals(2, RoomMusicManager.getInstance().getPlayState());
        // The musicExtern field appearing on the stub's room shows that playback was reported to
        // the server.
        assertTrue("the room plays it", server.store().rooms.get(200002).has("musicExtern"));
        // its progress ticks each second; they are no request to submit the seats' hide switches
        assertFalse(ShadowToast.showedToast("当前麦位没有变化，如不变动可点\"X\"退出"));
        // while it plays, the hide-seats bar's Finish still submits the seats' edits (none here: it says so)
        Host.pressBack(); // the player closes
        // The hide-seats bar opens from the more menu, and its Finish with no edits must show the
        // unchanged toast that the earlier check found had not appeared while the music played.
        Steps.roomMenu(room, R.id.id_iv_more, room.getString(R.string.mic_hide));
        Steps.closeRechargeOffer(); // half a minute in the room shows it
        Steps.tap(room.getWindow().getDecorView(), R.id.tv_finish);
        assertTrue(ShadowToast.showedToast("当前麦位没有变化，如不变动可点\"X\"退出"));
        Host.pressBack(); // the bar closes
        Steps.roomMenu(room, R.id.iv_func, room.getString(R.string.text_bg_music));
        Thread.sleep(1100);
        Host.tap(player.binding.switchPlay);
        Host.idle(3);
        // Stopped is checked as any state other than the 2 seen while playing.
        assertTrue("stopped", RoomMusicManager.getInstance().getPlayState() != 2);
        // After the stop, the room's musicExtern field is gone from the server.
        assertFalse(server.store().rooms.get(200002).has("musicExtern"));
        assertFalse(LantaRenManager.getInstance().getMicController().isRunning());
    }

    @Test
    public void soundEffectChosen() throws Exception {
        RoomActivity room = Steps.enterRoom(Steps.startLoggedIn(server, OWNER), 200002);
        Steps.roomMenu(room, R.id.iv_func, room.getString(R.string.sound_console));
        RoomSoundEffectDialog effects = room.soundEffectDialog;
        assertTrue("sound console shown", effects.isShowing());
        Host.tap(effects.binding.reverbConcertText);
        Host.idle(2);
        // Selection is exclusive, so choosing the concert reverb clears the none option.
        assertTrue(effects.binding.reverbConcertText.isSelected());
        assertFalse(effects.binding.reverbNoneText.isSelected());
        // The chosen effect reaches LantaRenManager as the value 2.
        assertEquals(2, LantaRenManager.getInstance().getVoiceEffect());
    }
}
