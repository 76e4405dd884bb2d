package app.strategy;

/**
 * What the signed-in user's role may do. StrategyRegistry picks the implementation from the
 * user type: 1 (super admin), 110 (patrol), 97 (guest) or any other (ordinary user).
 */
public interface Strategy {

    /**
     * Config key of the room-list endpoint.
     */
    String getRoomListKey();

    /**
     * Whether the unread state of private chats is kept when a message arrives.
     */
    boolean isKeepUnread();

    /**
     * User actions from here to isEnabled: true for user types 1, 110 and ordinary users, false
     * for guest type 97.
     */
    boolean hasPermission();

    boolean isLoggedIn();

    boolean canPrivateChat();

    boolean isMatchAllowed();

    boolean hasRoomPermission();

    boolean hasLuckPermission();

    boolean hasMicPermission();

    boolean canFollowRoom();

    boolean isRoomLockSupported();

    boolean isEmptyRoomTipEnabled();

    boolean isEnabled();

    // patrol and management actions
    boolean canBan();

    boolean canBanMic();

    boolean canBanRoom();

    boolean canBanUser();

    boolean canDropRoomLevel();

    boolean canIssueCertification();

    boolean canKickUser();

    boolean canManageRoom();

    boolean canManageUserVoice();

    boolean canResetAnnouncement();

    boolean canResetHead();

    boolean canResetMic();

    boolean canResetNickname();

    boolean canResetRoomBackground();

    boolean canResetRoomName();

    boolean canResetSignature();

    boolean canSetCreditLevel();

    boolean canTopRoom();

    boolean canWarnRoom();

    /**
     * Like the management actions above, this and the two after it are true only for user types 1
     * and 110.
     */
    boolean hasSystemPermission();

    boolean isProhibitStateEnabled();

    boolean isResetNameEnabled();
}
