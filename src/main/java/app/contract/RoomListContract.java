package app.contract;

import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.lantaren.bean.resp.UserInfoRespBean;

import net.ApiCallback;

import app.presenter4.BaseView;

/**
 * Mixes paging, profile updates and gift sends in a single Model.
 */
public interface RoomListContract  {

    interface Model {
        /**
         * Paged like the user list: a PageBean of UserInfoRespBean comes back.
         */
        void loadRoomPage(int usePassword, int user, int type, int pageSize, int start, ApiCallback<PageBean<UserInfoRespBean>> apiCallback);

        void updateProfile(int token, int image, String userInfo, String account_id, ApiCallback apiCallback);

        /**
         * The fourth argument is a long, unlike the int arguments around it; callers must pass a
         * long there.
         */
        void sendGift(int userId, int giftId, int count, long visible, String vip, ApiCallback apiCallback);

        /** The name RoomUserListPresenter2 uses for loadRoomPage. */
        default void getUserList(int usePassword, int user, int type, int pageSize, int start, ApiCallback<PageBean<UserInfoRespBean>> apiCallback) {
            loadRoomPage(usePassword, user, type, pageSize, start, apiCallback);
        }

        /** The name RoomUserListPresenter2 uses for updateProfile. */
        default void sendNotice(int token, int image, String userInfo, String account_id, ApiCallback apiCallback) {
            updateProfile(token, image, userInfo, account_id, apiCallback);
        }
    }

    interface View2 extends BaseView {
        void showRoomPage(PageBean<UserInfoRespBean> roomPageBean);

        void onRefreshPage();

        void onLoadMore();

        void onEmpty();


        void onLoadEnd();

        void showUserInfo(UserInfoRespBean item);

        void hideProgress();

        void onCountUpdated(int roomId);
    }

    interface Presenter {
        void onRoomNotice(int uid, int pcm, String otherUserId);

        void onSeatTimeout(int seatNum, int gender, int code, int gift);

        /**
         * Mirrors the Model's sendGift parameter types, including the long in the fourth place.
         */
        void onGiftReceived(int userId, int giftId, int count, long params, String giftNum);

        void onMicLock(int type, int userId, int roomPwd);

    }
}
