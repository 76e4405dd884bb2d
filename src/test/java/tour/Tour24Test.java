package tour;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.guigui.AppStart;
import com.brarito.guigui.Host;
import com.brarito.guigui.R;
import com.brarito.guigui.Steps;
import com.brarito.guigui.bussinessModel.api.message.chat.BaseChatMessage;
import com.brarito.guigui.chat.activity.ChatActivity;
import com.brarito.guigui.chat.activity.ChatSettingActivity;
import com.brarito.guigui.chat.activity.RemarkActivity;
import com.brarito.guigui.chat.activity.ViewFlashActivity;
import com.brarito.guigui.friend.activity.*;
import com.brarito.guigui.main.activity.HomeActivity;
import com.brarito.guigui.photos.EasyPhotosActivity;
import com.brarito.guigui.userCenter.activity.ContractDetailActivity;
import com.brarito.guigui.userCenter.activity.UserDetailActivity;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.util.LinkedHashMap;

import app.util2.Router;
import content.ChatTextContent;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class Tour24Test {
    StubServer server;
    int alice, bob, carol;

    @Before
    public void setUp() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server = Host.startServer();
        alice = Steps.userId(server, "13800000001");
        bob = Steps.userId(server, "13800000002");
        carol = Steps.userId(server, "13800000003");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void shot(String name, Activity a) throws Exception {
        System.setProperty("screenshot.dir", "target/shots/" + name);
        Host.idle(2);
        Thread.sleep(700);
        Host.idle(2);
        AppStart.write(a);
    }

    void befriend(int a, int b, int state) {
        JsonObject f = new JsonObject();
        f.addProperty("remarks", "");
        f.addProperty("friendTitle", "");
        f.addProperty("friendTime", System.currentTimeMillis());
        if (state > 0) f.addProperty("friendState", state);
        server.store().friends.computeIfAbsent(a, k -> new LinkedHashMap<>()).put(b, f);
    }

    static void receiveText(int from, String text) {
        BaseChatMessage message = new BaseChatMessage();
        message.commandId = BaseChatMessage.COMMAND_MESSAGE;
        message.userId = from;
        ChatTextContent content = new ChatTextContent();
        content.messageType = 1;
        content.text = text;
        message.jsonStr = content.toJsonString(message);
        RongIMClient.deliverMessage(Conversation.ConversationType.PRIVATE, "" + from, "" + from, message);
    }

    Activity open(Activity from) throws Exception {
        Intent next = Host.nextStarted();
        if (next == null) throw new AssertionError("nothing started from " + from);
        Activity a = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        Host.idle(5);
        return a;
    }

    @Test
    public void chat() throws Exception {
        befriend(alice, bob, 0);
        befriend(bob, alice, 0);
        HomeActivity home = Steps.startLoggedIn(server, "13800000001");
        receiveText(bob, "hi alice");
        receiveText(carol, "hello from carol");
        Host.idle(3);
        home.findViewById(R.id.rl_message).performClick();
        Host.idle(5);
        shot("messages_tab", home);

        // Bob sends a flash image and a relation invite
        BaseChatMessage flash = new BaseChatMessage();
        flash.commandId = 311;
        flash.userId = bob;
        JSONObject json = flash.toJsonObject();
        json.put("photoUrl", "chat/flash1.jpg");
        flash.jsonStr = json.toString();
        RongIMClient.deliverMessage(Conversation.ConversationType.PRIVATE, "" + bob, "" + bob, flash);
        JsonObject invite = new JsonObject();
        invite.addProperty("from", bob);
        invite.addProperty("to", alice);
        invite.addProperty("contractType", 1);
        invite.addProperty("drawKey", "k-chat");
        server.store().contractInvites.add(invite);
        BaseChatMessage card = new BaseChatMessage();
        card.commandId = 50006;
        card.userId = bob;
        JSONObject cj = card.toJsonObject();
        cj.put("toUserId", alice);
        cj.put("contractType", 1);
        cj.put("drawKey", "k-chat");
        card.jsonStr = cj.toString();
        RongIMClient.deliverMessage(Conversation.ConversationType.PRIVATE, "" + bob, "" + bob, card);

        Router.openUserDetail(home, bob, 1);
        Activity profile = open(home);
        shot("profile", profile);
        profile.findViewById(R.id.tvChat).performClick();
        ChatActivity chat = (ChatActivity) open(profile);
        shot("chat", chat);
        ((EditText) chat.findViewById(R.id.et_input_content)).setText("hello bob");
        shot("chat_typed", chat);
        chat.findViewById(R.id.tv_send_message).performClick();
        Host.idle(5);
        shot("chat_sent", chat);
        chat.findViewById(R.id.iv_open_face).performClick();
        Host.idle(3);
        shot("chat_emoji", chat);
        chat.findViewById(R.id.iv_open_face).performClick();
        Host.idle(3);
        chat.findViewById(R.id.iv_menu_gift).performClick();
        Host.idle(5);
        shot("chat_gift", chat);
        chat.onBackPressed();
        Host.idle(3);
        java.io.File pic = java.io.File.createTempFile("pick", ".jpg");
        java.lang.reflect.Field pf = com.brarito.guigui.chat.activity.ChatActivityTest.Gallery.class.getDeclaredField("picture");
        pf.setAccessible(true);
        pf.set(null, pic);
        Robolectric.setupContentProvider(com.brarito.guigui.chat.activity.ChatActivityTest.Gallery.class, "media");
        chat.findViewById(R.id.iv_menu_album).performClick();
        Host.idle(3);
        Intent album = Host.nextStarted();
        Activity photos = Robolectric.buildActivity(EasyPhotosActivity.class, album).setup().get();
        Host.idle(6);
        shot("easy_photos", photos);
        Host.layOut(photos.getWindow().getDecorView());
        ((RecyclerView) photos.findViewById(R.id.rv_photos)).getChildAt(0).findViewById(R.id.iv_photo).performClick();
        Activity preview = open(photos);
        shot("pic_preview", preview);

        chat.findViewById(R.id.toolBarMenuIcon).performClick();
        Activity settings = open(chat);
        shot("chat_setting", settings);
        settings.findViewById(R.id.ll_remark).performClick();
        Activity remark = open(settings);
        shot("remark", remark);
        settings.findViewById(R.id.tv_add_black).performClick();
        Host.idle(2);
        shot("blacklist_dialog", settings);
    }

    @Test
    public void flashAndHelper() throws Exception {
        HomeActivity home = Steps.startLoggedIn(server, "13800000001");
        BaseChatMessage flash = new BaseChatMessage();
        flash.commandId = 311;
        flash.userId = bob;
        JSONObject json = flash.toJsonObject();
        json.put("photoUrl", "chat/flash1.jpg");
        flash.jsonStr = json.toString();
        RongIMClient.deliverMessage(Conversation.ConversationType.PRIVATE, "" + bob, "" + bob, flash);
        ChatActivity.launch(home, "" + bob);
        ChatActivity chat = (ChatActivity) open(home);
        shot("chat_flash", chat);
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        Host.layOut(chat.getWindow().getDecorView());
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(R.id.ll_other_message_flash);
            if (v != null && v.getVisibility() == View.VISIBLE) row = v;
        }
        row.performClick();
        Activity viewer = open(chat);
        shot("view_flash", viewer);
        ChatActivity.launch(home, "-8");
        shot("chat_helper", open(home));
    }

    @Test
    public void friends() throws Exception {
        befriend(alice, carol, 4);
        befriend(carol, alice, 4);
        befriend(alice, bob, 0);
        befriend(bob, alice, 0);
        JsonObject apply = new JsonObject();
        apply.addProperty("from", carol);
        apply.addProperty("to", alice);
        apply.addProperty("message", "");
        apply.addProperty("applyFrom", 1);
        apply.addProperty("createTime", System.currentTimeMillis());
        server.store().applies.add(apply);
        HomeActivity home = Steps.startLoggedIn(server, "13800000001");
        Activity applies = Host.launch(FriendApplyActivity.class, new Intent());
        shot("friend_apply", applies);
        Activity flist = Host.launch(FriendListActivity.class, new Intent());
        shot("friend_list_activity", flist);
        Router.openRelationWall(home, null, false);
        Activity wall = open(home);
        shot("relation_wall", wall);
        Bundle b = new Bundle();
        b.putInt(GrantTitleActivity.KEY_USER_ID, carol);
        Activity grant = Host.launch(GrantTitleActivity.class, new Intent().putExtras(b));
        shot("grant_title", grant);
        Activity search = Host.launch(SearchFriendActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.et_search_content)).setText(server.store().user(bob).get("surfing").getAsString());
        search.findViewById(R.id.iv_search).performClick();
        Host.idle(5);
        shot("search_friend", search);
        Activity ex = Host.launch(ExListActivity.class, new Intent());
        shot("ex_list", ex);
    }

    @Test
    public void notifyAndContracts() throws Exception {
        JsonObject bill = new JsonObject();
        bill.addProperty("userId", bob);
        bill.addProperty("billType", 2);
        bill.addProperty("goodsId", 1002);
        bill.addProperty("goodsNum", 3);
        bill.addProperty("otherUserId", carol);
        bill.addProperty("createTime", System.currentTimeMillis());
        server.store().bills.add(bill);
        server.store().contract(alice, bob, 1);
        JsonObject invite = new JsonObject();
        invite.addProperty("from", carol);
        invite.addProperty("to", alice);
        invite.addProperty("contractType", 1);
        invite.addProperty("drawKey", "k-carol");
        invite.addProperty("createTime", System.currentTimeMillis());
        server.store().contractInvites.add(invite);
        HomeActivity home = Steps.startLoggedIn(server, "13800000001");
        Activity wall = Host.launch(GlobalNotifyHomeActivity.class, new Intent());
        shot("global_notify_home", wall);
        Activity high = Host.launch(GlobalNotifyHighActivity.class, new Intent());
        shot("global_notify_high", high);
        Router.handleUrl(home, "contractDetail://");
        Activity contracts = open(home);
        shot("contract_detail", contracts);
        Router.openUserDetail(home, bob, 1);
        Activity profile = open(home);
        Host.idle(5);
        Steps.tapText(profile.getWindow().getDecorView(), "荣誉");
        Host.idle(5);
        shot("profile_honor", profile);
    }
}
