package util2;

/**
 * The user profile cache under the package the friend list presenter imports; see
 * {@link util.UserInfoCache}.
 */
public class UserInfoCache extends util.UserInfoCache {
}
