/*
 * Quick login contract for QQ and WeChat: the presenter handles the login click and a ready
 * TokenBean; the model fetches QQ user info, or WeChat user info for a WeChat TokenBean, and the
 * view receives each profile or the ApiException that stopped it.
 */
package app.contract3;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.login.bean.QQUserInfo;
import com.brarito.guigui.login.bean.TokenBean;
import com.brarito.guigui.wxapi.bean.WeChatUserInfoBean;

import app.presenter4.BaseView;

import net.ApiCallback;

public interface QuickLoginContract {

    interface QuickLoginPresenter {
        void onQuickLoginClick();

        void onTokenReady(TokenBean tokenBean);
    }

    interface QuickLoginView extends BaseView {
        void onQqInfo(QQUserInfo qqUserInfo);

        void onQqError(ApiException exception);

        void onWeChatInfo(WeChatUserInfoBean bean);

        void onWeChatError(ApiException exception);
    }

    interface QuickLoginModel {
        void qqUserInfo(ApiCallback<QQUserInfo> cb);

        void weChatUserInfo(TokenBean weChatTokenBean, ApiCallback<WeChatUserInfoBean> cb);
    }
}
