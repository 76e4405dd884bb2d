/*
 * Forwards three invite requests from the listener interface to an InviteApi-backed client and
 * reports each outcome to the view. Each method makes one call and maps success and failure to
 * different view methods, passing the error code on failure. No state is kept between calls.
 */
package app.presenter3;

import app.api.bridge.InviteApi;
import app.contract.InviteContracts;
import app.presenter4.WeakObserverList;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.InviteMxResultBean;
import com.brarito.guigui.login.bean.UserInfo;

import net.ApiCallback;

public class InvitePresenter extends WeakObserverList<InviteContracts.InviteView>
        implements InviteContracts.InviteListener {

    /**
     * Public and typed by its interface, so another client can be assigned.
     */
    public InviteContracts.InviteCallback api = new InviteApi();

    public InvitePresenter(InviteContracts.InviteView view) {
        super(view);
    }

    @Override
    public void onInviteReceived(UserInfo userInfo, String content) {
        api.sendGroupInvite(userInfo, content, new ApiCallback() {
            @Override
            public void onFailure(ApiException apiException) {
                dispatch(view -> view.showInviteBadge(apiException.getCode()));
            }

            @Override
            public void onSuccess(Object result) {
                dispatch(view -> view.clearInvites());
            }
        });
    }

    @Override
    public void onInviteRejected(UserInfo userInfo, String content) {
        api.sendFriendRequest(userInfo, content, new ApiCallback() {
            @Override
            public void onFailure(ApiException apiException) {
                dispatch(view -> view.hideInviteDialog(apiException.getCode()));
            }

            @Override
            public void onSuccess(Object result) {
                dispatch(view -> view.refreshInviteList());
            }
        });
    }

    @Override
    public void onInviteAccepted(UserInfo userInfo, int type, int position) {
        // position is never sent to the server. The callbacks capture it and hand it back to the
        // view on both outcomes, so the view can update that row.
        api.sendInvite(userInfo, type, new ApiCallback<InviteMxResultBean>() {
            @Override
            public void onSuccess(InviteMxResultBean inviteMxResultBean) {
                dispatch(view -> view.showInviteResult(inviteMxResultBean, userInfo, position));
            }

            @Override
            public void onFailure(ApiException apiException) {
                dispatch(view -> view.updateInviteStatus(apiException.getCode(), position));
            }
        });
    }
}
