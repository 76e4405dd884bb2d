package app.util2;

import util.UserInfoCache;

/**
 * The user profile cache under the name the chat settings page and the friend list bean use
 * (findUser/saveUser, getUserInfo/saveUserInfo); see {@link UserInfoCache}.
 */
public class ContractManager extends UserInfoCache {
}
