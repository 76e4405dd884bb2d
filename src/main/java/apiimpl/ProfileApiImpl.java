/*
 * Implements the gift model as thin forwards to GoodsApi and keeps no state, so every result
 * arrives only through the supplied callback. Four extra public methods reuse the gift methods
 * under other names and pass their arguments on by position.
 */
package apiimpl;

import app.api.GoodsApi;
import app.shop.mvp.GiftContract;

import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import net.ApiCallback;

import java.util.LinkedHashMap;
import java.util.List;

public class ProfileApiImpl implements GiftContract.GiftModel {

    @Override
    public void sendGift(String goodsId, int count, boolean flag, ApiCallback<LinkedHashMap> callback) {
        GoodsApi.fetchGoodsTypes(goodsId, count, flag, callback);
    }

    @Override
    public void loadGiftCount(int id, int state, ApiCallback<Object> callback) {
        GoodsApi.updateGoodsState(id, state, callback);
    }

    @Override
    public void loadGiftList(String ids, ApiCallback<List<GoodsNumInfoBean>> callback) {
        GoodsApi.fetchDecomposeGoodsByIds(ids, callback);
    }

    @Override
    public void loadGiftGoods(int index, int type, ApiCallback<List<GoodsNumInfoBean>> callback) {
        GoodsApi.fetchDecomposeGoods(index, type, callback);
    }

    // The names the package presenter (PackagePresenterImpl) calls, each the gift call of the same
    // arguments above.
    public void loadPackageGoods(String key, int type, boolean flag, ApiCallback<LinkedHashMap> callback) {
        // Goes through sendGift to GoodsApi.fetchGoodsTypes, so key becomes goodsId and type
        // becomes count.
        sendGift(key, type, flag, callback);
    }

    public void loadGoodsNumsByType(int packageId, int goodsId, ApiCallback<List<GoodsNumInfoBean>> callback) {
        // Arguments carry over by position, not by name: packageId arrives as index and goodsId as
        // type of GoodsApi.fetchDecomposeGoods.
        loadGiftGoods(packageId, goodsId, callback);
    }

    public void loadGoodsNumsByIds(String goodsIds, ApiCallback<List<GoodsNumInfoBean>> callback) {
        loadGiftList(goodsIds, callback);
    }

    public void updateGoods(int packageId, int goodsId, ApiCallback<Object> callback) {
        // goodsId ends up as the state argument of GoodsApi.updateGoodsState, because
        // loadGiftCount forwards id and state in that order.
        loadGiftCount(packageId, goodsId, callback);
    }
}
