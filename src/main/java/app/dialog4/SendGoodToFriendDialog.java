/*
 * Asks the user to confirm sending a shop item to a friend from the friend list. bindSendGoods
 * must run before the send button is tapped, because accept reads the sendGood and friend it
 * stores. setupListeners creates the presenter, and tapping send asks that presenter to carry out
 * the send. The presenter then reports back through the ShopGoodsView callbacks. On success the
 * listener is told which friend was chosen and the local goods counts are refreshed; on failure an
 * error toast is shown.
 */
package app.dialog4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.presenter2.ShopPresenterImpl;

import com.brarito.guigui.R;
import com.brarito.guigui.friend.bean.resp.FriendInfoBean;
import com.brarito.guigui.shop.bean.SendGoodInfoNew;
import com.brarito.guigui.shop.bean.ShopInfoBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.hjq.toast.ToastUtils;

import androidx.annotation.NonNull;

import app.binding.SendGoodDialogBinding;

import app.network.AppConfig;

import app.shop.mvp.ShopGoodsContract;

import app.ui.dialog2.BaseDialog;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.ImageLoader2;

import java.util.List;

import io.reactivex.functions.Consumer;

public class SendGoodToFriendDialog extends BaseDialog<SendGoodDialogBinding> implements Consumer<View>, ShopGoodsContract.ShopGoodsView {

    /**
     * Created in setupListeners with this dialog as its view, so results come back through the
     * callbacks below.
     */
    private ShopPresenterImpl sendHelper;
    /**
     * The item being sent, set by bindSendGoods; it is null until then.
     */
    private SendGoodInfoNew sendGood;
    /**
     * The recipient, stored by bindSendGoods and passed back to the listener on success.
     */
    private FriendInfoBean friend;
    /**
     * This may stay null; showGoodsList checks it before calling.
     */
    private FriendSelectListener listener;

    /**
     * 构造方法
     *
     * @param context 上下文对象
     */
    public SendGoodToFriendDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    public void setupListeners() {
        ClickDebounce.throttleClick(binding.cancelText, this);
        ClickDebounce.throttleClick(binding.sendText, this);
        sendHelper = new ShopPresenterImpl(this);
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        // Cancel only dismisses; no request is sent.
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_send) {

            // Sends the item's shop id, the friend's user id, a fixed 1 and an empty string. A tap
            // before bindSendGoods would fail on the null fields.
            sendHelper.onGoodsSearch(sendGood.getSendGoodShopId(), 1, friend.getUserId(), "");

        }
    }

    @Override
    public SendGoodDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return SendGoodDialogBinding.inflate(inflater, parent, false);
    }

    public void bindSendGoods(FriendInfoBean item, SendGoodInfoNew sendGood) {
        this.sendGood = sendGood;
        this.friend = item;
        // Type 113 gets one title and any other type gets the second title.
        if (sendGood.getSendGoodsType() == 113) {
            binding.titleText.setText("赠送道具");
        } else {
            binding.titleText.setText("赠送头像挂件");
        }
        binding.goodTitle.setText(sendGood.getSendGoodsName());
        // Both images ask AppConfig for a URL resized to 200 before loading.
        ImageLoader2.loadImage(binding.goodPic, AppConfig.toResizedImageUrl(sendGood.getSendGoodsPic(), 200));
        ImageLoader2.loadImage(binding.receiverPic, AppConfig.toResizedImageUrl(item.getUser().getHeadPic(), 200));
        binding.receiverName.setText(item.getUser().getNickName());

    }

    @Override
    public void showGoodsList(List<GoodsNumInfoBean> goodsNumList) {
        // Tells the listener first, then updates the shared goods counts through AppUtils with the
        // returned list.
        if (listener != null) listener.onFriendSelected(friend);
        AppUtils.updateGoodsNumList(goodsNumList);
    }

    @Override
    public void showGoodsError(int code) {

    }

    @Override
    public void showShopError2(int code) {
        // Code 60027 gets its own message, which says the recipient already owns this frame for
        // good; every other code goes to the generic request-error toast.
        if (code == 60027) {
            ToastUtils.show("他已经永久拥有这个头像框了，送个别的吧~");
        } else {
            AppUtils.showRequestErrorToast(code);
        }
    }


    /**
     * The view contract requires this callback and the others below, but this dialog reacts only
     * to the success and shop-error callbacks.
     */
    @Override
    public void showShopList2(List<ShopInfoBean> shopInfoBean) {

    }

    @Override
    public void showGoodsLoading(int position) {

    }

    @Override
    public void showGoodsTotal(List<GoodsNumInfoBean> goodsNumInfoBeans) {

    }

    @Override
    public void showShopGoods(ShopInfoBean shopInfoBean, int position, List<GoodsNumInfoBean> goodsNumList) {
    }

    /**
     * Replaces any earlier listener; passing null turns off the success callback.
     */
    public void setListener(FriendSelectListener listener) {
        this.listener = listener;
    }

    public interface FriendSelectListener {
        void onFriendSelected(FriendInfoBean item);
    }
}
