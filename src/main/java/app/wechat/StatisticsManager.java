/*
 * Wraps the WeChat OpenSDK for login, payment and sharing behind one eagerly created instance.
 * Each request path builds a request object and sends it through getApi, which reuses the stored
 * IWXAPI or lazily creates one from the application context. init replaces it with one made from
 * the given context; release unregisters and clears it, so a later call creates a new one. Sharing
 * funnels into shareImage or shareWebpage, which pass the scene value straight through, and the
 * aliases at the end forward to init, release, getApi, login, payment and sharing under other
 * names.
 */
package app.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brarito.guigui.R;
import com.brarito.guigui.base.application.App;
import com.brarito.guigui.userCenter.bean.PayOrderBean;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

import app.util2.AppUtils;
import app.util2.DeviceUtils;
import app.util2.ImageLoader2;

/**
 * 微信SDK管理器（单例模式）
 * 用于管理微信登录、支付和分享功能，封装微信OpenSDK的调用
 */
public class StatisticsManager {
    /** 微信OpenAPI接口实例 */
    private IWXAPI api;
    /** 上下文 */
    private Context context;
    /** 单例实例 */
    private static final StatisticsManager instance = new StatisticsManager();

    /**
     * 私有构造函数（防止外部实例化）
     */
    private StatisticsManager() {
    }

    /**
     * 获取事务ID
     * 用于分享请求的标识符
     * @param prefix 前缀（可为null）
     * @return 事务ID字符串
     */
    private static String buildTransaction(final String prefix) {
        // With a null prefix the id is just the current milliseconds; otherwise the prefix is
        // prepended, so prefix "img" at 1000 ms gives "img1000".
        return (prefix == null) ? String.valueOf(System.currentTimeMillis()) : prefix + String.valueOf(System.currentTimeMillis());
    }

    /**
     * 获取单例实例
     * @return StatisticsManager实例
     */
    public static StatisticsManager getInstance() {
        // The instance is built when the class loads, so getInstance never returns null and needs
        // no locking.
        return instance;
    }


    /**
     * 分享图片到微信（内部方法）
     * @param imageFile 图片文件
     * @param scene 分享场景（会话或朋友圈）
     */
    private void shareImage(File imageFile, int scene) {
        // 检查是否安装了微信
        if (!getInstance().getApi().isWXAppInstalled()) {
            // Without WeChat installed the user gets a toast and nothing is sent; shareWebpage has
            // no such check.
            ToastUtils.show(AppUtils.getStringRes(R.string.please_install_weChat));
            return;
        }
        
        // 构建图片对象
        WXImageObject imgObj = new WXImageObject();
        // The full image travels only as this path; the same file is decoded again below just to
        // build the thumbnail.
        imgObj.imagePath = imageFile.getAbsolutePath();
        
        // 构建微信消息载体
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        
        // 压缩图片并转换为缩略图
        Bitmap bmp = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        // The decoded bitmap is passed to ImageLoader2.compressBitmapToBytes with 32L, and the
        // returned bytes become the thumbnail.
        msg.thumbData = ImageLoader2.compressBitmapToBytes(bmp, 32L);
        // A fixed phrase joined with the projectName string resource; the trailing empty
        // concatenation adds nothing.
        msg.title = "还没脱单吗？来" + AppUtils.getStringRes(R.string.projectName) + "";
        
        // 构建分享请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // With this prefix the transaction id is the timestamp alone.
        req.transaction = buildTransaction("");
        req.message = msg;
        // Passed straight through from the public wrappers: 0 from the session methods and 1 from
        // the timeline methods.
        req.scene = scene;
        // getApi is used rather than the field, so an api cleared by release is recreated before
        // sending.
        getApi().sendReq(req);
    }

    /**
     * 分享网页到微信（内部方法）
     * @param title 分享标题
     * @param description 分享描述
     * @param url 网页URL
     * @param thumb 缩略图数据
     * @param scene 分享场景（会话或朋友圈）
     */
    private void shareWebpage(String title, String description, String url, byte[] thumb, int scene) {
        // 构建网页分享消息
        WXMediaMessage msg = new WXMediaMessage();
        // Unlike shareImage, this path sets sdkVer and a description, sets no transaction id and
        // skips the install check.
        msg.sdkVer = DeviceUtils.getSdkVersion();
        msg.title = title;
        msg.description = description;
        // Stored as given, without the compression shareImage applies to its thumbnail.
        msg.thumbData = thumb;
        
        // 构建网页对象
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        msg.mediaObject = webPage;
        
        // 构建分享请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = scene;
        getApi().sendReq(req);
    }

    /**
     * 获取上下文
     * @return Context对象
     */
    public Context getContext() {
        // Null before init and after release.
        return context;
    }


    /**
     * 获取微信API实例
     * 如果API未初始化，则创建新的实例
     * @return IWXAPI接口实例
     */
    public IWXAPI getApi() {
        // Lazy creation uses App.appContext, not the context given to init, so calls before init
        // or after release still get an instance.
        if (api == null) {
            // The third argument of createWXAPI is the SDK's signature-check flag.
            api = WXAPIFactory.createWXAPI(App.appContext, AppUtils.getStringRes(R.string.WX_APP_ID), true);
        }
        return api;
    }

    /**
     * 初始化微信SDK
     * @param context 上下文
     */
    public void init(Context context) {
        // 避免重复初始化
        if (this.context == context) {
            // Reference comparison: the same context object keeps the existing api, while any
            // other object, even an equal one, creates a new api.
            return;
        }
        this.context = context;
        // Overwrites any api getApi created lazily, so after init the instance is bound to this
        // context.
        this.api = WXAPIFactory.createWXAPI(context, AppUtils.getStringRes(R.string.WX_APP_ID), true);
    }

    /**
     * 发送微信登录请求
     * 启动微信登录授权流程
     */
    public void sendLoginRequest() {
        // Scope and state are fixed strings sent unchanged with every login request.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "paojiao_wechat_sdk_login";
        getApi().sendReq(req);
    }

    /**
     * 释放微信SDK资源
     */
    public void release() {
        // 解除API注册
        if (api != null) {
            // unregisterApp runs only on an existing api; clearing the field afterwards makes the
            // next getApi build a fresh one from App.appContext.
            api.unregisterApp();
            api = null;
        }
        // Clearing the context lets the next init with any non-null context pass the identity
        // check and rebuild the api.
        this.context = null;
    }

    /**
     * 发送微信支付请求
     * 用于调起微信支付流程
     * @param orderBean 支付订单信息
     */
    public void sendPayRequest(PayOrderBean orderBean) {
        // 构建支付请求参数
        PayReq req = new PayReq();
        // Fields are copied unchanged from the order; packageValue alone is a fixed constant
        // rather than taken from it.
        req.appId = orderBean.getAppid();
        req.nonceStr = orderBean.getNoncestr();
        req.packageValue = "Sign=WXPay";
        req.partnerId = orderBean.getPartnerid();
        req.prepayId = orderBean.getPrepayid();
        req.timeStamp = orderBean.getTimestamp();
        req.sign = orderBean.getSign();
        
        // 发送支付请求
        getApi().sendReq(req);
    }

    /**
     * 分享图片到微信好友
     * @param imageFile 图片文件
     */
    public void shareImageToSession(File imageFile) {
        shareImage(imageFile, 0);
    }

    /**
     * 分享图片到微信朋友圈
     * @param imageFile 图片文件
     */
    public void shareImageToTimeline(File imageFile) {
        shareImage(imageFile, 1);
    }

    /**
     * 分享网页到微信好友
     * @param title 分享标题
     * @param description 分享描述
     * @param url 网页URL
     * @param thumb 缩略图数据
     */
    public void shareWebpageToSession(String title, String description, String url, byte[] thumb) {
        shareWebpage(title, description, url, thumb, 0);
    }

    /**
     * 分享网页到微信朋友圈
     * @param title 分享标题
     * @param description 分享描述
     * @param url 网页URL
     * @param thumb 缩略图数据
     */
    public void shareWebpageToTimeline(String title, String description, String url, byte[] thumb) {
        shareWebpage(title, description, url, thumb, 1);
    }

    // The screens and presenters call the WeChat entry points under these names too.

    public void bindActivity(Context context) {
        // bindActivity, register and onPageStart are three names for init, so each does nothing
        // when handed the context already stored.
        init(context);
    }

    public void register(Context context) {
        init(context);
    }

    public void onPageStart(Context context) {
        init(context);
    }

    /**
     * unregister and onPageStop both call release, so either one undoes whichever of the init
     * aliases ran before.
     */
    public void unregister() {
        release();
    }

    public void onPageStop() {
        release();
    }

    public IWXAPI getWxApi() {
        return getApi();
    }

    public void login() {
        sendLoginRequest();
    }

    /**
     * Forwards straight to sendPayRequest and keeps no state of its own.
     */
    public void recordOrder(PayOrderBean orderBean) {
        sendPayRequest(orderBean);
    }

    /**
     * shareToWeChat and shareWebPage both go to scene 0; only shareToWeChatCircle sends scene 1.
     */
    public void shareToWeChat(String title, String description, String url, byte[] thumb) {
        shareWebpageToSession(title, description, url, thumb);
    }

    public void shareWebPage(String title, String description, String url, byte[] thumb) {
        shareWebpageToSession(title, description, url, thumb);
    }

    public void shareToWeChatCircle(String title, String description, String url, byte[] thumb) {
        shareWebpageToTimeline(title, description, url, thumb);
    }

    /**
     * The image aliases keep the same 0 and 1 split, and both pass through the install check in
     * shareImage.
     */
    public void shareImageToWeChat(File imageFile) {
        shareImageToSession(imageFile);
    }

    public void shareImageToMoments(File imageFile) {
        shareImageToTimeline(imageFile);
    }
}
