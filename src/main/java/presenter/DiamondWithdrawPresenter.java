/*
 * Drives four withdraw requests against WithdrawGateway: listing withdrawals by page, committing a
 * withdrawal, fetching sign data and revoking a withdrawal. Each public on-method forwards its
 * arguments to one gateway call and gives an ApiCallback whose success and failure branches wrap a
 * view method in a ViewAction. Every request has its own pair of static post helpers, all of which
 * only call the inherited dispatch, so the eight paths differ by name but behave alike. No state
 * is shared between requests besides the gateway field.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.userCenter.bean.DiamondWithdrawListBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.brarito.guigui.userCenter.bean.resp.WithdrawSignBean;

import app.gift2.WithdrawContracts;

import java.util.List;

import app.usercenter.gateway.WithdrawGateway;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

public class DiamondWithdrawPresenter
        extends WeakObserverList<WithdrawContracts.WithdrawView>
        implements WithdrawContracts.WithdrawPresenter {
    /**
     * Created once in the constructor and used by all four requests.
     */
    private WithdrawContracts.WithdrawModel withdrawModel;

    public DiamondWithdrawPresenter(WithdrawContracts.WithdrawView view) {
        super(view);
        withdrawModel = new WithdrawGateway();
    }

    /**
     * The eight post helpers below differ only in name; each forwards its raw ViewAction to
     * dispatch unchanged.
     */
    public static void postWithdrawCommit(DiamondWithdrawPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    public static void postWithdrawCommitError(DiamondWithdrawPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    public static void postWithdrawList(DiamondWithdrawPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    public static void postWithdrawListError(DiamondWithdrawPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    public static void postWithdrawRevoke(DiamondWithdrawPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    public static void postWithdrawRevokeError(DiamondWithdrawPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    public static void postWithdrawSign(DiamondWithdrawPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    public static void postWithdrawSignError(DiamondWithdrawPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    /**
     * The page is forwarded as given to select the withdraw list.
     */
    @Override
    public void onWithdrawList(int page) {
        withdrawModel.requestWithdrawList(page,
                new ApiCallback<List<DiamondWithdrawListBean>>() {
                    @Override
                    public void onSuccess(List<DiamondWithdrawListBean> data) {
                        // The List of DiamondWithdrawListBean is shown as received; a page with no
                        // entries still goes to showWithdrawList.
                        postWithdrawList(DiamondWithdrawPresenter.this,
                                (WeakObserverList.ViewAction<WithdrawContracts.WithdrawView>) view -> view.showWithdrawList(data));
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Failures report only the exception's code; the page that failed is not
                        // passed back.
                        postWithdrawListError(DiamondWithdrawPresenter.this,
                                (WeakObserverList.ViewAction<WithdrawContracts.WithdrawView>) view -> view.showWithdrawListError(e.getCode()));
                    }
                });

    }

    @Override
    public void onWithdrawCommit(String accountId, int balance, int goodsType, String smsCode, int smsType) {
        // All five arguments are forwarded unchanged. No check is made here on smsType or
        // goodsType.
        withdrawModel.requestWithdrawCommit(accountId, balance, goodsType, smsCode, smsType, new ApiCallback<List<GoodsNumInfoBean>>() {
            @Override
            public void onSuccess(List<GoodsNumInfoBean> data) {
                // A successful commit is reported through showWithdrawGoods with the List of
                // GoodsNumInfoBean the server returned, not through a separate done callback.
                postWithdrawCommit(DiamondWithdrawPresenter.this,
                        (WeakObserverList.ViewAction<WithdrawContracts.WithdrawView>) view -> view.showWithdrawGoods(data));
            }

            @Override
            public void onError(ApiException e) {
                // The commit error carries only the code; none of the five inputs is passed back.
                postWithdrawCommitError(DiamondWithdrawPresenter.this,
                        (WeakObserverList.ViewAction<WithdrawContracts.WithdrawView>) view -> view.showWithdrawCommitError(e.getCode()));
            }
        });
    }

    @Override
    public void onWithdrawSignRequest() {
        // Takes no arguments; the sign list is fetched again on every call, with no caching in
        // this presenter.
        withdrawModel.requestWithdrawSign(new ApiCallback<List<WithdrawSignBean>>() {
            @Override
            public void onSuccess(List<WithdrawSignBean> data) {
                postWithdrawSign(DiamondWithdrawPresenter.this,
                        (WeakObserverList.ViewAction<WithdrawContracts.WithdrawView>) view -> view.showWithdrawSign(data));
            }

            @Override
            public void onError(ApiException e) {
                postWithdrawSignError(DiamondWithdrawPresenter.this,
                        (WeakObserverList.ViewAction<WithdrawContracts.WithdrawView>) view -> view.showWithdrawSignError(e.getCode()));
            }
        });
    }

    /**
     * Only extractNo is sent to the server. userExtractId is never sent; it is captured in the
     * success lambda and handed back to the view.
     */
    @Override
    public void onWithdrawRevoke(int userExtractId, String extractNo) {
        withdrawModel.requestWithdrawRevoke(extractNo,new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The server's data object is ignored on success.
                postWithdrawRevoke(DiamondWithdrawPresenter.this,
                        (WeakObserverList.ViewAction<WithdrawContracts.WithdrawView>) view -> view.showWithdrawRevoked(userExtractId));
            }

            @Override
            public void onError(ApiException e) {
                // Like the other errors here, showWithdrawRevokeError gets only the code and not
                // userExtractId, so overlapping revokes cannot be told apart by this call alone.
                postWithdrawRevokeError(DiamondWithdrawPresenter.this,
                        (WeakObserverList.ViewAction<WithdrawContracts.WithdrawView>) view -> view.showWithdrawRevokeError(e.getCode()));
            }
        });
    }
}
