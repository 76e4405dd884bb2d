/*
 * Forwards wallet requests for a room to an ActionApi model and reports each outcome to the view.
 * Every public method makes one model call. It maps that call's failure to a view method that
 * takes the error code, and its success to a view method with no arguments; the success payload is
 * never read. Each method is paired with a model call of a different name, given in the comment
 * above it.
 */
package app.presenter3;

import app.api.bridge.ActionApi;
import app.contract.WalletContract;
import app.presenter4.WeakObserverList;

import com.brarito.guigui.base.request.exception.ApiException;

import net.ApiCallback;

public class RoomAdminPresenter extends WeakObserverList<WalletContract.View2> implements WalletContract.Presenter {

    /**
     * Created in the constructor as an ActionApi and not replaced afterwards.
     */
    private WalletContract.Model model;

    public RoomAdminPresenter(WalletContract.View2 view) {
        super(view);
        model=new ActionApi();
    }

    /**
     * Calls requestTransfer with the room, type and user. Failure shows the transaction status
     * code, and success asks the view to refresh.
     */
    @Override
    public void onPayResult(int roomId, int type, long userId) {
        model.requestTransfer(roomId,type,userId,new ApiCallback<Object>() {
            @Override
            public void onFailure(final ApiException e) {
                dispatch(new Callback<WalletContract.View2>() {
                    @Override
                    public void onCall(WalletContract.View2 view) {
                        view.showTransactionStatus(e.getCode());
                    }
                });
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(new Callback<WalletContract.View2>() {
                    @Override
                    public void onCall(WalletContract.View2 view) {
                        view.onRefresh();
                    }
                });
            }
        });
    }

    /**
     * Calls requestExchange with the room and type. Failure and success go to showBalance and
     * onRechargeDone, the same pair the remaining three methods use.
     */
    @Override
    public void onBalanceUpdated(int roomId, int type) {
        model.requestExchange(roomId,type,new ApiCallback<Object>() {
            @Override
            public void onFailure(final ApiException e) {
                dispatch(new Callback<WalletContract.View2>() {
                    @Override
                    public void onCall(WalletContract.View2 view) {
                        view.showBalance(e.getCode());
                    }
                });
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(new Callback<WalletContract.View2>() {
                    @Override
                    public void onCall(WalletContract.View2 view) {
                        view.onRechargeDone();
                    }
                });
            }
        });
    }

    /**
     * Calls requestWithdraw for the room only.
     */
    @Override
    public void onExchangeDone(int roomId) {
        model.requestWithdraw(roomId,new ApiCallback<Object>() {
            @Override
            public void onFailure(final ApiException e) {
                dispatch(new Callback<WalletContract.View2>() {
                    @Override
                    public void onCall(WalletContract.View2 view) {
                        view.showBalance(e.getCode());
                    }
                });
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(new Callback<WalletContract.View2>() {
                    @Override
                    public void onCall(WalletContract.View2 view) {
                        view.onRechargeDone();
                    }
                });
            }
        });
    }

    /**
     * Calls requestPay with the room and user.
     */
    @Override
    public void onTransferResult(int roomId, long userId) {
        model.requestPay(roomId,userId,new ApiCallback<Object>() {
            @Override
            public void onFailure(final ApiException e) {
                dispatch(new Callback<WalletContract.View2>() {
                    @Override
                    public void onCall(WalletContract.View2 view) {
                        view.showBalance(e.getCode());
                    }
                });
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(new Callback<WalletContract.View2>() {
                    @Override
                    public void onCall(WalletContract.View2 view) {
                        view.onRechargeDone();
                    }
                });
            }
        });
    }

    /**
     * Calls requestBalance for the room only. Since four methods end in onRechargeDone, the view
     * cannot tell from the callback which request finished.
     */
    @Override
    public void onWithdrawResult(int roomId) {
        model.requestBalance(roomId,new ApiCallback<Object>() {
            @Override
            public void onFailure(final ApiException e) {
                dispatch(new Callback<WalletContract.View2>() {
                    @Override
                    public void onCall(WalletContract.View2 view) {
                        view.showBalance(e.getCode());
                    }
                });
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(new Callback<WalletContract.View2>() {
                    @Override
                    public void onCall(WalletContract.View2 view) {
                        view.onRechargeDone();
                    }
                });
            }
        });
    }
}
