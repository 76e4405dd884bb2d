package app.friends.presenter;

import com.brarito.guigui.base.request.exception.ApiException;

import contract.RemarkContract;

import api.bridge.SimpleRequestBridge;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

/**
 * Sets a remark or follows a user. The success callbacks echo the input value back to the views.
 */
public class RemarkPresenter extends WeakObserverList<RemarkContract.View> implements RemarkContract.Presenter{

    private RemarkContract.Model model;

    public RemarkPresenter(RemarkContract.View view) {
        super(view);
        model = new SimpleRequestBridge();
    }

    @Override
    public void setRemark(String remark) {
        model.setRemark(remark, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                // Shows the remark as sent, not a value returned by the server.
                dispatch(view -> view.showRemarkSuccess(remark));
            }

            @Override
            public void onError(ApiException error) {
                dispatch(view -> view.showRemarkError(error.getCode()));
            }
        });
    }

    @Override
    public void follow(String id) {
        model.follow(id, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                dispatch(view -> view.showFollowSuccess(id));
            }

            @Override
            public void onError(ApiException error) {
                dispatch(view -> view.showFollowError(error.getCode()));
            }
        });
    }
}
