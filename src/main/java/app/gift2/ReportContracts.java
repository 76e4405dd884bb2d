/*
 * Model, presenter and view roles for a report of one int type. The model answers through an
 * ApiCallback with an Object result.
 */
package app.gift2;

import app.presenter4.BaseView;
import net.ApiCallback;

public interface ReportContracts {
    interface ReportModel {
        void requestReport(int type, ApiCallback<Object> callback);
    }
    interface ReportPresenter {
        void onReportRequest(int type);
    }

    /**
     * A failure is shown as an int code.
     */
    interface ReportView extends BaseView {
        void showReportError(int code);
        void showReportResult();
    }
}
