package app.strategy.impl;

import app.strategy.Strategy;

/**
 * Any other user type (ordinary user): the user actions, no patrol or management actions.
 */
public class FallbackStrategy implements Strategy {

    @Override
    public String getRoomListKey() {
        // Same room-list key as the other roles.
        return "voice_room_list";
    }

    @Override
    public boolean isKeepUnread() {
        return true;
    }

    @Override
    public boolean hasPermission() {
        // The user actions from here to isEnabled are true, as in CountStrategy.
        return true;
    }

    @Override
    public boolean isLoggedIn() {
        return true;
    }

    @Override
    public boolean canPrivateChat() {
        return true;
    }

    @Override
    public boolean isMatchAllowed() {
        return true;
    }

    @Override
    public boolean hasRoomPermission() {
        return true;
    }

    @Override
    public boolean hasLuckPermission() {
        return true;
    }

    @Override
    public boolean hasMicPermission() {
        return true;
    }

    @Override
    public boolean canFollowRoom() {
        return true;
    }

    @Override
    public boolean isRoomLockSupported() {
        return true;
    }

    @Override
    public boolean isEmptyRoomTipEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean canBan() {
        // The patrol and management actions from here on are false; only user types 1 and 110
        // answer true.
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
