/*
 * Holds the latest flash-shot ban details fetched from the server. Each successful fetchBanDetails
 * call replaces the stored value. getBanDetails returns null until the first success. A failed
 * request only logs the error and keeps whatever was stored before.
 */
package app.gift;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.chat.bean.FlashShotBanDetailsBean;

import net.ApiCallback;

import app.api.ActivityApi;
import app.util2.Logger;

/**
 * 闪拍功能封禁信息管理器
 * <p>
 * 该类基于饿汉式单例模式实现，负责管理闪拍功能的封禁信息
 */
public class FlashBannedInfoManager {
    // 日志标签
    private static final String TAG = "FlashBannedInfoManager_";
    // 饿汉式单例实例，类加载时即初始化
    private static final FlashBannedInfoManager INSTANCE = new FlashBannedInfoManager();
    // 存储闪拍功能封禁详情的实体
    private FlashShotBanDetailsBean banDetails;

    /**
     * 获取FlashBannedInfoManager单例实例
     * @return FlashBannedInfoManager的唯一实例
     */
    public static FlashBannedInfoManager getInstance() {
        // Created when the class loads, so this never returns null.
        return INSTANCE;
    }

    /**
     * 获取当前存储的封禁详情信息
     * @return 封禁详情实体，若未请求或请求失败则可能为null
     */
    public FlashShotBanDetailsBean getBanDetails() {
        // The field is written from the API callback, so what this returns depends on whether that
        // asynchronous request has finished yet.
        return banDetails;
    }

    /**
     * 从服务器请求闪拍功能的封禁详情
     * 该方法会异步发起网络请求，并在请求成功后更新本地存储的封禁详情
     */
    public void fetchBanDetails() {
        // 调用API接口获取封禁详情
        ActivityApi.fetchUserBanTimes(new ApiCallback<FlashShotBanDetailsBean>() {
            /**
             * 封禁详情请求失败时的回调方法
             * @param e 包含错误信息的异常对象
             */
            @Override
            public void onError(ApiException e) {
                // 记录错误日志
                Logger.error(TAG, "e:" + e.getMessage());
            }

            /**
             * 封禁详情请求成功时的回调方法
             * @param flashShotBanDetailsBean 服务器返回的封禁详情实体
             */
            @Override
            public void onSuccess(FlashShotBanDetailsBean flashShotBanDetailsBean) {
                // 记录成功日志
                Logger.error(TAG, "请求成功:" + flashShotBanDetailsBean);
                // 更新本地存储的封禁详情
                banDetails = flashShotBanDetailsBean;
            }
        });
    }
}
