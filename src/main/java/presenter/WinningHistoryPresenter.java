/*
 * Requests one page of winning history of a given type from WinningHistoryGateway and shows it.
 * onWinningHistoryRequest forwards type, page and size. Success passes the PageBean of
 * WinningHistoryBean whole to showWinningHistory, and failure passes the exception's code to
 * showWinningHistoryError, each through a static post helper into the inherited dispatch.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.lantaren.bean.WinningHistoryBean;

import app.gift2.WinningHistoryContracts;

import app.usercenter.gateway.WinningHistoryGateway;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

public class WinningHistoryPresenter
        extends WeakObserverList<WinningHistoryContracts.WinningHistoryView>
        implements WinningHistoryContracts.WinningHistoryPresenter {
    /**
     * Final and typed as the concrete gateway rather than a contract model interface, so it is set
     * once in the constructor and cannot be swapped.
     */
    private final WinningHistoryGateway winningHistoryModel;

    public WinningHistoryPresenter(WinningHistoryContracts.WinningHistoryView view) {
        super(view);
        this.winningHistoryModel = new WinningHistoryGateway();
    }

    public static void postSuccess(WinningHistoryPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    public static void postError(WinningHistoryPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    @Override
    public void onWinningHistoryRequest(String type, int page, int size) {
        winningHistoryModel.requestWinningHistory(type, page, size,
                new ApiCallback<PageBean<WinningHistoryBean>>() {
                    // onError is declared before onSuccess; that order has no effect, the gateway
                    // decides which one runs.
                    @Override
                    public void onError(ApiException e) {
                        postError(WinningHistoryPresenter.this,
                                (WeakObserverList.ViewAction<WinningHistoryContracts.WinningHistoryView>) view -> view.showWinningHistoryError(e.getCode()));
                    }

                    @Override
                    public void onSuccess(PageBean<WinningHistoryBean> data) {
                        postSuccess(WinningHistoryPresenter.this,
                                (WeakObserverList.ViewAction<WinningHistoryContracts.WinningHistoryView>) view -> view.showWinningHistory(data));
                    }
                });

    }
}
