/*
 * Declares user paging: the Model loads a UserInfoPageRespBean, checks a follow state as an
 * Integer and loads a list, View2 shows users, pages, empty, failure and finish, and the Presenter
 * takes user actions, page loads and resets.
 */
package app.contract;

import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.resp.UserInfoPageRespBean;

import net.ApiCallback;

import java.util.List;

import app.presenter4.BaseView;

public interface UserPageContract {

	interface Model {
		void loadUserPage(int start, int type, int page, ApiCallback<UserInfoPageRespBean> pageApiCallback);

		void checkFollowState(int seatNum, int userId, UserInfo userInfo, ApiCallback<Integer> apiCallback);

		void loadUserList(int pageIndex, ApiCallback apiCallback);
	}

	interface View2 extends BaseView {
		void onActionResult(int val);

		void showUsers(List<UserInfo> userInfo);

		void onPageChanged(int page);

		void showEmpty();

		void onLoadFailed();

		void onLoadFinished();
	}

	interface Presenter {
		void onUserAction(int userId, int type, UserInfo userInfo);

		void onLoadPage(int mode, int id, int notification);

		void onPageReset(int width);
	}
}
