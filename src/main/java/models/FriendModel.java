package models;

import com.brarito.guigui.friend.bean.resp.FriendInfoBean;

import app.gift.FriendManager3;
import feature.contract.FriendContract;
import net.ApiCallback;

/**
 * A friend's title and remarks, read from the friend list the app keeps loaded (FriendManager3).
 * A user who is not a friend gives null.
 */
public class FriendModel implements FriendContract.Model {

    @Override
    public void getFriendInfo(int lookUserId, ApiCallback<FriendInfoBean> callback) {
        // This answers at once on the caller's thread with no server call. onSuccess can receive
        // null for a non-friend, and onError is never called.
        callback.onSuccess(FriendManager3.getInstance().getFriend(lookUserId));
    }
}
