/*
 * Shows a bottom panel of room topics through a TopicPanelView and acts as a second view of the
 * shared RoomTopicPresenter. The panel's callback drives it: each pull-to-refresh registers its
 * RefreshLayout and, once per cycle, asks the presenter to load with onTopicAdded; a later
 * showTopics or hideEmpty ends all tracked refreshes and re-arms that request. Picking a topic
 * that is not yet selected marks it in the panel and sends its talk id to the presenter when
 * topics are shown or the user owns the room. Closing asks for confirmation before topics are
 * hidden, and a RefreshEvent reopens the panel.
 */
package app.lantaren.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import app.base.BaseFragment;

import com.brarito.guigui.R;
import com.brarito.guigui.base.activity.SliceActivity;
import com.brarito.guigui.base.application.App;
import com.brarito.guigui.common.bean.TopicItemBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.bean.resp.RoomSelectTopicBean;
import com.brarito.guigui.lantaren.view.TopicPanelView;
import com.hjq.toast.ToastUtils;

import app.contract.TopicContract;

import app.binding.SliceRoomTopicPanelBinding;

import app.ui.dialog2.ChoiceDialog;

import app.lantaren.event.FinishEvent;
import app.lantaren.event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import app.gift.LantaRenManager;

import org.greenrobot.eventbus.ThreadMode;

import app.presenter3.RoomTopicPresenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.util2.ClickDebounce;

/**
 * Voice-room topic-selection panel controller.
 * Shows the list of topics from which a topic can be selected.
 */
public class RoomTopicPanelPresenter extends BaseFragment<RoomActivity, SliceRoomTopicPanelBinding> implements TopicContract.View2, Consumer<View> {
    /**
     * RefreshLayouts added by the panel's onRefresh callback and removed by onRefreshDetached;
     * each one is told to finish when topic data or an empty-state change arrives.
     */
    private List<RefreshLayout> topicItems = new ArrayList<>();
    /**
     * Set in initView from the application; onDestroyView removes this fragment from it.
     */
    private RoomTopicPresenter topicController;
    /**
     * True from the moment onTopicAdded is sent until resetTopicItems runs, so several refreshes
     * in one cycle make only one request.
     */
    private boolean topicsRequested;

    @Override
    public void onTopicChanged(int index) {
        binding.topicPanel.notifyTopicChanged(index);
    }

    @Override
    public Animation createEnterAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation createExitAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        topicController.remove(this);
    }

    @Override
    public void showEmpty() {
        binding.topicPanel.showEmpty();
    }

    @Override
    public void hideEmpty() {
        resetTopicItems();
    }

    @Override
    public void showTopics(List<RoomSelectTopicBean> list) {
        resetTopicItems();
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {

        }
    }

    @Override
    public void showSelectedTopics(List<RoomSelectTopicBean> list) {
        binding.topicPanel.setSelectedTopics(list);
        // The top bar is shown only for the room owner, only if it is not already showing, and
        // only when at least one topic is selected; it is never hidden here.
        if (LantaRenManager.getInstance().isRoomOwner() && !binding.topicPanel.isTopBarShowing() && list.size() > 0)
            binding.topicPanel.showTopBar();

    }

    @Override
    public SliceRoomTopicPanelBinding createViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomTopicPanelBinding.inflate(inflater, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // A RefreshEvent only reopens the panel; no data is requested here.
        show();
    }

    @Override
    public void onRefresh() {
        // Unlike showSelectedTopics, this shows the top bar with no owner or list check.
        binding.topicPanel.showTopBar();
    }

    @Override
    public void initView() {
        // Needed for the RefreshEvent handler to fire.
        registerEventBus();
        topicController = (RoomTopicPresenter) ((App) getActivity().getApplication()).getModelWithInit(RoomTopicPresenter.class, this);
        binding.topicPanel.setViewTypeRoom(101);
        binding.topicPanel.setTopicPanelCallback(new TopicPanelView.TopicPanelCallback() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each panel refresh registers its layout through addTopic, which may also trigger
                // the load.
                addTopicItemFor(RoomTopicPanelPresenter.this, refreshLayout);
            }

            @Override
            public void onRefreshDetached(RefreshLayout refreshLayout) {
                removeTopicItemFor(RoomTopicPanelPresenter.this, refreshLayout);
            }

            @Override
            public void onTopicSelected(TopicItemBean.TopicBean topicBean, boolean isSelected) {
                // isSelected true means the topic is already chosen, so only a toast is shown and
                // nothing is sent.
                if (!isSelected) {
                    // Without room info the selection is dropped silently.
                    if (LantaRenManager.getInstance().getRoomInfo() == null) {
                        return;
                    }
                    // Owners may always add a topic; others only while talk display is on. The
                    // panel is marked before the presenter is told, so the view updates at once.
                    if (LantaRenManager.getInstance().getRoomInfo().isShowTalk() || LantaRenManager.getInstance().isRoomOwner()) {
                        binding.topicPanel.addSelectedTopic(topicBean.talkId);
                        getTopicController(RoomTopicPanelPresenter.this).onTopicSelected(topicBean.talkId);
                    } else {

                        ToastUtils.show(R.string.text_topic_be_closed);
                    }


                } else {
                    ToastUtils.show(R.string.text_topic_be_selected);
                }
            }

            @Override
            public void onClose() {
                // Confirming hides the topics through the presenter and removes the top bar.
                new ChoiceDialog(getHostActivity(RoomTopicPanelPresenter.this)).setMessageText(R.string.text_topic_close).setConfirmListener(choiceDialog -> {
                    getTopicController(RoomTopicPanelPresenter.this).onTopicHidden();
                    binding.topicPanel.hideTopBar();
                }).show();
                // These run right after the dialog is shown, not on confirm, so the panel closes
                // and FinishEvent is posted whether or not the user confirms.
                EventBus.getDefault().post(new FinishEvent());
                hide();
            }

            @Override
            public void onBlankClick() {
                hide();
            }
        });

        ClickDebounce.throttleClick(binding.panelFrame, this);
    }


    /**
     * Finish refreshing all tracked topic items.
     */
    private void resetTopicItems() {
        // Ends every tracked refresh; the layouts stay in the list until detached.
        for (RefreshLayout item : topicItems) {
            item.finishRefresh();
        }

        // Re-arms the request so the next refresh sends onTopicAdded again.
        topicsRequested = false;
    }

    /**
     * Register a topic item and request data on first use.
     */
    private void addTopic(RefreshLayout adapter) {
        // Only the first refresh of a cycle sends the request; e.g. two refreshes before a reply
        // give one onTopicAdded and two tracked layouts, both finished by the next showTopics.
        if (!topicsRequested) {
            topicController.onTopicAdded();
            topicsRequested = true;
        }

        // A null layout can still trigger the request but is never tracked.
        if (adapter != null) {
            topicItems.add(adapter);
        }
    }

    /**
     * Unregister a topic item.
     */
    private void removeTopic(RefreshLayout adapter) {
        // Removing a layout that is not tracked leaves the list as it was.
        topicItems.remove(adapter);
    }

    // =========================================================================
    // Outer class private member accessors for the inner callback class
    // =========================================================================

    public static SliceActivity getHostActivity(RoomTopicPanelPresenter outer) {
        // Static accessors the anonymous callback in initView uses to reach the activity, the
        // presenter and the private add and remove helpers.
        return outer.getActivity();
    }

    public static RoomTopicPresenter getTopicController(RoomTopicPanelPresenter outer) {
        return outer.topicController;
    }

    public static void addTopicItemFor(RoomTopicPanelPresenter outer, RefreshLayout adapter) {
        outer.addTopic(adapter);
    }

    public static void removeTopicItemFor(RoomTopicPanelPresenter outer, RefreshLayout adapter) {
        outer.removeTopic(adapter);
    }

    @Override
    public void onSubmit() {
    }

    @Override
    public void showOwner(UserInfo user) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onTopicRemoved(int index) {
        // A removed topic is reported only with a toast; the panel contents are not changed here.
        ToastUtils.show(R.string.text_topic_select);
    }
}
