/*
 * Keeps two per-goods lookups in a lazily created singleton: a source code for permanently owned
 * goods, and a count for goods of type 113. loadOwnedGoods fills both maps from the server
 * asynchronously, and recordSource and setGoodsNum change them locally. The getters return null or
 * 0 for any id not yet recorded. Loading only adds or overwrites entries; it never clears the
 * maps, so ids from earlier loads stay.
 */
package app.gift;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.gift.bean.PackageInfoBean;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import app.api.GoodsApi;
import app.util2.JsonUtils;
import app.util2.Logger;
import net.ApiCallback;

/**
 * 背包管理
 */
public class OutfitManager {
    private static OutfitManager instance;
    private HashMap<Integer,String> sourceByGoodsId = new HashMap<>();
    private HashMap<Integer,Integer> numByGoodsId = new HashMap<>();
    public static OutfitManager getInstance() {
        if(instance == null) instance = new OutfitManager();
        return instance;
    }
    /**
     * Each put stores the String this field holds at that moment, so changing it later does not
     * alter entries already recorded.
     */
    public String sourceCode = "1";
    private static final String TAG = "MyOutfitManager_";
    public String getSourceCode(int goodsId){
        if(sourceByGoodsId == null) return null;
        String name = sourceByGoodsId.get(goodsId);
        if(name == null) return null;
        return name;
    }
    public int getNum(int goodsId){
        try {
            if(numByGoodsId == null) return 0;
            Integer num = numByGoodsId.get(goodsId);
            // A missing id gives a null Integer, which is turned into 0 here instead of failing
            // when unboxed.
            if(num == null) return 0;
            return num;
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }
    public void loadOwnedGoods() {
        //加载用户拥有的道具
        GoodsApi.fetchGoodsTypes("3,113", 0,false, new ApiCallback<LinkedHashMap>() {
            @Override
            public void onSuccess(LinkedHashMap map) {
                // Each map value is a list of goods. It is looked up by the key's string form,
                // serialised to JSON and parsed back as PackageInfoBean; null values are skipped.
                for(Object key : map.keySet()){
                    Object obj = map.get(String.valueOf(key));
                    if(obj == null) continue;
                    List<PackageInfoBean> goodsList = JsonUtils.parseList(JsonUtils.toJson(obj), PackageInfoBean.class);
                    for(int i =0;i<goodsList.size();i++){
                        // Only items with an expire time of 0 get a source recorded; items with an
                        // expiry are ignored here, and older entries are not removed.
                        if(goodsList.get(i).getExpireTime() == 0) {
                            sourceByGoodsId.put(goodsList.get(i).getGoodsId(),sourceCode);
                        }
                        // If the response lists the same type-113 id more than once, the last
                        // count overwrites the earlier ones rather than adding to them.
                        if(goodsList.get(i).getGoodsType() == 113) {
                            numByGoodsId.put(goodsList.get(i).getGoodsId(), goodsList.get(i).getGoodsNum());
                        }
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    public void recordSource(int id) {
        try {
            sourceByGoodsId.put(id, sourceCode);
        }catch (Exception e){
            e.printStackTrace();
            Logger.error(TAG,"ERROR == " + e.toString());
        }

    }

    public void setGoodsNum(int id, int num) {
        try {
            numByGoodsId.remove(id);
            numByGoodsId.put(id, num);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
