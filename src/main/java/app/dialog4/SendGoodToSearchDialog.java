/*
 * Asks the user to confirm sending a shop item to a user found through search. bindSendGoods
 * stores the item and the search result and fills in the title, images and name. setupListeners
 * creates the presenter and hooks up the cancel and send buttons. Tapping send calls the presenter
 * with the stored ids, and the presenter answers through ShopGoodsView callbacks. Success notifies
 * SearchSelectListener and refreshes the goods counts, and a shop error shows a toast.
 */
package app.dialog4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.presenter2.ShopPresenterImpl;

import com.brarito.guigui.R;
import com.brarito.guigui.friend.bean.SearchFriendBean;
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

public class SendGoodToSearchDialog extends BaseDialog<SendGoodDialogBinding> implements Consumer<View>, ShopGoodsContract.ShopGoodsView {

    /**
     * Built in setupListeners around this dialog, so its responses arrive at this class's view
     * callbacks.
     */
    private ShopPresenterImpl sendHelper;
    /**
     * Holds the item chosen for sending; it stays null until bindSendGoods runs.
     */
    private SendGoodInfoNew sendGood;
    /**
     * The search result the item goes to; it is read for the user id in accept and handed to the
     * listener after success.
     */
    private SearchFriendBean.ListBean friend;
    private SearchSelectListener listener;

    /**
     * 构造方法
     *
     * @param context 上下文对象
     */
    public SendGoodToSearchDialog(@NonNull Context context) {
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
        // Cancel closes the dialog without any request.
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_send) {

            // The arguments are the item's shop id, a fixed 1, the found user's id and an empty
            // string. sendGood and friend must already be set by bindSendGoods.
            sendHelper.onGoodsSearch(sendGood.getSendGoodShopId(), 1, friend.getUserId(), "");

        }
    }

    @Override
    public SendGoodDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return SendGoodDialogBinding.inflate(inflater, parent, false);
    }

    public void bindSendGoods(SearchFriendBean.ListBean item, SendGoodInfoNew sendGood) {
        this.sendGood = sendGood;
        this.friend = item;
        // Type 113 selects one title, and any other value selects the second.
        if (sendGood.getSendGoodsType() == 113) {
            binding.titleText.setText("赠送道具");
        } else {
            binding.titleText.setText("赠送头像挂件");
        }
        binding.goodTitle.setText(sendGood.getSendGoodsName());
        ImageLoader2.loadImage(binding.goodPic, AppConfig.toResizedImageUrl(sendGood.getSendGoodsPic(), 200));
        // Unlike the friend-list dialog, the avatar and nickname are read directly from the search
        // result rather than from a nested user object.
        ImageLoader2.loadImage(binding.receiverPic, AppConfig.toResizedImageUrl(item.getHeadPic(), 200));
        binding.receiverName.setText(item.getNickName());

    }

    @Override
    public void showGoodsList(List<GoodsNumInfoBean> goodsNumList) {
        // The listener is optional and is notified before the goods counts are updated through
        // AppUtils.
        if (listener != null) listener.onSearchSelected(friend);
        AppUtils.updateGoodsNumList(goodsNumList);
    }

    @Override
    public void showGoodsError(int code) {

    }

    @Override
    public void showShopError2(int code) {
        // Code 60027 shows a fixed message saying the recipient already permanently owns this
        // frame; every other code goes to AppUtils' generic error toast.
        if (code == 60027) {
            ToastUtils.show("他已经永久拥有这个头像框了，送个别的吧~");
        } else {
            AppUtils.showRequestErrorToast(code);
        }
    }


    /**
     * The view interface requires this callback and the following ones, but they are left empty
     * because this dialog only uses goods-list success and shop errors.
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
     * Only one listener is kept, and a later call overwrites it.
     */
    public void setListener(SearchSelectListener listener) {
        this.listener = listener;
    }

    public interface SearchSelectListener {
        void onSearchSelected(SearchFriendBean.ListBean item);
    }
}
