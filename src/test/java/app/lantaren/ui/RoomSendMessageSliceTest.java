/*
 * Robolectric tests of a room's chat against a fresh stub server: text, a picture, copying a held
 * message, emoji, blank or muted input, and topics. Every test calls enter first, because it sets
 * the room field that send and the assertions use. enter installs a soft keyboard handler that
 * shrinks the shadow display's height by 600 while the keyboard shows and restores it when it
 * goes. A global layout is then dispatched so the app's keyboard detection can react by opening or
 * closing its input bar. Each test checks the stub server's stored messages, pictures or topics
 * along with what the message list or panels show.
 */
package app.lantaren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.lantaren.activity.RoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Chat in a room (text message, emoji, topics). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomSendMessageSliceTest {

    private StubServer server;
    /**
     * Set by enter and read by send and the tests, so enter must run first.
     */
    private RoomActivity room;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void enter(int roomId) throws Exception {
        // a first start stores the static resources (topics, emoji); the next reads them
        Steps.startLoggedIn(server, "13800000002");
        room = Steps.enterRoom(Steps.startLoggedIn(server, "13800000002"), roomId);
        // the system's part: the soft keyboard the app asks for covers the window's bottom, which
        // the app sees as a smaller visible frame (and the whole frame again when it goes)
        Display display = ShadowDisplay.getDefaultDisplay();
        // The full height is captured once, before any keyboard changes it, so hiding always
        // restores the same height.
        int full = display.getHeight();
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(InputMethodManager.class))
                .setSoftInputVisibilityHandler(shown -> new Handler(Looper.getMainLooper()).post(() -> {
                    // With the keyboard shown the height is full minus 600, which the app sees as
                    // a smaller visible frame.
                    Shadows.shadowOf(display).setHeight(shown ? full - 600 : full);
                    // Dispatching a global layout runs the app's listeners, which compare the
                    // frames, since no real layout pass happens.
                    room.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
                }));
    }

    /** Opens the room's input bar from the bottom bar, types the text and sends it. */
    private void send(String text) throws Exception {
        // The bottom bar's message entry opens the input bar and asks for the keyboard.
        Steps.tap(room.getWindow().getDecorView(), R.id.tv_message);
        Host.idle(3);
        Steps.type(room.sendMessageSlice.binding.etMsg, text);
        Host.tap(room.sendMessageSlice.binding.ivSend);
        // The longer idle covers the send request, the server's reply and the list update.
        Host.idle(8);
    }

    @Test
    public void sentTextShowsInTheMessageList() throws Exception {
        enter(200001);
        send("hello room");
        // After sending, the box is emptied, the text is listed, it is the first message stored
        // for room 200001 and the input bar has closed.
        assertEquals("", room.sendMessageSlice.binding.etMsg.getText().toString());
        assertTrue("message listed", shows(room.findViewById(R.id.recycler_view_message), "hello room"));
        assertEquals("hello room", server.store().roomMessages.get(200001).get(0).get("content").getAsString());
        assertFalse("the input bar closes with the keyboard", room.sendMessageSlice.isShowing());
    }

    /** A picture sent from the input bar: the room keeps it, and the list shows it, opening big from the path kept. */
    @Test
    public void sentPictureShowsInTheMessageList() throws Exception {
        enter(200001);
        // Permissions are granted first, so the album choice goes straight to the picker.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Steps.tap(room.getWindow().getDecorView(), R.id.tv_message);
        Host.idle(3);
        Host.tap(room.sendMessageSlice.binding.ivSendPic);
        Host.idle(3);
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), room.getString(R.string.from_album));
        Steps.pickFromAlbum(room);
        View list = room.findViewById(R.id.recycler_view_message);
        // The picture cell appears only after the upload and the message reply.
        Steps.waitUntil("the picture listed", () -> list.findViewById(R.id.id_iv_pic) != null);
        // A picture message's content is the path of the uploaded picture.
        String path = server.store().roomMessages.get(200001).get(0).get("content").getAsString();
        assertTrue(path, server.store().pictures.containsKey(path));
        Host.tap(list.findViewById(R.id.id_iv_pic));
        // Opening the picture big passes that same path in the DATA_URL extra.
        assertEquals(path, Steps.open(com.brarito.guigui.main.activity.BigImageActivity.class).getIntent().getStringExtra("DATA_URL"));
    }

    /** A message held to copy it (past the 2 s hold that leaves the room) is copied, and the room stays. */
    @Test
    public void messageHeldToCopyKeepsTheRoomOpen() throws Exception {
        enter(200001);
        send("hello room");
        // The 2500 ms hold is longer than the 2 s hold that the test's name says leaves the room.
        Host.longPress(Steps.withText(room.findViewById(R.id.recycler_view_message), "hello room"), 2500);
        Host.idle(2);
        assertEquals("复制成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(room, Host.inFront());
    }

    @Test
    public void emojiFromThePanelSentAndTheInputBarComesBack() throws Exception {
        enter(200001);
        Steps.tap(room.getWindow().getDecorView(), R.id.tv_message);
        Host.idle(3);
        // the emoji key: the keyboard goes and the emoji panel shows in its place
        Host.tap(room.sendMessageSlice.binding.ivKbEmoj);
        Host.idle(3);
        // The panel's emoji is tapped by its text and goes into the input before sending.
        Steps.tapText(room.sendMessageSlice.binding.emojiPanelView, "\uD83D\uDE42");
        Host.tap(room.sendMessageSlice.binding.ivSend);
        Host.idle(8);
        // The stored content is exactly the emoji tapped.
        assertEquals("\uD83D\uDE42", server.store().roomMessages.get(200001).get(0).get("content").getAsString());
        assertTrue("message listed", shows(room.findViewById(R.id.recycler_view_message), "\uD83D\uDE42"));
        assertFalse(room.sendMessageSlice.isShowing());
        // the input bar comes back for the next message (the app takes one tap a second on the entry)
        Thread.sleep(1100);
        Steps.tap(room.getWindow().getDecorView(), R.id.tv_message);
        Host.idle(3);
        assertTrue("input bar shown again", room.sendMessageSlice.binding.etMsg.isShown());
    }

    @Test
    public void blankOrMutedTextIsNotSent() throws Exception {
        int bob = Steps.userId(server, "13800000002");
        enter(200001);
        // Spaces only raise a toast, and nothing is stored, so room 200001 has no message list at
        // all.
        send("   ");
        assertEquals(room.getString(R.string.no_send_space_message), ShadowToast.getTextOfLatestToast());
        assertFalse(server.store().roomMessages.containsKey(200001));

        // muted in this room's chat by its owner, Alice, from her phone
        Steps.asUser(server, "13800000001", "voice_message_ban", "room_id", "200001", "user_id", String.valueOf(bob));
        // The wait passes the one-second tap throttle before the send button is tapped again.
        Thread.sleep(1100);
        Host.tap(room.sendMessageSlice.binding.ivSend); // the input bar stayed open with its text cleared
        Steps.type(room.sendMessageSlice.binding.etMsg, "still here");
        Host.tap(room.sendMessageSlice.binding.ivSend);
        Host.idle(8);
        // Once muted, sending raises the forbidden toast, and the text is not listed.
        assertEquals(room.getString(R.string.forbidden_key_desc), ShadowToast.getTextOfLatestToast());
        assertFalse("not listed", shows(room.findViewById(R.id.recycler_view_message), "still here"));
    }

    @Test
    public void topicsAppliedForListedAndChosen() throws Exception {
        enter(200002);
        Steps.roomMenu(room, R.id.iv_func, room.getString(R.string.text_func_topic));
        assertTrue("topics shown", room.topicPanelPresenter.isShowing());
        // Topics load asynchronously, so each poll lays the window out before looking for the
        // title.
        Steps.waitUntil("topics listed", () -> {
            Host.layOut(room.getWindow().getDecorView());
            return Steps.shows(room.topicPanelPresenter.binding.getRoot(), "Your best trip");
        });
        Steps.tapText(room.topicPanelPresenter.binding.getRoot(), "Your best trip");
        Host.idle(3);
        Steps.tapText(room.topicPanelPresenter.binding.getRoot(), "A film you loved");
        Host.idle(3);
        java.util.List<com.google.gson.JsonObject> topics = server.store().roomTopics.get(200002);
        // The two chosen topics are stored in the order tapped, the first with talkId 11.
        assertEquals(2, topics.size());
        assertEquals(11, topics.get(0).get("talkId").getAsInt());
        // a tap above the panel closes it; the topic card shows the first topic and offers the next
        Host.tap(room.topicPanelPresenter.binding.topicPanel.findViewById(R.id.fl_topic_panel), 0.5f, 0.1f);
        Host.idle(3);
        Host.tap(room.contentDialog.rootView); // and the veil it leaves
        Host.idle(3);
        // The next button drops the first topic from the store, leaving the one with talkId 12,
        // whose title the card now shows.
        Steps.tap(room.getWindow().getDecorView(), R.id.ll_topic_next);
        Host.idle(3);
        assertEquals(1, topics.size());
        assertEquals(12, topics.get(0).get("talkId").getAsInt());
        assertTrue(Steps.shows(room.getWindow().getDecorView(), "A film you loved"));
    }

    /**
     * True when any shown TextView under v, v included, contains the text; the walk stops at the
     * first match.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
