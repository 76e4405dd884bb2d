/*
 * Binds one room entry of a list to its row view and turns a click on that row into entering the
 * room. bindItem2 hands the data to the row's room view, wraps the whole row in a throttled click
 * that runs a RoomEnterConsumer, and hooks the view's name-reset callback to post an event-bus
 * message and notify the RoomSelectListener. On a click, the consumer first requires a logged-in
 * session. It then either opens a password dialog, whose PasswordConfirmListener opens the room
 * with the typed text, or opens the room directly with an empty password.
 */
package app.room;

import android.view.View;

import com.brarito.guigui.R;
import com.brarito.guigui.main.bean.RoomListRespBean;
import com.brarito.guigui.main.view.RoomInfoView;
import com.hjq.toast.ToastUtils;

import app.account.SessionManager;
import app.binding.ItemVoiceRecommendRoomBinding;
import dialog.TextConfirmDialog;
import app.gift.EventTracker;
import app.holder.HolderTypes;
import app.holder2.CylaRaHolder;
import app.util2.ClickDebounce;
import app.util2.Logger;
import app.util2.Router;

import io.reactivex.functions.Consumer;

/**
 * 房间信息ViewHolder
 * 用于在列表中展示房间信息列表项，包括房间基本信息和进入房间功能
 * 支持密码房间的进入验证和房间选择回调
 */
public class RoomInfoHolder extends HolderTypes.BaseHolder<RoomListRespBean.CylaRaInfo, ItemVoiceRecommendRoomBinding> {
    /**
     * Set through setListener and null until then; onResetName checks it, so a holder without a
     * listener only posts the event-bus message.
     */
    private RoomSelectListener listener;

    /**
     * 构造函数
     * 初始化房间信息ViewHolder
     *
     * @param itemBinding 房间列表项布局绑定对象
     */
    public RoomInfoHolder(ItemVoiceRecommendRoomBinding itemBinding) {
        super(itemBinding);
    }

    /**
     * 设置房间信息视图
     * 绑定房间信息数据到视图组件，并设置各种回调监听器
     *
     * @param data     房间信息数据
     * @param position 在列表中的位置
     */
    @Override
    public void bindItem2(RoomListRespBean.CylaRaInfo data, int position) {
        // 设置房间信息到视图组件
        binding.roomInfor.setRoomInfo(data);

        // 设置房间点击事件
        ClickDebounce.throttleClick(getItemView(), new RoomEnterConsumer(this, data));

        // 设置房间名称重置回调，用于更新房间状态
        binding.roomInfor.setResetNameCallBack(new RoomInfoView.ResetNameCallback() {
            // Created anew on each bind and closes over the data of the bind that created it, so
            // the event and the listener receive that room.
            @Override
            public void onResetName() {
                // 发布房间信息更新事件到事件总线
                org.greenrobot.eventbus.EventBus.getDefault().post(new CylaRaHolder(data));

                // 通知房间选择监听器
                if (listener != null) {
                    listener.onRoomSelected(data);
                    // The log line runs only when a listener is set, since it sits inside the null
                    // check.
                    Logger.log("RoomInfoHolder", "userId == "+data.userId+"roomName == "+data.roomName);
                }
            }
        });
    }

    /**
     * 房间进入消费者
     * 处理房间进入逻辑，包括密码验证和页面跳转
     */
    public class RoomEnterConsumer implements Consumer<View> {
        /**
         * Both fields are fixed at construction; bindItem2 builds a fresh consumer on every bind,
         * so a click acts on the room of the bind that registered it.
         */
        private final RoomInfoHolder holder;
        private final RoomListRespBean.CylaRaInfo roomInfo;

        /**
         * 构造函数
         *
         * @param holder   RoomInfoHolder实例
         * @param roomInfo 房间信息对象
         */
        public RoomEnterConsumer(RoomInfoHolder holder, RoomListRespBean.CylaRaInfo roomInfo) {
            this.holder = holder;
            this.roomInfo = roomInfo;
        }

        /**
         * The session check returns first, so an expired login neither opens a room nor records
         * home_enter_room. With passwordState 1 and a room whose userId equals the session user's,
         * the else branch runs and the owner enters with an empty password.
         */
        @Override
        public void accept(View view) throws Exception {
            // 检查用户登录状态
            if (SessionManager.getInstance().getUser() == null) {
                // A missing user object is treated as an expired login: the session is logged out
                // with false and a toast explains why.
                SessionManager.getInstance().logout(false);
                ToastUtils.show(R.string.login_expired_desc);
                return;
            }

            // 检查房间是否有密码且用户不是房主
            if (roomInfo.passwordState == 1 && roomInfo.userId != SessionManager.getInstance().getUser().userId) {
                // 显示密码输入对话框
                TextConfirmDialog passwordDialog = new TextConfirmDialog(holder.binding.roomInfor.activity);
                // The dialog only collects text; nothing here checks it, and whatever text is
                // confirmed is handed unchanged to Router.openRoom in onConfirm.
                passwordDialog.setCallback(new PasswordConfirmListener(this))
                        .setTitleRes(R.string.text_confirm)
                        .show();
            } else {
                // 直接进入房间，不需要密码验证
                Router.openRoom(holder.binding.roomInfor.activity, roomInfo.roomId, roomInfo.roomType, "");
            }
            // Recorded right after the dialog is shown or the room is opened, so in the password
            // case it counts before any password is confirmed.
            EventTracker.getInstance().onEvent("home_enter_room");
        }

        /**
         * 密码确认监听器
         * 处理密码输入确认后的房间进入逻辑
         */
        public class PasswordConfirmListener implements TextConfirmDialog.TextConfirmCallback {
            /**
             * Reaches the activity and the room through the enclosing consumer rather than holding
             * them itself.
             */
            private final RoomEnterConsumer enterConsumer;

            /**
             * 构造函数
             *
             * @param enterConsumer RoomEnterConsumer实例
             */
            public PasswordConfirmListener(RoomEnterConsumer enterConsumer) {
                this.enterConsumer = enterConsumer;
            }

            /**
             * 密码确认回调
             * 当用户在密码对话框中确认密码时调用
             *
             * @param text 用户输入的密码文本
             */
            @Override
            public void onConfirm(String text) {
                // 使用输入的密码进入房间
                Router.openRoom(enterConsumer.holder.binding.roomInfor.activity,
                        enterConsumer.roomInfo.roomId,
                        enterConsumer.roomInfo.roomType,
                        text);
            }
        }
    }

    /**
     * 房间选择监听器接口
     * 定义房间选择事件的处理方法
     */
    public interface RoomSelectListener {
        /**
         * 房间选择回调
         *
         * @param data 选中的房间信息数据
         */
        void onRoomSelected(RoomListRespBean.CylaRaInfo data);
    }

    /**
     * 获取房间选择监听器
     *
     * @param holder RoomInfoHolder实例
     * @return 房间选择监听器
     */
    public static RoomSelectListener getListener(RoomInfoHolder holder) {
        // Static accessor reading the given holder's private field; it returns null when
        // setListener was never called.
        return holder.listener;
    }

    /**
     * 设置房间选择监听器
     *
     * @param listener 要设置的房间选择监听器
     */
    public void setListener(RoomSelectListener listener) {
        // May be called before or after binding, since onResetName reads the field at the moment
        // the callback fires.
        this.listener = listener;
    }
}
