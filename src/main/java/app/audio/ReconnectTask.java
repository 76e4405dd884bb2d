/*
 * Posted by RoomEventHandler after a disconnect: while the manager is still started, it logs back
 * into the room id recorded at that disconnect, and ReconnectLoginCallback decides what happens
 * next.
 */
package app.audio;

public class ReconnectTask implements Runnable {
    public final RoomEventHandler handler;

    public ReconnectTask(RoomEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // release() clears started, so a pending attempt does nothing and the retry chain ends.
        if (ZegoAudioManager.getStarted(handler.manager)) {
            ZegoAudioManager.getCylaRa(handler.manager).loginRoom(
                    RoomEventHandler.getDisconnectMessage(handler), new ReconnectLoginCallback(this));
        }
    }
}
