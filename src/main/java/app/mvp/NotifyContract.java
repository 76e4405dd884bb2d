package app.mvp;

/**
 * The broadcast wall contract under the package the page bridge imports; see
 * {@link contract.NotifyContract}.
 */
public interface NotifyContract extends contract.NotifyContract {
}
