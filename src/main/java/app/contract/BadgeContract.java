/*
 * Declares a badge count lookup: the Model fetches an Integer count for a user id, and View2
 * receives badge updates and removals.
 */
package app.contract;

import net.ApiCallback;

import app.presenter4.BaseView;

public interface BadgeContract {
	public interface Model {
		void fetchCount(String userId, ApiCallback<Integer> count);

	}

    public interface View2 extends BaseView {
		void onBadgeUpdate(int badge);

		void onBadgeRemove(int badge);

    }

    public interface Presenter {

		void onKeywordChanged(String username);
	}
}
