/*
 * Handles the result of a reconnect login started by ReconnectTask. On success it republishes if
 * the manager was publishing. On failure it posts another attempt while the handler's retry budget
 * lasts. Once the budget is spent, it clears the manager's room and publish state and reports
 * error 1 to the listener.
 */
package app.audio;

import com.zego.zegoaudioroom.ZegoLoginAudioRoomCallback;

public class ReconnectLoginCallback implements ZegoLoginAudioRoomCallback {

    public final ReconnectTask task;

    public ReconnectLoginCallback(ReconnectTask task) {
        this.task = task;
    }

    @Override
    public void onLoginCompletion(int errorCode) {
        if (errorCode == 0) {
            // onDisconnect stops the stream without clearing the publishing flag, so the flag
            // still says whether to publish again.
            if (ZegoAudioManager.isPublishingOf(task.handler.manager)) {
                ZegoAudioManager.restartPublish(task.handler.manager);
            }
        } else if (RoomEventHandler.getReconnectCount(task.handler) > 0) {
            // Reposts the same task 3 s later.
            RoomEventHandler.decrementReconnectCount(task.handler);
            task.handler.manager.handler.postDelayed(RoomEventHandler.getReconnectTask(task.handler), 3000L);
        } else {
            ZegoAudioManager.setRoomIdOf(task.handler.manager, 0);
            ZegoAudioManager.setStarted(task.handler.manager, false);
            ZegoAudioManager.setPublishing(task.handler.manager, false);
            ZegoAudioManager.setPublishIndex(task.handler.manager, -1);
            if (ZegoAudioManager.getListener(task.handler.manager) != null) {
                ZegoAudioManager.getListener(task.handler.manager).onError(1);
            }
        }
    }
}
