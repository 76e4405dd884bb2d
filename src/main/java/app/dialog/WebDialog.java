package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.brarito.guigui.R;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.activity.MyWalletActivity;
import com.hjq.toast.ToastUtils;

import androidx.annotation.NonNull;

import lifecycle.LifecycleHelper;

import app.binding.ActivityWebviewBinding;

import app.ui.dialog.ImageShareDialog;
import app.ui.dialog.ShareDialog;

import app.ui.dialog2.PreparedDialog;

import io.reactivex.functions.Consumer;

import app.account.SessionManager;
import app.level.UserLevelUtils;
import app.wechat.StatisticsManager;
import app.login.sdk.QqManager;
import app.network.AppConfig;
import app.api.ActivityApi;
import app.gift.PackageManager2;

import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.DeviceUtils;
import app.util2.JsonUtils;
import app.util2.NetworkType;
import app.util2.Router;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

/**
 * Web页面Dialog
 */
public class WebDialog extends PreparedDialog<ActivityWebviewBinding> implements Consumer<View> {

    /**
     * Address to load. It must be set before prepareContent runs, and openInBrowser also reads it.
     */
    private String url = "";
    private AppCompatActivity activity;
    private final LifecycleHelper navigator;
    private ShareDialog shareDialog;

    public WebDialog(@NonNull Context context) {
        super(context);
        // The context has to be an AppCompatActivity, because the cast fails for any other
        // context.
        this.activity = (AppCompatActivity) context;
        // Used by the "recharge" bridge action to open the wallet screen.
        navigator = new LifecycleHelper(activity);
    }

    /**
     * 创建WebDialog的便捷方法
     */
    public static WebDialog create(@NonNull Context context) {
        return new WebDialog(context);
    }

    @Override
    public ActivityWebviewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        ActivityWebviewBinding binding = ActivityWebviewBinding.inflate(inflater, parent, false);
        // The height is 70% of the screen: for a 2400 px screen the sheet is 1680 px tall, full
        // width, pinned to the bottom of its RelativeLayout parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (DensityUtils.getScreenHeight() * 0.7));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        binding.getRoot().setLayoutParams(params);
        return binding;
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public void prepareContent() {
        StatisticsManager.getInstance().onPageStart(activity);
        QqManager.getInstance().init(activity);

        // An address left empty by setUrl falls back to the configured "week_star" entry.
        if (TextUtils.isEmpty(url)) {
            String name = "week_star";
            url = AppConfig.getConfigValue(name);
        }

        // With no address at all the host activity is finished and nothing loads.
        if (TextUtils.isEmpty(url)) {
            activity.finish();
        } else {
            if (url.startsWith("www.")) {
                url = "http://" + url;
            }

            binding.webView.setWebViewClient(new JsBridgeClient());

            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.getSettings().setUseWideViewPort(true);
            binding.webView.getSettings().setLoadWithOverviewMode(true);
            binding.webView.getSettings().setDomStorageEnabled(true);
            // The cache is skipped, so every opening fetches the page fresh.
            binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            binding.webView.getSettings().setAllowFileAccess(true);
            binding.webView.getSettings().setTextZoom(100);
            // Pages loaded from file URLs cannot read other files or other origins.
            binding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
            binding.webView.getSettings().setSavePassword(false);
            binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            binding.webView.setBackgroundColor(activity.getResources().getColor(R.color.c_transparent));
            binding.webView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
            binding.webView.loadUrl(buildUrl(url));
        }
    }

    /**
     * No click is handled here. The only button action is the one added for "canShare".
     */
    @Override
    public void accept(View view) throws Exception {
    }

    /**
     * Takes effect only before prepareContent. A null or empty value falls back to the configured
     * address.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void dismiss() {
        // Ends the page tracking and manager session begun in prepareContent.
        super.dismiss();
        StatisticsManager.getInstance().onPageStop();
        QqManager.getInstance().release();
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    /**
     * WebViewClient实现，处理JS Bridge
     */
    public class JsBridgeClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so such pages never display.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("chilli://")) {
                // replace removes every occurrence of the prefix, not only the leading one.
                String params = url.replace("chilli://", "");
                try {
                    params = URLDecoder.decode(params, "UTF-8");
                    Map bodyParams = JsonUtils.fromJson(params, Map.class);
                    String handlerName = (String) bodyParams.get("handler");
                    switch (handlerName) {
                        case "login":
                            // 跳转登录页
                            AppUtils.startPhoneLogin();
                            break;
                        case "back":
                            // 关闭当前网页
                            dismiss();
                            break;
                        case "recharge":
                            // 打开充值页面
                            navigator.navigate(MyWalletActivity.class);
                            break;
                        case "share":
                            // 打开分享
                            if (shareDialog == null) {
                                // Created once and reused for later share requests.
                                shareDialog = new ShareDialog(activity);
                            }
                            shareDialog.show();
                            break;
                        case "room": {
                            //进入房间
                            Map paramsMap = JsonUtils.fromJson(JsonUtils.toJson(bodyParams.get("params")), Map.class);
                            String roomId = (String) paramsMap.get("roomId");
                            if (!TextUtils.isEmpty(roomId)) {
                                Router.openRoomById(activity, roomId, 0, "");
                            }
                            break;
                        }
                        case "personal": {
                            Map paramsMap = JsonUtils.fromJson(JsonUtils.toJson(bodyParams.get("params")), Map.class);
                            String userId = (String) paramsMap.get("userId");
                            if (!TextUtils.isEmpty(userId)) {
                                // Integer.valueOf throws on a non-numeric id, and the catch below
                                // handles it.
                                Router.openUserDetail(getContext(), Integer.valueOf(userId), 12);
                            }
                            break;
                        }
                        case "refreshRechargeState2009":
                            ActivityApi.checkTaskRedDot();
                            PackageManager2.getInstance().loadPackages(false);
                            break;
                        case "receive_goods":
                            // 礼包更新
                            PackageManager2.getInstance().loadPackages(false);
                            break;
                        case "canShare":
                            // Adds a toolbar action that opens the dialog's own address in an
                            // external browser. This is the address field, not the page currently
                            // shown.
                            binding.toolbar.setRightAction("跳转", new Consumer<View>() {
                                @Override
                                public void accept(View view) throws Exception {
                                    openInBrowser();
                                }
                            });
                            break;
                        case "shareImg": {
                            Map paramsMap = JsonUtils.fromJson(JsonUtils.toJson(bodyParams.get("params")), Map.class);
                            String imageUrl = (String) paramsMap.get("img");
                            String shareTag = (String) paramsMap.get("idHashCode");
                            ImageShareDialog imageShareDialog = ImageShareDialog.create((Context) null);
                            imageShareDialog.setImageUrl(imageUrl);
                            imageShareDialog.setShareTag(shareTag);
                            imageShareDialog.hideTitleView();
                            imageShareDialog.hideSecondaryButton();
                            imageShareDialog.hideThirdOption();
                            imageShareDialog.show();
                            break;
                        }
                        default:
                            break;
                    }
                } catch (UnsupportedEncodingException | RuntimeException e) {
                    e.printStackTrace();
                }
            } else {
                // Ordinary links load again in this same WebView instead of leaving the dialog.
                binding.webView.loadUrl(url);
            }
            return true;
        }
    }

    /**
     * Opens the address field with an external app. NEW_TASK is added because the intent starts
     * from the dialog's context. With no app able to open it, a toast is shown.
     */
    private void openInBrowser() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("手机未安装其他浏览器");
        }
    }

    private String buildUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String buildUrl;
        if (url.contains("?")) {
            buildUrl = url + "&" + buildQueryParams();
        } else {
            buildUrl = url + "?" + buildQueryParams();
        }
        return buildUrl;
    }

    /**
     * Builds the query from the user id, device details, network type, channel, wealth score,
     * current time in milliseconds and session token. The fixed numbers are sent as written.
     */
    private String buildQueryParams() {
        int wealthNum = UserLevelUtils.getWealthScoreFromList(SessionManager.getInstance().getUserLevels());
        return "user_id=" + UserInfo.buildSelf().getUserId() + "&_imei=" + DeviceUtils.getImei() + "&_t=" + 200 + "&_v=" + 10100 + "&_app=" + 3 + "&_s_v=" + DeviceUtils.getSystemVersion() + "&_s_n=" +
                DeviceUtils.getModel() + "&_net=" + NetworkType.current.name() + "&_c=" +
                AppUtils.getChannelName() + "&_at=" + 2 + "&wealth=" + wealthNum + "&_time=" + System.currentTimeMillis() + "&_token=" +
                SessionManager.getInstance().getToken();
    }
}
