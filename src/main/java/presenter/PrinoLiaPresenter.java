/*
 * Loads PrinoLia data in two chained requests to PrinoLiaGateway. onPrinoLiaSectionsRequest
 * fetches a List of PrinoLiaBean first. On success it calls onPrinoLiaRequest with that list,
 * which asks the gateway to build a SparseArray of PrinoLiaInfo lists and shows it. A failure in
 * the first step reaches showPrinoLiaError through postBeansError.
 */
package presenter;

import android.util.SparseArray;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.userCenter.bean.PrinoLiaBean;
import com.brarito.guigui.userCenter.bean.PrinoLiaInfo;

import app.gift2.PrinoLiaContracts;

import java.util.List;

import app.usercenter.gateway.PrinoLiaGateway;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

public class PrinoLiaPresenter
        extends WeakObserverList<PrinoLiaContracts.PrinoLiaView>
        implements PrinoLiaContracts.PrinoLiaPresenter {
    private PrinoLiaContracts.PrinoLiaModel prinoLiaModel;

    public PrinoLiaPresenter(PrinoLiaContracts.PrinoLiaView view) {
        super(view);
        prinoLiaModel = new PrinoLiaGateway();
    }

    /**
     * postBeansError serves the first step, postGiftSections and postGiftError the second; all
     * three only call dispatch.
     */
    public static void postBeansError(PrinoLiaPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    public static void postGiftSections(PrinoLiaPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    public static void postGiftError(PrinoLiaPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    @Override
    public void onPrinoLiaRequest(List<PrinoLiaBean> data) {
        // Can also be called directly with a list the caller already has, which skips the first
        // request.
        prinoLiaModel.requestPrinoLiaSections(data, new ApiCallback<SparseArray<List<PrinoLiaInfo>>>() {
            @Override
            public void onSuccess(SparseArray<List<PrinoLiaInfo>> data) {
                // Here data is the SparseArray from onSuccess, which shadows the List parameter of
                // the enclosing method.
                postGiftSections(PrinoLiaPresenter.this,
                        (WeakObserverList.ViewAction<PrinoLiaContracts.PrinoLiaView>) view -> view.showPrinoLiaSections(data));
            }

            @Override
            public void onError(ApiException e) {
                // A failure in the second step ends in showPrinoLiaEmpty, not showPrinoLiaError.
                postGiftError(PrinoLiaPresenter.this,
                        (WeakObserverList.ViewAction<PrinoLiaContracts.PrinoLiaView>) view -> view.showPrinoLiaEmpty(e.getCode()));
            }
        });

    }

    @Override
    public void onPrinoLiaSectionsRequest() {
        prinoLiaModel.requestPrinoLia(new ApiCallback<List<PrinoLiaBean>>() {
            @Override
            public void onSuccess(List<PrinoLiaBean> data) {
                // The first list is not shown to the view; it only feeds the second request.
                onPrinoLiaRequest(data);
            }

            @Override
            public void onError(ApiException e) {
                postBeansError(PrinoLiaPresenter.this,
                        (WeakObserverList.ViewAction<PrinoLiaContracts.PrinoLiaView>) view -> view.showPrinoLiaError(e.getCode()));
            }
        });
    }
}
