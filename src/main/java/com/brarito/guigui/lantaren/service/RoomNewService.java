/*
 * Keeps the room alive as a foreground service, using a bind-then-start handshake. A caller binds
 * using getStartIntent and the connection from createConnection. Once connected, the connection
 * casts the binder to LocalBinder, starts the same service, raises the foreground notification
 * through the returned instance, and then unbinds. Because the start comes before the unbind, the
 * service keeps running as a started service after the binding is dropped. When the app's task is
 * removed, the service asks LantaRenManager to leave the room.
 */
package com.brarito.guigui.lantaren.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.brarito.guigui.R;
import com.brarito.guigui.base.application.App;
import com.brarito.guigui.lantaren.activity.RoomActivity;

import app.gift.LantaRenManager;
import app.util2.Logger;
import app.util2.NotificationChannels;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class RoomNewService extends Service {
    private static final String TAG = "RoomNewService_";

    /**
     * Notification id passed to startForeground; Android does not accept 0 here, and RoomService
     * uses the same value 1.
     */
    private final int notificationId = 1;

    private LocalBinder binder = new LocalBinder();

    /**
     * Explicit intent aimed at this class and built on App.appContext; the connection also uses it
     * to start the service once bound.
     */
    public static Intent getStartIntent() {
        Intent intent = new Intent();
        intent.setClass(App.appContext, RoomNewService.class);
        return intent;
    }

    public static ServiceConnection createConnection() {
        return new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The cast holds only for the binder returned by this class's onBind in the same
                // process; a binder from another process would not be a LocalBinder.
                LocalBinder binder = (LocalBinder) service;
                RoomNewService roomService = binder.getService();

                // From Android O on, a service started this way must call startForeground within a
                // few seconds, which the showForegroundNotification call below does.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    App.appContext.startForegroundService(getStartIntent());
                } else {
                    App.appContext.startService(getStartIntent());
                }

                roomService.showForegroundNotification();
                // Unbinding comes after the start call, so dropping the last binding does not
                // destroy the service.
                App.appContext.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }

            @Override
            public void onBindingDied(ComponentName name) {

            }

            @Override
            public void onNullBinding(ComponentName name) {

            }
        };
    }

    public void showForegroundNotification() {
        Intent activityIntent = new Intent();
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activityIntent.setClass(this, RoomActivity.class);
        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with request code 0 for this
        // intent and creates a new one carrying the intent built here.
        PendingIntent messageIntent = PendingIntent.getActivities(this, 0, new Intent[]{activityIntent}, PendingIntent.FLAG_CANCEL_CURRENT);

        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getResources().getString(R.string.text_notification_title))
                .setContentText(getResources().getString(R.string.text_notification_content))
                .setContentIntent(messageIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) App.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel("channel_room_keep");
            // createChannels is called only when the channel id is not registered yet, before the
            // builder is tied to that id.
            if(notificationChannel == null){
                NotificationChannels.createChannels();
            }

            builder.setChannelId("channel_room_keep");
        } else {
            // Before O there are no channels, so the sound is set on the notification itself.
            builder.setSound(null);
        }

        Notification notification = builder.build();

        startForeground(notificationId, notification);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        Logger.log(TAG, "onCreate");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true also removes the notification that startForeground posted.
        stopForeground(true);

        Logger.log(TAG, "onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.log(TAG, "onStartCommand");

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        Logger.log(TAG, "用户杀进程");
        // onTaskRemoved runs when the user removes the app's task, so the room session ends
        // together with the task.
        LantaRenManager.getInstance().leaveRoom();
    }

    public class LocalBinder extends Binder {
        public RoomNewService getService() {
            return RoomNewService.this;
        }
    }

}
