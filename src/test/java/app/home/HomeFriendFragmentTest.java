package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.bussinessModel.api.message.chat.BaseChatMessage;
import com.brarito.guigui.bussinessModel.api.message.system.BaseSystemMessage;
import com.brarito.guigui.chat.activity.ChatActivity;
import com.google.gson.JsonObject;
import com.brarito.guigui.login.activity.SplashActivity;
import com.brarito.guigui.main.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import app.account.SessionManager;
import app.network.AppConfig;
import app.util2.SharedPrefs;
import content.ChatTextContent;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/**
 * J15 messages tab: a conversation that comes in is listed with its unread count until it is opened; a system
 * notice shows in the helper conversation.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeFriendFragmentTest {

    private StubServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = Host.startServer();
        AppConfig.config.clear();
        SharedPrefs.getInstance().putBoolean(RiskStatementDialog.adoptedKey, true);
        // the app's SharedPrefs singleton keeps the first test's preferences: point its setting at this server too
        SharedPrefs.getInstance().putString(Host.NAVIGATION_SETTING, server.navigationUrl());
        SessionManager.getInstance().setToken(server.store().newToken(
                server.store().userByPhone("13800000001").get("userId").getAsInt()));
        Host.launch(SplashActivity.class, new Intent());
        Intent next = null;
        for (int i = 0; i < 40 && next == null; i++) {
            Host.idle(1);
            next = Host.nextStarted();
        }
        assertNotNull(next);
        home = Host.launch(HomeActivity.class, next);
        while (Host.nextStarted() != null) { }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void conversationShowsUnreadUntilOpened() throws Exception {
        String carol = server.store().userByPhone("13800000003").get("userId").getAsString();
        receiveText(carol, "hi");
        receiveText(carol, "are you there");
        Host.idle(3);
        TextView total = home.findViewById(R.id.tv_unRead_message_num);
        assertEquals(View.VISIBLE, total.getVisibility());
        assertEquals("2", total.getText().toString());

        home.findViewById(R.id.rl_message).performClick();
        waitUntil(() -> rowNamed("Carol") != null);
        View row = rowNamed("Carol");
        assertNotNull("Carol's conversation listed", row);
        TextView unread = row.findViewById(R.id.tv_message_num);
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("2", unread.getText().toString());

        // opening it reads the messages: the unread count is gone when the chat closes
        row.performClick();
        Intent open = Host.nextStarted();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(carol, open.getStringExtra(ChatActivity.EXTRA_USER_ID));
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, open).setup();
        Host.idle(5);
        chat.pause().stop().destroy();
        Host.idle(3);
        assertEquals(View.INVISIBLE, total.getVisibility());
        assertEquals(View.GONE, rowNamed("Carol").findViewById(R.id.tv_message_num).getVisibility());
    }

    @Test
    public void systemNoticeShowsInHelperConversation() throws Exception {
        // the server has a new station message for Alice and tells the app through the IM (command 512)
        JsonObject notice = new JsonObject();
        notice.addProperty("messageId", "9001");
        notice.addProperty("messageType", 6);
        notice.addProperty("messageContents", "Maintenance tonight");
        notice.addProperty("sendTime", System.currentTimeMillis());
        server.store().notices.add(notice);
        BaseSystemMessage push = new BaseSystemMessage();
        push.commandId = BaseSystemMessage.COMMAND_H5MESSAGE_CHANGE;
        push.jsonStr = "{\"commandId\":512}";
        RongIMClient.deliverMessage(Conversation.ConversationType.SYSTEM, "system", "system", push);
        // the app pulls the station messages and files them in the helper conversation ("-8")
        waitUntil(() -> {
            Conversation[] helper = new Conversation[1];
            RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, "-8",
                    new RongIMClient.ResultCallback<Conversation>() {
                        @Override
                        public void onSuccess(Conversation c) {
                            helper[0] = c;
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                        }
                    });
            return helper[0] != null && helper[0].getLatestMessage() != null;
        });

        home.findViewById(R.id.rl_message).performClick();
        waitUntil(() -> rowNamed(home.getString(R.string.chili_helper)) != null);
        View row = rowNamed(home.getString(R.string.chili_helper));
        assertNotNull("helper conversation listed", row);
        row.performClick();
        Intent open = Host.nextStarted();
        assertEquals("-8", open.getStringExtra(ChatActivity.EXTRA_USER_ID));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        Host.idle(5);
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        boolean shown = false;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(holder, i);
            shown |= hasText(holder.itemView, "Maintenance tonight");
        }
        assertTrue("notice shown in the helper chat", shown);
    }

    /** The messages tab's row with this name, as the list binds it. */
    private View rowNamed(String name) {
        HomeFriendFragment tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFriendFragment) tab = (HomeFriendFragment) f;
        }
        if (tab == null || tab.getView() == null) return null;
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view_friend_list);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (hasText(holder.itemView.findViewById(R.id.tv_name), name)) return holder.itemView;
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) return ((TextView) view).getText().toString().contains(text);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** A text from another user, built the way the app builds one, handed to the IM client. */
    private static void receiveText(String from, String text) {
        BaseChatMessage message = new BaseChatMessage();
        message.commandId = BaseChatMessage.COMMAND_MESSAGE;
        message.userId = Integer.parseInt(from);
        ChatTextContent content = new ChatTextContent();
        content.messageType = 1;
        content.text = text;
        message.jsonStr = content.toJsonString(message);
        RongIMClient.deliverMessage(Conversation.ConversationType.PRIVATE, from, from, message);
    }

    /** Runs the looper until the app shows what the server answered (or ten seconds or so pass). */
    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Host.idle(1);
        }
    }
}
