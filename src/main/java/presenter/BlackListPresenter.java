/*
 * Requests one page of the blacklist through a BlackListGateway and reports the result to the view
 * supplied to the constructor. That view is registered with the WeakObserverList superclass, and
 * both outcomes reach it only through notifyView.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.userCenter.bean.BlackListBean;

import app.gift2.BlackListContracts;

import app.usercenter.gateway.BlackListGateway;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

public class BlackListPresenter extends WeakObserverList<BlackListContracts.BlackListView> implements BlackListContracts.BlackListPresenter {
    private BlackListContracts.BlackListModel model = new BlackListGateway();

    public BlackListPresenter(BlackListContracts.BlackListView view) {
        super(view);
    }

    @Override
    public void onBlackListRequest(int page, int pageSize) {
        // The page and pageSize values go to the gateway unchanged, so paging is decided entirely
        // by the caller.
        model.requestBlackList(page, pageSize, new ApiCallback<BlackListBean>() {
            @Override
            public void onSuccess(BlackListBean data) {
                notifyView(view -> {
                    view.showBlackList(data);
                });
            }


            // A failure passes only the numeric error code from ApiException to the view, not the
            // exception itself.
            @Override
            public void onError(ApiException exception) {
                notifyView(view -> {
                    view.showBlackListError(exception.getCode());
                });
            }
        });
    }
}
