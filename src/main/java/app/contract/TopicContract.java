package app.contract;

import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.resp.RoomSelectTopicBean;

import net.ApiCallback;

import java.util.List;

import app.presenter4.BaseView;

/**
 * Declares the room topic picker. The Model loads RoomSelectTopicBean lists and sends three kinds
 * of topic change, taking three ints, or two ints and a boolean. View2 shows topics, the selected
 * ones, the owner and empty states, and reports change, removal, refresh, cancel and submit. The
 * Presenter takes add, select, show and hide events.
 */
public interface TopicContract {

    interface Model {
        void loadTopics(int isSog, int pm, ApiCallback<List<RoomSelectTopicBean>> apiCallback);

        /**
         * The only change call with a boolean; setTopicStatus and updateTopic take three ints.
         */
        void setTopicEnabled(int pcm, int longSet, boolean window, ApiCallback apiCallback);

        void setTopicStatus(int config, int content, int codeBlock, ApiCallback apiCallback);

        void updateTopic(int codeType, int op, int codeStr, ApiCallback apiCallback);
    }

    interface View2 extends BaseView {
        void onTopicChanged(int position);

        void onTopicRemoved(int offset);

        void showTopics(List<RoomSelectTopicBean> roomSelectTopicBeans);

        void showOwner(UserInfo userInfo);

        void onRefresh();

		void showSelectedTopics(List<RoomSelectTopicBean> selectedTopics);

        void showEmpty();

        void hideEmpty();


        void onCancel();

        void onSubmit();
    }

    interface Presenter {
        void onTopicAdded();

        void onTopicSelected(int codeType);

        void onTopicHidden();

        void onTopicShown();



    }
}
