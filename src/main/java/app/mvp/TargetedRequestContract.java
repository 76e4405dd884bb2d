package app.mvp;

import app.friends.contract.FriendDeleteContract;

/**
 * The friend removal contract under the name TargetedRequestBridge imports; its Model is that of
 * FriendDeleteContract.
 */
public interface TargetedRequestContract extends FriendDeleteContract {
}
