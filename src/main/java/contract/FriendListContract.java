package contract;

import com.brarito.guigui.bussinessModel.bean.ExBean;

import java.util.List;

import app.presenter4.BaseView;
import net.ApiCallback;

/**
 * Roles for the list of removed friends ("ex"): load it, clear it, erase one entry, or apply to
 * one again with a message.
 */
public interface FriendListContract {

    interface Model {
        void loadFriendList(ApiCallback<List<ExBean>> callback);

        void fetchFriends(ApiCallback callback);

        void deleteFriend(int userId, ApiCallback callback);

        void sendApply(int userId, String message, ApiCallback callback);

        /** The names the presenter calls: list, clear all, erase one, apply again. */
        default void fetchFriendList(ApiCallback<List<ExBean>> callback) {
            loadFriendList(callback);
        }

        default void fetchFriendCount(ApiCallback callback) {
            // fetchFriendCount takes an untyped callback, so its result arrives as Object.
            fetchFriends(callback);
        }

        default void addFriend(int userId, ApiCallback callback) {
            // Despite its name, addFriend is the erase of one entry: it runs deleteFriend for the
            // user.
            deleteFriend(userId, callback);
        }

        default void setRemark(int userId, String message, ApiCallback callback) {
            // setRemark is the apply-again path: it sends a new application carrying the message.
            sendApply(userId, message, callback);
        }
    }

    interface Presenter {
        void loadFriendList();

        void loadFriendCount();

        void addFriend(ExBean exBean);

        void saveRemark(ExBean exBean, String message);

        /** The names the list screen calls. */
        default void getExList() {
            loadFriendList();
        }

        default void clearExList() {
            // Clearing the list runs loadFriendCount; on the presenter the count load is the clear
            // operation.
            loadFriendCount();
        }

        default void eraseEx(ExBean exBean) {
            // eraseEx and reunite pass the whole ExBean, which the view gets back on success to
            // find its row.
            addFriend(exBean);
        }

        default void reunite(ExBean exBean, String message) {
            saveRemark(exBean, message);
        }
    }

    interface View2 extends BaseView {
        void getExListSuccess(List<ExBean> exBeans);

        void getExListFailed(int code);

        void clearExListSuccess();

        void clearExListFailed(int code);

        void eraseExSuccess(ExBean exBean);

        void eraseExFailed(int code);

        void reuniteSuccess(ExBean exBean);

        void reuniteFailed(int code);

        /** The names the presenter reports under, each passed to the screen's own name above. */
        default void showFriendList(List<ExBean> exBeans) {
            // A screen implements only the eight methods above. These defaults map the presenter's
            // reports onto them, so count results land on the clear callbacks and user info errors
            // on the erase failure.
            getExListSuccess(exBeans);
        }

        default void showListError(int code) {
            getExListFailed(code);
        }

        default void showFriendCount() {
            clearExListSuccess();
        }

        default void showCountError(int code) {
            clearExListFailed(code);
        }

        default void onFriendAdded(ExBean exBean) {
            eraseExSuccess(exBean);
        }

        default void showUserInfoError(int code) {
            eraseExFailed(code);
        }

        default void onRemarkSaved(ExBean exBean) {
            reuniteSuccess(exBean);
        }

        default void showRemarkError(int code) {
            reuniteFailed(code);
        }
    }
}
