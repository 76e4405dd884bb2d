/*
 * A JobService version of the room keep-alive service. When started through onStartCommand, it
 * posts the same foreground notification as RoomNewService under id 1, and it leaves the room when
 * the task is removed. Its job callbacks do no work. onStartJob returns false, which tells the
 * scheduler the job is already finished, and onStopJob returns false, so a stopped job is not
 * rescheduled.
 */
package com.brarito.guigui.lantaren.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.brarito.guigui.R;
import com.brarito.guigui.lantaren.activity.RoomActivity;

import app.gift.LantaRenManager;
import app.util2.Logger;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class RoomService extends JobService {
    private final static String TAG = "RoomService_";
    private final int notificationId = 1;

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    private void showForegroundNotification() {
        Intent activityIntent = new Intent();
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Unlike RoomNewService, the tap intent also asks Android to reset the target task if
        // needed when it is brought forward.
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        activityIntent.setClass(this, RoomActivity.class);
        PendingIntent messageIntent = PendingIntent.getActivities(this, 0, new Intent[]{activityIntent}, PendingIntent.FLAG_CANCEL_CURRENT);

        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getResources().getString(R.string.text_notification_title))
                .setContentText(getResources().getString(R.string.text_notification_content))
                .setContentIntent(messageIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From O on, the notification goes to the same channel id RoomNewService uses; before
            // O, the sound is set on the notification directly.
            builder.setChannelId("channel_room_keep");
        } else {
            builder.setSound(null);
        }

        Notification notification = builder.build();

        startForeground(notificationId, notification);
    }

    @Override
    public void onCreate() {
        Logger.log(TAG, "onCreate");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);

        Logger.log(TAG, "onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.log(TAG, "onStartCommand");
        // Each start command posts the notification again under the same id, which replaces the
        // earlier one instead of adding another.
        showForegroundNotification();

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Logger.log(TAG, "用户杀进程");

        // Removing the task ends the room session, as in RoomNewService.
        LantaRenManager.getInstance().leaveRoom();
    }
}
