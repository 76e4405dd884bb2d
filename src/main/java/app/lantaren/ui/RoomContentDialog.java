/*
 * Backing layer kept in step with room state. Most room events only call refreshViews, and
 * FinishEvent hides it. Tapping anywhere on the root posts CloseUserMenuEvent and then hides this
 * layer. MicOperateMenuDialog and RoomPlayDescDialog hide on CloseUserMenuEvent, so one tap
 * dismisses them with it. FinishEvent, posted after a menu action or a saved description, takes
 * the layer away in the other direction.
 */
package app.lantaren.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.BaseFragment;
import app.binding.SliceMaskBinding;
import app.util2.ClickDebounce;
import app.lantaren.event.CloseUserMenuEvent;
import app.lantaren.event.ConnectEvent;
import app.lantaren.event.ErrorEvent;
import app.lantaren.event.FinishEvent;
import app.lantaren.event.FollowEvent;
import app.lantaren.event.MicUpdateEvent;
import app.lantaren.event.MusicOpenEvent;
import app.lantaren.event.PauseEvent;
import app.lantaren.event.ProfileEvent;
import app.lantaren.event.ProgressEvent;
import app.lantaren.event.RefreshEvent;
import app.lantaren.event.RetryEvent;
import app.lantaren.event.ShowEvent;
import app.lantaren.event.StartEvent;
import app.lantaren.event.UserEvent;
import app.lantaren.event.UserUpdateEvent;

import com.brarito.guigui.lantaren.activity.RoomActivity;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomContentDialog extends BaseFragment<RoomActivity, SliceMaskBinding> implements Consumer<View> {
    @Override
    public SliceMaskBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceMaskBinding.inflate(inflater, container, false);
    }

    /**
     * This handler and the others that call refreshViews carry no event data forward. An event
     * type that should redraw this layer needs its own subscriber like these.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorEvent event) {
        refreshViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgressEvent event) {
        refreshViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        refreshViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent event) {
        refreshViews();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PauseEvent event) {
        refreshViews();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicUpdateEvent event) {
        refreshViews();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileEvent event) {
        refreshViews();
    }

    /**
     * FinishEvent comes from MicOperateMenuDialog after any tap and from RoomPlayDescDialog after
     * a successful save, so the layer closes with those panels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEvent event) {
        hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserUpdateEvent event) {
        refreshViews();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectEvent event) {
        refreshViews();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RetryEvent event) {
        refreshViews();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MusicOpenEvent event) {
        refreshViews();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StartEvent event) {
        refreshViews();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowEvent event) {
        refreshViews();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowEvent event) {
        refreshViews();

    }

    @Override
    public void initView() {
        onPreInit();
        // The whole root is the tap target, so a tap anywhere on the layer closes it.
        ClickDebounce.throttleClick(binding.getRoot(), this);
    }

    @Override
    public void accept(View v) throws Exception {
        // The close event goes out first, so subscribed panels hide in the same tap as this layer.
        EventBus.getDefault().post(new CloseUserMenuEvent());
        hide();
    }
}
