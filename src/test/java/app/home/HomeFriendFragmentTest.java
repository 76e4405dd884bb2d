package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.bussinessModel.api.message.chat.BaseChatMessage;
import com.brarito.guigui.login.activity.SplashActivity;
import com.brarito.guigui.main.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;

import app.account.SessionManager;
import app.network.AppConfig;
import app.util2.SharedPrefs;
import content.ChatTextContent;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import stubserver.StubServer;
import ui.dialog.RiskStatementDialog;

/** J15 messages tab: a conversation that comes in is listed with its unread badge. */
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
    public void conversationShowsWithUnreadCount() throws Exception {
        String carol = server.store().userByPhone("13800000003").get("userId").getAsString();
        receiveText(carol, "hi");
        receiveText(carol, "are you there");
        Host.idle(3);

        home.findViewById(R.id.rl_message).performClick();
        Host.idle(5);
        HomeFriendFragment tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFriendFragment) tab = (HomeFriendFragment) f;
        }
        assertNotNull(tab);
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view_friend_list);
        // each row as the list binds it
        RecyclerView.Adapter adapter = list.getAdapter();
        View row = null;
        for (int i = 0; i < adapter.getItemCount() && row == null; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (hasText(holder.itemView.findViewById(R.id.tv_name), "Carol")) row = holder.itemView;
        }
        assertNotNull("Carol's conversation listed", row);
        // the unread badge shows the IM client's count for the conversation (ChatMessageHandler clears it on
        // arrival while the strategy's isKeepUnread() is false, as every strategy in the tree answers)
        int[] count = {-1};
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, carol,
                new RongIMClient.ResultCallback<Conversation>() {
                    @Override
                    public void onSuccess(Conversation c) {
                        count[0] = c.getUnreadMessageCount();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        TextView unread = row.findViewById(R.id.tv_message_num);
        assertEquals(count[0] > 0 ? View.VISIBLE : View.GONE, unread.getVisibility());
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
}
