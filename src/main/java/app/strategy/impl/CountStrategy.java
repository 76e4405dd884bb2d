package app.strategy.impl;

import app.strategy.Strategy;

/**
 * User type 110 (patrol): every user action and the patrol and management actions.
 */
public class CountStrategy implements Strategy {

    @Override
    public String getRoomListKey() {
        // Every role returns the same key. NumericStrategy extends this class, so any change here
        // also applies to user type 1.
        return "voice_room_list";
    }

    @Override
    public boolean isKeepUnread() {
        // Only the guest type answers false here.
        return true;
    }

    @Override
    public boolean hasPermission() {
        // The user actions from here to isEnabled give the same answers as in FallbackStrategy.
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
        // From here on every patrol and management action is true; these answers are all that set
        // this role apart from FallbackStrategy.
        return true;
    }

    @Override
    public boolean canBanMic() {
        return true;
    }

    @Override
    public boolean canBanRoom() {
        return true;
    }

    @Override
    public boolean canBanUser() {
        return true;
    }

    @Override
    public boolean canDropRoomLevel() {
        return true;
    }

    @Override
    public boolean canIssueCertification() {
        return true;
    }

    @Override
    public boolean canKickUser() {
        return true;
    }

    @Override
    public boolean canManageRoom() {
        return true;
    }

    @Override
    public boolean canManageUserVoice() {
        return true;
    }

    @Override
    public boolean canResetAnnouncement() {
        return true;
    }

    @Override
    public boolean canResetHead() {
        return true;
    }

    @Override
    public boolean canResetMic() {
        return true;
    }

    @Override
    public boolean canResetNickname() {
        return true;
    }

    @Override
    public boolean canResetRoomBackground() {
        return true;
    }

    @Override
    public boolean canResetRoomName() {
        return true;
    }

    @Override
    public boolean canResetSignature() {
        return true;
    }

    @Override
    public boolean canSetCreditLevel() {
        return true;
    }

    @Override
    public boolean canTopRoom() {
        return true;
    }

    @Override
    public boolean canWarnRoom() {
        return true;
    }

    @Override
    public boolean hasSystemPermission() {
        return true;
    }

    @Override
    public boolean isProhibitStateEnabled() {
        return true;
    }

    @Override
    public boolean isResetNameEnabled() {
        return true;
    }
}
