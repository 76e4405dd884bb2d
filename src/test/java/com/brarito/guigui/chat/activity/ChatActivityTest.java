/*
 * Exercises the private chat screen through taps, against one local server shared by all methods.
 * Steps.serverFor hands the server on between methods, and @AfterClass stops it once. setUp clears
 * remarks and blacklist and rebuilds the friendship, and tearDown takes the other user off the IM
 * client's blacklist. The other user's actions are made as server calls on that user's behalf, and
 * the test then waits for their effect in the chat list. The IM client's message store outlives
 * each method, so message checks compare counts before and after. Helpers at the bottom type text,
 * find the last visible row holding a view, read history, and serve a one-picture gallery for the
 * album.
 */
package com.brarito.guigui.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.bussinessModel.api.message.chat.BaseChatMessage;
import com.brarito.guigui.main.activity.HomeActivity;
import com.brarito.guigui.main.activity.PicPreviewActivity;
import com.brarito.guigui.photos.EasyPhotosActivity;
import com.brarito.guigui.userCenter.activity.ReportActivity;
import com.brarito.guigui.userCenter.view.UserNameView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import content.ChatTextContent;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import stubserver.StubServer;

/**
 * Private chat, by tapping: opened from a profile, a text and a picture from the album sent; a text Bob
 * sends shows; a close-friend invite from Bob reads as one; the chat settings (remark, blacklist, report,
 * delete friend); a received flash image is viewed once; a relation contract invite is accepted in the chat.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatActivityTest {

    /**
     * Static so every method passes the same instance to Steps.serverFor. stopServer stops it and
     * sets it back to null after the last method.
     */
    private static StubServer server;
    /**
     * Looked up from the server in every setUp and used as conversation ids and request arguments.
     */
    private int alice;
    private int bob;

    @Before
    public void setUp() {
        // the user allows the pictures (album) when asked
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Passes the current static server, which is null before the first method, and keeps what
        // comes back for the rest of the class.
        server = Steps.serverFor(server);
        alice = Steps.userId(server, "13800000001");
        bob = Steps.userId(server, "13800000002");
        // no remark or blacklist left from another method
        server.store().remarks.clear();
        server.store().blacklist.clear();
        // Alice and Bob are friends: Bob's apply, agreed by Alice, from their phones (again after a test removed him)
        Steps.asUser(server, "13800000002", "friend_apply", "user_id", String.valueOf(alice));
        // The agree follows the apply, so each method starts with the two users as friends even
        // after a method deleted the friendship.
        Steps.asUser(server, "13800000001", "friend_agree", "user_id", String.valueOf(bob));
    }

    @After
    public void tearDown() {
        // the IM client's store lives as long as the JVM: no blacklist is left for another method
        RongIMClient.getInstance().removeFromBlacklist(String.valueOf(bob), null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        server = null;
    }

    /** Logged in as Alice, Bob's chat opened the way the app's callers do. */
    private ChatActivity openChat() throws Exception {
        // Each call starts a new logged-in home activity before launching the chat from it.
        return openChat(Steps.startLoggedIn(server, "13800000001"));
    }

    private ChatActivity openChat(HomeActivity home) throws Exception {
        ChatActivity.launch(home, String.valueOf(bob));
        // The activity that settles after the launch from home is taken as the chat, so a
        // different screen would fail with a ClassCastException here.
        return (ChatActivity) Host.settle(home);
    }

    @Test
    public void chatFromProfileSendsTextAndPicture() throws Exception {
        Activity profile = Steps.openProfileFromCpTab(Steps.startLoggedIn(server, "13800000001"), "Bob");
        // Tapping before the button has a click listener would do nothing, so the test first waits
        // for one.
        Steps.waitUntil("the profile's chat button", () -> profile.findViewById(R.id.tvChat).hasOnClickListeners());
        Steps.tap(profile.getWindow().getDecorView(), R.id.tvChat);
        ChatActivity chat = (ChatActivity) Host.settle(profile);
        UserNameView title = chat.findViewById(R.id.toolBarTitle);
        Steps.waitUntil("Bob's name in the title", () -> "Bob".equals(title.getText()));
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        // Both counts are taken before sending, because the list and the IM history may already
        // hold messages from earlier methods.
        int before = list.getAdapter().getItemCount();
        int storedBefore = history(bob).size();

        type(chat, "hello bob");
        Steps.tap(chat.getWindow().getDecorView(), R.id.tv_send_message);
        Host.idle(5);
        assertEquals(before + 1, list.getAdapter().getItemCount());
        // the IM client's store lives as long as the JVM: count what this send added
        List<Message> stored = history(bob);
        assertEquals(storedBefore + 1, stored.size());
        // Index 0 is read as the message just sent, so the history is expected newest first.
        assertEquals(Message.MessageDirection.SEND, stored.get(0).getMessageDirection());
        // After a send the input field must be emptied.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_input_content)).getText().toString());

        // a picture from the album: the album lists the device's pictures, its preview sends one
        File picture = File.createTempFile("pick", ".jpg");
        // A small non-empty temp file. Its generated name is what later identifies the sent
        // picture in the stored message.
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // Gallery reads this static field on every query, so it must be set before the provider is
        // registered and queried.
        Gallery.picture = picture;
        // Registers Gallery under the "media" authority, so the album's MediaStore reads are
        // answered by it.
        Robolectric.setupContentProvider(Gallery.class, "media");
        Steps.tap(chat.getWindow().getDecorView(), R.id.iv_menu_album);
        // The album tap only starts an intent. The test builds EasyPhotosActivity itself from that
        // intent so the same intent can later key the result.
        Intent albumAsked = Host.nextStarted();
        EasyPhotosActivity album = Robolectric.buildActivity(EasyPhotosActivity.class, albumAsked).setup().get();
        RecyclerView photos = album.findViewById(R.id.rv_photos);
        // Exactly one item is expected because Gallery answers every query with a single row.
        Steps.waitUntil("the album's pictures", () -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 1);
        // Without a layout pass the list has no child views, and getChildAt(0) below would be
        // null.
        Host.layOut(album.getWindow().getDecorView());
        Host.tap(photos.getChildAt(0).findViewById(R.id.iv_photo));
        Intent previewAsked = Host.nextStarted();
        PicPreviewActivity preview = Robolectric.buildActivity(PicPreviewActivity.class, previewAsked).setup().get();
        Host.idle(2);
        Steps.tap(preview.getWindow().getDecorView(), R.id.tv_send);
        // Results are handed back innermost first, preview to album and then album to chat,
        // following the order in which the activities were started.
        Steps.returnResult(album, previewAsked, preview);
        Steps.returnResult(chat, albumAsked, album);
        // Seeing the image row alone is not enough. The wait also needs the row's status text to
        // equal the already-sent string.
        Steps.waitUntil("the picture sent", () -> lastRowShowing(list, R.id.iv_message_img) != null && chat.getString(R.string.already_send)
                .equals(((TextView) lastRowShowing(list, R.id.iv_message_img).findViewById(R.id.tvStatus)).getText().toString()));
        assertEquals(before + 2, list.getAdapter().getItemCount());
        stored = history(bob);
        assertEquals(storedBefore + 2, stored.size());
        // The stored message's JSON must contain the temp file's name, which ties it to this
        // picture.
        assertTrue(((BaseChatMessage) stored.get(0).getContent()).jsonStr.contains(picture.getName()));
    }

    @Test
    public void blankTextIsNotSent() throws Exception {
        ChatActivity chat = openChat();
        int before = history(bob).size();
        // Only spaces. The history size must stay the same, so the send has to be dropped.
        type(chat, "   ");
        Steps.tap(chat.getWindow().getDecorView(), R.id.tv_send_message);
        Host.idle(3);
        assertEquals(before, history(bob).size());
    }

    @Test
    public void friendDaysCountFromTheFriendship() throws Exception {
        // Alice agreed to Bob's apply a moment ago (setUp)
        TextView days = openChat().findViewById(R.id.tv_friend_time);
        assertTrue(days.isShown());
        // The exact text, trailing spaces included. The day count is zero because setUp made the
        // friendship moments earlier.
        assertEquals("0天  ", days.getText().toString());
    }

    @Test
    public void textBobSendsShows() throws Exception {
        ChatActivity chat = openChat();
        // Bob sends Alice a text from his phone; the IM stand-in relays it to her
        Steps.asUser(server, "13800000002", "user_message", "user_id", String.valueOf(alice), "message_type", "1", "message", "hi alice");
        // The relayed text arrives asynchronously, so the test polls the whole window for it
        // instead of asserting at once.
        Steps.waitUntil("Bob's text", () -> Steps.shows(chat.getWindow().getDecorView(), "hi alice"));
    }

    @Test
    public void closeFriendInviteReadsAsInvite() throws Exception {
        HomeActivity home = Steps.startLoggedIn(server, "13800000001");
        // Bob invites Alice to be close friends from his phone
        Steps.asUser(server, "13800000002", "friend_like_apply", "user_id", String.valueOf(alice));
        // The invite is sent before the chat opens, so its row must come from what the chat loads
        // or receives after launch.
        RecyclerView list = openChat(home).findViewById(R.id.recycler_view);
        Steps.waitUntil("the invite row", () -> lastRowShowing(list, R.id.tv_invite_depth_confirm) != null);
        View row = lastRowShowing(list, R.id.tv_invite_depth_confirm);
        assertEquals("Let us be close friends", ((TextView) row.findViewById(R.id.tv_invite_depth_desc)).getText().toString());
        // The description must be shown on screen, not just set on a hidden view.
        assertTrue(row.findViewById(R.id.tv_invite_depth_desc).isShown());
    }

    @Test
    public void pictureGoneBeforeSendingFails() throws Exception {
        ChatActivity chat = openChat();
        Steps.tap(chat.getWindow().getDecorView(), R.id.iv_menu_album);
        // This intent serves only as the request key, so the result below is matched to the chat's
        // album request without building the album.
        Intent album = Host.nextStarted();
        // the album answers a picture that is gone by the time it is sent
        Shadows.shadowOf(chat).receiveResult(album, Activity.RESULT_OK,
                new Intent().putExtra("keyOfEasyPhotosResult", new File("gone.jpg").getAbsolutePath()));
        // Idles long enough for the send attempt to fail on the missing file and update the row.
        Host.idle(5);
        View row = lastRowShowing(chat.findViewById(R.id.recycler_view), R.id.iv_message_img);
        // The last image row must read the send-failed string, so a vanished file has to surface
        // as a failure on the row.
        assertEquals(chat.getString(R.string.send_failed), ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
    }

    @Test
    public void settingsRemarkBlacklistReportAndDeleteFriend() throws Exception {
        ChatActivity chat = openChat();
        Steps.tap(chat.getWindow().getDecorView(), R.id.toolBarMenuIcon);
        Intent open = Host.nextStarted();
        // The menu icon only starts an intent. The test builds ChatSettingActivity from it and
        // keeps it to return the result to the chat at the end.
        ChatSettingActivity settings = Robolectric.buildActivity(ChatSettingActivity.class, open).setup().get();
        Host.idle(3);
        View page = settings.getWindow().getDecorView();

        // remark: saved on the server and shown in place of the nickname
        Steps.tap(page, R.id.ll_remark);
        // The remark editor is whichever activity settles after the settings tap.
        Activity remark = Host.settle(settings);
        Steps.type(remark.findViewById(R.id.et_remark), "Bobby");
        Steps.tap(remark.getWindow().getDecorView(), R.id.toolBarMenu);
        // The editor finishing is taken as the sign that the save answered.
        Steps.waitUntil("the remark saved", remark::isFinishing);
        // Remarks are keyed by the owner's id, then by the target's id.
        assertEquals("Bobby", server.store().remarks.get(alice).get(bob));
        assertEquals("Bobby", ((TextView) settings.findViewById(R.id.tv_remark)).getText().toString());

        // blacklist, after the confirm: on the server and in the IM, which refuses Bob's messages now
        Steps.tap(page, R.id.tv_add_black);
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), settings.getString(R.string.text_confirm));
        // getOrDefault with an empty map makes a missing entry for the owner read as not
        // blacklisted instead of throwing.
        Steps.waitUntil("Bob blacklisted", () -> server.store().blacklist.getOrDefault(alice, new LinkedHashMap<>()).containsKey(bob));
        // Builds a plain text message as if sent by the blacklisted user, in the same shape the
        // chat parses.
        BaseChatMessage text = new BaseChatMessage();
        text.commandId = BaseChatMessage.COMMAND_MESSAGE;
        text.userId = bob;
        ChatTextContent content = new ChatTextContent();
        content.messageType = 1;
        content.text = "still there?";
        text.jsonStr = content.toJsonString(text);
        // A null from deliverMessage is read as the IM refusing the blocked user's message.
        assertNull(RongIMClient.deliverMessage(Conversation.ConversationType.PRIVATE, String.valueOf(bob), String.valueOf(bob), text));

        // report: a reason and a text enable submit, which asks for a picture first
        Steps.tap(page, R.id.ll_report);
        Activity report = Host.settle(settings);
        assertTrue(report instanceof ReportActivity);
        View reportPage = report.getWindow().getDecorView();
        RecyclerView reasons = report.findViewById(R.id.recycler_view);
        // Lays out the report page so the reason list has child views to tap.
        Host.layOut(reportPage);
        // Taps the second reason. A reason and a text are both needed before submit is tried.
        Host.tap(reasons.getChildAt(1));
        Steps.type(reportPage.findViewById(R.id.et_content), "spam");
        Host.idle(1);
        Steps.tap(reportPage, R.id.toolBarMenu);
        // Submit stops at the missing picture and shows only this toast.
        assertEquals(report.getString(R.string.please_upload_report_pic), ShadowToast.getTextOfLatestToast());
        // Finishing the report page leaves the settings page in front for the next tap.
        report.finish();

        // delete friend, after the confirm: gone on both sides, the chat closes
        Thread.sleep(1100);
        // The sleep just before this waits out the app's one-tap-a-second limit, since the
        // settings page was tapped moments earlier.
        Steps.tap(page, R.id.tv_delete_friend);
        Steps.tapText(Steps.dialog().getWindow().getDecorView(), settings.getString(R.string.text_confirm));
        Steps.waitUntil("the friend deleted", settings::isFinishing);
        assertFalse(server.store().friends.get(alice).containsKey(bob));
        // The friendship must be gone in both directions, not only from the owner's list.
        assertFalse(server.store().friends.get(bob).containsKey(alice));
        Steps.returnResult(chat, open, settings);
        // Handing the settings result back to the chat must make the chat finish itself.
        assertTrue(chat.isFinishing());
    }

    @Test
    public void flashImageIsViewedOnce() throws Exception {
        HomeActivity home = Steps.startLoggedIn(server, "13800000001");
        // Bob sends Alice a flash picture from his phone (message type 15)
        Steps.asUser(server, "13800000002", "user_message", "user_id", String.valueOf(alice), "message_type", "15",
                "message", "chat/flash1.jpg");
        // The chat opens after the flash message is sent, so the row comes from what the chat
        // loads or receives.
        ChatActivity chat = openChat(home);
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        Steps.waitUntil("the flash row", () -> lastRowShowing(list, R.id.ll_other_message_flash) != null);
        View row = lastRowShowing(list, R.id.ll_other_message_flash);
        // Before viewing, the row shows its unviewed label.
        assertEquals("点击查看", ((TextView) row.findViewById(R.id.tv_other_message_flash)).getText().toString());

        Host.tap(row.findViewById(R.id.ll_other_message_flash));
        Intent view = Host.nextStarted();
        // The tap must target ViewFlashActivity, and the test builds that activity from the
        // intent.
        assertEquals(ViewFlashActivity.class.getName(), view.getComponent().getClassName());
        ViewFlashActivity viewer = Robolectric.buildActivity(ViewFlashActivity.class, view).setup().get();
        Host.idle(2);
        // the user holds the picture and lets go: it closes
        Host.tap(viewer.findViewById(android.R.id.content));
        Host.idle(3);
        // A single tap on the content stands for the hold and release, and it must close the
        // viewer.
        assertTrue(viewer.isFinishing());
        Steps.returnResult(chat, view, viewer);

        // The row is looked up again after the result is returned, because the list may have
        // rebound its views.
        row = lastRowShowing(list, R.id.ll_other_message_flash);
        // After one viewing the row shows the destroyed label.
        assertEquals("已销毁", ((TextView) row.findViewById(R.id.tv_other_message_flash)).getText().toString());
        // Waits out the one-tap-a-second limit, so the missing second start below comes from the
        // viewed state, not from throttling.
        Thread.sleep(1100);
        Host.tap(row.findViewById(R.id.ll_other_message_flash));
        assertNull("not viewed twice", Host.nextStarted());
    }

    /** In the chat: a relation card invite from Bob, accepted, makes the contract. */
    @Test
    public void contractInviteAcceptedInChat() throws Exception {
        HomeActivity home = Steps.startLoggedIn(server, "13800000001");
        // Bob buys a CP card (its shop goods 5) and uses it on Alice from his phone
        Steps.asUser(server, "13800000002", "goods_exchange", "user_goods_id", "5", "goods_exchange_num", "1");
        // The exchange must come first so the sender holds the card when sending it.
        Steps.asUser(server, "13800000002", "goods_send", "goods_send_type", "2", "gift_id", "3001", "user_id", String.valueOf(alice));
        // The last invite in the list is taken as the one just made. It is kept so the test can
        // wait for it to leave the list.
        JsonObject invite = server.store().contractInvites.get(server.store().contractInvites.size() - 1);
        ChatActivity chat = openChat(home);
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        Steps.waitUntil("the invite row", () -> lastRowShowing(list, R.id.llOtherMessageRelation) != null);
        Host.tap(lastRowShowing(list, R.id.llOtherMessageRelation).findViewById(R.id.tvAccept));
        // Accepting is taken as complete once this exact invite object is no longer in the
        // server's list.
        Steps.waitUntil("the invite answered", () -> !server.store().contractInvites.contains(invite));
        Host.idle(2);

        boolean made = false;
        for (JsonObject c : server.store().contracts) {
            // The ORs keep the flag true once any contract has "a" equal to the sender and "b"
            // equal to the logged-in user. The order of contracts does not matter.
            made |= c.get("a").getAsInt() == bob && c.get("b").getAsInt() == alice;
        }
        assertTrue(made);
        View row = lastRowShowing(list, R.id.llOtherMessageRelation);
        // The invite row's status must change to the accepted label.
        assertEquals("已接受", ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
    }

    /** Types into the chat's input field as a user does. */
    private static void type(ChatActivity chat, String text) throws InterruptedException {
        Steps.type(chat.findViewById(R.id.et_input_content), text);
    }

    /** Lays the window out and returns the last row of the list whose view `id` shows. */
    private static View lastRowShowing(RecyclerView list, int id) {
        // Layout comes first so the list's child views match the adapter's current items.
        Host.layOut(list.getRootView());
        // Walks from the last child backward, so the newest row holding the view wins. Only
        // attached child views are searched.
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            View v = list.getChildAt(i).findViewById(id);
            // A row whose view is GONE or INVISIBLE is skipped.
            if (v != null && v.getVisibility() == View.VISIBLE) return list.getChildAt(i);
        }
        // Returns null when no row shows the view, which callers use as the condition to keep
        // waiting.
        return null;
    }

    /**
     * Reads at most 50 messages of the private conversation with the given user id.
     */
    private static List<Message> history(int with) {
        List<Message> out = new ArrayList<>();
        // The list is returned right after the call, so it holds messages only if onSuccess runs
        // before getHistoryMessages returns.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, String.valueOf(with), -1, 50,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        out.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        return out;
    }

    /** The device's pictures (MediaStore) as the album reads them: the one picture the test put there. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before the provider is registered. A query with it still null would
         * throw.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The column names come from whatever projection the album passes, but the row values
            // are in a fixed order: id, path, name, modification time, and MIME type.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Adds the same single row whatever the URI, selection or sort order.
            cursor.addRow(new Object[]{1L, picture.getPath(), picture.getName(), picture.lastModified(), "image/jpeg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported. Inserts give back no URI, and delete and update report
            // zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
