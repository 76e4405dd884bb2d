/*
 * Timed warning slice: each CountdownMessage sets the text, shows the slice and schedules a hide
 * after the message's seconds. The slice is enabled only when the loaded plugin reports warnings
 * as enabled.
 */
package app.lantaren.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarito.guigui.lantaren.activity.RoomActivity;

import app.binding.RoomWarningBinding;
import app.chat.message.CountdownMessage;
import app.config3.PluginLoader;
import org.greenrobot.eventbus.Subscribe;
import androidx.annotation.NonNull;
import app.base.BaseFragment;

import org.greenrobot.eventbus.ThreadMode;

public class RoomNoticeFragment extends BaseFragment<RoomActivity, RoomWarningBinding> {

    @Override
    public RoomWarningBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomWarningBinding.inflate(inflater, container, false);
    }

    @Override
    public boolean isSliceEnabled() {
        return PluginLoader.getInstance().getPlugin().isWarningEnabled();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountdownMessage event) {
        binding.contentText.setText(event.message);
        showSlice(false);
        // The delay is seconds times 1000 as a long, so 30 gives 30000 ms. Runnables from earlier
        // messages are not removed, so each one fires at its own time.
        binding.contentText.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the hide when the binding was cleared after the view was destroyed.
                if (binding == null) return;
                hideSlice(false);
            }
        }, event.seconds * 1000L);
    }

    @Override
    public void initView() {
        registerEventBus();
    }
}
