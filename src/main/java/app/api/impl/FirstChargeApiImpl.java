/*
 * Implements the first-charge model by forwarding the recharge order and callback unchanged to
 * ActivityApi.fetchUserTaskInfo, so the task list reaches the caller only through that callback.
 */
package app.api.impl;

import com.brarito.guigui.main.bean.FirstChargeTask;

import java.util.List;

import net.ApiCallback;

import app.api.ActivityApi;
import main.contract.FirstChargeContract;

public class FirstChargeApiImpl implements FirstChargeContract.Model {
    @Override
    public void loadFirstChargeTasks(String rechargeOrder, ApiCallback<List<FirstChargeTask>> callback) {
        ActivityApi.fetchUserTaskInfo(rechargeOrder, callback);
    }
}
