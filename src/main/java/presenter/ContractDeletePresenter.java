/*
 * Sends a report request for one integer id through ServiceGateway and turns the reply into view
 * calls. A failure passes only the error code to showReportError, and success calls
 * showReportResult with no data.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;

import app.gift2.ReportContracts;
import app.presenter4.WeakObserverList;
import app.usercenter.gateway.ServiceGateway;
import net.ApiCallback;

public class ContractDeletePresenter extends WeakObserverList<ReportContracts.ReportView>
        implements ReportContracts.ReportPresenter {

    private ReportContracts.ReportModel model;

    public ContractDeletePresenter(ReportContracts.ReportView view) {
        super(view);
        this.model = new ServiceGateway();
    }

    @Override
    public void onReportRequest(int id) {
        this.model.requestReport(id, new ApiCallback<Object>() {
            @Override
            public void onError(ApiException e) {
                dispatch(view -> view.showReportError(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                // The success payload is typed Object and ignored, so the view only learns that
                // the request succeeded.
                dispatch(view -> view.showReportResult());
            }
        });
    }
}
