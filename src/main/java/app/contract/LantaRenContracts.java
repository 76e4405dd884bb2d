/*
 * Declares the room contract as three nested interfaces with no state of their own. RoomView takes
 * UI updates: gift count, mic and speaker switches, seat state, rank and room mode. UserListener
 * reports users leaving the mic or the room, and seat changes. ApplyCallback starts mic
 * applications, mic invitations and paged user-list fetches.
 */
package app.contract;

import app.presenter4.BaseView;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.resp.UserInfoRespBean;
import net.ApiCallback;

/**
 * 【语音房核心契约】
 */
public interface LantaRenContracts {

    // ==================== View：房间 UI ====================
    interface RoomView extends BaseView {
        void showGiftCount(int giftCount);

        void setMicMuted(boolean muted);
        void setSpeakerOn(boolean on);
        void updateSeatState(int seatTag, int micType);
        void refreshMicList();
        void updateRank(int type, int timeType);
        void onRoomModeChanged(int roomMode);
    }

    // ==================== 房内用户事件 ====================
    interface UserListener {
        void onMicUserDown(UserInfo user);
        void onUserLeft(UserInfo user);
        void onSeatChanged(int userId);
    }

    // 房间申请/邀请请求，结果通过 ApiCallback 返回
    interface ApplyCallback {
        void applyForMic(int action, int position, UserInfo user, long score, ApiCallback callback);
        void inviteToMic(int action, int position, UserInfo user, ApiCallback callback);
        void fetchUserList(int roomUid, int pageSize, int pageIndex, ApiCallback<UserInfoRespBean> callBack);
    }
}
