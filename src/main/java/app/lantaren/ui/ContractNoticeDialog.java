/*
 * Shows a short contract notice, one at a time, when a user takes seat 0. A main-thread MicEvent
 * looks up that user's priority contract. It drops the contract if the same pair, in either order,
 * is already in contracts. Otherwise it appends the contract to contracts, which only guards
 * against repeats, and to queue, which feeds the display. showNext and the 2.5-second callback
 * posted by showContract hand control back and forth through the idle flag, so a new notice starts
 * only after the current one is hidden.
 */
package app.lantaren.ui;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.bean.RoomContractInfo;

import app.base.BaseFragment;
import app.binding.SliceRoomContractEffectBinding;
import app.gift.UserListManager;
import app.network.AppConfig;
import app.util2.EventBusUtils;
import app.util2.FileImageLoader;
import app.util2.FileUtils;
import app.util2.ImageLoader2;
import app.lantaren.event.MicEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractNoticeDialog extends BaseFragment<RoomActivity, SliceRoomContractEffectBinding> {
    /**
     * Pairs already announced. Each entry is removed two minutes after it is added, so the same
     * pair can be announced again after that.
     */
    public List<RoomContractInfo> contracts = new ArrayList<>();
    /**
     * Removal tasks still waiting on handler. They are kept so that onDestroyView can cancel them.
     */
    public List<Runnable> pendingTasks = new ArrayList<>();
    private List<RoomContractInfo> queue = new ArrayList<>();
    /**
     * True while no notice is on screen. showNext sets it to false, and the hide callback in
     * showContract sets it back to true.
     */
    private boolean idle = true;

    /**
     * The no-argument Handler binds to the looper of the thread that creates this fragment, so
     * every posted task runs on that thread.
     */
    public Handler handler = new Handler();

    @Override
    public SliceRoomContractEffectBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomContractEffectBinding.inflate(inflater, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicEvent micEvent) {
        // Only seat 0 triggers a notice. Events for other seats, or a seat with no user or no
        // priority contract, do nothing.
        if (micEvent.seat == 0) {
            final UserInfo user = micEvent.mic.getMicUser();
            if (user != null) {
                final RoomContractInfo roomContract = UserListManager.getInstance().getPriorityRoomContract(user.getUserId());
                if (roomContract != null) {
                    if (!isDuplicate(roomContract)) {
                        contracts.add(roomContract);
                        queue.add(roomContract);
                        showNext();
                        //延时任务,保障正确清除显示列表
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                contracts.remove(roomContract);
                                // The task removes itself, so pendingTasks holds only removals
                                // that have not run yet.
                                pendingTasks.remove(this);
                            }
                        };
                        pendingTasks.add(runnable);
                        // 2 * 60 * 1000 = 120000 ms, the window during which a repeat of this pair
                        // is ignored.
                        handler.postDelayed(runnable, 2 * 60 * 1000L);
                    }
                }
            }

        }
    }

    /**
     * A match is the same two users in the same or swapped roles. For example, a stored A→B blocks
     * a new A→B and a new B→A, but not A→C.
     */
    private boolean isDuplicate(RoomContractInfo newContract) {
        for (RoomContractInfo oldContract : contracts) {
            if ((oldContract.getUserInfo().equals(newContract.getUserInfo()) && oldContract.getToUser().equals(newContract.getToUser()))
                    || (oldContract.getUserInfo().equals(newContract.getToUser()) && oldContract.getToUser().equals(newContract.getUserInfo()))) {
                return true;
            }
        }
        return false;
    }

    private void showNext() {
        if (queue.size() == 0) {
            this.idle = true;
            return;
        }
        if (idle) {
            this.idle = false;
            // Takes the oldest entry. For example, if three contracts arrive together, the first
            // shows at once, the second about 2.5 s later and the third about 5 s later.
            showContract(queue.remove(0));
        }
    }

    @Override
    public void initView() {
        EventBusUtils.register(this);
    }

    private void showContract(RoomContractInfo roomContract) {
        // The animation file is resolved under FileUtils.getDir() by the contract's trigger
        // resource name.
        FileImageLoader.load(binding.animView, new File(FileUtils.getDir(), roomContract.getContractInfo().getTriggerResource()));
        binding.descLayout.setVisibility(View.VISIBLE);
        ImageLoader2.load(getActivityContext(), binding.userHeadView, AppConfig.toFullImageUrl(roomContract.getUserInfo().getHeadPic()));
        binding.userNameView.setText(roomContract.getUserInfo().getNickName());
        ImageLoader2.load(getActivityContext(), binding.toUserHeadView, AppConfig.toFullImageUrl(roomContract.getToUser().getHeadPic()));
        binding.toUserNameView.setText(roomContract.getToUser().getNickName());


        // After 2500 ms the notice is hidden and the next queued one starts. The null check
        // returns early without resetting idle.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding.descLayout == null) {
                    return;
                }
                binding.descLayout.setVisibility(View.GONE);
                idle = true;
                showNext();
            }
        }, 2500);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels only the two-minute removal tasks.
        for (Runnable pendingTask : pendingTasks) {
            handler.removeCallbacks(pendingTask);
        }
        pendingTasks.clear();
    }
}
