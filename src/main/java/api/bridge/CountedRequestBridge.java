/*
 * Implements the friend-apply model by handing sendApply and all its arguments, unchanged, to the
 * shared FriendManager instance.
 */
package api.bridge;

import app.gift.FriendManager;

import contract.FriendApplyContract;

import net.ApiCallback;

public class CountedRequestBridge implements FriendApplyContract.Model {
    @Override
    public void sendApply(int userCode, int userName, String userType, ApiCallback callback) {
        FriendManager.getInstance().sendApply(userCode, userName, userType, callback);
    }
}
