package app.usercenter.gateway;

import android.app.Activity;

import app.api.UserApi2;
import app.gift2.AccountContracts;
import net.ApiCallback;

/**
 * Model of the automatic renewal dialog (PayDialog): each request creates a renewal order for one
 * pay channel, WeChat for requestAccount and Alipay for requestAccountRefresh. Nothing here marks an
 * order paid.
 */
public class AccountGateway implements AccountContracts.AccountModel {
    /**
     * Pay channel codes sent with the renewal order: 2 for WeChat, 3 for Alipay.
     */
    private static final int PLATFORM_WECHAT = 2;
    private static final int PLATFORM_ALIPAY = 3;

    // The dialog's activity, held for the life of the presenter.
    private final Activity activity;

    public AccountGateway(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void requestAccount(ApiCallback callback) {
        UserApi2.createRenewOrder(PLATFORM_WECHAT, callback);
    }

    @Override
    public void requestAccountRefresh(ApiCallback callback) {
        // The same request as requestAccount; only the channel code differs.
        UserApi2.createRenewOrder(PLATFORM_ALIPAY, callback);
    }
}
