/*
 * Keeps the list of red packets shown in the current room. A RedPacketMessage is converted by
 * onRedPacketReceived and posted over EventBus, then added here with a countdown, newest first,
 * once per redId; its remaining time is shortened to the server's value if that is lower. A
 * RefreshEvent clears the list and reloads it for LantaRenManager's current room, while an
 * ExitEvent only clears it. The static helpers reach the instance through EventBus or an explicit
 * argument, so register must be called before any event arrives.
 */
package app.gift;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.CacheUserSimpleInfo;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.RedInfoBean;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.brarito.guigui.lantaren.slice.RoomSkyReadPackgeShowSlice;

import java.util.ArrayList;
import java.util.List;

import net.ApiCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.api.LantaRenApi;
import app.chat.message.RedPacketMessage;
import app.event2.ExitEvent;
import app.event2.RefreshEvent;
import app.util2.EventBusUtils;
import app.util2.Logger;

public class RedPacketManager {

    /**
     * EventBus wrapper reporting that a packet was grabbed; the static getter returns the wrapped
     * message.
     */
    public static class RedPacketGrabEvent {
        private final RedPacketMessage event;

        public RedPacketGrabEvent(RedPacketMessage event) {
            this.event = event;
        }

        public static RedPacketMessage getEvent(RedPacketGrabEvent event) {
            return event.event;
        }
    }

    public static class RedPacketArrivedEvent {
        private RedInfoBean redInfo;

        public RedPacketArrivedEvent(RedInfoBean redInfo) {
            this.redInfo = redInfo;
        }

        public static RedInfoBean getRedInfo(RedPacketArrivedEvent event) {
            return event.redInfo;
        }
    }


    /**
     * Set when the reload fails with code 170010, and cleared each time the list is emptied.
     */
    private boolean blocked;

    private static RedPacketManager instance;
    private List<RoomSkyReadPackgeShowSlice.RedPacketItem> redPacketList;

    private RedPacketManager() {
        redPacketList = new ArrayList<>();
    }

    /**
     * Calls release on each item before dropping it, and clears the blocked flag as well.
     */
    private void removeAllPackets() {
        setBlocked(false);
        for (RoomSkyReadPackgeShowSlice.RedPacketItem item : redPacketList) {
            item.release();
        }
        redPacketList.clear();
    }

    private boolean containsRedId(String redId) {
        // Iterates over a copy, so changes to the list cannot break the scan.
        for (RoomSkyReadPackgeShowSlice.RedPacketItem item : new ArrayList<>(redPacketList)) {
            if ( item.info.redId.equals(redId)) {
                return true;
            }
        }
        return false;
    }

    public static RedPacketManager getInstance() {
        if ( instance == null ) {
            instance = new RedPacketManager();
        }
        return instance;
    }

    /**
     * Copies only the id, time, level and the sender's nickname and avatar into a RedInfoBean and
     * posts it; the arrival handler below then adds the packet on the main thread.
     */
    public static void onRedPacketReceived(RedPacketMessage event) {
        RedInfoBean info = new RedInfoBean();

        info.redId = event.redId;
        info.time = event.time;
        info.redGoodsLevel = event.redGoodsLevel;

        CacheUserSimpleInfo user = new CacheUserSimpleInfo();
        UserInfo eventUser = event.user;
        user.setNickName(eventUser.getNickName());
        user.setHeadPic(eventUser.getHeadPic());

        info.user = user;

        EventBus.getDefault().post(new RedPacketArrivedEvent(info));
    }

    public static void postGrabEvent(RedPacketMessage event) {
        EventBus.getDefault().post(new RedPacketGrabEvent(event));
    }

    public static void resetPackets(RedPacketManager redPacketManager) {
        redPacketManager.removeAllPackets();
    }

    /**
     * startTime and remainingTime both start from info.time, and inserting at index 0 puts the
     * newest packet first.
     */
    private RoomSkyReadPackgeShowSlice.RedPacketItem createPacket(RedInfoBean info) {
        RoomSkyReadPackgeShowSlice.RedPacketItem item = new RoomSkyReadPackgeShowSlice.RedPacketItem();

        item.index = info.redGoodsLevel;
        item.label = "";
        item.info = info;
        item.startTime = item.remainingTime = info.time;

        item.startCountDown();

        redPacketList.add(0, item);
        return item;
    }

    public static RoomSkyReadPackgeShowSlice.RedPacketItem addPacket(RedPacketManager threadSafeManager, RedInfoBean info) {
        return threadSafeManager.createPacket(info);
    }

    private void loadRedPackets(RoomInfo roomInfo) {
        LantaRenApi.getRedRoomList(roomInfo.getRoomId(), roomInfo.getRoomType(), new ApiCallback<List<RedInfoBean>>() {
            @Override
            public void onError(ApiException e) {
                // Code 170010 marks the room as blocked; the list stays empty because the refresh
                // handler cleared it before the request.
                if ( e.getCode() == 170010 ) {
                    setBlocked(true);
                }
                Logger.error(e.getCode());
            }

            @Override
            public void onSuccess(List<RedInfoBean> data) {
                // Replaces the whole list with the server's packets. Each one is inserted at the
                // front, so the last entry in the response ends up first; afterwards null is
                // posted instead of a single item.
                resetPackets(RedPacketManager.this);
                for (RedInfoBean info : data) {
                    addPacket(RedPacketManager.this, info);
                }
                RoomSkyReadPackgeShowSlice.postEvent(null);
            }
        });
    }

    public List<RoomSkyReadPackgeShowSlice.RedPacketItem> getPacketList() {
        return redPacketList;
    }

    public void register() {
        EventBusUtils.register(this);
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        removeAllPackets();
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if ( roomInfo != null ) {
            loadRedPackets(roomInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExitEvent event) {
        removeAllPackets();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedPacketGrabEvent event) {
        // Only the first packet whose redId matches is scheduled for timeout; an unknown id does
        // nothing.
        for (RoomSkyReadPackgeShowSlice.RedPacketItem item : new ArrayList<>(redPacketList)) {
            if ( item.info.redId.equals(RedPacketGrabEvent.getEvent(event).redId)) {
                item.scheduleTimeout();
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedPacketArrivedEvent event) {
        // Duplicate redIds are dropped, so a packet pushed twice appears only once.
        if ( containsRedId(RedPacketArrivedEvent.getRedInfo(event).redId) ) {
            return;
        }
        RoomSkyReadPackgeShowSlice.RedPacketItem item = addPacket(RedPacketManager.this, RedPacketArrivedEvent.getRedInfo (event));

        RoomSkyReadPackgeShowSlice.postEvent(item);

        LantaRenApi.getRedTime(item.info.redId, new ApiCallback<Integer>(){
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(Integer data) {
                // The server's time can only shorten the countdown. For example, a local value of
                // 30 and a server value of 12 restarts the countdown at 12, while a server value
                // of 40 leaves it at 30. Errors are ignored.
                if (item.remainingTime > data) {
                    item.remainingTime = data;
                    item.startCountDown();
                }
            }
        });
    }
}
