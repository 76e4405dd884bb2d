/*
 * Implements the bag model without any network call. Each method calls onSuccess at once, on the
 * calling thread, with an empty result, and no method calls any other callback method.
 */
package apiimpl;

import app.shop.mvp.BagContract;

import net.ApiCallback;

import java.util.ArrayList;
import java.util.List;

public class UserCenterApiImpl implements BagContract.BagModel {
    @Override
    public void loadBagList(ApiCallback<List<Object>> callback) {
        List<Object> mList = new ArrayList<>();
        callback.onSuccess(mList);
    }

    @Override
    public void loadBagSummary(ApiCallback callback) {
        String mList = "";
        callback.onSuccess(mList);
    }

    @Override
    public void loadBagRecords(ApiCallback<List<Object>> callback) {
        List<Object> mList = new ArrayList<>();
        callback.onSuccess(mList);
    }
}
