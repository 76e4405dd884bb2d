/*
 * Model, presenter and view roles for a user's detail page: the detail itself, contract pits and
 * their unlocking, contracts, goods, and the gift panel and sending. Model requests report through
 * ApiCallback, with typed beans or an Object for unlocking. The presenter's two loaded methods
 * take a SparseArray of PrinoLiaInfo lists, the contract beans and three flags. The view reports
 * most failures through int error ids.
 */
package app.gift2;

import android.util.SparseArray;

import app.presenter4.BaseView;
import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.gift.bean.BaseGiftPanelBean;
import com.brarito.guigui.gift.bean.PackageInfoBean;
import com.brarito.guigui.userCenter.bean.PrinoLiaInfo;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.brarito.guigui.userCenter.bean.UserDetailBean;
import com.brarito.guigui.userCenter.bean.UserDetailContractBean;
import com.brarito.guigui.userCenter.bean.UserDetailItem;
import com.brarito.guigui.userCenter.bean.resp.ContractPitBean;
import net.ApiCallback;

import java.util.List;

public interface UserDetailContracts {
    interface UserDetailModel {
        void requestUserDetail(String userId, ApiCallback<UserDetailBean> callback);
        /**
         * Unlocks the contract pit positionId for toUserId.
         */
        void requestUserPitUnlock(int positionId, int toUserId, ApiCallback<Object> callback);
        /**
         * The pit request takes its input as a single String and returns a list of
         * ContractPitBean.
         */
        void requestUserPit(String data, ApiCallback<List<ContractPitBean>> callback);
        void requestUserContract(UserDetailContractBean info, ApiCallback callback);
        /**
         * Goods are queried by user id with page, page size, type, sort and a keyword, and come
         * back as one GoodsNumInfoBean.
         */
        void requestUserGoods(String userId, int page, int pageSize, int type, int sort, String keyword, ApiCallback<GoodsNumInfoBean> callback);
    }

    interface UserDetailPresenter {
        void onUserDetailRequest(String userId);
        /**
         * The page size here is a String, unlike the int pageSize of requestUserGoods.
         */
        void onUserGiftPanel(String userId, BaseGiftPanelBean bean, int type, int typeProfile, int target, int height, String pagesize);
        void onUserPitUnlock(int positionId, int toUserId);
        void onUserContractDetail(UserDetailContractBean bean);
        void onUserContractList(String userId, List<UserContractInfoBean> list);
        void onUserGiftSend(String userId, PackageInfoBean bean, int price, int type, String desc);
        /**
         * Takes the detail plus the same walls, contract list and three flags as
         * onUserSectionsLoaded.
         */
        void onUserDetailLoaded(UserDetailBean detail, SparseArray<List<PrinoLiaInfo>> walls, List<UserDetailContractBean> list, boolean success, boolean verify, boolean code);
        void onUserSectionsLoaded(SparseArray<List<PrinoLiaInfo>> walls, List<UserDetailContractBean> list, boolean success, boolean verify, boolean code);
    }

    interface UserDetailView extends BaseView {
        void showUserDetail(UserDetailBean detail);
        void showUserItems(List<UserDetailItem> list);
        void showUserContractList(List<UserDetailContractBean> list);
        void showUserContract(UserDetailContractBean info);
        void showUserGiftPanel(BaseGiftPanelBean bean, int type, boolean verify, GoodsNumInfoBean info, int position);
        void showUserGiftSendError(int errorId, int sendType);
        void showUserGoods(GoodsItemBean bean, int count, boolean isLast, GoodsNumInfoBean info);
        void showUserContractRemoveError(int errorId);
        void showUserPitUnlocked(int positionId);
        void showUserPitError(int errorId);
        void showUserContractError(int errorId);
        void showUserDetailError(int errorId);
        void showUserPitUnlockError(int errorId);
    }

}
