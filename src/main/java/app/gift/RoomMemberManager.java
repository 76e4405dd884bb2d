/*
 * Holds an in-memory list of UserInfo for the current room, filled from
 * LantaRenApi.getUserAdminList. EventBus events keep it in step: a refresh reloads it, an exit
 * clears it, and follow actions and admin-auth messages remove and re-add single users. register
 * must be called for any of that to happen. Queries compare user ids with the current session user
 * and with the room owner from LantaRenManager.
 */
package app.gift;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.resp.UserInfoRespBean;
import com.hjq.toast.ToastUtils;

import app.account.SessionManager;
import app.api.LantaRenApi;
import app.chat.message.AdminAuthMessage;
import app.event2.ExitEvent;
import app.event2.FollowAction;
import app.event2.RefreshEvent;
import app.event2.RoomAdminChangedEvent;
import app.util2.EventBusUtils;
import net.ApiCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomMemberManager {

    private List<UserInfo> members = new ArrayList<>();
    private static RoomMemberManager instance = null;

    private RoomMemberManager() {

    }

    public static RoomMemberManager getInstance() {
        if (instance == null) {
            synchronized (RoomMemberManager.class) {
                if (instance == null) {
                    instance = new RoomMemberManager();
                }
            }
        }
        return instance;
    }

    private void loadMembers() {
        // Room id and type are read at call time from LantaRenManager.
        int roomId = LantaRenManager.getInstance().getRoomId();
        int roomType = LantaRenManager.getInstance().getRoomType();
        // Cleared before the request, so queries made meanwhile see an empty list. It is cleared
        // again on success, so overlapping reloads leave only the last response.
        members.clear();
        LantaRenApi.getUserAdminList(roomId, roomType, new ApiCallback<List<UserInfoRespBean>>() {
            @Override
            public void onSuccess(List<UserInfoRespBean> data) {
                members.clear();
                for (UserInfoRespBean bean : data) {
                    members.add(bean.toUserInfo());
                }
            }

            // On failure the list stays empty.
            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Returns the singleton's live list, not a copy.
     */
    public List<UserInfo> getMembers() {
        return instance.members;
    }

    public void register() {
        EventBusUtils.register(this);
    }


    public boolean isCurrentUserInRoom() {
        // The room owner always gets false even if listed, and an empty list also gives false.
        if (LantaRenManager.getInstance().isRoomOwner()) return false;
        if (getMembers().size() == 0) return false;
        for (UserInfo i : getMembers()) {
            if (i.getUserId() == SessionManager.getInstance().getUser().userId) {
                return true;
            }
        }
        return false;
    }

    /**
     * The owner check runs only inside the loop, so an empty list returns true even for the room
     * owner's id.
     */
    public boolean isAbsentFromRoom(UserInfo userInfo) {
        for (UserInfo member : getMembers()) {
            if (member.getUserId() == userInfo.getUserId() || LantaRenManager.getInstance().getRoomInfo().getUserId() == userInfo.getUserId()) {
                return false;
            }
        }
        return true;
    }

    public boolean containsUser(UserInfo user) {
        for (UserInfo u : getMembers()) {
            if (u.getUserId() == user.getUserId()) {
                return true;
            }
        }
        return false;
    }

    public int getMemberCount() {
        return getMembers().size();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        loadMembers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExitEvent event) {
        members.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowAction event) {

        // Every entry with the user's id is removed first, and ADD then appends once, so the user
        // appears at most once.
        Iterator<UserInfo> iterator = members.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getUserId() == (event.getUser().getUserId())) {
                iterator.remove();
            }
        }

        if (event == FollowAction.ADD) {
            members.add(event.getUser());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AdminAuthMessage event) {
        int userId = event.toUserId;
        // Removes all entries matching toUserId; if that is the current user, a toast is shown and
        // RoomAdminChangedEvent(2) is posted.
        Iterator<UserInfo> iterator = members.iterator();
        while (iterator.hasNext()) {
            UserInfo next = iterator.next();
            if (next.getUserId() == userId) {
                iterator.remove();
                if (userId == SessionManager.getInstance().getUser().userId) {
                    ToastUtils.show("你的房间管理员权限被移除了");
                    EventBus.getDefault().post(new RoomAdminChangedEvent(2));
                }
            }
        }

        // When admin is set, event.user is appended. If it is the current user, the room password
        // is stored in LantaRenManager's room info and RoomAdminChangedEvent(1) is posted.
        if (event.admin) {
            members.add(event.user);
            if (event.user.getUserId() == SessionManager.getInstance().getUser().userId) {
                ToastUtils.show("你被设置为房间管理员了");
                LantaRenManager.getInstance().getRoomInfo().setRoomPassword(event.password);
                EventBus.getDefault().post(new RoomAdminChangedEvent(1));
            }
        }
    }


}
