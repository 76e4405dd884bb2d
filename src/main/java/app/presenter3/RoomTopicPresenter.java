/*
 * Keeps a local topic list in step with the server and with chat messages from other users, and
 * pushes it to the views. Index 0 is treated as the room's current topic. Loading puts the active
 * talk first, showing the next topic drops the head, and a name-change message moves the matching
 * topic to the front. Server calls go through the RoomTopicApi model, and messages arrive through
 * EventBus handlers registered in the constructor. Most paths end in updateView and also write
 * talk state to LantaRenManager's room info.
 */
package app.presenter3;

import app.chat.message.AttrMessage;
import app.chat.message.TalkInfoMessage;
import app.chat.message.TalkNameMessage;

import app.account.SessionManager;

import app.api.bridge.RoomTopicApi;

import app.chat2.StaticResourceManager;

import app.contract.TopicContract;

import app.event2.UserInfoEvent;

import app.gift.LantaRenManager;

import app.presenter4.WeakObserverList;

import app.util2.EventBusUtils;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.common.bean.TopicItemBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.resp.RoomSelectTopicBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.annotation.NonNull;

import net.ApiCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomTopicPresenter extends WeakObserverList<TopicContract.View2>
        implements TopicContract.Presenter {

    /**
     * Shared by every handler and callback below. It is only cleared and edited in place, and the
     * views receive this same list object.
     */
    private List<RoomSelectTopicBean> topics;
    public TopicContract.Model topicApi;

    public RoomTopicPresenter() {
        this.topics = new ArrayList<>();
        this.topicApi = new RoomTopicApi();
        // Registration lets the @Subscribe methods receive AttrMessage, TalkInfoMessage and
        // TalkNameMessage on the main thread.
        EventBusUtils.register(this);
    }

    @Override
    public void onTopicAdded() {
        int roomId = LantaRenManager.getInstance().getRoomId();
        int roomType = LantaRenManager.getInstance().getRoomType();
        topicApi.loadTopics(roomId, roomType, new ApiCallback<List<RoomSelectTopicBean>>() {
            @Override
            public void onError(ApiException exception) {
                notifyView(v -> v.hideEmpty());
            }

            @Override
            public void onSuccess(List<RoomSelectTopicBean> response) {
                // The list is rebuilt from scratch, and addTopicIfAbsent drops repeated talk IDs,
                // so response IDs [4, 4, 9] become [4, 9].
                clearTopics();
                for (RoomSelectTopicBean topicItem : response) {
                    addTopicIfAbsent(topicItem);
                }
                // If the room shows a talk with a positive ID, a bean for it goes to index 0
                // without the duplicate check. The active talk therefore leads the list even when
                // the response also holds it.
                if (LantaRenManager.getInstance().getRoomInfo() != null) {
                    if (LantaRenManager.getInstance().getRoomInfo().isShowTalk()) {
                        int topicId = LantaRenManager.getInstance().getRoomInfo().getTalkId();
                        if (topicId > 0) {
                            RoomSelectTopicBean topicInfo = new RoomSelectTopicBean();
                            topicInfo.setTalkId(topicId);
                            topicInfo.setTalkExtern(LantaRenManager.getInstance().getRoomInfo().getTalkExtern());
                            topics.add(0, topicInfo);
                        }
                    }
                }
                // Views get the list through showTopics, then updateView sends the same list to
                // showSelectedTopics.
                notifyView(view -> showTopicList(view));
                updateView();
            }

            private void showTopicList(TopicContract.View2 view) {
                view.showTopics(topics);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AttrMessage event) {
        // Messages from the signed-in user are ignored. The "62" value goes through
        // Boolean.parseBoolean, so anything but a case-insensitive "true" turns talk display off.
        if (event.attributes.containsKey("62") &&
                event.user.getUserId() != SessionManager.getInstance().getUser().userId) {
            LantaRenManager.getInstance().getRoomInfo().setShowTalk(Boolean.parseBoolean(event.attributes.get("62")));
            // Turning display off resets the talk fields and empties the list before pushing, so
            // the views see no topics.
            if (!LantaRenManager.getInstance().getRoomInfo().isShowTalk()) {
                LantaRenManager.getInstance().getRoomInfo().setTalkId(0);
                LantaRenManager.getInstance().getRoomInfo().setTalkName("");
                LantaRenManager.getInstance().getRoomInfo().setTalkExtern("");
                topics.clear();
                updateView();
            }
        }
    }

    @Override
    public void onTopicShown() {
        // At least two topics are needed: index 1 is the next topic to show, and index 0 is the
        // current one that gets dropped.
        if (topics.size() <= 1) return;

        int roomId = LantaRenManager.getInstance().getRoomId();
        int roomType = LantaRenManager.getInstance().getRoomType();
        int index = 1;

        int topicId = topics.get(index).getTalkId();
        topicApi.updateTopic(roomId, roomType, topicId, new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                notifyView(view -> view.onCancel());
            }

            @Override
            public void onSuccess(Object result) {
                // On success the head is removed, so index 1 moves to the front. For example, [A,
                // B, C] sends B's ID and leaves [B, C]. The removed bean has its extern and select
                // time cleared.
                RoomSelectTopicBean selectedTopic = topics.remove(0);
                selectedTopic.setTalkExtern(null);
                selectedTopic.setSelectTime(0);
                notifyView(v -> v.onSubmit());
                updateView();
            }
        });
    }

    @Override
    public void onTopicHidden() {
        int roomId = LantaRenManager.getInstance().getRoomId();
        int roomType = LantaRenManager.getInstance().getRoomType();
        topicApi.setTopicEnabled(roomId, roomType, false, new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                notifyView(view -> view.onRefresh());
            }

            @Override
            public void onSuccess(Object result) {
                LantaRenManager.getInstance().getRoomInfo().setShowTalk(false);
                topics.clear();
                notifyView(view -> view.showEmpty());
                updateView();
            }
        });
    }

    @Override
    public void onTopicSelected(int topicId) {
        int roomId = LantaRenManager.getInstance().getRoomId();
        int roomType = LantaRenManager.getInstance().getRoomType();
        // With topics already shown, only the status call is needed. When topics are off, only the
        // room owner goes on to enable and then select. Other users get onTopicChanged, as on an
        // error.
        if (LantaRenManager.getInstance().getRoomInfo().isShowTalk()) {
            topicApi.setTopicStatus(roomId, roomType, topicId, new ApiCallback() {
                @Override
                public void onError(ApiException e) {
                    notifyView(view -> view.onTopicChanged(topicId));
                }

                @Override
                public void onSuccess(Object result) {
                    // The new topic is stamped with the current time and the signed-in user's
                    // JSON. It is appended only if its ID is not already listed.
                    RoomSelectTopicBean topicInfo = createTopic(topicId, System.currentTimeMillis(),
                            buildUserJson(UserInfo.buildSelf()));
                    addTopicIfAbsent(topicInfo);
                    notifyView(view -> view.onTopicRemoved(topicId));
                    updateView();
                }
            });
        } else {
            if (LantaRenManager.getInstance().isRoomOwner()) {
                // enable topics first, then select the topic
                topicApi.setTopicEnabled(roomId, roomType, true,
                        new TopicSelectCallback(roomId, roomType, topicId));
            } else {
                notifyView(view -> view.onTopicChanged(topicId));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkInfoMessage event) {
        // Only other users' picks are handled here. The signed-in user's selections are added by
        // the callbacks in onTopicSelected.
        if (event.user.getUserId() != SessionManager.getInstance().getUser().userId) {
            addTopicIfAbsent(createTopic(event.talkId, System.currentTimeMillis(),
                    buildUserJson(event.user)));
            updateView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkNameMessage event) {
        if (event.user.getUserId() == SessionManager.getInstance().getUser().userId) {
            return;
        }
        // Drops the current head, then swaps the first topic with the message's talk ID to the
        // front. For example, IDs [3, 5, 7] with talkId 7 become [5, 7] and then [7, 5]. If
        // nothing matches, the old second topic becomes the head.
        if (topics.size() != 0) {
            topics.remove(0);
            for (int i = 0; i < topics.size(); i++) {
                if (topics.get(i).getTalkId() == event.talkId) {
                    Collections.swap(topics, 0, i);
                    break;
                }
            }
        } else {
            // With an empty list, the message's topic becomes the only entry and the views are
            // shown the user who picked it.
            addTopicIfAbsent(createTopic(event.talkId, System.currentTimeMillis(), buildUserJson(event.user)));
            notifyView(view -> view.showOwner(event.user));
        }
        LantaRenManager.getInstance().getRoomInfo().setTalkId(event.talkId);
        LantaRenManager.getInstance().getRoomInfo().setTalkName(event.talkName);
        LantaRenManager.getInstance().getRoomInfo().setTalkExtern(buildUserJson(event.user));
        updateView();
    }

    private RoomSelectTopicBean createTopic(int topicId, long selectTime, String talkExtern) {
        RoomSelectTopicBean topicBean = new RoomSelectTopicBean();
        topicBean.setTalkId(topicId);
        topicBean.setSelectTime(selectTime);
        topicBean.setTalkExtern(talkExtern);
        return topicBean;
    }

    private void pushTopicsToView(TopicContract.View2 view) {
        view.showSelectedTopics(topics);
    }

    private void updateView() {
        notifyView(view->pushTopicsToView(view));
    }

    /**
     * Serialises seven profile fields into the JSON string used as talk extern. If a put throws,
     * the fields added so far are still returned.
     */
    private String buildUserJson(@NonNull UserInfo userInfo) {
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("userId", userInfo.getUserId());
            userJson.put("surfing", userInfo.getSurfing());
            userJson.put("nickName", userInfo.getNickName());
            userJson.put("headPic", userInfo.getHeadPic());
            userJson.put("birthday", userInfo.getBirthday());
            userJson.put("sex", userInfo.getSex());
            userJson.put("intro", userInfo.getIntro());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userJson.toString();
    }

    /**
     * On an empty list the topic is added, and the loop then finds it and returns, so it is added
     * once. Otherwise it is appended only when no entry shares its talk ID. With IDs [5, 7],
     * adding 7 does nothing and adding 9 gives [5, 7, 9].
     */
    private void addTopicIfAbsent(RoomSelectTopicBean newTopic) {
        if (topics.size() == 0) topics.add(newTopic);
        for (RoomSelectTopicBean topic : topics) {
            if (topic.getTalkId() == newTopic.getTalkId()) {
                return;
            }
        }
        topics.add(newTopic);
    }

    private void clearTopics() {
        topics.clear();
    }

    /**
     * First step of the owner's enable-then-select chain. It keeps the room and topic values so
     * the second request can reuse them once topics are enabled.
     */
    public class TopicSelectCallback extends ApiCallback {
        private final int roomId;
        private final int roomType;
        private final int topicId;

        public TopicSelectCallback(int roomId, int roomType, int topicId) {
            this.roomId = roomId;
            this.roomType = roomType;
            this.topicId = topicId;
        }

        @Override
        public void onError(ApiException e) {
            notifyView(v -> v.onTopicChanged(topicId));
        }

        @Override
        public void onSuccess(Object result) {
            // Topics are now enabled, so the chosen topic is sent with updateTopic.
            // TopicShowCallback gets this object so it can read topicId.
            topicApi.updateTopic(roomId, roomType, topicId, new TopicShowCallback(this));
        }

        public class TopicShowCallback extends ApiCallback {
            private final TopicSelectCallback owner;

            public TopicShowCallback(TopicSelectCallback owner) {
                this.owner = owner;
            }

            @Override
            public void onError(ApiException e) {
                int topicId = owner.topicId;
                notifyView(v -> v.onTopicChanged(topicId));
            }

            @Override
            public void onSuccess(Object result) {
                // Records the selection locally: talk display on, talk ID set, and the name from
                // StaticResourceManager when it knows the ID; otherwise the previous name stays.
                // The same self profile then feeds the extern, the new topic, the UserInfoEvent
                // and showOwner.
                UserInfo userInfo = UserInfo.buildSelf();
                RoomSelectTopicBean topicInfo = createTopic(owner.topicId, System.currentTimeMillis(), buildUserJson(userInfo));
                LantaRenManager.getInstance().getRoomInfo().setShowTalk(true);
                LantaRenManager.getInstance().getRoomInfo().setTalkId(owner.topicId);
                TopicItemBean.TopicBean topicItem = StaticResourceManager.getInstance().getTalk(owner.topicId);
                if (topicItem != null) {
                    LantaRenManager.getInstance().getRoomInfo().setTalkName(topicItem.talk);
                }
                LantaRenManager.getInstance().getRoomInfo().setTalkExtern(buildUserJson(userInfo));
                addTopicIfAbsent(topicInfo);
                int topicId = owner.topicId;
                notifyView(v -> v.onTopicRemoved(topicId));
                updateView();
                EventBus.getDefault().post(new UserInfoEvent(userInfo));
                notifyView(v -> v.showOwner(userInfo));
            }
        }
    }
}
