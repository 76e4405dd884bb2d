/*
 * Presenter for sign-in and make-up sign-in requests. Four requests go through a SignApiImpl, and
 * each success hands its bean or list unchanged to the attached views through dispatch. Every
 * failure path first calls a view method and then handleErrorCode, which turns five known server
 * codes into toasts. Apart from the repository, the presenter keeps no state.
 */
package app.activity;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.main.bean.DailySignInfoBean;
import com.brarito.guigui.main.bean.RepairSignInfoBean;
import com.hjq.toast.ToastUtils;

import app.api.impl.SignApiImpl;
import app.presenter4.WeakObserverList;
import main.contract.SignInContract;
import net.ApiCallback;

import java.util.List;

public class DailySignPresenterImpl extends WeakObserverList<SignInContract.View2> implements SignInContract.Presenter {

    private final SignApiImpl repository = new SignApiImpl();

    public DailySignPresenterImpl(SignInContract.View2 view) {
        super(view);
    }

    @Override
    public void requestDailySign() {
        repository.loadDailySign(new ApiCallback<DailySignInfoBean>() {
            @Override
            public void onFailure(ApiException e) {
                dispatch(v -> {
                    v.getDailySignListFailed();
                    // Runs inside the dispatch lambda, after the view callback.
                    handleErrorCode(e.getCode());
                });
            }

            @Override
            public void onSuccess(DailySignInfoBean dailySignInfoBean) {
                dispatch(v -> v.getDailySignListSuccess(dailySignInfoBean));
            }
        });
    }

    @Override
    public void repairSign(int id) {
        repository.loadRepairSignInfo(id, new ApiCallback<RepairSignInfoBean>() {
            @Override
            public void onFailure(ApiException e) {
                dispatch(v -> {
                    // Unlike the other failure paths, this one passes the raw error code to the
                    // view, in addition to any toast.
                    v.showRepairCount(e.getCode());
                    handleErrorCode(e.getCode());
                });
            }

            @Override
            public void onSuccess(RepairSignInfoBean repairSignInfoBean) {
                dispatch(v -> v.showRepairInfo(repairSignInfoBean));
            }
        });
    }

    @Override
    public void requestRepair(int id) {
        // requestRepair and loadSignGoods both fetch goods lists for an id, but through different
        // repository calls and different view targets. Here the result goes to
        // showRepairGoodsPage, while loadSignGoods uses showRepairGoods.
        repository.loadRepairGoodsByType(id, new ApiCallback<List<RepairSignInfoBean.SignGoodsInfoBean>>() {
            @Override
            public void onFailure(ApiException e) {
                dispatch(v -> {
                    v.requestRepairFailed();
                    handleErrorCode(e.getCode());
                });
            }

            @Override
            public void onSuccess(List<RepairSignInfoBean.SignGoodsInfoBean> list) {
                dispatch(v -> v.showRepairGoodsPage(list));
            }
        });
    }

    @Override
    public void loadSignGoods(int id) {
        repository.loadRepairGoods(id, new ApiCallback<List<RepairSignInfoBean.SignGoodsInfoBean>>() {
            @Override
            public void onFailure(ApiException e) {
                dispatch(v -> {
                    // On failure this path calls showSignLoading rather than a dedicated failure
                    // callback.
                    v.showSignLoading();
                    handleErrorCode(e.getCode());
                });
            }

            @Override
            public void onSuccess(List<RepairSignInfoBean.SignGoodsInfoBean> list) {
                dispatch(v -> v.showRepairGoods(list));
            }
        });
    }

    /**
     * 统一处理错误码
     *
     * @param code 错误码
     */
    private void handleErrorCode(int code) {
        // Codes 180001, 180010, 180020, 180030 and 180040 each map to one fixed toast text. There
        // is no default branch, so any other code, e.g. 500, shows nothing.
        switch (code) {
            case 180001:
                ToastUtils.show("已经签到");
                break;
            case 180010:
                ToastUtils.show("时间不是今天");
                break;
            case 180020:
                ToastUtils.show("签到活动过期");
                break;
            case 180030:
                ToastUtils.show("累加天数不够");
                break;
            case 180040:
                ToastUtils.show("宝箱为空");
                break;
        }
    }
}
