package app.mvp;

/**
 * The user search contract under the package the search bridge imports; see
 * {@link contract.SearchFriendContract}.
 */
public interface SearchFriendContract extends contract.SearchFriendContract {
}
