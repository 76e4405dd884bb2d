/*
 * Static requests for relation contracts between users: accepting a contract, listing contracts
 * not yet received, and reading one user's contract. Each call resolves its path from AppConfig,
 * calls HttpManager's API, maps the response with ResultTransformer, applies the IO-to-main
 * transformer and subscribes the given callback. Both receive methods hit the same
 * user_relation_contract_receive endpoint; the nickname variant only builds the extra string
 * itself.
 */
package app.api;

import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.bean.resp.ContractWaitProcessBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.AppConfig;
import app.network.HttpManager;
import app.schedule.IoMainTransformers;
import net.ApiCallback;

/**
 * 用户关系契约网络请求类
 */
public class UserContractApi {

    /**
     * 接收关系契约
     *
     * @param userId 用户ID
     * @param relationId 关系ID
     * @param extra 附加信息
     */
    public static void receiveContractRelation(int userId, String relationId,String from, String extra,ApiCallback callback){
        String path = AppConfig.getConfigValue("user_relation_contract_receive");
        HttpManager.getInstance().getApi().receiveRelationContract(path,userId,relationId,from,extra)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * 接收关系契约，附加信息为双方昵称
     *
     * @param userInfo       登录用户的用户信息
     * @param relationId     关系ID
     * @param opponentInfo   对方用户信息
     */
    public static void receiveContractWithNicknames(UserInfo userInfo, String relationId, String from, UserInfo opponentInfo, ApiCallback callback) {
        String path = AppConfig.getConfigValue("user_relation_contract_receive");
        // extra is a JSON object holding the opponent's nickname under n and the logged-in user's
        // nickname under tn, e.g. {"n":"A","tn":"B"}, and it is sent in its string form.
        JSONObject extra = new JSONObject();
        try {
            extra.put("n", opponentInfo.getNickName());
            extra.put("tn", userInfo.getNickName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The user id comes from userInfo, so the contract is received for the logged-in user
        // rather than the opponent.
        HttpManager.getInstance().getApi().receiveRelationContract(path, userInfo.getUserId(), relationId, from, extra.toString())
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * 获取未接收的契约列表
     */
    public static void fetchUnreceivedContracts(ApiCallback<List<ContractWaitProcessBean>> callback){
        String path = AppConfig.getConfigValue("user_contract_un_receive");
        HttpManager.getInstance().getApi().getUnreceivedContracts(path)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * 获取指定用户的关系契约
     */
    public static void fetchUserContract(int userId, ApiCallback<Object> callback){
        String path = AppConfig.getConfigValue("user_relation_contract");
        HttpManager.getInstance().getApi().getRelationContract(path, userId)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }
}
