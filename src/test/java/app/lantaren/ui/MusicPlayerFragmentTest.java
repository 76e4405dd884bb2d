package app.lantaren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.service.RoomNewService;
import com.brarito.guigui.login.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;

import app.account.SessionManager;
import app.gift.LantaRenManager;
import app.network.AppConfig;
import app.util2.Router;
import app.util2.SharedPrefs;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.brarito.guigui.lantaren.activity.LocalMusicActivity;
import com.brarito.guigui.bussinessModel.bean.SongInfo;

import java.io.File;
import java.io.RandomAccessFile;

import app.gift.RoomMusicManager;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J11: music in a room: a song of the device added to the room playlist (kept in the database), played and stopped. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MusicPlayerFragmentTest {

    private static final String OWNER = "13800000002";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        server = Host.startServer();
        RoomNewService service = Robolectric.setupService(RoomNewService.class);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                RoomNewService.getStartIntent(), new ComponentName(RuntimeEnvironment.getApplication(), RoomNewService.class),
                service.onBind(RoomNewService.getStartIntent()));
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        AppConfig.config.clear();
        if (LantaRenManager.getInstance().isInRoom()) {
            LantaRenManager.getInstance().leaveRoom();
        }
        int me = server.store().userByPhone(OWNER).get("userId").getAsInt();
        SessionManager.getInstance().setToken(server.store().newToken(me));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RoomActivity enter(int roomId) throws Exception {
        Activity home = Host.settle(Host.launch(SplashActivity.class, new Intent()));
        Router.openRoom(home, roomId, 0, "");
        Activity room = Host.settle(home);
        assertTrue("room opened: " + room, room instanceof RoomActivity);
        return (RoomActivity) room;
    }

    /** Clicks the view showing text (or its nearest ancestor that takes clicks), scrolling lists to it. */
    private static void click(View root, String text) throws Exception {
        View v = find(root, text);
        for (RecyclerView list : lists(root, new java.util.ArrayList<>())) {
            for (int i = 0; v == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                Host.idle(1);
                v = find(root, text);
            }
        }
        assertTrue("shown: " + text, v != null);
        while (!v.hasOnClickListeners()) {
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                list.performItemClick(v, list.getPositionForView(v), 0);
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static java.util.List<RecyclerView> lists(View v, java.util.List<RecyclerView> out) {
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getAdapter() != null) {
            out.add((RecyclerView) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            lists(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** The shown view with this id (slices for other room modes carry the same ids). */
    private static View shownView(View v, int id) {
        if (v.getId() == id && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = shownView(((ViewGroup) v).getChildAt(i), id);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The device's media store (the system's part): one song file on the device. */
    public static class Songs extends ContentProvider {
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
            f.setLength(20000);
        }
        Songs.path = song.getPath();
        Robolectric.setupContentProvider(Songs.class, MediaStore.AUTHORITY);
        RoomActivity room = enter(200002);
        shownView(room.getWindow().getDecorView(), R.id.iv_func).performClick();
        Host.idle(3);
        click(room.funcMenuDialog.binding.getRoot(), room.getString(R.string.text_bg_music));
        Host.idle(3);
        MusicPlayerFragment player = room.musicPlayerFragment;
        assertTrue("player shown", player.isShowing());
        player.binding.ivAdd.performClick();
        Activity top = Host.settle(room);
        assertTrue("local music: " + top, top instanceof LocalMusicActivity);
        LocalMusicActivity local = (LocalMusicActivity) top;
        assertEquals(1, local.adapter.getItemCount());
        TextView add = local.binding.recyclerView.getChildAt(0).findViewById(R.id.tv_add_music);
        add.performClick();
        Host.idle(3);
        assertEquals(room.getString(R.string.text_added), add.getText().toString());
        local.finish();
        Host.idle(3);
        assertEquals("playlist", 1, player.binding.rvPlayList.getAdapter().getItemCount());
        assertEquals(1, app.storage.DatabaseManager.getInstance().getDaoSession().loadAll(SongInfo.class).size());

        player.binding.ivPlay.performClick();
        Host.idle(3);
        assertTrue("playing", LantaRenManager.getInstance().getMicController().isRunning());
        assertEquals(2, RoomMusicManager.getInstance().getPlayState());
        assertTrue("the room plays it", server.store().rooms.get(200002).has("musicExtern"));
        Thread.sleep(1100);
        player.binding.switchPlay.performClick();
        Host.idle(3);
        assertTrue("stopped", RoomMusicManager.getInstance().getPlayState() != 2);
        assertFalse(server.store().rooms.get(200002).has("musicExtern"));
        assertFalse(LantaRenManager.getInstance().getMicController().isRunning());
    }

    @Test
    public void soundEffectChosen() throws Exception {
        RoomActivity room = enter(200002);
        shownView(room.getWindow().getDecorView(), R.id.iv_func).performClick();
        Host.idle(3);
        click(room.funcMenuDialog.binding.getRoot(), room.getString(R.string.sound_console));
        Host.idle(3);
        RoomSoundEffectDialog effects = room.soundEffectDialog;
        assertTrue("sound console shown", effects.isShowing());
        effects.binding.reverbConcertText.performClick();
        Host.idle(2);
        assertTrue(effects.binding.reverbConcertText.isSelected());
        assertFalse(effects.binding.reverbNoneText.isSelected());
        assertEquals(2, LantaRenManager.getInstance().getVoiceEffect());
    }
}
