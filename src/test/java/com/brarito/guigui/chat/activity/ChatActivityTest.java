package com.brarito.guigui.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.login.activity.SplashActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import app.account.SessionManager;
import app.network.AppConfig;
import app.util2.SharedPrefs;
import com.brarito.guigui.bussinessModel.api.message.chat.BaseChatMessage;
import content.ChatTextContent;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J14 private chat: a text typed and sent shows in the list and is stored by the IM client. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatActivityTest {

    // one server for the class: the app's singletons (navigation in its DB) outlive a test
    private static StubServer server;
    private Activity home;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        if (server == null) {
            server = Host.startServer();
        } else {
            RuntimeEnvironment.getApplication().getSharedPreferences("lamma_sp", android.content.Context.MODE_PRIVATE)
                    .edit().putString(Host.NAVIGATION_SETTING, server.navigationUrl()).commit();
        }
        AppConfig.config.clear();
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
}
