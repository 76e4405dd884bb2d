package com.brarito.guigui.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.login.activity.SplashActivity;
import com.brarito.guigui.photos.EasyPhotosActivity;
import com.brarito.guigui.userCenter.activity.ReportActivity;
import com.brarito.guigui.userCenter.activity.UserDetailActivity;
import com.brarito.guigui.userCenter.view.UserNameView;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.account.SessionManager;
import app.network.AppConfig;
import app.util2.Router;
import app.util2.SharedPrefs;
import com.brarito.guigui.bussinessModel.api.message.chat.BaseChatMessage;
import content.ChatTextContent;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/**
 * J14 private chat: opened from a profile; a text or a picked picture sent shows in the list and is stored by
 * the IM client; the chat settings (remark, blacklist, delete friend, report); a received flash image is
 * viewed once; a relation contract invite is accepted in the chat (J17).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatActivityTest {

    // one server for the class: the app's singletons (navigation in its DB) outlive a test
    private static StubServer server;
    private Activity home;

    @Before
    public void setUp() throws Exception {
        // the user allows the phone state and the pictures (album) when asked
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (server == null) {
            server = Host.startServer();
        } else {
            RuntimeEnvironment.getApplication().getSharedPreferences("lamma_sp", android.content.Context.MODE_PRIVATE)
                    .edit().putString(Host.NAVIGATION_SETTING, server.navigationUrl()).commit();
        }
        AppConfig.config.clear();
        // Alice and Bob are friends (the stand-in's record of an accepted apply)
        befriend(alice(), bob());
        befriend(bob(), alice());
        // no remarks and no blacklist left from another method (the app loads the remarks at login)
        server.store().remarks.clear();
        server.store().blacklist.clear();
        // logged in as Alice: the splash loads the navigation and goes home
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        // the app's SharedPrefs singleton keeps the first test's preferences: point its setting at this server too
        SharedPrefs.getInstance().putString(Host.NAVIGATION_SETTING, server.navigationUrl());
        SessionManager.getInstance().setToken(server.store().newToken(
                server.store().userByPhone("13800000001").get("userId").getAsInt()));
        Activity splash = Host.launch(SplashActivity.class, new Intent());
        Intent next = null;
        for (int i = 0; i < 40 && next == null; i++) {
            Host.idle(1);
            next = Host.nextStarted();
        }
        assertNotNull(next);
        home = Host.launch(com.brarito.guigui.main.activity.HomeActivity.class, next);
        Host.idle(5);
        while (Host.nextStarted() != null) { }
    }

    @AfterClass
    public static void tearDown() {
        server.stop();
        server = null;
    }

    @Test
    public void sentTextShowsAndIsStored() throws Exception {
        String bob = server.store().userByPhone("13800000002").get("userId").getAsString();
        ChatActivity.launch(home, bob);
        Intent open = Host.nextStarted();
        assertNotNull("chat opened", open);
        ChatActivity chat = Host.launch(ChatActivity.class, open);
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        int before = list.getAdapter().getItemCount();
        int storedBefore = history(bob).size();

        ((EditText) chat.findViewById(R.id.et_input_content)).setText("hello bob");
        chat.findViewById(R.id.tv_send_message).performClick();
        Host.idle(5);

        assertEquals(before + 1, list.getAdapter().getItemCount());
        List<Message> stored = history(bob);
        // the IM client's store lives as long as the JVM: count what this send added
        assertEquals(storedBefore + 1, stored.size());
        assertEquals(Message.MessageDirection.SEND, stored.get(0).getMessageDirection());
        assertEquals("", ((EditText) chat.findViewById(R.id.et_input_content)).getText().toString());
    }

    @Test
    public void blankTextIsNotSent() throws Exception {
        String bob = server.store().userByPhone("13800000002").get("userId").getAsString();
        ChatActivity.launch(home, bob);
        ChatActivity chat = Host.launch(ChatActivity.class, Host.nextStarted());
        int before = history(bob).size();
        ((EditText) chat.findViewById(R.id.et_input_content)).setText("   ");
        chat.findViewById(R.id.tv_send_message).performClick();
        Host.idle(3);
        assertEquals(before, history(bob).size());
    }

    @Test
    public void incomingTextShows() throws Exception {
        String bob = server.store().userByPhone("13800000002").get("userId").getAsString();
        ChatActivity.launch(home, bob);
        ChatActivity chat = Host.launch(ChatActivity.class, Host.nextStarted());
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        int before = list.getAdapter().getItemCount();

        // Bob sends a text the way the app builds one
        BaseChatMessage sent = new BaseChatMessage();
        sent.commandId = BaseChatMessage.COMMAND_MESSAGE;
        sent.userId = Integer.parseInt(bob);
        ChatTextContent text = new ChatTextContent();
        text.messageType = 1;
        text.text = "hi alice";
        sent.jsonStr = text.toJsonString(sent);
        RongIMClient.deliverMessage(Conversation.ConversationType.PRIVATE, bob, bob, sent);
        Host.idle(3);

        assertEquals(before + 1, list.getAdapter().getItemCount());
    }

    private static int alice() {
        return server.store().userByPhone("13800000001").get("userId").getAsInt();
    }

    private static int bob() {
        return server.store().userByPhone("13800000002").get("userId").getAsInt();
    }

    private static void befriend(int a, int b) {
        JsonObject f = new JsonObject();
        f.addProperty("remarks", "");
        f.addProperty("friendTitle", "");
        f.addProperty("friendTime", System.currentTimeMillis());
        server.store().friends.computeIfAbsent(a, k -> new LinkedHashMap<>()).putIfAbsent(b, f);
    }

    /** Opens the chat with Bob the way the app does and returns the screen. */
    private ChatActivity openChat() throws Exception {
        ChatActivity.launch(home, String.valueOf(bob()));
        return Host.launch(ChatActivity.class, Host.nextStarted());
    }

    /** Lays the list out as the window would and returns the last row whose view `id` shows. */
    private static View lastRowShowing(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null && v.getVisibility() == View.VISIBLE) return list.getChildAt(i);
        }
        return null;
    }

    private static ListView listDialogItems() {
        return ShadowDialog.getLatestDialog().findViewById(R.id.lv_content_dialog);
    }

    @Test
    public void chatOpensFromProfile() throws Exception {
        Router.openUserDetail(home, bob(), 1);
        UserDetailActivity profile = Host.launch(UserDetailActivity.class, Host.nextStarted());
        Host.idle(5);
        profile.findViewById(R.id.tvChat).performClick();
        Intent open = Host.nextStarted();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        ChatActivity chat = Host.launch(ChatActivity.class, open);
        UserNameView title = chat.findViewById(R.id.toolBarTitle);
        waitUntil(() -> "Bob".equals(title.getText()));
        assertEquals("Bob", title.getText());
    }

    @Test
    public void pickedImageIsSentStoredAndShown() throws Exception {
        SharedPrefs.getInstance().putBoolean("PHOTO_FLASH_SWITCH_STATUS", false);
        ChatActivity chat = openChat();
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        int before = list.getAdapter().getItemCount();
        int storedBefore = history(String.valueOf(bob())).size();

        chat.findViewById(R.id.iv_menu_album).performClick();
        Host.idle(3);
        Intent album = Host.nextStarted();
        assertEquals(EasyPhotosActivity.class.getName(), album.getComponent().getClassName());
        // the user picks a picture in the album: it answers with the file's path
        File picture = File.createTempFile("pick", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        Shadows.shadowOf(chat).receiveResult(album, Activity.RESULT_OK,
                new Intent().putExtra("keyOfEasyPhotosResult", picture.getPath()));
        waitUntil(() -> lastRowShowing(list, R.id.iv_message_img) != null && chat.getString(R.string.already_send).equals(
                ((TextView) lastRowShowing(list, R.id.iv_message_img).findViewById(R.id.tvStatus)).getText().toString()));

        assertEquals(before + 1, list.getAdapter().getItemCount());
        List<Message> stored = history(String.valueOf(bob()));
        assertEquals(storedBefore + 1, stored.size());
        assertTrue(((BaseChatMessage) stored.get(0).getContent()).jsonStr.contains(picture.getName()));
        View row = lastRowShowing(list, R.id.iv_message_img);
        assertNotNull("picture row shown", row);
        // a failed send shows the server's code in a toast
        assertEquals(String.valueOf(ShadowToast.getTextOfLatestToast()), chat.getString(R.string.already_send),
                ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
    }

    @Test
    public void pictureGoneBeforeSendingFails() throws Exception {
        ChatActivity chat = openChat();
        chat.findViewById(R.id.iv_menu_album).performClick();
        Host.idle(3);
        Intent album = Host.nextStarted();
        Shadows.shadowOf(chat).receiveResult(album, Activity.RESULT_OK,
                new Intent().putExtra("keyOfEasyPhotosResult", new File("gone.jpg").getAbsolutePath()));
        Host.idle(5);
        View row = lastRowShowing(chat.findViewById(R.id.recycler_view), R.id.iv_message_img);
        assertEquals(chat.getString(R.string.send_failed), ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
    }

    @Test
    public void settingsRemarkBlacklistReportAndDeleteFriend() throws Exception {
        ChatActivity chat = openChat();
        chat.findViewById(R.id.toolBarMenuIcon).performClick();
        Intent open = Host.nextStarted();
        ChatSettingActivity settings = Host.launch(ChatSettingActivity.class, open);

        // remark: saved on the server and shown in place of the nickname
        settings.findViewById(R.id.ll_remark).performClick();
        RemarkActivity remark = Host.launch(RemarkActivity.class, Host.nextStarted());
        ((EditText) remark.findViewById(R.id.et_remark)).setText("Bobby");
        remark.findViewById(R.id.toolBarMenu).performClick();
        waitUntil(remark::isFinishing);
        assertTrue(remark.isFinishing());
        assertEquals("Bobby", server.store().remarks.get(alice()).get(bob()));
        assertEquals("Bobby", ((TextView) settings.findViewById(R.id.tv_remark)).getText().toString());

        // blacklist, after the confirm
        settings.findViewById(R.id.tv_add_black).performClick();
        listDialogItems().performItemClick(null, 1, 0);
        waitUntil(() -> server.store().blacklist.getOrDefault(alice(), new LinkedHashMap<>()).containsKey(bob()));
        assertTrue(server.store().blacklist.get(alice()).containsKey(bob()));

        // report: a reason and a text enable submit, which asks for a picture first
        settings.findViewById(R.id.ll_report).performClick();
        ReportActivity report = Host.launch(ReportActivity.class, Host.nextStarted());
        RecyclerView reasons = report.findViewById(R.id.recycler_view);
        RecyclerView.Adapter rows = reasons.getAdapter();
        RecyclerView.ViewHolder reason = rows.createViewHolder(reasons, rows.getItemViewType(1));
        rows.bindViewHolder(reason, 1);
        reason.itemView.performClick();
        RecyclerView.ViewHolder input = rows.createViewHolder(reasons, rows.getItemViewType(0));
        rows.bindViewHolder(input, 0);
        ((EditText) input.itemView.findViewById(R.id.et_content)).setText("spam");
        Host.idle(1);
        assertTrue(report.findViewById(R.id.toolBarMenu).isEnabled());
        report.findViewById(R.id.toolBarMenu).performClick();
        Host.idle(2);
        assertEquals(report.getString(R.string.please_upload_report_pic), ShadowToast.getTextOfLatestToast());

        // delete friend, after the confirm: gone on both sides, the chat closes
        Thread.sleep(1100);
        settings.findViewById(R.id.tv_delete_friend).performClick();
        listDialogItems().performItemClick(null, 1, 0);
        waitUntil(settings::isFinishing);
        assertFalse(server.store().friends.get(alice()).containsKey(bob()));
        assertFalse(server.store().friends.get(bob()).containsKey(alice()));
        Shadows.shadowOf(chat).receiveResult(open, Shadows.shadowOf(settings).getResultCode(),
                Shadows.shadowOf(settings).getResultIntent());
        Host.idle(2);
        assertTrue(chat.isFinishing());
    }

    @Test
    public void flashImageIsViewedOnce() throws Exception {
        // Bob sends a flash image (command 311) the way the app builds one
        BaseChatMessage flash = new BaseChatMessage();
        flash.commandId = 311;
        flash.userId = bob();
        JSONObject json = flash.toJsonObject();
        json.put("photoUrl", "chat/flash1.jpg");
        flash.jsonStr = json.toString();
        RongIMClient.deliverMessage(Conversation.ConversationType.PRIVATE, String.valueOf(bob()), String.valueOf(bob()), flash);
        ChatActivity chat = openChat();
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        View row = lastRowShowing(list, R.id.ll_other_message_flash);
        assertNotNull("flash row shown", row);
        TextView state = row.findViewById(R.id.tv_other_message_flash);
        assertEquals("点击查看", state.getText().toString());

        row.findViewById(R.id.ll_other_message_flash).performClick();
        Intent view = Host.nextStarted();
        assertEquals(ViewFlashActivity.class.getName(), view.getComponent().getClassName());
        ViewFlashActivity viewer = Host.launch(ViewFlashActivity.class, view);
        viewer.onBackPressed();
        Host.idle(3);
        Shadows.shadowOf(chat).receiveResult(view, Shadows.shadowOf(viewer).getResultCode(), null);
        Host.idle(2);

        row = lastRowShowing(list, R.id.ll_other_message_flash);
        assertEquals("已销毁", ((TextView) row.findViewById(R.id.tv_other_message_flash)).getText().toString());
        Thread.sleep(1100);
        row.findViewById(R.id.ll_other_message_flash).performClick();
        assertNull("not viewed twice", Host.nextStarted());
    }

    /** J17 in the chat: a relation card invite from Bob, accepted, makes the contract. */
    @Test
    public void contractInviteAcceptedInChat() throws Exception {
        // Bob used a CP card on Alice: the server's record of the invite and its IM message to her
        JsonObject invite = new JsonObject();
        invite.addProperty("from", bob());
        invite.addProperty("to", alice());
        invite.addProperty("contractType", 1);
        invite.addProperty("drawKey", "k-chat");
        server.store().contractInvites.add(invite);
        BaseChatMessage card = new BaseChatMessage();
        card.commandId = 50006;
        card.userId = bob();
        JSONObject json = card.toJsonObject();
        json.put("toUserId", alice());
        json.put("contractType", 1);
        json.put("drawKey", "k-chat");
        card.jsonStr = json.toString();
        RongIMClient.deliverMessage(Conversation.ConversationType.PRIVATE, String.valueOf(bob()), String.valueOf(bob()), card);
        ChatActivity chat = openChat();
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        lastRowShowing(list, R.id.llOtherMessageRelation).findViewById(R.id.tvAccept).performClick();
        waitUntil(() -> !server.store().contractInvites.contains(invite));
        Host.idle(2);

        boolean made = false;
        for (JsonObject c : server.store().contracts) {
            made |= c.get("a").getAsInt() == bob() && c.get("b").getAsInt() == alice();
        }
        assertTrue(made);
        View row = lastRowShowing(list, R.id.llOtherMessageRelation);
        assertEquals("已接受", ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
    }

    private static List<Message> history(String targetId) {
        List<Message> out = new ArrayList<>();
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, -1, 50,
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

    /** Runs the looper until the app shows what the server answered (or ten seconds or so pass). */
    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Host.idle(1);
        }
    }
}
