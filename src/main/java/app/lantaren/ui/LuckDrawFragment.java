/*
 * Room slice for the luck draw button: an EnableEvent shows or hides it, and isSliceEnabled allows
 * it only while the room's voice luck draw switch equals 1.
 */
package app.lantaren.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarito.guigui.lantaren.activity.RoomActivity;

import app.binding.SliceJumpLucyButtomBinding;
import app.gift.LantaRenManager;
import app.lantaren.event.EnableEvent;
import org.greenrobot.eventbus.Subscribe;
import androidx.annotation.NonNull;
import app.base.BaseFragment;

import org.greenrobot.eventbus.ThreadMode;

public class LuckDrawFragment extends BaseFragment<RoomActivity, SliceJumpLucyButtomBinding> {

    @Override
    public SliceJumpLucyButtomBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceJumpLucyButtomBinding.inflate(inflater, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnableEvent event) {
        // A true flag shows the slice and false hides it; events arrive on the main thread.
        if (event.enabled) {
            show();
        } else {
            hide();
        }
    }

    @Override
    public boolean isSliceEnabled() {
        // Missing room info counts as disabled, and so does any switch value other than 1.
        return LantaRenManager.getInstance().getRoomInfo() != null && LantaRenManager.getInstance().getRoomInfo().getVoiceLuckDrawSwitch() == 1;
    }

    @Override
    public void initView() {
        registerEventBus();
    }
}
