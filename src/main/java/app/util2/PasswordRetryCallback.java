/*
 * Receives the password typed into the retry dialog and reopens the same room through Router with
 * it, keeping the room type and roomCode.
 */
package app.util2;

import dialog.TextConfirmDialog;

public class PasswordRetryCallback implements TextConfirmDialog.TextConfirmCallback {
    public final JoinRoomCallback outer;

    public PasswordRetryCallback(JoinRoomCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onConfirm(final String password) {
        Router.openRoomWithPassword(outer.context, outer.roomId, outer.roomType, password, outer.roomCode, false);
    }
}
