/*
 * Fetches one page of GlobalNotifyBean items through FriendApi.requestGoodsWall and repackages the
 * returned PageBean as a QueryResult holding page, page size, page count and list. Errors go to
 * the caller's callback unchanged.
 */
package api.bridge;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.GlobalNotifyBean;
import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.friend.bean.QueryResult;

import app.api.FriendApi;

import app.mvp.NotifyContract;

import net.ApiCallback;

public class GlobalNotifyPageBridge implements NotifyContract.Model {
    @Override
    public void requestPage(int type,final int page,final int pageSize, final ApiCallback<QueryResult<GlobalNotifyBean>> callback) {
        // Sends page times pageSize as the start position, not the page number: page 2 at size 20
        // sends 40, and page 0 sends 0.
        FriendApi.requestGoodsWall(type,page*pageSize, pageSize,new ApiCallback<PageBean<GlobalNotifyBean>>() {
            @Override
            public void onSuccess(PageBean<GlobalNotifyBean> model) {
                QueryResult<GlobalNotifyBean> queryResult = new QueryResult<>();
                queryResult.setPage(page);
                queryResult.setPageSize(pageSize);
                // Rounds total divided by pageSize up: 45 items at 20 per page give 3 pages, and
                // 40 give 2. A pageSize of 0 throws ArithmeticException here.
                int pageCount = model.getTotal() % pageSize == 0 ? model.getTotal() / pageSize : model.getTotal() / pageSize + 1;
                queryResult.setPageCount(pageCount);
                queryResult.setList(model.getList());
                callback.onSuccess(queryResult);
            }

            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }
        });
    }
}
