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
import org.robolectric.shadows.ShadowToast;

import app.account.SessionManager;
import app.gift.LantaRenManager;
import app.network.AppConfig;
import app.util2.Router;
import app.util2.SharedPrefs;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J08: chat in a room (text message, emoji panel, topics). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomSendMessageSliceTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO);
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
        int me = server.store().userByPhone("13800000002").get("userId").getAsInt();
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

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Types text in the room's input bar (opened from the bottom bar) and sends it. */
    private static void send(RoomActivity room, String text) throws Exception {
        room.findViewById(R.id.tv_message).performClick();
        Host.idle(3);
        room.sendMessageSlice.binding.etMsg.setText(text);
        room.sendMessageSlice.binding.ivSend.performClick();
        Host.idle(8);
    }

    @Test
    public void sentTextShowsInTheMessageList() throws Exception {
        RoomActivity room = enter(200001);
        send(room, "hello room");
        assertEquals("", room.sendMessageSlice.binding.etMsg.getText().toString());
        assertTrue("message listed", shows(room.findViewById(R.id.recycler_view_message), "hello room"));
        assertEquals("hello room", server.store().roomMessages.get(200001).get(0).get("content").getAsString());
    }

    @Test
    public void blankOrMutedTextIsNotSent() throws Exception {
        int bob = server.store().userByPhone("13800000002").get("userId").getAsInt();
        RoomActivity room = enter(200001);
        send(room, "   ");
        assertEquals(room.getString(R.string.no_send_space_message), ShadowToast.getTextOfLatestToast());
        assertFalse(server.store().roomMessages.containsKey(200001));

        // muted in this room's chat (the owner's mute list)
        server.store().muted.computeIfAbsent(200001, k -> new java.util.LinkedHashSet<>()).add(bob);
        Thread.sleep(1100);
        send(room, "still here");
        assertEquals(room.getString(R.string.forbidden_key_desc), ShadowToast.getTextOfLatestToast());
        assertFalse("not listed", shows(room.findViewById(R.id.recycler_view_message), "still here"));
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

    @Test
    public void topicsAppliedForListedAndChosen() throws Exception {
        RoomActivity room = enter(200002);
        shownView(room.getWindow().getDecorView(), R.id.iv_func).performClick();
        Host.idle(3);
        click(room.funcMenuDialog.binding.getRoot(), room.getString(R.string.text_func_topic));
        Host.idle(3);
        assertTrue("topics shown", room.topicPanelPresenter.isShowing());
        click(room.topicPanelPresenter.binding.getRoot(), "Your best trip");
        Host.idle(3);
        click(room.topicPanelPresenter.binding.getRoot(), "A film you loved");
        Host.idle(3);
        java.util.List<com.google.gson.JsonObject> topics = server.store().roomTopics.get(200002);
        assertEquals(2, topics.size());
        assertEquals(11, topics.get(0).get("talkId").getAsInt());
        room.onBackPressed();
        Host.idle(3);
        shownView(room.getWindow().getDecorView(), R.id.ll_topic_next).performClick();
        Host.idle(3);
        assertEquals(1, topics.size());
        assertEquals(12, topics.get(0).get("talkId").getAsInt());
        assertTrue(shows(room.getWindow().getDecorView(), "A film you loved"));
    }
}
