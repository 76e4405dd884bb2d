/*
 * Hands out drawable resource ids for three icon sets (nine join-room, eleven invite, eleven
 * invite-failed) in random order without repeats within a round. Each next method draws a random
 * index from its own pool and removes the drawn id; once the pool is empty it is refilled from the
 * full static array.
 */
package app.gift;

import com.brarito.guigui.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class MxIconManager {
    private static final MxIconManager instance = new MxIconManager();
    private static final Integer[] inviteFailedIcons;
    private static final Integer[] inviteIcons;
    private static final Integer[] joinRoomIcons;
    /**
     * Pools are created on the first draw and shrink by one per call.
     */
    private List<Integer> invitePool;
    private List<Integer> joinRoomPool;
    private List<Integer> inviteFailedPool;

    private MxIconManager() {
    }

    static {
        Integer valueOf = Integer.valueOf(R.mipmap.ic_mx_join_room_1);
        Integer valueOf2 = Integer.valueOf(R.mipmap.ic_mx_join_room_2);
        Integer valueOf3 = Integer.valueOf(R.mipmap.ic_mx_join_room_3);
        Integer valueOf4 = Integer.valueOf(R.mipmap.ic_mx_join_room_4);
        Integer valueOf5 = Integer.valueOf(R.mipmap.ic_mx_join_room_5);
        Integer valueOf6 = Integer.valueOf(R.mipmap.ic_mx_join_room_6);
        Integer valueOf7 = Integer.valueOf(R.mipmap.ic_mx_join_room_7);
        Integer valueOf8 = Integer.valueOf(R.mipmap.ic_mx_join_room_8);
        Integer valueOf9 = Integer.valueOf(R.mipmap.ic_mx_join_room_9);
        joinRoomIcons = new Integer[]{valueOf, valueOf2, valueOf3, valueOf4, valueOf5, valueOf6, valueOf7, valueOf8, valueOf9};
        inviteIcons = new Integer[]{Integer.valueOf(R.mipmap.ic_invite_mx_1), Integer.valueOf(R.mipmap.ic_invite_mx_2), Integer.valueOf(R.mipmap.ic_invite_mx_3), Integer.valueOf(R.mipmap.ic_invite_mx_4), Integer.valueOf(R.mipmap.ic_invite_mx_5), Integer.valueOf(R.mipmap.ic_invite_mx_6), Integer.valueOf(R.mipmap.ic_invite_mx_7), Integer.valueOf(R.mipmap.ic_invite_mx_8), Integer.valueOf(R.mipmap.ic_invite_mx_9), Integer.valueOf(R.mipmap.ic_invite_mx_10), Integer.valueOf(R.mipmap.ic_invite_mx_11)};
        inviteFailedIcons = new Integer[]{Integer.valueOf(R.mipmap.ic_invite_mx_failed_1), Integer.valueOf(R.mipmap.ic_invite_mx_failed_2), Integer.valueOf(R.mipmap.ic_invite_mx_failed_3), Integer.valueOf(R.mipmap.ic_invite_mx_failed_4), Integer.valueOf(R.mipmap.ic_invite_mx_failed_5), Integer.valueOf(R.mipmap.ic_invite_mx_failed_6), Integer.valueOf(R.mipmap.ic_invite_mx_failed_7), Integer.valueOf(R.mipmap.ic_invite_mx_failed_8), Integer.valueOf(R.mipmap.ic_invite_mx_failed_9), Integer.valueOf(R.mipmap.ic_invite_mx_failed_10), Integer.valueOf(R.mipmap.ic_invite_mx_failed_11)};
    }

    public static MxIconManager getInstance() {
        return instance;
    }

    public Integer nextInviteFailedIcon() {
        if (this.inviteFailedPool == null || this.inviteFailedPool.size() == 0) {
            // A fresh ArrayList is needed because the list from Arrays.asList cannot shrink; the
            // static array itself stays intact.
            this.inviteFailedPool = new ArrayList(Arrays.asList(inviteFailedIcons));
        }
        // nextInt yields an int, so remove takes the index overload and returns the removed id.
        // With eleven icons, calls one to eleven return each icon once and call twelve starts a
        // new round, which may repeat the icon drawn last.
        return this.inviteFailedPool.remove(new Random().nextInt(this.inviteFailedPool.size()));
    }

    public Integer nextInviteIcon() {
        if (this.invitePool == null || this.invitePool.size() == 0) {
            this.invitePool = new ArrayList(Arrays.asList(inviteIcons));
        }
        return this.invitePool.remove(new Random().nextInt(this.invitePool.size()));
    }

    /**
     * Same drawing scheme over the nine join-room icons, so the tenth call begins a new round.
     */
    public Integer nextJoinRoomIcon() {
        if (this.joinRoomPool == null || this.joinRoomPool.size() == 0) {
            this.joinRoomPool = new ArrayList(Arrays.asList(joinRoomIcons));
        }
        return this.joinRoomPool.remove(new Random().nextInt(this.joinRoomPool.size()));
    }
}
