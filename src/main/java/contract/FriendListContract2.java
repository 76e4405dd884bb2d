package contract;

import com.brarito.guigui.chat.bean.MessageListBean;

import app.presenter4.BaseView;

import java.util.List;

/**
 * The messages tab: the conversation list built from RongCloud conversations and the friends'
 * profiles (FriendListPresenter2), shown by HomeFriendFragment.
 */
public interface FriendListContract2 {

    interface View2 extends BaseView {
        void refreshList();

        void refreshItem(int position);

        void removeItem(int position);
    }

    interface Presenter {
        List<MessageListBean> getMessageListCopy();

        void startLoad();

        int findNextUnreadIndex();

        void sortMessageList(int sortType);

        void removeUser(int targetId);

        /**
         * targetId is a String here, while removeUser takes an int id.
         */
        void onFriendRefresh(String targetId, boolean isIncrement);
    }
}
