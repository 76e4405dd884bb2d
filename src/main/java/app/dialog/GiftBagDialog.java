package app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.guigui.R;
import com.brarito.guigui.common.bean.ActivityItemBean;

import androidx.annotation.NonNull;

import app.activity.ActivityStack;

import app.binding.DialogGiftBuyBinding;

import app.chat2.StaticResourceManager;

import app.gift2.RechargeContract;

import app.network.AppConfig;

import app.ui.dialog2.ListDialog;
import app.ui.dialog2.PreparedDialog;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;
import app.util2.UrlParser;

import io.reactivex.functions.Consumer;

import presenter.RechargePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GiftBagDialog extends PreparedDialog<DialogGiftBuyBinding> implements Consumer<View>, RechargeContract.RechargeResultView {

    public static final String KEY_BAG_ID = "bagId";
    private static final String KEY_ANDROID = "Android";
    private RechargeContract.RechargeView presenter;
    /**
     * Must be set with setGiftUrl before prepareContent runs. It is used both to find the activity
     * entry and as the source of the parameters.
     */
    private String giftUrl;
    private String bagId;
    private String androidParam;

    public GiftBagDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public DialogGiftBuyBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogGiftBuyBinding.inflate(inflater, container, false);
    }

    @Override
    public void prepareContent() {
        setCanceledOnTouchOutside(false);
        presenter = new RechargePresenter(ActivityStack.getInstance().getTopActivity(), this);
        ClickDebounce.throttleClick(binding.rechargeGoIcon, this);
        ClickDebounce.throttleClick(binding.closeIcon, this);

        ActivityItemBean activityItemBean = StaticResourceManager.getInstance().getActivity();
        if (activityItemBean == null) return;
        ActivityItemBean.ActivityEnterItem actItem = activityItemBean.findEnterByUrl(giftUrl);
        if (actItem == null) return;
        //解析链接参数
        HashMap<String, String> params = UrlParser.parseParams(giftUrl.replace("giftBag://", ""));
        if (params.size() == 0) {
            return;
        }
        // Either value may be null if the parsed map lacks its key, and it is passed on unchanged
        // when a payment method is picked.
        bagId = params.get(GiftBagDialog.KEY_BAG_ID);
        androidParam = params.get(KEY_ANDROID);
        ImageLoader2.loadImage(binding.descIcon, AppConfig.toFullImageUrl(actItem.pic));
    }

    public void setScreenshotListener(ScreenshotListener listener) {
        this.screenshotListener = listener;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    @Override
    public void showRechargeError(int code) {
        AppUtils.showRequestErrorToast(code);
    }

    @Override
    public void showRechargeEmpty() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void accept(View view) throws Exception {
        int viewId = view.getId();
        if (viewId == R.id.iv_recharge_go) {
            showPayChoices();
        } else if (viewId == R.id.iv_close) {
            // Captures the description image's drawing cache and reports it with the close
            // button's screen position before dismissing.
            if (screenshotListener != null) {
                View screenshotView = binding.descIcon;
                screenshotView.setDrawingCacheEnabled(true);
                screenshotView.buildDrawingCache();
                Bitmap screenshot = screenshotView.getDrawingCache();
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                screenshotListener.onCapture(location[0], location[1], screenshot);
            }
            dismiss();
        }
    }

    private void showPayChoices() {
        List<ListDialog.ListItem> items = new ArrayList<>();
        items.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.alipay_pay), 3));
        items.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.text_wechat_pay), 2));

        new ListDialog(getContext(), AppUtils.getStringRes(R.string.cancel), items, new ListDialog.ItemListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int position) {
                // item.id carries the pay type set above, 3 or 2.
                presenter.showPayResult(androidParam, bagId, (int) item.id);
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    public interface ScreenshotListener {
        void onCapture(int x, int y, Bitmap bitmap);
    }

    private ScreenshotListener screenshotListener;
}
