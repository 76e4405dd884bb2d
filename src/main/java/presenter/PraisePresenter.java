/*
 * Requests one page of the praise list and passes the outcome to PraiseView via dispatch. The
 * gateway is made in the constructor, and each onPraiseListPage call is one request. This class
 * keeps no paging state, so the caller supplies pageNum every time.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.userCenter.bean.resp.UserPraiseListBean;

import app.gift2.PraiseContracts;
import app.presenter4.WeakObserverList;
import app.usercenter.gateway.UserPraiseGateway;
import net.ApiCallback;

/**
 * 功能描述： 赞 Presenter
 */

public class PraisePresenter extends WeakObserverList<PraiseContracts.PraiseView> implements PraiseContracts.PraisePresenter {
    private PraiseContracts.PraiseModel model;
    
    
    public PraisePresenter(PraiseContracts.PraiseView mView) {
        super(mView);
        model = new UserPraiseGateway();
    }
    
    @Override
    public void onPraiseListPage(int action, int pageNum, int month) {
        // action, pageNum and month go to the gateway unchanged, and a page bean comes back on
        // success.
        model.requestPraiseList(action, pageNum, month, new ApiCallback<PageBean<UserPraiseListBean>>() {
            @Override
            public void onSuccess(PageBean<UserPraiseListBean> userPraiseListBean) {
                dispatch(view -> view.showPraiseList(userPraiseListBean));
            }
            
            @Override
            public void onFailure(ApiException e) {
                // Failures hand only the error code to showPraiseCount.
                dispatch(view -> view.showPraiseCount(e.getCode()));
            }
        });
    }
    
    
}
