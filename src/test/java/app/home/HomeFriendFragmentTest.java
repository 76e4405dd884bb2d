/*
 * Exercises Home's messages tab with the stub server and the IM client. Messages sent as another
 * phone arrive through the IM, are grouped into one conversation row with counts, and are read by
 * opening ChatActivity. The chat is built by hand from the intent that Home tried to start,
 * because Robolectric records started activities without creating them. It is then torn down so
 * Home's tab refreshes. The tab() and rows() helpers look the page up afresh and re-lay-out the
 * list on every call, so the rows they return reflect the latest data.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.bussinessModel.api.message.system.BaseSystemMessage;
import com.brarito.guigui.chat.activity.ChatActivity;
import com.brarito.guigui.main.activity.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import stubserver.StubServer;

/**
 * Messages tab: a new sender's two messages, close together, are listed in one row with their unread
 * count until it is opened by tapping; a system notice shows in the helper conversation and its row's count.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeFriendFragmentTest {

    private StubServer server;
    /**
     * Set by each test at login, then read by tab() and rows().
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void conversationShowsOnceWithUnreadUntilOpened() throws Exception {
        home = Steps.startLoggedIn(server, "13800000001");
        Steps.tap(home.getWindow().getDecorView(), R.id.rl_message);
        Host.idle(3);
        // Carol, new to Alice, sends her two texts close together from her phone (the IM stand-in relays them)
        int alice = Steps.userId(server, "13800000001");
        for (String text : new String[]{"hi", "are you there"}) {
            // Each message is sent by its own server call made as the third phone, so Alice
            // receives two separate messages.
            Steps.asUser(server, "13800000003", "user_message", "user_id", String.valueOf(alice), "message_type", "1", "message", text);
        }
        TextView total = home.findViewById(R.id.tv_unRead_message_num);
        // The bottom tab's total must reach 2, one per message, which also shows that neither
        // message was counted twice.
        Steps.waitUntil("the unread total", () -> "2".equals(total.getText().toString()));
        assertEquals(View.VISIBLE, total.getVisibility());
        // one row for Carol (24.1), with two unread
        Steps.waitUntil("Carol's conversation", () -> rows("Carol").size() > 0);
        // The extra idle after the row first appears gives a duplicate row the chance to show up
        // if grouping fails, so the count of 1 is meaningful.
        Host.idle(3);
        assertEquals(1, rows("Carol").size());
        TextView unread = rows("Carol").get(0).findViewById(R.id.tv_message_num);
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("2", unread.getText().toString());

        // opening it reads the messages: the unread count is gone when the chat closes
        Steps.tapText(tab(), "Carol");
        // Tapping the row only records a start request, and its intent must carry Carol's server
        // id as the chat peer.
        Intent open = Host.nextStarted();
        assertEquals(String.valueOf(Steps.userId(server, "13800000003")), open.getStringExtra(ChatActivity.EXTRA_USER_ID));
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, open).setup();
        Host.idle(5);
        assertTrue(Steps.shows(chat.get().getWindow().getDecorView(), "are you there"));
        Steps.tap(chat.get().getWindow().getDecorView(), R.id.toolBarBack);
        // Pausing, stopping and destroying the chat brings Home back to the front, and only after
        // that are the read counts expected to clear.
        chat.pause().stop().destroy();
        Host.idle(3);
        // The total becomes INVISIBLE while the row's badge becomes GONE, and each assert holds
        // its view to its own hidden state.
        assertEquals(View.INVISIBLE, total.getVisibility());
        assertEquals(View.GONE, rows("Carol").get(0).findViewById(R.id.tv_message_num).getVisibility());
    }

    @Test
    public void systemNoticeShowsInHelperConversation() throws Exception {
        home = Steps.startLoggedIn(server, "13800000001");
        Steps.tap(home.getWindow().getDecorView(), R.id.rl_message);
        String helper = home.getString(R.string.chili_helper);
        Steps.waitUntil("the helper conversation", () -> rows(helper).size() > 0);
        // the server has a new station message for Alice and tells the app through the IM (command 512)
        JsonObject notice = new JsonObject();
        // The notice is added to the stub's store before the push, because the push carries only a
        // command id and the app must fetch the content itself.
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
        Conversation[] filed = new Conversation[1];
        // getConversation answers through a callback, so each poll stores the result in a one-slot
        // array that the lambda can write to; the wait ends once the conversation has a latest
        // message.
        Steps.waitUntil("the notice filed", () -> {
            RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, "-8",
                    new RongIMClient.ResultCallback<Conversation>() {
                        @Override
                        public void onSuccess(Conversation c) {
                            filed[0] = c;
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                        }
                    });
            return filed[0] != null && filed[0].getLatestMessage() != null;
        });
        // the open tab's helper row counts it
        Host.idle(3);
        TextView unread = rows(helper).get(0).findViewById(R.id.tv_message_num);
        assertEquals(View.VISIBLE, unread.getVisibility());
        // The row's badge must match the unread count the IM reports for the helper conversation,
        // however many notices that count includes.
        assertEquals(String.valueOf(filed[0].getUnreadMessageCount()), unread.getText().toString());

        Steps.tapText(tab(), helper);
        Intent open = Host.nextStarted();
        // The helper conversation opens the chat with the peer id -8 instead of a user id.
        assertEquals("-8", open.getStringExtra(ChatActivity.EXTRA_USER_ID));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        Steps.waitUntil("the notice in the helper chat", () -> Steps.shows(chat.getWindow().getDecorView(), "Maintenance tonight"));
    }

    /** A peer renamed since their row was listed: opening their chat loads the new name, and the row shows it too. */
    @Test
    public void chatLoadingAPeersNewNameRenamesTheirRow() throws Exception {
        home = Steps.startLoggedIn(server, "13800000001");
        Steps.tap(home.getWindow().getDecorView(), R.id.rl_message);
        Host.idle(3);
        int alice = Steps.userId(server, "13800000001");
        Steps.asUser(server, "13800000003", "user_message", "user_id", String.valueOf(alice), "message_type", "1", "message", "hi");
        Steps.waitUntil("Carol's conversation", () -> rows("Carol").size() > 0);
        // Carol renames herself from her phone; Alice opens her chat and closes it
        Steps.asUser(server, "13800000003", "user_update_attr", "user_attr", "{\"1\":\"Caroline\"}");
        Steps.tapText(tab(), "Carol");
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, Host.nextStarted()).setup();
        Host.idle(5);
        Steps.tap(chat.get().getWindow().getDecorView(), R.id.toolBarBack);
        chat.pause().stop().destroy();
        Host.idle(3);
        // Both asserts are needed, one for the new name in one row and one for the old name in
        // none, so the row was renamed rather than duplicated.
        assertEquals(1, rows("Caroline").size());
        assertEquals(0, rows("Carol").size());
    }

    /** The messages tab's page. */
    private View tab() {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFriendFragment && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no messages tab");
    }

    /** The tab's rows that show this name, as the list lays them out on a phone. */
    private java.util.List<View> rows(String name) {
        java.util.List<View> found = new java.util.ArrayList<>();
        // The list is looked up through tab() on each call, so a view recreated by the fragment is
        // still found.
        RecyclerView list = tab().findViewById(R.id.recycler_view_friend_list);
        // Laying out the root first turns fresh adapter data into child views, and only the rows
        // laid out, as on a phone screen, are searched.
        Host.layOut(list.getRootView());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Steps.shows(list.getChildAt(i), name)) found.add(list.getChildAt(i));
        }
        return found;
    }
}
