/*
 * Registers the app's notification channels with the system and records in SharedPrefs that this
 * ran. createChannels creates four channels on Android O and later, each through createChannel,
 * which uses the application context's NotificationManager.
 */
package app.util2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.brarito.guigui.base.application.App;

/**
 * 通知渠道
 */
public class NotificationChannels {

    public static final String privateChatChannelId = "channel_private_chat";
    public static final String cpApplyChannelId = "channel_cp_apply";
    public static final String roomCallChannelId = "channel_room_call";
    public static final String roomKeepChannelId = "channel_room_keep";

    /**
     * create multiple channels
     */
    public static void createChannels() {
        // The flag is written after the version check, so it is set on older systems too; any
        // exception is swallowed and skips the flag.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createChannel("私聊消息", privateChatChannelId, true, NotificationManager.IMPORTANCE_HIGH);
                createChannel("好友申请", cpApplyChannelId, true, NotificationManager.IMPORTANCE_HIGH);
                createChannel("房间粉丝召集", roomCallChannelId, true, NotificationManager.IMPORTANCE_HIGH);
                createChannel("后台运行通知", roomKeepChannelId, false, NotificationManager.IMPORTANCE_HIGH);
            }
            SharedPrefs.getInstance().putBoolean("PUSH_CHANNEL_INIT10100", true);
        } catch (Exception ex) {
        }
    }

    /**
     * create a channel for notification
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void createChannel(String name, String channelId, boolean enableSound, int importance) {
        NotificationManager notificationManager = (NotificationManager) App.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = new NotificationChannel(channelId, name, importance);
        // Only the background-running channel passes false, which removes the default sound; the
        // other three keep it.
        if (!enableSound) {
            notificationChannel.setSound(null, null);
        }
        // Creating a channel whose id already exists leaves its importance and sound as they are,
        // so repeat calls keep what the user set.
        notificationManager.createNotificationChannel(notificationChannel);
    }

}
