/*
 * Third-party login contract for QQ and WeChat. The presenter is driven by screen lifecycle
 * callbacks (resume, activity result, destroy) and by login, cancel and bind-account actions. The
 * model trades a WeChat code or QQ token for a TokenBean, binds a third-party token with an SMS
 * code and loads the platform profile; the view receives login results and the loaded User.
 */
package app.contract3;

import android.content.Intent;

import com.brarito.guigui.base.bean.BaseBean;
import com.brarito.guigui.login.bean.QQUserInfo;
import com.brarito.guigui.login.bean.TokenBean;
import com.brarito.guigui.login.bean.User;
import com.brarito.guigui.wxapi.bean.WeChatUserInfoBean;

import androidx.annotation.Nullable;

import app.presenter4.BaseView;

import net.ApiCallback;

public interface ThirdPartyLoginContract {

    interface ThirdPartyLoginPresenter {
        void onResume();

        void onQqLogin();

        void onWeChatLogin();

        void bindAccount(String phoneNumber, String smsCode);

        void onQqCancel();

        /**
         * Forwards the Activity result; the Intent may be null, as the annotation allows.
         */
        void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

        void onDestroy();
    }

    interface ThirdPartyLoginView extends BaseView {
        void onLoginResult(int type, int socialType, BaseBean baseBean);

        void onUserLoaded(User user);
    }

    interface ThirdPartyLoginModel {
        void qqUserInfo(ApiCallback<QQUserInfo> cb);

        void weChatUserInfo(TokenBean weChatToken, ApiCallback<WeChatUserInfoBean> cb);

        void weChatLogin(String wxCode, ApiCallback<TokenBean> cb);

        void weChatBind(String bindToken, String smsCode, ApiCallback<TokenBean> cb);

        void qqLogin(String qqToken, ApiCallback<TokenBean> cb);

        void qqBind(String thirdToken, String smsCode, ApiCallback<TokenBean> cb);
    }
}
