package app.gift6;

import app.presenter4.BaseView;
import com.brarito.guigui.bussinessModel.api.bean.GiftSendRespBean;
import com.brarito.guigui.gift.bean.BaseGiftPanelBean;
import com.brarito.guigui.login.bean.UserInfo;
import net.ApiCallback;

/**
 * 礼物赠送契约接口
 * 负责礼物相关操作的接口定义
 */
public interface GiftSendContract {
    
    /**
     * 礼物发送视图接口
     * 定义礼物发送流程中View层需要实现的方法
     */
    interface GiftSendView extends BaseView {
        /**
         * 背包礼物赠送成功回调
         * @param selectedUsers 选中的用户列表
         * @param selectedGift 选中的礼物
         * @param sendCount 赠送的数量
         * @param goodsNum 服务端返回的剩余物品数量
         */
        void onSendPackageGiftSuccess(UserInfo[] selectedUsers, BaseGiftPanelBean selectedGift, int sendCount, int goodsNum);
        
        /**
         * 礼物赠送成功回调
         * @param selectedUsers 选中的用户列表
         * @param selectedGift 选中的礼物
         * @param sendCount 赠送的数量
         * @param goodsNum 服务端返回的剩余物品数量
         * @param sendType 发送礼物类型 1:金币礼物 2：背包礼物
         */
        void onSendGiftSuccess(UserInfo[] selectedUsers, BaseGiftPanelBean selectedGift, int sendCount, int goodsNum, int sendType);

        /**
         * 礼物赠送失败回调
         * @param code 错误码
         * @param extra 固定为 0
         */
        void onSendGiftFailed(int code, int extra);

        /**
         * 背包礼物赠送失败回调
         * @param code 错误码
         * @param extra 固定为 0
         */
        void onSendPackageGiftFailed(int code, int extra);
    }
    
    /**
     * 礼物发送Presenter接口
     * 定义礼物发送业务逻辑处理的接口方法
     */
    interface GiftSendPresenter {
        /**
         * 处理礼物发送（完整版本）
         * @param currentPanel 礼物面板类型
         * @param currentPage 当前页码
         * @param selectedGift 选中的礼物
         * @param selectedGiftId 选中礼物的具体ID
         * @param selectedGiftNum 选中的数量
         * @param selectedUsers 选中的用户列表
         * @param roomId 房间ID
         * @param isComboGift 是否为连击礼物
         * @param isSendAll 是否赠送给所有人
         * @param currentComboSum 当前连击数
         */
        void sendGift(int currentPanel, int currentPage, BaseGiftPanelBean selectedGift, int selectedGiftId, int selectedGiftNum, UserInfo[] selectedUsers, int roomId, int isComboGift, boolean isSendAll, int currentComboSum);
        
        /**
         * 处理礼物发送（简化版本）
         * @param currentPanel 礼物面板类型
         * @param currentPage 当前页码
         * @param selectedGift 选中的礼物
         * @param selectedGiftId 选中礼物的具体ID
         * @param selectedGiftNum 选中的数量
         * @param selectedUsers 选中的用户列表
         * @param roomId 房间ID
         */
        void sendPackageGift(int currentPanel, int currentPage, BaseGiftPanelBean selectedGift, int selectedGiftId, int selectedGiftNum, UserInfo[] selectedUsers, int roomId);
    }
    
    /**
     * 礼物发送监听器接口
     * 定义礼物发送操作的回调接口方法
     */
    interface GiftSendListener {
        /**
         * 处理礼物发送
         * @param selectedGift 选中的礼物
         * @param isEntireSet 是否整套赠送
         * @param selectedSetPos 套装中选中的物品位置
         * @param roomId 房间ID
         * @param selectedGiftNum 选中的数量
         * @param currentComboSum 当前连击数
         * @param currentUser 当前用户信息
         * @param selectedUsers 选中的用户列表
         * @param type 礼物类型
         * @param callback 请求回调
         */
        void sendGift(int selectedGift, int isEntireSet, int selectedSetPos,
                int roomId, int selectedGiftNum, int currentComboSum, UserInfo currentUser, UserInfo[] selectedUsers, int type, ApiCallback<GiftSendRespBean> callback);
    }
}
