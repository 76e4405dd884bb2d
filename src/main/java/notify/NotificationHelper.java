/*
 * Builds and posts system notifications for friend applications, private chat messages and room
 * calls. Each public send method picks a channel id and a notify id, then builds an Intent aimed
 * at AppPushClickReceiver that carries the target activity class and its extras. postNotification
 * wraps that Intent in a broadcast PendingIntent, attaches it to a NotificationCompat builder and
 * posts the result. All resources and system services come from App.appContext. Fixed negative ids
 * make a new friend-apply or room-call notification replace the previous one of its kind, while
 * chat notifications take a time-based id so each one stays separate.
 */
package notify;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.brarito.guigui.base.application.App;
import com.brarito.guigui.chat.activity.ChatActivity;
import com.brarito.guigui.friend.activity.FriendApplyActivity;
import com.brarito.guigui.main.activity.HomeActivity;
import com.brarito.guigui.push.receiver.AppPushClickReceiver;

import com.brarito.guigui.R;

import app.util2.AppUtils;

public class NotificationHelper {
    /**
     * Eagerly created single instance; the private constructor means getInstance is the only way
     * to obtain it.
     */
    private static final NotificationHelper INSTANCE = new NotificationHelper();

    private NotificationHelper() {
    }

    public static NotificationHelper getInstance() {
        return INSTANCE;
    }

    // 显示应用内部通知
    private void showAppNotification(String channelId, String content, Intent pushIntent, int notifyId) {
        // App-level notifications always use the app name as the title; only private chat supplies
        // its own title.
        postNotification(channelId, AppUtils.getStringRes(R.string.app_name), content, pushIntent, notifyId);
    }

    // 发送通知
    private void postNotification(String channelId, String title, String content, Intent pushIntent, int notifyId) {
        Resources res = App.appContext.getResources();
        Bitmap bmp = BitmapFactory.decodeResource(res, com.brarito.guigui.R.mipmap.ic_launcher);
        // Create a notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(App.appContext, channelId)
                .setSmallIcon(com.brarito.guigui.R.mipmap.ic_launcher)
                .setLargeIcon(bmp)
                .setContentTitle(title)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentText(content)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(true);
        // notifyId doubles as the PendingIntent request code, so each notification id gets its own
        // PendingIntent. FLAG_CANCEL_CURRENT drops an earlier PendingIntent with the same request
        // code and intent, so a replaced notification opens with the newest extras.
        PendingIntent pIntent = PendingIntent.getBroadcast(App.appContext, notifyId, pushIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(pIntent);
        // Show the notification
        NotificationManager manager = (NotificationManager) App.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Any exception from posting is swallowed, so a failed post is silently dropped and never
        // reaches the caller.
        try {
            manager.notify(notifyId, builder.build());
        } catch (Exception e) {
        }
    }

    // 创建推送的 Intent
    public Intent createPushIntent() {
        Intent intent = new Intent(App.appContext, AppPushClickReceiver.class);
        // The fixed action string is what the receiver sees for every notification click; the
        // destination is carried only in the extras that callers add afterwards.
        intent.setAction("RECEIVER_APP_PUSH_CLICK");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public void sendFriendApplyNotification() {
        String cpApply = "channel_cp_apply";
        String content = "又有人申请和你加好友啦，快来看看吧！";
        // A constant id means a second friend application replaces the first notification instead
        // of stacking beside it.
        int notifyId = -1;
        showAppNotification(cpApply, content, createFriendApplyIntent(), notifyId);
    }

    public Intent createFriendApplyIntent() {
        Intent intent = createPushIntent();
        intent.putExtra("ROUTER_PAGE", FriendApplyActivity.class);
        return intent;
    }

    public Intent createChatIntent(String targetId) {
        Intent intent = createPushIntent();
        //页面
        intent.putExtra("ROUTER_PAGE", ChatActivity.class);
        //Tab 位置
        intent.putExtra("TAB_POSITION", 2);
        //会话Id
        intent.putExtra("DATA_USER_ID", targetId);
        return intent;
    }

    public Intent createHomeIntent(int roomId) {
        Intent intent = createPushIntent();
        //页面
        intent.putExtra("ROUTER_PAGE", HomeActivity.class);
        //房间ID
        intent.putExtra("DATA_ROOM_ID", roomId);
        return intent;
    }

    /**
     * 发送私聊通知
     */
    public void sendPrivateChatNotification(String targetId, String nickName, String content) {
        String cpPrivateChat = "channel_private_chat";
        // The cast keeps only the low 32 bits of the millisecond clock, so the id can be negative
        // but differs between calls made in different milliseconds. Each chat message therefore
        // gets its own notification. Two calls in the same millisecond would share an id, and the
        // second would replace the first.
        int notifyId = (int) System.currentTimeMillis();
        postNotification(cpPrivateChat, nickName, content, createChatIntent(targetId), notifyId);
    }

    /**
     * 发送房间被召唤通知
     */
    public void sendRoomCallNotification(String content, int roomId) {
        String channelId = "channel_room_call";
        // Kept distinct from the friend-apply id -1, so the two kinds never overwrite each other,
        // while repeated room calls replace one another.
        int notifyId = -2;
        showAppNotification(channelId, content, createHomeIntent(roomId), notifyId);
    }

}
