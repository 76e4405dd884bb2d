package app.mvp;

/**
 * The removed-friends contract under the package the friend bridge imports; see
 * {@link contract.FriendListContract}.
 */
public interface FriendListContract extends contract.FriendListContract {
}
