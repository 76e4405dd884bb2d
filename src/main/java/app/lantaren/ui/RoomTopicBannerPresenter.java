/*
 * Shows a banner for the room's current topic, the first of the selected-topic list: the selecting
 * user's avatar, the topic text and a title carrying the number of topics. It is a view of the
 * RoomTopicPresenter taken from the App in initView, and it starts that presenter with
 * onTopicAdded. showSelectedTopics replaces the local list, onSubmit drops its head and showOwner
 * only redraws; each then calls refreshTopicBanner, which shows or hides the banner from the room
 * info and the list size. Only the room owner sees the next control, which advances when more than
 * one topic remains and otherwise asks to close topics.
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
import com.brarito.guigui.base.application.App;
import com.brarito.guigui.common.bean.TopicItemBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.activity.RoomActivity;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.brarito.guigui.lantaren.bean.resp.RoomSelectTopicBean;

import app.contract.TopicContract;

import app.binding.RoomTopicCardBinding;

import app.ui.dialog2.ChoiceDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import app.gift.LantaRenManager;

import app.network.AppConfig;

import app.presenter3.RoomTopicPresenter;

import app.chat2.StaticResourceManager;

import app.util2.ClickDebounce;
import app.util2.ImageLoader2;

/**
 * Voice-room topic-banner controller.
 * Shows the currently selected topic, with a room-owner control
 * to move to the next topic or close topics.
 */
public class RoomTopicBannerPresenter extends BaseFragment<RoomActivity, RoomTopicCardBinding> implements Consumer<View>, TopicContract.View2 {
    /**
     * Local copy of the selected topics; index 0 is the one on display.
     */
    private List<RoomSelectTopicBean> topics = new ArrayList<>();
    /**
     * Shared presenter set in initView; this fragment detaches itself from it in onDestroyView.
     */
    public RoomTopicPresenter topicController;

    private void refreshTopicBanner() {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // With no room info the banner is hidden and nothing else is read.
        if (roomInfo == null) {
            hide();
            return;
        }
        // Hidden when the room has talk display turned off or the list is empty; otherwise it is
        // shown and filled from topics.get(0).
        if (!roomInfo.isShowTalk() || topics.size() <= 0) {
            hide();
        } else {
            show();
            // The avatar URL is resized with the size argument 200 and uses the oval placeholder;
            // it is skipped when parseUserExtern returns null, leaving the previous image.
            UserInfo userExtern = topics.get(0).parseUserExtern();
            if (userExtern != null) {
                ImageLoader2.loadImage(binding.ivHead, AppConfig.toResizedImageUrl(userExtern.getHeadPic(), 200), R.mipmap.ic_pic_default_oval);
            }
            // Topic text is looked up by talk id in StaticResourceManager; if it is missing, the
            // old text stays.
            TopicItemBean.TopicBean topic = StaticResourceManager.getInstance().getTalk(topics.get(0).getTalkId());
            if (topic != null) {
                binding.tvTopic.setText(topic.talk);
            }
            // The count is passed as a string, e.g. 3 topics puts "3" into the text_topic_title
            // format.
            binding.tvTitle.setText(String.format(getActivity().getResources().getString(R.string.text_topic_title), topics.size() + ""));
        }
    }

    @Override
    public Animation createEnterAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_left);
    }

    @Override
    public Animation createExitAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_left);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches from the shared presenter after the superclass has torn down the view.
        topicController.remove(this);
    }

    @Override
    public void showEmpty() {
        // An empty result hides the banner entirely.
        hide();
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.ll_topic_next:
                // With two or more topics the presenter moves on at once; with one left, the owner
                // must confirm in a dialog, and confirming calls onTopicHidden.
                if (topics.size() > 1) {
                    topicController.onTopicShown();
                } else {
                    new ChoiceDialog(getActivity()).setMessageText(R.string.text_topic_close).setConfirmListener(new ChoiceDialog.ConfirmListener() {
                        @Override
                        public void onConfirm(ChoiceDialog choiceDialog) {
                            topicController.onTopicHidden();
                        }
                    }).show();
                }

                break;
        }
    }

    @Override
    public void showOwner(UserInfo user) {
        refreshTopicBanner();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public RoomTopicCardBinding createViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomTopicCardBinding.inflate(inflater, container, false);
    }

    @Override
    public void onSubmit() {
        // Drops the displayed topic and redraws; the list must not be empty here, since remove(0)
        // on an empty list throws IndexOutOfBoundsException.
        topics.remove(0);
        refreshTopicBanner();
    }

    @Override
    public void showTopics(List<RoomSelectTopicBean> list) {

    }

    @Override
    public void showSelectedTopics(List<RoomSelectTopicBean> list) {
        // Replaces rather than appends, so the banner matches exactly the latest list.
        topics.clear();
        topics.addAll(list);
        refreshTopicBanner();
    }

    @Override
    public void initView() {
        ClickDebounce.throttleClick(binding.llTopicNext, this);
        // Gets the RoomTopicPresenter from the application, passing this fragment as its view; the
        // cast requires the returned model to be that class.
        topicController = (RoomTopicPresenter) ((App) getActivity().getApplication()).getModelWithInit(RoomTopicPresenter.class, this);
        // Non-owners get the banner without the next control.
        if (getActivity().isCurrentUserRoomOwner()) {
            binding.llTopicNext.setVisibility(View.VISIBLE);
        } else {
            binding.llTopicNext.setVisibility(View.GONE);

        }
        // Starts the presenter; the banner is drawn only later, when showSelectedTopics, showOwner
        // or onSubmit calls refreshTopicBanner.
        topicController.onTopicAdded();
    }

    @Override
    public void hideEmpty() {

    }

    @Override
    public void onTopicChanged(int index) {

    }

    @Override
    public void onTopicRemoved(int index) {

    }

    @Override
    public void onRefresh() {

    }


}
