/*
 * Answers contract-level queries from a map loaded asynchronously through
 * UserApi2.getContractLevel, and builds ContractInfo objects for contract types from GoodsCache. A
 * lookup that finds the map not yet loaded starts a request and returns a placeholder (null or 0),
 * so callers must ask again later. Each such lookup starts another request until one succeeds. A
 * failed request only prints its stack trace, which leaves the map unchanged. refreshLevels
 * reloads and replaces the map on success.
 */
package app.gift;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.ContractLevelInfoBean;
import com.brarito.guigui.bussinessModel.api.bean.ContractLevelResult;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.gift.bean.ContractInfo;

import java.util.List;
import java.util.Map;

import app.api.UserApi2;
import app.chat2.StaticResourceManager;
import net.ApiCallback;

public class ContractLevelManager {

    /**
     * Keyed by the contract type as decimal text (String.valueOf(type)). Null until the first
     * successful response arrives.
     */
    private Map<String, List<ContractLevelInfoBean>> levelMap;

    private ContractLevelManager() {
    }

    private static ContractLevelManager instance;

    public static ContractLevelManager getInstance() {
        if (instance == null)
            instance = new ContractLevelManager();
        return instance;
    }

    /**
     * Returns before the response arrives. On success it replaces levelMap whole.
     */
    private void requestLevels() {
        UserApi2.getContractLevel(0L, new ApiCallback<ContractLevelResult>() {
            @Override
            public void onError(ApiException ex) {
                ex.printStackTrace();
            }

            @Override
            public void onSuccess(ContractLevelResult result) {
                levelMap = result.getLevelMap();
            }
        });
    }

    /**
     * Maps the type to a goods id through the global config and looks it up in GoodsCache under
     * goods type 112. It returns a ContractInfo only when the goods exists and its goodsType is
     * 112, otherwise null. The cast needs createGiftInfo to return a ContractInfo for such goods.
     */
    public ContractInfo getContractInfo(int type) {
        int contractId = StaticResourceManager.getInstance().getGlobal().getGoodsIdByContractType(type);

        GoodsItemBean itemBean = GoodsCache.getInstance().getGoods(112, contractId);
        if (itemBean == null) {
            return null;
        } else if (itemBean.goodsType == 112) {
            return (ContractInfo) GiftInfoCache.getInstance().createGiftInfo(itemBean, 0, itemBean.goodsWorth, "");
        }
        return null;
    }

    // Returns null while the level table is still being loaded.
    public String getContractName2(int type) {
        // Null means not loaded yet, while "" means the type has no levels. Callers can tell the
        // two cases apart.
        if (levelMap == null) {
            requestLevels();
            return null;
        }
        // For example, type 3 reads key "3" and returns the name on its first level entry.
        List<ContractLevelInfoBean> levelInfoBeanList = levelMap.get(String.valueOf(type));
        if (levelInfoBeanList != null && levelInfoBeanList.size() > 0)
            return levelInfoBeanList.get(0).getContractName();
        else return "";
    }

    /**
     * Returns the score of the first entry whose level equals level. It gives 0 when the map is
     * not loaded, the type is absent, or no level matches, the same as a real score of 0.
     */
    public int getContractLevelScore(int type, int level) {
        if (levelMap == null) {
            requestLevels();
            return 0;
        }
        List<ContractLevelInfoBean> levelInfoBeanList = levelMap.get(String.valueOf(type));
        if (levelInfoBeanList != null) {
            for (ContractLevelInfoBean levelInfoBean : levelInfoBeanList) {
                if (levelInfoBean.getContractLevel() == level)
                    return levelInfoBean.getContractLevelScore();
            }
        }
        return 0;
    }

    /**
     * Until the new response arrives, and after a failure, lookups keep using the previous map.
     */
    public void refreshLevels() {
        requestLevels();
    }

}
