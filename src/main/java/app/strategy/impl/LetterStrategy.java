package app.strategy.impl;

import app.strategy.Strategy;

/**
 * User type 97 (guest): may look around, but none of the actions that need an account.
 */
public class LetterStrategy implements Strategy {

    @Override
    public String getRoomListKey() {
        // A guest loads the room list under the same key as the other roles.
        return "voice_room_list";
    }

    @Override
    public boolean isKeepUnread() {
        // This is the only role that answers false here.
        return false;
    }

    @Override
    public boolean hasPermission() {
        // Every other answer in this class is false, so a guest is refused every account check and
        // every management action.
        return false;
    }

    @Override
    public boolean isLoggedIn() {
        return false;
    }

    @Override
    public boolean canPrivateChat() {
        return false;
    }

    @Override
    public boolean isMatchAllowed() {
        return false;
    }

    @Override
    public boolean hasRoomPermission() {
        return false;
    }

    @Override
    public boolean hasLuckPermission() {
        return false;
    }

    @Override
    public boolean hasMicPermission() {
        return false;
    }

    @Override
    public boolean canFollowRoom() {
        return false;
    }

    @Override
    public boolean isRoomLockSupported() {
        return false;
    }

    @Override
    public boolean isEmptyRoomTipEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean canBan() {
        return false;
    }

    @Override
    public boolean canBanMic() {
        return false;
    }

    @Override
    public boolean canBanRoom() {
        return false;
    }

    @Override
    public boolean canBanUser() {
        return false;
    }

    @Override
    public boolean canDropRoomLevel() {
        return false;
    }

    @Override
    public boolean canIssueCertification() {
        return false;
    }

    @Override
    public boolean canKickUser() {
        return false;
    }

    @Override
    public boolean canManageRoom() {
        return false;
    }

    @Override
    public boolean canManageUserVoice() {
        return false;
    }

    @Override
    public boolean canResetAnnouncement() {
        return false;
    }

    @Override
    public boolean canResetHead() {
        return false;
    }

    @Override
    public boolean canResetMic() {
        return false;
    }

    @Override
    public boolean canResetNickname() {
        return false;
    }

    @Override
    public boolean canResetRoomBackground() {
        return false;
    }

    @Override
    public boolean canResetRoomName() {
        return false;
    }

    @Override
    public boolean canResetSignature() {
        return false;
    }

    @Override
    public boolean canSetCreditLevel() {
        return false;
    }

    @Override
    public boolean canTopRoom() {
        return false;
    }

    @Override
    public boolean canWarnRoom() {
        return false;
    }

    @Override
    public boolean hasSystemPermission() {
        return false;
    }

    @Override
    public boolean isProhibitStateEnabled() {
        return false;
    }

    @Override
    public boolean isResetNameEnabled() {
        return false;
    }
}
