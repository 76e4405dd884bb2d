/*
 * Supplies the online user list by returning whatever list the UserListManager singleton's
 * getUserInfos gives.
 */
package app.api.bridge;

import app.contract.OnlineUserContract;
import app.gift.UserListManager;

import com.brarito.guigui.login.bean.UserInfo;

import java.util.List;

public class ContactListProvider implements OnlineUserContract.Model {

    @Override
    public List<UserInfo> getOnlineUsers() {
        return UserListManager.getInstance().getUserInfos();
    }
}
