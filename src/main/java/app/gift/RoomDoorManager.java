/*
 * Keeps the static doorId in step with the user's package list. init registers for EventBus,
 * creates the package presenter with this object as its view, and requests the list;
 * requestRefresh posts a GoodsChangedEvent that repeats that request. The answer arrives in
 * showPackageList, which stores the goodsId of the first package with state 1 in doorId and in the
 * session's RoomInfo.
 */
package app.gift;

import com.brarito.guigui.gift.bean.PackageInfoBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;
import com.brarito.guigui.lantaren.bean.RoomInfo;

import app.account.SessionManager;
import app.presenter2.PackagePresenterImpl;
import app.shop.mvp.GiftContract;
import app.util2.EventBusUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomDoorManager implements GiftContract.GiftView {

    private static RoomDoorManager instance;

    /**
     * The loop assigns this only on a match, so it keeps its last value when no package has state
     * 1.
     */
    public static int doorId;

    public static class GoodsChangedEvent {

        private GoodsChangedEvent() {

        }
    }

    public static RoomDoorManager getInstance() {
        if ( instance == null ) {
            instance = new RoomDoorManager();
        }
        return instance;
    }

    public static void requestRefresh() {
        EventBus.getDefault().post(new GoodsChangedEvent());
    }

    private PackagePresenterImpl packageService;

    public RoomDoorManager() {

    }


    private void refreshGoods() {
        // Requests the list with the arguments "4", 0 and false; the result comes back through
        // showPackageList.
        packageService.onSendGift("4", 0, false);
    }

    /**
     * Must run before refreshes work, because packageService stays null until here.
     */
    public void init() {
        EventBusUtils.register(this);
        packageService = new PackagePresenterImpl(this);
        refreshGoods();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsChangedEvent event) {
        refreshGoods();
    }

    /**
     * Required by GiftContract.GiftView; this method and the four after it do nothing.
     */
    @Override
    public void showGiftGoods(List<GoodsNumInfoBean> goodsInfoList, int gifiType, int packNum) {

    }

    @Override
    public void showGiftCount(int packNum, int ofTotal) {

    }

    @Override
    public void showPackageCount(int number) {

    }

    @Override
    public void showGiftError(int code) {

    }

    @Override
    public void hideGiftDialog(int gifiType) {

    }

    @Override
    public void showPackageList(List<PackageInfoBean> goodsLists) {
        for (PackageInfoBean bean : goodsLists) {
            if ( bean.getGoodsState() == 1 ) {
                doorId = bean.getGoodsId();
                break;
            }
        }
        // Also updates the session's current room, if there is one, so it carries the new doorId.
        RoomInfo info = SessionManager.getInstance().getRoomInfo();
        if ( info != null ) {
            info.setDoorId(doorId);
        }
    }
}
