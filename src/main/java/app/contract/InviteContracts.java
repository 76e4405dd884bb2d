/*
 * Declares the invitation contract as three nested interfaces that hold no state and fix no call
 * order. The view takes invite status, dialog dismissal, results, badges and list refreshes. The
 * callback issues group, friend and invite requests, and their outcomes come back through
 * ApiCallback. The listener is told of accepted, rejected and received invites.
 */
package app.contract;

import app.presenter4.BaseView;
import com.brarito.guigui.bussinessModel.api.bean.InviteMxResultBean;
import com.brarito.guigui.login.bean.UserInfo;
import net.ApiCallback;

/**
 * 【邀请契约】
 */
public interface InviteContracts {

    interface InviteView extends BaseView {
        void updateInviteStatus(int roomCoverType, int type);
        void hideInviteDialog(int dialogEnum);
        /**
         * Receives the typed bean that sendInvite's callback delivers, together with the user and
         * type it concerns.
         */
        void showInviteResult(InviteMxResultBean result, UserInfo userInfo, int type);
        void showInviteBadge(int userId);
        void refreshInviteList();
        void clearInvites();
    }

    interface InviteCallback {
        void sendGroupInvite(UserInfo userInfo, String content, ApiCallback callBack);
        void sendFriendRequest(UserInfo userInfo, String content, ApiCallback callBack);
        /**
         * Unlike the other two requests, this one reports a typed InviteMxResultBean, which the
         * view receives through showInviteResult.
         */
        void sendInvite(UserInfo userInfo, int roomCoverType, ApiCallback<InviteMxResultBean> callBack);
    }

    interface InviteListener {
        void onInviteAccepted(UserInfo userInfo, int roomCoverType, int type);
        void onInviteRejected(UserInfo userInfo, String content);
        void onInviteReceived(UserInfo userInfo, String content);
    }
}
