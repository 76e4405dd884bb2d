package app.login2;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.login.bean.QQUserInfo;
import com.brarito.guigui.login.bean.TokenBean;
import com.brarito.guigui.wxapi.bean.WeChatUserInfoBean;

import app.contract3.QuickLoginContract;

import app.login.api.QqUserInfoApi;

import net.ApiCallback;

import app.presenter4.WeakObserverList;

/**
 * Forwards two third-party user-info lookups to QuickLoginView: onQuickLoginClick calls the
 * model's qqUserInfo, and onTokenReady passes a TokenBean to weChatUserInfo. Each result or error
 * goes straight to the matching view method through dispatch, with no state kept between calls.
 */
public class ThirdPartyLoginPresenter extends WeakObserverList<QuickLoginContract.QuickLoginView> implements QuickLoginContract.QuickLoginPresenter {

    private QuickLoginContract.QuickLoginModel model;

    public ThirdPartyLoginPresenter(QuickLoginContract.QuickLoginView view) {
        super(view);
        model = new QqUserInfoApi();
    }

    @Override
    public void onQuickLoginClick() {
        model.qqUserInfo(new ApiCallback<QQUserInfo>() {
            @Override
            public void onFailure(ApiException e) {
                // The whole ApiException is passed, not just its code, so the view can read its
                // message.
                dispatch(view -> view.onQqError(e));
            }

            @Override
            public void onSuccess(QQUserInfo qqUserInfo) {
                dispatch(view -> view.onQqInfo(qqUserInfo));
            }
        });
    }

    @Override
    public void onTokenReady(TokenBean tokenBean) {
        // The TokenBean goes to the model unchanged; this method does not check it for null.
        model.weChatUserInfo(tokenBean, new ApiCallback<WeChatUserInfoBean>() {
            @Override
            public void onFailure(ApiException e) {
                dispatch(view -> view.onWeChatError(e));
            }

            @Override
            public void onSuccess(WeChatUserInfoBean weChatUserInfoBean) {
                dispatch(view -> view.onWeChatInfo(weChatUserInfoBean));
            }
        });
    }

}
