/*
 * Shows a small popup over a chat message offering withdraw, delete and copy, and carries out the
 * chosen action. The chat screen first calls bind (or setData), which picks the visible buttons
 * and measures the content. It then calls showAt (or show) to place the popup above the anchor
 * view. Clicks arrive debounced in accept. Withdraw goes through the presenter, whose answer
 * returns through showRemark or showRemarkState; delete calls the messaging manager directly. Each
 * success is reported to the chat list as an event carrying the message and its position.
 */
package chat.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brarito.guigui.R;
import com.brarito.guigui.chat.bean.CustomChatHistoryBean;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import app.binding.PopChatItemMenuBinding;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import io.reactivex.functions.Consumer;

import app.event4.ChatHistoryPositionEvent;
import app.event4.ChatHistoryRemoveEvent;

import io.rong.imlib.RongIMClient.ResultCallback;

import presenters.SettingPresenter;

import app.util2.AppUtils;
import app.util2.ClickDebounce;
import app.util2.DateUtils2;
import app.util2.DensityUtils;

import app.ui.dialog2.ListDialog;
import app.ui.dialog2.LoadingDialog;

import im.rongyun.RongYunManager;

import feature.contract.RemarkContract;

public class ChatMessageMenu extends PopupWindow implements Consumer<View>, RemarkContract.View2 {

    private PopChatItemMenuBinding binding;

    private Context context;

    /**
     * Measured in bind and used by showAt to offset the popup, together with height; both stay 0
     * until bind runs.
     */
    private int width;

    private int height;

    /**
     * Conversation id sent along with withdraw requests.
     */
    private String targetId;

    private boolean isSelf;
    /**
     * Position of the bound message, sent back in the remove and position events so the list can
     * update that row.
     */
    private int position;

    private CustomChatHistoryBean message;

    private RemarkContract.Presenter actionHandler;

    public ChatMessageMenu(Context context, String targetId) {
        super(context);
        this.targetId = targetId;
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        binding = PopChatItemMenuBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());
        actionHandler = new SettingPresenter(this);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return false;
            }
        });
        setBackgroundDrawable(new BitmapDrawable());
        // Clicks on all three buttons go to accept, which tells them apart by view id.
        ClickDebounce.rxClickViewSetQueue(binding.withdraw, this);
        ClickDebounce.rxClickViewSetQueue(binding.deleteText, this);
        ClickDebounce.rxClickViewSetQueue(binding.copyContent, this);

    }

    private void dismissDelayed() {
        dismissSelf();
    }

    /**
     * Calls super.dismiss because dismiss is overridden to animate first; calling dismiss here
     * would restart the fade and never close the window.
     */
    private void dismissSelf() {
        super.dismiss();
    }

    private void updateButtonVisibility() {
        // Copy is offered only for messageType 1 with gifType 0.
        if (message.messageType == 1 && message.gifType == 0) {
            binding.copyContent.setVisibility(View.VISIBLE);
        } else {
            binding.copyContent.setVisibility(View.GONE);
        }
        // Withdraw appears only for the sender's own messages that did not fail to send and whose
        // type is not 5 through 8.
        if (isSelf) {
            if (message.messageSendStatus == Message.SentStatus.FAILED) {
                binding.withdraw.setVisibility(View.GONE);
            } else {
                if (message.messageType == 5 ||
                    message.messageType == 6 ||
                    message.messageType == 7 ||
                    message.messageType == 8) {
                    binding.withdraw.setVisibility(View.GONE);
                } else {
                    binding.withdraw.setVisibility(View.VISIBLE);
                }
            }
        } else {
            binding.withdraw.setVisibility(View.GONE);
        }
    }

    public void bind(boolean isSelf, CustomChatHistoryBean message, int position) {
        this.message = message;
        this.position = position;
        this.isSelf = isSelf;
        updateButtonVisibility();
        // measure(0, 0) passes UNSPECIFIED specs, so the sizes are the content's natural wrap
        // size. Visibility is set just before, so hidden buttons are left out of the width and
        // height.
        binding.getRoot().measure(0, 0);
        height = binding.getRoot().getMeasuredHeight();
        width = binding.getRoot().getMeasuredWidth();
    }

    /**
     * The names the chat screen calls: setData binds, show opens the menu over the anchor.
     */
    public void setData(boolean isSelf, CustomChatHistoryBean message, int position) {
        bind(isSelf, message, position);
    }

    public void show(View view) {
        showAt(view);
    }

    public void showAt(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Own messages align the popup's left edge with the anchor's. Others are centered: an
        // anchor at x 100 that is 300 wide, with a popup 200 wide, gives x = 100 + 150 - 100 =
        // 150. In both cases the popup's bottom sits 5dp above the anchor's top.
        if (isSelf) {
            showAtLocation(view, Gravity.NO_GRAVITY,
                    location[0],
                    location[1] - height - DensityUtils.dp2px(5.0F));
        } else {
            showAtLocation(view, Gravity.NO_GRAVITY,
                    location[0] + view.getWidth() / 2 - width / 2,
                    location[1] - height - DensityUtils.dp2px(5.0F));
        }

        // Fades the content in over 200 ms.
        binding.getRoot().animate()
                .alphaBy(0)
                .alpha(1)
                .setDuration(200)
                .start();
    }

    @Override
    public void showRemarkState(int code) {
        LoadingDialog.getInstance(context).dismiss();
        // Code 20028 gets the same timeout tip as the local time check in accept; any other code
        // gets the generic request error toast.
        if (code == 20028) {
            ToastUtils.show(R.string.withdraw_message_timeout_tip);
        } else {
            AppUtils.showRequestErrorToast(code);
        }
    }

    @Override
    public void dismiss() {
        // Fades out for 200 ms and closes the window only after a matching 200 ms delay.
        binding.getRoot().animate()
                .alphaBy(1)
                .alpha(0)
                .setDuration(200)
                .start();
        binding.getRoot().postDelayed(() -> {
            dismissDelayed();
        }, 200);
    }

    @Override
    public void showRemark(String remark) {
        LoadingDialog.getInstance(context).dismiss();
        // Runs after a successful withdraw; the event lets the chat list drop the message at the
        // stored position.
        EventBus.getDefault().post(new ChatHistoryRemoveEvent(message, position));
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        if (id == R.id.ll_withdraw) {
            // The menu closes before the checks, so it goes away even when the withdraw is
            // refused.
            dismiss();
            if (message == null) {
                ToastUtils.show(R.string.data_error);
                return;
            }
            // 2 * 60 * 1000 = 120000, two minutes when both times are in milliseconds. Older
            // messages are refused here without asking the server.
            if (DateUtils2.getCurrentTime() - message.sendTime > 2 * 60 * 1000) {
                ToastUtils.show(R.string.withdraw_message_timeout_tip);
                return;
            }
            AppUtils.showSingleOptionDialog(context,
                    AppUtils.getStringRes(R.string.withdraw_message_confirm),
                    AppUtils.getStringRes(R.string.text_confirm),
                    new ListDialog.ItemListener() {
                @Override
                public void onItemSelected(ListDialog.ListItem listItem, int index) {
                    // 执行撤回操作
                    LoadingDialog.getInstance(context).show();
                    // Sends the message id as a string together with the conversation id. The
                    // loading dialog stays up until showRemark or showRemarkState dismisses it.
                    actionHandler.requestSaveRemark(String.valueOf(message.rongCloudMessageId), targetId);
                }

                @Override
                public void onCancel() {

                }
            });
        } else if (id == R.id.ll_copy_content) {
            AppUtils.copyToClipboard(message.message);
            ToastUtils.show("复制成功");
            dismiss();
        } else if (id == R.id.tv_delete) {
            dismiss();
            if (message == null) {
                ToastUtils.show(R.string.data_error);
                return;
            }
            // 执行删除操作
            RongYunManager.getInstance().deleteMessage(message.rongCloudMessageId, new ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    // Runs only when the delete succeeds; the event carries the message and its
                    // position so the list can remove that row.
                    EventBus.getDefault().post(new ChatHistoryPositionEvent(message, position));
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    ToastUtils.show(R.string.data_error);
                }
            });
        }
    }

}
