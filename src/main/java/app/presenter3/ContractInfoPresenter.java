/*
 * Submits a contract choice through GenericRequestApi. On success it pulls the user's contract
 * list out of the response and hands it to the view. A failed request passes the error code to the
 * view instead.
 */
package app.presenter3;

import app.api.bridge.GenericRequestApi;
import app.contract.ContractInfoContract;
import app.presenter4.WeakObserverList;
import app.util2.JsonUtils;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;

import java.util.List;

import net.ApiCallback;

import org.json.JSONObject;

public class ContractInfoPresenter extends WeakObserverList<ContractInfoContract.View2> implements ContractInfoContract.Presenter {
    private ContractInfoContract.Model model = new GenericRequestApi();

    public ContractInfoPresenter(ContractInfoContract.View2 view) {
        super(view);
    }

    @Override
    public void onContractSigned(int type) {
        model.submitContract(type, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                try {
                    // The untyped bean is serialized and re-read as a JSONObject, so the list can
                    // be fetched by key whatever class the callback delivers.
                    String data = JsonUtils.toJson(bean);
                    JSONObject jsonObject = new JSONObject(data);
                    // When the key is absent, or when parsing throws and is caught below, no view
                    // method runs at all.
                    if (jsonObject.has("userContractInfoList")) {
                        List<UserContractInfoBean> infoList = JsonUtils.parseList(jsonObject.optString("userContractInfoList"), UserContractInfoBean.class);
                        dispatch(view -> {
                            view.showContracts(infoList);
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(ApiException e) {
                dispatch(view -> view.onContractChanged(e.getCode()));
            }
        });
    }
}
