package ui.dialog;

/**
 * Joins the matched room and then dismisses the owner dialog. Dismissing comes second, so the room
 * is opened while the dialog's context is still in use.
 */
public class JoinRoomRunnable implements java.lang.Runnable {
    public final RoomJoinAnimListener listener;

    public JoinRoomRunnable(RoomJoinAnimListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.owner.joinRoom(this.listener.bean);
        this.listener.owner.dismiss();
    }
}
