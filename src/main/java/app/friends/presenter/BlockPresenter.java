/*
 * Sends block and unblock actions for a user id through FriendActionBridge and reports each
 * outcome to the view through a separate success and error method. Error callbacks pass the
 * ApiException code on unchanged.
 */
package app.friends.presenter;

import com.brarito.guigui.base.request.exception.ApiException;

import contract.BlockContract;

import api.bridge.FriendActionBridge;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

public class BlockPresenter extends WeakObserverList<BlockContract.View> implements BlockContract.Presenter{


    private BlockContract.Model model;

    public BlockPresenter(BlockContract.View view) {
        super(view);
        model = new FriendActionBridge();
    }

    @Override
    public void block(String id) {
        // Block is sent through the model's subscribe call. A success payload is ignored, and only
        // the fact of success reaches the view.
        model.subscribe(id, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                dispatch(view -> view.showBlockSuccess());
            }

            @Override
            public void onError(ApiException error) {
                dispatch(view -> view.showBlockError(error.getCode()));
            }
        });
    }

    @Override
    public void unblock(String id) {
        // Unblock is sent through the model's likeApply call. Its results go to the
        // unblock-specific view methods, so the view can tell the two actions apart.
        model.likeApply(id, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                dispatch(view -> view.showUnblockSuccess());
            }

            @Override
            public void onError(ApiException error) {
                dispatch(view -> view.showUnblockError(error.getCode()));
            }
        });
    }
}
