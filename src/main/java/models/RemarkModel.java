package models;

import app.api.UserApi;
import feature.contract.RemarkContract;
import net.ApiCallback;

/**
 * Withdraws one private-chat message on the server relay (user_rollback_message). The chat menu
 * passes the message id first and the peer's user id second.
 */
public class RemarkModel implements RemarkContract.Model {

    @Override
    public void setRemark(String messageId, String targetUserId, ApiCallback callback) {
        // The order flips here: rollbackMessage takes the peer's user id first and the message id
        // second.
        UserApi.rollbackMessage(targetUserId, messageId, callback);
    }
}
