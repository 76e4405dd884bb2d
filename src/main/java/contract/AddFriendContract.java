package contract;

import app.friends.contract.FriendDeleteContract;

/**
 * The friend removal contract under the name AddFriendPresenter imports; its Model, Presenter and
 * View are those of FriendDeleteContract.
 */
public interface AddFriendContract extends FriendDeleteContract {
}
