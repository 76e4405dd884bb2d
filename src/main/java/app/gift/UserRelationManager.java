/*
 * Keeps the current user's contract list from the server, plus a map from each contract's user id
 * to its entry. loadContracts fetches the data, turns the response back into JSON, reads the
 * userContractInfoList field and rebuilds both. putContract and removeContract edit only the map,
 * so getContracts and getContractByUserId can disagree until the next load.
 */
package app.gift;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.bussinessModel.api.bean.CacheUserSimpleInfo;
import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;

import app.account.SessionManager;
import app.api.UserContractApi;
import app.util2.JsonUtils;
import app.util2.Logger;

import net.ApiCallback;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class UserRelationManager {
    private static final UserRelationManager instance = new UserRelationManager();

    /**
     * 用户id到契约信息的映射
     */
    private HashMap<Integer, UserContractInfoBean> contractMap = new HashMap<>();

    /**
     * 契约信息列表
     */
    private List<UserContractInfoBean> contractList;

    /**
     * 日志标签
     */
    private String logTag = "UserRelationManager_";

    /**
     * 获取实例对象
     */
    public static UserRelationManager getInstance() {
        return instance;
    }

    /**
     * 获取契约列表
     *
     * @return 契约列表
     */
    public List<UserContractInfoBean> getContracts() {
        return this.contractList;
    }

    /**
     * 通过用户id获取契约信息
     *
     * @param id 用户id
     */
    public UserContractInfoBean getContractByUserId(int id) {
        if (this.contractMap == null) {
            return null;
        } else {
            UserContractInfoBean contract = this.contractMap.get(id);
            // Returns null for an id with no contract; the map itself is created at construction
            // and only cleared, never reassigned.
            return contract == null ? null : contract;
        }
    }

    /**
     * 加载契约列表
     */
    public void loadContracts() {
        // Needs a logged-in user, since its userId is read before the request is sent.
        UserContractApi.fetchUserContract(SessionManager.getInstance().getUser().userId, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                try {
                    // The untyped response is serialized back to JSON text so the list field can
                    // be read by name.
                    String data = JsonUtils.toJson(o);
                    JSONObject json = new JSONObject(data);
                    // If the field is absent, the previous list and map are kept.
                    if (json.has("userContractInfoList")) {
                        String contracts = json.optString("userContractInfoList");
                        contractList = JsonUtils.fromJsonList(contracts, UserContractInfoBean.class);
                        // The map is rebuilt from the new list, so contracts missing from a
                        // newer response are no longer reachable by id.
                        contractMap.clear();
                        for (int i = 0; i < contractList.size(); i++) {
                            CacheUserSimpleInfo userinfo = contractList.get(i).getUser();
                            // Each contract is keyed by its user's id, and a later contract with
                            // the same id replaces the earlier one.
                            contractMap.put(userinfo.getUserId(), contractList.get(i));
                        }
                    }
                } catch (Exception e) {
                    // Any parse or mapping error is printed and swallowed, so nothing reaches the
                    // caller.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * 移除契约信息
     *
     * @param userId 用户的id
     */
    public void removeContract(int userId) {
        try {
            // Only the map changes; the entry stays in the list returned by getContracts.
            contractMap.remove(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存用户id对应的契约信息
     */
    public void putContract(int userId, UserContractInfoBean contractInfoBean) {
        try {
            contractMap.put(userId, contractInfoBean);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(logTag, "ERROR == " + e.toString());
        }
    }
}
