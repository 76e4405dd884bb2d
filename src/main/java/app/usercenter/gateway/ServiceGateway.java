/*
 * Sends the report type to UserApi2.clickUser; the callback receives an untyped Object result.
 */
package app.usercenter.gateway;

import app.api.UserApi2;
import app.gift2.ReportContracts;
import net.ApiCallback;

public class ServiceGateway implements ReportContracts.ReportModel {
    @Override
    public void requestReport(int type, ApiCallback<Object> callback) {
        UserApi2.clickUser(type, callback);
    }
}
